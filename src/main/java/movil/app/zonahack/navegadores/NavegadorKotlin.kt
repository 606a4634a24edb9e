/*
 * Shows a full-screen WebView for the page in the intent's "url" extra and, alongside it, picks
 * and shows an ad according to a setting read from Firestore. onCreate starts publicidad first.
 * Its snapshot listener on the MENU collection then either calls loadAd for a rewarded
 * interstitial or shows an interstitial through the application's GlobalClase. When the user earns
 * the reward, loadAd adds it to the user's COINS field in USUARIOS. The page itself stays fixed
 * because link navigations are swallowed, and MyWebChromeClient starts videos that the page asks
 * to show full screen.
 */
package movil.app.zonahack.navegadores

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

import movil.app.zonahack.GlobalClase
import movil.app.zonahack.R

class NavegadorKotlin : AppCompatActivity() {

    private var wvnavegador:WebView? = null;
    /**
     * Captured once when the activity object is built; the reward path dereferences it with !!, so
     * it throws there if no user was signed in at that moment.
     */
    var currentUser: FirebaseUser? = FirebaseAuth.getInstance().getCurrentUser()
    var db = FirebaseFirestore.getInstance()

    /**
     * Last PUBLICIDADTIPO value read from document "000"; it keeps its previous value across
     * snapshots that lack that document.
     */
    var publicidadpeli  = ""
    /**
     * Kept so onDestroy can stop the MENU listener; otherwise it keeps firing and choosing ads
     * after the activity is gone.
     */
    private var registroMenu: ListenerRegistration? = null

    override fun onCreate(savedInstanceState: Bundle?) {



        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navegador_kotlin)





        // Runs before the page loads, so the ad choice starts as soon as the first MENU snapshot
        // arrives.
        publicidad()



        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION


        wvnavegador = findViewById<WebView>(R.id.web)

        wvnavegador!!.loadUrl(intent.getStringExtra("url")!!)

        wvnavegador!!.setWebChromeClient(WebChromeClient())
        wvnavegador!!.getSettings().setPluginState(WebSettings.PluginState.ON);
        wvnavegador!!.getSettings().setJavaScriptEnabled(true);
        wvnavegador!!.getSettings().setAllowFileAccess(true)


        // Keep every navigation inside the current page
        wvnavegador!!.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                // Returning true makes the WebView load nothing for the clicked URL, so the first
                // page stays shown; the loadUrl call above does not pass through this hook.
                return true
            }
        }

        // Replaces the plain WebChromeClient set above, because only the last client set is used.
        wvnavegador!!.setWebChromeClient(MyWebChromeClient())



    }


    private val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    private var progress: ProgressDialog? = null;
    private var rewardedAd: RewardedAd? = null;
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null;






    override fun onBackPressed() {


        super.onBackPressed()


    }

    override fun onDestroy() {
        // Removed before super so no later snapshot runs publicidad's callback against a destroyed
        // activity.
        registroMenu?.remove()
        super.onDestroy()
    }




    /**
     * Loads a rewarded interstitial and shows it as soon as it arrives; the spinner dialog is
     * dismissed on both load outcomes.
     */
    fun loadAd() {





        progress = ProgressDialog(this)
        progress!!.setMessage("Espere...")
        progress!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progress!!.setProgress(0)

        RewardedInterstitialAd.load(
            this@NavegadorKotlin, "ca-app-pub-0000000000000000/1111111111",
            AdRequest.Builder().build(),
            object : RewardedInterstitialAdLoadCallback() {

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    progress!!.dismiss()

                }

                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    rewardedInterstitialAd = ad
                    progress!!.dismiss()

                    // The lambda runs only when the user earns the reward; for example, a reward
                    // amount of 10 adds 10 to COINS.
                    rewardedInterstitialAd!!.show(this@NavegadorKotlin) { rewardItem ->
                        val rewardAmount = rewardItem.amount

                        // Add the reward to the user's coins
                        val docRef = db.collection("USUARIOS")
                        val document = docRef.document(currentUser!!.uid)
                        // The document is read first, so a user without a USUARIOS record gets a
                        // toast instead of an update aimed at a missing document, which Firestore
                        // would reject.
                        document.get().addOnCompleteListener { task ->

                            if (task.isSuccessful()) {

                                val documentSnapshot = task.result
                                if (documentSnapshot.exists()) {

                                    // These are two separate writes. The server-side increment
                                    // avoids a read-modify-write race on COINS, and FECHACOIN gets
                                    // the server's time rather than the device's.
                                    db.collection("USUARIOS").document(currentUser!!.uid).update("COINS", FieldValue.increment(rewardAmount.toLong()))

                                    db.collection("USUARIOS").document(currentUser!!.uid).update("FECHACOIN", FieldValue.serverTimestamp())

                                } else {
                                    Toast.makeText(applicationContext,"No se encuentra registrado", Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                Toast.makeText(applicationContext,"Error al leer registro", Toast.LENGTH_SHORT).show()
                            }
                        }


                    }


                }


            })


    }




    /**
     * When the page asks for full-screen content, a VideoView that has focus inside the supplied
     * FrameLayout is detached from it and started directly.
     */
    class MyWebChromeClient : WebChromeClient() {
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            super.onShowCustomView(view, callback)
            if (view is FrameLayout) {
                if (view.focusedChild is VideoView) {
                    val videoView = view.focusedChild as VideoView
                    view.removeView(videoView)
                    videoView.start()
                }
            }
        }
    }


    fun publicidad(){

        val docRef = db.collection("MENU")
        // The callback runs for the first snapshot and again on every change in MENU, so each
        // change can show another ad.
        registroMenu = docRef.addSnapshotListener { snapshot, e ->
            if (e != null) {
                Log.w("SEGFUNO", "Listen failed.", e)
                return@addSnapshotListener
            }

            if (snapshot != null) {
                for (document in snapshot) {


                    // Only document "000" carries the setting; every other document in MENU is
                    // skipped.
                    if (document.id == "000") {


                        // If the field is absent, toString on null gives the text "null", which
                        // then selects the interstitial branch.
                        publicidadpeli = document.data["PUBLICIDADTIPO"].toString()




                    }



                }

                // Only the exact text "recompesado" selects the rewarded ad; any other value falls
                // through to the interstitial.
                if(publicidadpeli == "recompesado")
                { loadAd() }
                else

                {
                    // The cast below throws unless the app's Application class is GlobalClase.
                    MobileAds.initialize(this) {}
                    (application as GlobalClase).let {
                        it.setActivity(this)
                        it.anunciointersticial()
                    }
                }



            }
        }


    }


}
