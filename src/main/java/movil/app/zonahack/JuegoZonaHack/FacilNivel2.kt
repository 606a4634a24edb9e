/*
 * Shows one screen whose Lottie view plays the ntf2 animation on an endless loop as soon as the
 * activity is created.
 */
package movil.app.zonahack.JuegoZonaHack

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.airbnb.lottie.LottieAnimationView

import movil.app.zonahack.R

class FacilNivel2 : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_facil_nivel2)
        val tragamoneda = findViewById<LottieAnimationView>(R.id.tragamoneda)
        tragamoneda.setAnimation(R.raw.ntf2)
        tragamoneda.loop(true)
        tragamoneda.playAnimation()
    }
}
