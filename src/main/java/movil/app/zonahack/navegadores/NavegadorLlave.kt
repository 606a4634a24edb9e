/*
 * Shows a full-screen WebView locked to the page given in the intent's "url" extra. onCreate hides
 * the system bars and loads the page with JavaScript, plugins and file access turned on. It then
 * installs a WebViewClient that logs and refuses every link navigation, plus a MyWebChromeClient
 * that starts full-screen videos directly. It finishes with a toast telling the user how to get
 * back from a page opened on play.
 */
package movil.app.zonahack.navegadores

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

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore

import movil.app.zonahack.R

class NavegadorLlave : AppCompatActivity() {

    private var wvnavegador:WebView? = null;
    val currentUser: FirebaseUser? = FirebaseAuth.getInstance().getCurrentUser()
    val db = FirebaseFirestore.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navegador_llave)



        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The hidden navigation bar comes back as soon as the user touches the screen, because
        // only the hide flag is set.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)



        wvnavegador = findViewById<WebView>(R.id.web)

        // Throws during onCreate if the launcher left out the "url" extra.
        wvnavegador!!.loadUrl(intent.getStringExtra("url")!!)
        // This plain client is replaced by the MyWebChromeClient call below, so it has no lasting
        // effect.
        wvnavegador!!.setWebChromeClient(WebChromeClient())
        wvnavegador!!.getSettings().setPluginState(WebSettings.PluginState.ON);
        wvnavegador!!.getSettings().setJavaScriptEnabled(true);
        wvnavegador!!.getSettings().setAllowFileAccess(true)



        // Log and block every navigation away from the current page
        wvnavegador!!.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                // Only link-driven navigations reach this hook; the initial loadUrl above does
                // not.
                Log.e("urlasd",url)
                return true
            }
        }

        wvnavegador!!.setWebChromeClient(MyWebChromeClient())



        // Shown once the blocking client is in place. It tells the user to back out of any page
        // opened on play, as many times as needed.
        Toast.makeText(applicationContext,"Si se abre una Pagina Web al play-> solo volver para atras o cerrar el navegador las veces que sea necesario", Toast.LENGTH_SHORT).show()



    }


    override fun onBackPressed() {


        super.onBackPressed()



    }



    /**
     * On a full-screen request, a VideoView that has focus inside the FrameLayout is detached from
     * it and started on its own, the same handling as the nested client in NavegadorKotlin.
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


}
