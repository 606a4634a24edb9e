/*
 * Shows web-based channels in a WebView. onCreate enables JavaScript on the view, installs a
 * client that blocks link navigation, and starts two looping animations. It then queries ITEMS for
 * the menu named in the launching intent and fills the grid with AdapterReproductorWeb. The
 * WebView, button, label and chosen URL live in static fields shared with that adapter. When the
 * intent's "publicidad" extra is "mucha", a rewarded interstitial ad is loaded and shown at once,
 * and its reward is added to the user's COINS in Firestore. A live listener on the user's document
 * hides a message panel above 5000 coins and is removed in onDestroy.
 */
package movil.app.zonahack.reproductores;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

import movil.app.zonahack.R;
import movil.app.zonahack.adaptadores.MenuObj;
import movil.app.zonahack.navegadores.NavegadorKotlin;

public class ReproductorJava2WEB extends AppCompatActivity {



    GridView gridItems;
    /**
     * Static so AdapterReproductorWeb can load a tapped page. It points at the WebView of the
     * latest created instance.
     */
    public static WebView video;
    /**
     * The chosen page. It is cleared in listarItems, set from the third query result or a tile
     * tap, and read by the button.
     */
    public static String urlglobal;
    public static Button boton;
    public static TextView text;
    /**
     * Created in loadAd and dismissed when the ad either loads or fails.
     */
    private ProgressDialog progress;
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    Integer puntos=0;
    FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
    private ListenerRegistration registroUsuario;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reproductor2_web);

         WebView  videoView = findViewById(R.id.video_viewweb);
         video=videoView;


        Button   boton1 = findViewById(R.id.pruebaboton1);
        boton=boton1;

        TextView   texto1 = findViewById(R.id.textView20);
        text=texto1;





        Animation animation = AnimationUtils.loadAnimation(this, R.anim.latido);
        boton1.startAnimation(animation);






        // Cycles the label's text colour from white to red over one second, then back again,
        // forever. ArgbEvaluator blends each channel, so the colour passes through pinks instead
        // of jumping.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), Color.WHITE, Color.RED);
        colorAnimation.setDuration(1000); // milliseconds
        colorAnimation.setRepeatCount(ValueAnimator.INFINITE);
        colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {

                // The evaluator yields a packed ARGB Integer, which setTextColor takes directly.
                texto1.setTextColor((Integer)animator.getAnimatedValue());

            }

        });
        colorAnimation.start();


        videoView.setWebChromeClient(new WebChromeClient());
        // JavaScript and file access are switched on for the embedded pages. A WebView leaves
        // JavaScript off by default.
        videoView.getSettings().setPluginState(WebSettings.PluginState.ON);
        videoView.getSettings().setJavaScriptEnabled(true);
        videoView.getSettings().setAllowFileAccess(true);

        // keep the page from navigating anywhere else
        videoView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading (WebView view, String url){
                return true;
            }
        });

         // Both calls start asynchronous Firestore work. The WebView must be configured before
         // this because the query callback loads pages into it.
         listarItems();
         usuarios();

        boton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // with fewer than three items there is no page until one is chosen
                if (urlglobal == null) {
                    return;
                }

                // Opens the chosen page in NavegadorKotlin, passing it as the "url" extra.
                Intent intent = new Intent(ReproductorJava2WEB.this, NavegadorKotlin.class);
                intent.putExtra("url", urlglobal);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ReproductorJava2WEB.this.startActivity(intent);
                Log.e("boton","boton");
            }
        });
        // The launching intent must carry "publicidad". Only the exact value "mucha" loads an ad,
        // and any other value skips it.
        if(getIntent().getStringExtra("publicidad").equals("mucha")){
            loadAd();
        }



    }

    @Override
    protected void onDestroy() {
        // Detaches the user listener so it stops updating views of the destroyed activity. The
        // field stays null if no listener was registered.
        if (registroUsuario != null) {
            registroUsuario.remove();
        }
        super.onDestroy();
    }
    /**
     * Assigned in the load callback just before the ad is shown.
     */
    private RewardedInterstitialAd rewardedInterstitialAd;
    public void loadAd() {

        // Built before the load starts so both callbacks can dismiss it.
        progress = new ProgressDialog(this);
        progress.setMessage("Espere...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setProgress(0);

        // Loading is asynchronous. The ad is shown the moment it arrives, with no separate step by
        // the user.
        RewardedInterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedInterstitialAd ad) {

                    rewardedInterstitialAd = ad;
                    progress.dismiss();
                    rewardedInterstitialAd.show(ReproductorJava2WEB.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // Add the reward to the user's coins.

                            int rewardAmount = rewardItem.getAmount();


                            final DocumentReference docRef = db.collection("USUARIOS").document(currentUser.getUid());

                            // The document is read first to check that it exists, since a
                            // Firestore update on a missing document fails. A user without a
                            // document gets a toast and no coins.
                            docRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                @Override
                                public void onComplete(Task<DocumentSnapshot> task) {
                                    if (task.isSuccessful()) {
                                        DocumentSnapshot document = task.getResult();
                                        if (document.exists()) {
                                            // FieldValue.increment adds on the server, so rewards
                                            // arriving close together are all counted. For
                                            // example, COINS of 4990 plus a reward of 20 becomes
                                            // 5010, and the live listener then hides the panel.
                                            db.collection("USUARIOS")
                                                    .document(currentUser.getUid())
                                                    .update("COINS", FieldValue.increment(rewardAmount));
                                            // Records the server's time of the reward as its own
                                            // write, separate from the coin update above.
                                            db.collection("USUARIOS")
                                                    .document(currentUser.getUid())
                                                    .update("FECHACOIN", FieldValue.serverTimestamp());

                                        } else {

                                            Toast.makeText(ReproductorJava2WEB.this.getApplicationContext(), "No se encuentra registrado", Toast.LENGTH_SHORT).show();


                                        }
                                    } else {

                                        Toast.makeText(ReproductorJava2WEB.this.getApplicationContext(), "Error al leer registro", Toast.LENGTH_SHORT).show();

                                    }
                                }
                            });

                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // On failure the screen carries on without an ad, and no coins change.
                    progress.dismiss();

                }
            });
    }
    private void listarItems() {
        List<String > filtros = new ArrayList<>();





        gridItems = findViewById(R.id.gridprueba10);
        ArrayList<MenuObj> lista = new ArrayList<>();


        // The intent must carry "menu". The comparison below uses the value untrimmed, while the
        // filter values are trimmed.
        String menu=getIntent().getStringExtra("menu");
        // no start page is kept from an earlier screen
        urlglobal = null;

        // The bPaginasFutbol menu is queried on its own. Any other menu also pulls in the
        // ddaTvInfantil items; for example, "Deportes" gives the filter list [Deportes,
        // ddaTvInfantil].
        if(menu.equals("bPaginasFutbol")){
            filtros.add(menu.trim());
        }else{
            filtros.add(menu.trim());
            filtros.add("ddaTvInfantil");
        }



            // Matches items whose MENU is any of the filter values and whose ESTADO is "A". It is
            // a single fetch whose results come in Firestore's default document-id order, which
            // decides which item counts as the third.
            db.collection("ITEMS")
                .whereIn("MENU",filtros)
                .whereEqualTo("ESTADO","A")
                    .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            int posicion = 0;
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                String imagen = "";
                                String nombre = "";
                                String submenu = "";
                                String url = "";
                                String id = "";

                                MenuObj menuObj = new MenuObj();
                                // the third item becomes the initial page
                                 if(posicion==2){
                                urlglobal = document.getData().get("URL").toString();
                                 }
                                posicion++;





                                // Each document needs URL, NOMBRE, IMAGENBANER and SUBMENU. A
                                // missing field makes get return null, and toString then throws
                                // inside this callback.
                                url = document.getData().get("URL").toString();
                                nombre = document.getData().get("NOMBRE").toString();
                                imagen = document.getData().get("IMAGENBANER").toString();
                                submenu = document.getData().get("SUBMENU").toString();
                                id = document.getId();



                                menuObj.setUrl(url);
                                menuObj.setNombre(nombre);
                                menuObj.setImagen(imagen);
                                menuObj.setSubmenu(submenu);
                                menuObj.setId(id);
                                lista.add(menuObj);

                                // Called once for every document. After the third document has
                                // been reached, each further call loads that same chosen page
                                // again.
                                video.loadUrl(urlglobal);
                            }
                        } else {
                            Log.d("ContentValues", "Error getting documents: ", task.getException());
                        }
                        Log.e("qwe", "dskjsdgbkjsdfkjgbkdlfsjbgkjdfsbgkljdf");

                        // Attached on failure as well, leaving an empty grid.
                        AdapterReproductorWeb adapter = new AdapterReproductorWeb(getApplicationContext(), lista);
                        gridItems.setAdapter(adapter);


                    }
                });



    }
    private void usuarios() {
        LinearLayout escondermensaje=findViewById(R.id.escondermensaje);

        // Needs a signed-in user, because getUid is called on the user captured when the activity
        // object was built.
        final DocumentReference docRef = db.collection("USUARIOS").document(currentUser.getUid());
        registroUsuario = docRef.addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot snapshot,
                                FirebaseFirestoreException e) {
                if (e != null) {
                    return;
                }

                if (snapshot != null && snapshot.exists()) {

                    // COINS arrives as a Long, whose hashCode equals its value for counts up to
                    // 2^31-1. So 5001 coins hides the panel, while 5000 keeps it visible.
                    if (snapshot.get("COINS") != null && snapshot.get("COINS").hashCode()>5000 ){
                        escondermensaje.setVisibility(View.GONE);
                    }

                }
            }
        });
    }
}
