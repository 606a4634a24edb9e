/*
 * Loads an interstitial ad with the application as context and shows it on the activity last
 * passed to setActivity, so setActivity has to run before the load completes.
 */
package movil.app.zonahack

import android.app.Activity
import android.app.Application

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class GlobalClase : Application() {

    private var actividad: Activity? = null

    fun setActivity(activity: Activity) {
        actividad = activity
    }

    fun anunciointersticial() {
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/2222222222", AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    // The activity is read when loading finishes, not when it starts, so a later
                    // setActivity still counts; while it is null the loaded ad is not shown.
                    actividad?.let { ad.show(it) }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                }
            })
    }
}
