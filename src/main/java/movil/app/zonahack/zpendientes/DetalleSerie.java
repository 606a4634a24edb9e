/*
 * Detail screen for a series: it loads the series document, its seasons and the episodes of the
 * chosen season from Firestore, and lets a signed-in user toggle the series as a favorite.
 * onCreate binds the views and starts listeners on the favorite document and on SERIES/{id}, whose
 * snapshot fills the header and the season spinner. Each spinner selection calls ListarCapitulos,
 * which swaps the episode listener and rebuilds the RecyclerView adapter. The estadoverificacion
 * flag mirrors whether the favorite exists and decides whether a tap deletes or writes it.
 * onDestroy removes the three listener registrations, and the class also holds rewarded-ad code
 * that credits COINS on the user document.
 */
package movil.app.zonahack.zpendientes;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.transition.Transition;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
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
import com.google.firebase.storage.FirebaseStorage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import movil.app.zonahack.R;
import movil.app.zonahack.adaptadores.AdaptadorReciclerListaSerie;
import movil.app.zonahack.manga.MANGAOBJ;

public class DetalleSerie extends AppCompatActivity {


    FirebaseStorage storage = FirebaseStorage.getInstance();


    FirebaseFirestore db = FirebaseFirestore.getInstance();

    /**
     * Intent extra keys; onCreate reads them for the backdrop image and the collapsing toolbar
     * title.
     */
    public static final String EXTRA_NAME = "nombre";

    public static final String EXTRA_IMAGE = "imagen";
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;


