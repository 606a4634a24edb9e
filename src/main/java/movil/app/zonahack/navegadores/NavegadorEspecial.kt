/*
 * Shows a full-screen WebView that opens the page passed in the launching intent's "url" extra,
 * after showing the same playback hint three times. onCreate does all the work: it inflates the
 * layout, hides the status and navigation bars, then loads the page and turns on JavaScript,
 * plugins and file access. No WebViewClient is set, so by the WebView's default behaviour a link
 * the page follows is handed to another app, which is what the hint warns about.
 */
package movil.app.zonahack.navegadores

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore

import movil.app.zonahack.R

class NavegadorEspecial : AppCompatActivity() {

    private var wvnavegador:WebView? = null;
    var currentUser: FirebaseUser? = FirebaseAuth.getInstance().getCurrentUser()
    var db = FirebaseFirestore.getInstance()


    override fun onCreate(savedInstanceState: Bundle?) {



        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navegador_especial)


        // Toasts are queued, so showing this hint three times keeps it on screen for three short
        // periods in a row.
        Toast.makeText(applicationContext,"Si se abre una Pagina Web al play-> solo volver para atras o cerrar el navegador y volver a zonahack las veces que sea necesario", Toast.LENGTH_SHORT).show()

        Toast.makeText(applicationContext,"Si se abre una Pagina Web al play-> solo volver para atras o cerrar el navegador y volver a zonahack las veces que sea necesario", Toast.LENGTH_SHORT).show()

        Toast.makeText(applicationContext,"Si se abre una Pagina Web al play-> solo volver para atras o cerrar el navegador y volver a zonahack las veces que sea necesario", Toast.LENGTH_SHORT).show()


        // Fullscreen hides the status bar; the decor-view flag below also hides the navigation
        // bar, which comes back on the next touch because only the hide flag is set.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)



        wvnavegador = findViewById<WebView>(R.id.web)

        // The launcher must supply a "url" extra; without it the !! throws and the activity
        // crashes inside onCreate.
        wvnavegador!!.loadUrl(intent.getStringExtra("url")!!)
        wvnavegador!!.setWebChromeClient(WebChromeClient())
        wvnavegador!!.getSettings().setPluginState(WebSettings.PluginState.ON)
        wvnavegador!!.getSettings().setJavaScriptEnabled(true)
        wvnavegador!!.getSettings().setAllowFileAccess(true)



    }


    private val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    private var progress: ProgressDialog? = null;
    private var rewardedAd: RewardedAd? = null;
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null;





}
