/*
 * Plays an online radio stream inside a WebView and shows the station name, frequency and city,
 * which it takes from static fields read once in onCreate. One button toggles playback: it loads
 * either the stream address or another page, swaps its own icon, and plays or pauses a Lottie
 * animation, while the static flag estado records whether audio is on. The screen also loads a
 * banner ad and connects a bottom navigation bar to its nav host. It can also show a rewarded ad
 * whose reward is added to the signed-in user's coin count in Firestore.
 */
package movil.app.zonahack.reproductores;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import movil.app.zonahack.R;
import movil.app.zonahack.databinding.ActivityReproductor2Binding;

public class reproductor2 extends AppCompatActivity {
    /**
     * Shared static state: radio, frecuencua and ciudad are read only in onCreate, so later
     * changes do not reach the labels until the activity is created again, while ipradio is the
     * address loaded each time playback resumes.
     */
    public static String  pais="",id="",ipradio="",ciudad,radio,frecuencua;
    /**
     * True while the stream is marked as playing; because it is static it outlives this activity,
     * and onCreate reads it to decide whether the station detail panel starts visible.
     */
    public static boolean estado;
    private ActivityReproductor2Binding binding;
    /**
     * The static view references are reassigned on every onCreate, so each one points at the most
     * recently created screen.
     */
    public static WebView webview2;

    public static TextView txtRadio,txtfrecuencia,txtciudadr;
    private AdView mAdView;
    public TextView btndetener;

    public static LinearLayout lydetalleradio;
    public static ImageView imgRadio;


    /**
     * Resolved once, when the activity object is constructed, so the reward handler does not see a
     * sign-in or sign-out that happens after that.
     */
    FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
    FirebaseFirestore db = FirebaseFirestore.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReproductor2Binding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        //CARGAR VISTAS
        webview2=findViewById(R.id.webview2);
        txtRadio=findViewById(R.id.txtRadio);
        txtfrecuencia=findViewById(R.id.txtfrecuencia);
        btndetener=findViewById(R.id.btnestado);
        txtciudadr=findViewById(R.id.txtciudadr);
        // loti is declared at the end of the class, and it must be bound here before the click
        // listener can pause or play it.
        loti=findViewById(R.id.imgSlide6);
        //----------------------------------------------------
        //SETEAR VISTAS
        txtRadio.setText(radio);
        txtfrecuencia.setText(frecuencua);
        txtciudadr.setText(ciudad);
        //CONFIGURAR

        btndetener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When playing, loading another page replaces the stream page and so stops the
                // audio; when stopped, loading ipradio opens the stream again.
                if(estado){
                    estado=false;
                    webview2.loadUrl("chrome://newtab/");
                    btndetener.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_play_arrow_24,0,0,0);
                    loti.pauseAnimation();
                }else{
                    estado=true;
                    webview2.loadUrl(ipradio);
                    loti.playAnimation();
                    btndetener.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_pause_24,0,0,0);
                }

            }
        });
        mAdView = findViewById(R.id.adView);

        // The banner is requested with default settings, and the listener only logs success or the
        // failure message under the tag bannerP.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                // Code to be executed when an ad request fails.
                Log.e("bannerP","no"+ errorCode.getMessage().toString());
            }

            @Override
            public void onAdLoaded() {
                Log.e("bannerP","SI");
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

        });
        Animation slideUP= AnimationUtils.loadAnimation(this, R.anim.animacionabajo);
        lydetalleradio=findViewById(R.id.lydetalleradio);
        imgRadio=findViewById(R.id.imgRadio);
        // The detail panel slides in only when a stream is already marked as playing; otherwise it
        // is removed from the layout entirely.
        if(estado==true){
            lydetalleradio.setVisibility(View.VISIBLE);
            lydetalleradio.setAnimation(slideUP);

        }else{
            lydetalleradio.setVisibility(View.GONE);
        }

        //CONFGURAR EL WEVIEW PARA REPRODUCIR RADIO
        webview2.getSettings().setJavaScriptEnabled(true);
        lydetalleradio.setAnimation(slideUP);
        // If the layout sets this label to marquee, it scrolls long station names only while
        // selected.
        txtRadio.setSelected(true);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications)
                .build();
        // The three menu destinations are treated as top-level, and the bottom bar switches
        // fragments inside the nav host declared in the layout.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_reproductor2);
        NavigationUI.setupWithNavController(binding.navView, navController);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
    private RewardedAd rewardedAd;

    /**
     * Does nothing when no rewarded ad is loaded; both the dismiss and failure callbacks clear the
     * field because a rewarded ad object can be shown only once.
     */
    private void showRewardedVideo() {

        if (rewardedAd == null) {

            return;
        }

        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {


            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Code to be invoked when the ad fails to show.
                rewardedAd = null;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Code to be invoked when the ad showed the full screen content.
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                rewardedAd = null;
            }
        });
        rewardedAd.show(reproductor2.this, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // The amount comes from the reward configured for the ad, not from this class.
                int rewardAmount = rewardItem.getAmount();

                // When no user was signed in at construction, the reward is dropped with no
                // message.
                if (currentUser != null) {
                    db.collection("USUARIOS").document(currentUser.getUid()).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                            if (task.isSuccessful()) {
                                DocumentSnapshot documentSnapshot = task.getResult();

                                if (documentSnapshot.exists()) {

                                    int coins;
                                    //ACTUALIZANDO COINS TABLA USUARIO
                                    if (documentSnapshot.get("COINS") == null) {
                                        coins = 0;
                                    } else {
                                        coins = Integer.parseInt(documentSnapshot.get("COINS").toString());

                                    }

                                    // Coins and FECHACOIN are written by two separate updates, and
                                    // FECHACOIN uses the server's clock rather than the device's.
                                    db.collection("USUARIOS").document(currentUser.getUid()).update("COINS", coins + rewardAmount);

                                    db.collection("USUARIOS").document(currentUser.getUid()).update("FECHACOIN", FieldValue.serverTimestamp());

                                } else {
                                    // These toasts tell the user either that the profile document
                                    // is absent or that the read failed; no coins are written in
                                    // either case.
                                    Toast.makeText(getApplicationContext(), "No se encuentra registrado", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(getApplicationContext(), "Error al leer registro", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Lottie animation that acts as the playing indicator, paused and resumed together with the
     * stream.
     */
    LottieAnimationView loti;
}