    TextView txtnombre, txtcategoria, txtfecha, txtdetallep, txtsugerido,txtfav;
    private ImageView image_view, image_view2;
    /**
     * Series document id from the "id" extra. It names the SERIES document and, with the "se"
     * prefix, the user's favorite document.
     */
    String idSeries = "";
    private String url;
    private MANGAOBJ datos;
    private LinearLayout lysugerido;
    RecyclerView recicler;
    private ArrayList<MANGAOBJ> listaDatos;
    private Spinner spinner;
    /**
     * True while the favorite is taken to exist. consultafav sets it from each snapshot, and the
     * tap handler flips it at once, before its write finishes.
     */
    Boolean estadoverificacion=false;
    /**
     * Holds the loaded ad, or null when none is ready; dismissal and show failure both reset it,
     * so loadRewardedAd fetches a fresh one.
     */
    private RewardedAd rewardedAd;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * When true, dispatchTouchEvent consumes every touch, and a fully expanded app bar calls
     * onBackPressed.
     */
    private boolean back=false;
    /**
     * One registration per live listener so onDestroy can detach each; capitulosListener is also
     * replaced on every season change.
     */
    private ListenerRegistration serieListener, favListener, capitulosListener;
    /**
     * The signed-in user, read once when the activity is created; null hides the favorite button
     * and skips consultafav.
     */
    FirebaseUser currentUser =
            FirebaseAuth.getInstance().getCurrentUser();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_serie);
        txtfav=findViewById(R.id.txtfavoritos2);
        txtnombre = findViewById(R.id.txtnombre);
        txtcategoria = findViewById(R.id.txtcategoria);
        txtfecha = findViewById(R.id.txtfecha);
        txtdetallep = findViewById(R.id.txtdetallep);
        image_view = findViewById(R.id.image_viewmanitem);
        txtsugerido = findViewById(R.id.txtsugerido);
        lysugerido = findViewById(R.id.lysugerido);
        recicler = findViewById(R.id.recicler);
        spinner = findViewById(R.id.spinner);
        image_view2 = findViewById(R.id.image_view2);
        idSeries=getIntent().getStringExtra("id");
        // consultafav dereferences currentUser, so it runs only in the non-null branch; the click
        // handler also uses currentUser, and its button is hidden when the user is null.
        if (currentUser == null) {
            txtfav.setVisibility(View.GONE);
        }else {
            consultafav();
            txtfav.setVisibility(View.VISIBLE);
        }
        txtfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Delete path: the flag, label and background change at once without waiting for
                // the delete; the favorite listener then reports the same state.
                if (estadoverificacion){
                    estadoverificacion=false;
                    db.collection("USUARIOS").document(currentUser.getUid())
                            .collection("FAVORITOS").document("se"+idSeries)
                            .delete();
                    Toast.makeText(getApplicationContext(), "Eliminado de Favoritos", Toast.LENGTH_SHORT).show();
                    txtfav.setText("Agregar Favoritos");
                    txtfav.setBackgroundResource(R.drawable.botonfacebook);

                }else{
                    // Add path: the flag flips at once, but the label and background change only
                    // in onSuccess; on failure only a toast appears, and the flag changes only if
                    // the favorite listener reports otherwise.
                    estadoverificacion=true;
                    Map<String, Object> favoritos = new HashMap<>();
                    favoritos.put("id", idSeries);
                    favoritos.put("TIPO", "series");
                    // FECHA is stored as a server timestamp, so the time comes from Firestore
                    // rather than from the device clock.
                    favoritos.put("FECHA", FieldValue.serverTimestamp());
                    favoritos.put("ESTADO", true);
                    db.collection("USUARIOS").document(currentUser.getUid())
                            .collection("FAVORITOS").document("se"+idSeries)
                            .set(favoritos)
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    txtfav.setBackgroundResource(R.drawable.botonfacebookeliminar);
                                    txtfav.setText("Eliminar de Favoritos");

                                    }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    Toast.makeText(getApplicationContext(), "No se pudo agregar a Favoritos", Toast.LENGTH_SHORT).show();

                                }
                            });



                }
            }
        });
        // DetalleSERIE fills the spinner, and a season selection then loads its episodes, so the
        // listeners come before any selection.
        DetalleSERIE();
        recicler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // app bar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        appBarLayout = findViewById(R.id.appbar);

        // Tints the spinner's background drawable yellow over its own pixels by using SRC_ATOP.
        spinner.getBackground().setColorFilter(getResources().getColor(R.color.md_yellow_A700), PorterDuff.Mode.SRC_ATOP);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Child 0 of the spinner is the view showing the selected item; its text is set to
            // white on each selection so it stays readable.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.WHITE);
                // The selected season name is also the subcollection name. Each selection
                // replaces the previous season's snapshot listener.
                ListarCapitulos(spinner.getSelectedItem().toString());

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        txtsugerido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens SUGERIDOLINK with whatever app handles ACTION_VIEW; NEW_TASK is needed
                // because the activity is started from the application context and not from this
                // activity.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The tag holds SUGERIDOLINK, which DetalleSERIE sets whenever SUGERIDO is present.
                Uri uri = Uri.parse(txtsugerido.getTag().toString());
                intent.setData(uri);
                getApplicationContext().startActivity(intent);

            }
        });

        // Name and backdrop come from the launching intent, so they show before the Firestore
        // snapshot arrives; the snapshot later overwrites txtnombre with NOMBRE.
        loadBackdrop(getIntent().getStringExtra(EXTRA_IMAGE),getIntent().getStringExtra(EXTRA_NAME));

        // On a fresh start at API 21 or higher, TransitionAdapter handles the title during the
        // enter transition; otherwise, including after recreation, the title is set right away.
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= 21) {
            Transition slide = getWindow().getEnterTransition();
            slide.addListener(new TransitionAdapter());
        } else {
            collapsingToolbar.setTitleEnabled(true);
            collapsingToolbar.setTitle(getIntent().getStringExtra(EXTRA_NAME));
        }

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // An offset of 0 means the app bar is fully expanded.
                if (i == 0) {
                    if (back){
                        onBackPressed();
                    }
                }
            }
        });
    }








    /**
     * Listens to SERIES/{idSeries}. Each snapshot rewrites the header texts, the suggestion row,
     * url and the cover image, then replaces the spinner adapter with the TEMPORADAS list.
     */
    public void DetalleSERIE() {

        try {
            serieListener = db.collection("SERIES").document(idSeries)
                    .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                        @Override
                        public void onEvent(@Nullable DocumentSnapshot snapshot,
                                            @Nullable FirebaseFirestoreException e) {
                            if (e != null) {

                                Log.e("TAG", "Listen failed.", e);
                                return;
                            }

                            if (snapshot != null && snapshot.exists()) {

                                // NOMBRE, CATEGORIA, FECHAR, DETALLE, URL, IMAGEN and TEMPORADAS
                                // are read directly, so the document is expected to hold all of
                                // them; SUGERIDOLINK is read whenever SUGERIDO is non-null.
                                Map<String, Object> map = (HashMap) snapshot.getData();
                                txtnombre.setText(map.get("NOMBRE").toString());
                                txtcategoria.setText(map.get("CATEGORIA").toString());
                                txtfecha.setText(map.get("FECHAR").toString());
                                txtdetallep.setText(map.get("DETALLE").toString());
                                // Without SUGERIDO the whole suggestion row is hidden, so the link
                                // in the tag is only needed while the row can be tapped.
                                if (map.get("SUGERIDO") != null) {
                                    lysugerido.setVisibility(View.VISIBLE);
                                    txtsugerido.setText(map.get("SUGERIDO").toString());
                                    // The plain text set just above is replaced by an underlined
                                    // copy; for a 12-character suggestion, the UnderlineSpan
                                    // covers offsets 0 to 12.
                                    SpannableString content = new SpannableString(map.get("SUGERIDO").toString());
                                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                                    txtsugerido.setText(content);
                                    txtsugerido.setTag(map.get("SUGERIDOLINK").toString());
                                } else {
                                    lysugerido.setVisibility(View.GONE);
                                }
                                url = map.get("URL").toString();
                                cargarImagen(map.get("IMAGEN").toString(), image_view);
                                // TEMPORADAS is cast unchecked to List<String>; each entry is both
                                // a spinner label and the subcollection name that ListarCapitulos
                                // queries.
                                final ArrayAdapter<String> adapterSpinner = new ArrayAdapter<String>(
                                        getApplicationContext(),
                                        android.R.layout.simple_spinner_dropdown_item,
                                        (List<String>)map.get("TEMPORADAS"));
                                spinner.setAdapter(adapterSpinner);
                            } else {
                                Log.e("TAG", "Current data: null");

                            }


                        }
                    });

        } catch (Exception e) {
            // The try covers only building and registering the listener; listen errors arrive in
            // the callback and are only logged there.
            Snackbar.make(findViewById(android.R.id.content),
                    "Error al consultar, Error: " + e.toString(),
                    Snackbar.LENGTH_LONG).show();
        }
    }



    /**
     * Listens to the season's subcollection under the series document and keeps only documents
     * with ESTADO "A"; every snapshot rebuilds the whole episode list and adapter.
     */
    public void ListarCapitulos(String temporada) {

        try {
            // The old registration is removed first, so a previous season's listener cannot
            // overwrite the list with its own episodes.
            if (capitulosListener != null) capitulosListener.remove();
            capitulosListener = db.collection("SERIES").document(idSeries).collection(temporada)
                    .whereEqualTo("ESTADO", "A")
                    .addSnapshotListener(new EventListener<QuerySnapshot>() {
                        @Override
                        public void onEvent(@Nullable QuerySnapshot value,
                                            @Nullable FirebaseFirestoreException e) {
                            if (e != null) {

                                Log.w("SEGFUNO", "Listen failed.", e);
                                return;
                            }
                            // A new list for every snapshot; the adapter is replaced rather than
                            // notified of changes.
                            listaDatos = new ArrayList<MANGAOBJ>();
                            for (QueryDocumentSnapshot doc : value) {
                                // A fresh episode per document: id, name, detail, image, url,
                                // "S"/"N" new flag, series id, season and "SERIE".
                                datos = new MANGAOBJ();
                                datos.setId(doc.getId());
                                datos.setNombre(doc.getData().get("NOMBRE").toString());
                                datos.setDetalle(doc.getData().get("DETALLE").toString());
                                datos.setImagen(doc.getData().get("IMG").toString());
                                datos.setUrl(doc.getData().get("URL").toString());
                                datos.setIdserie(idSeries);
                                datos.setTemporadas(temporada);
                                datos.setTipo("SERIE");
                                if (doc.getTimestamp("FECHA") != null) {
                                    Date fechaactual = new Date();
                                    long timeagregado = doc.getTimestamp("FECHA").toDate().getTime();
                                    // Age in whole days: the millisecond difference is divided by
                                    // 86400000, the number of ms in a day, with long division that
                                    // truncates. For example, 47 hours is 169200000 ms and gives
                                    // 1.
                                    int dias = (int) Math.floor((fechaactual.getTime() - timeagregado) / 86400000);

                                    // Episodes under two whole days old are flagged "S": 30 hours
                                    // gives dias 1 and "S", while 50 hours gives 2 and "N". A
                                    // timestamp in the future gives a negative dias and also "S".
                                    if (dias < 2) {
                                        datos.setNuevos("S");
                                    } else {
                                        datos.setNuevos("N");
                                    }
                                } else {
                                    datos.setNuevos("N");
                                }


                                listaDatos.add(datos);
                            }
                            // The adapter gets this activity as well as the application context.
                            recicler.setAdapter(new AdaptadorReciclerListaSerie(listaDatos, getApplicationContext(), DetalleSerie.this));

                        }
                    });
        } catch (Exception ignored) {
        }

    }


    /**
     * Hides the toolbar and the collapsing title while the enter transition runs, then restores
     * them with the intent's name and detaches itself; a cancel only detaches it. onCreate
     * registers it only on a fresh start at API 21 or higher.
     */
    private class TransitionAdapter implements Transition.TransitionListener {
        @Override
        public void onTransitionStart(Transition transition) {
            collapsingToolbar.setTitleEnabled(false);
            toolbar.setVisibility(View.GONE);
        }

        @Override
        public void onTransitionEnd(Transition transition) {
            collapsingToolbar.setTitleEnabled(true);
            collapsingToolbar.setTitle(getIntent().getStringExtra(EXTRA_NAME));
            toolbar.setVisibility(View.VISIBLE);
            // Detaches itself so later runs of the same enter transition don't repeat the title
            // handling.
            getWindow().getEnterTransition().removeListener(this);
        }

        @Override
        public void onTransitionCancel(Transition transition) {
            transition.removeListener(this);
        }

        @Override
        public void onTransitionPause(Transition transition) {

        }

        @Override
        public void onTransitionResume(Transition transition) {

        }
    }

    /**
     * Shows the intent's name, starts a Glide load of the backdrop into image_view2, then calls
     * supportStartPostponedEnterTransition so a postponed enter transition can proceed.
     */
    private void loadBackdrop(String imagen,String nombre) {


            txtnombre.setText(nombre);

            Glide.with(this)
                    .load(imagen)
                    .into(image_view2);


        supportStartPostponedEnterTransition();
    }

    /**
     * Glide loads asynchronously into the given view; here it shows the series cover taken from
     * IMAGEN.
     */
    private void cargarImagen(String url, ImageView imagen) {
        Glide.with(this).load(url).into(imagen);

    }

    /**
     * Returns at once until loadRewardedAd has stored an ad. The content callback clears
     * rewardedAd on dismissal or on show failure, because a rewarded ad is shown only once.
     */
    private void showRewardedVideo() {


        if (rewardedAd == null) {

            return;
        }


        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.

                rewardedAd = null;
            }

            @Override
            public void onAdShowedFullScreenContent() {


                // Called when fullscreen content is shown.

            }

            @Override
            public void onAdDismissedFullScreenContent() {

                rewardedAd = null;

            }


        });

        rewardedAd.show(this, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                // The reward is added to the user's stored COINS; for example, 40 coins and a
                // reward of 10 write 50. A missing COINS field counts as 0.
                int rewardAmount = rewardItem.getAmount();
                String rewardType = rewardItem.getType();
                if (currentUser != null) {
                    DocumentReference docRef = db.collection("USUARIOS").document(currentUser.getUid());
                    docRef.get().addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document.exists()) {
                                int coins = 0;
                                if (document.get("COINS") == null) {
                                    coins = 0;

                                } else {
                                    coins = Integer.parseInt(document.get("COINS").toString());
                                }
                                // COINS and then FECHACOIN are written as two separate updates;
                                // FECHACOIN records the server time of the credit.
                                db.collection("USUARIOS").document(currentUser.getUid())
                                        .update("COINS", coins + rewardAmount);
                                db.collection("USUARIOS").document(currentUser.getUid())
                                        .update("FECHACOIN", FieldValue.serverTimestamp());
                            } else {
                                Toast.makeText(getApplicationContext(), "No se encuentra registrado", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(getApplicationContext(), "Error al leer registro", Toast.LENGTH_SHORT).show();
                        }
                    });
                }



            }
        });

    }


    /**
     * Requests an ad only when none is held. On success it stores the ad and shows it at once; on
     * failure it clears the field and shows a toast.
     */
    private void loadRewardedAd() {

        if (rewardedAd == null) {


            RewardedAd.load(this, AD_UNIT_ID,
                    new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                            // Handle the error.
                            rewardedAd = null;
                            Toast.makeText(getApplicationContext(), "FALLO AL CARGAR", Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            rewardedAd = ad;
                            showRewardedVideo();
                        }
                    });
        }


    }

    @Override
    protected void onDestroy() {
        // All three listeners are detached before the activity goes away, so their callbacks no
        // longer touch its views.
        if (serieListener != null) serieListener.remove();
        if (favListener != null) favListener.remove();
        if (capitulosListener != null) capitulosListener.remove();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While back is true, every touch event is reported as handled and never reaches the
        // views.
        return back ? back : super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button.
        onBackPressed();
        return false;
    }

    public void onClick(View view) {
        switch (view.getId()){
            default:
                break;
        }
    }

    /**
     * Needs a non-null currentUser. Listens to USUARIOS/{uid}/FAVORITOS/se{idSeries}: if the
     * document exists, the button gets the remove style and estadoverificacion becomes true; if it
     * is absent, the button gets the add style and the flag becomes false.
     */
    private void consultafav() {
        favListener = db.collection("USUARIOS").document(currentUser.getUid())
                .collection("FAVORITOS").document("se"+idSeries) .addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot,
                                @Nullable FirebaseFirestoreException e) {
                if (e != null) {

                    return;
                }
                String source = snapshot != null && snapshot.getMetadata().hasPendingWrites()
                        ? "Local" : "Server";
                // Firestore also fires this listener for local writes before the server confirms
                // them, so a tap on the button shows up here at once.
                if (snapshot != null && snapshot.exists() ) {
                    txtfav.setBackgroundResource(R.drawable.botonfacebookeliminar);
                    txtfav.setText("Eliminar de Favoritos");
                    estadoverificacion=true;

                } else {
                    txtfav.setBackgroundResource(R.drawable.botonfacebook);
                    txtfav.setText("Agregar a Favoritos");
                    estadoverificacion=false;

                }
            }
        });
    }


}
