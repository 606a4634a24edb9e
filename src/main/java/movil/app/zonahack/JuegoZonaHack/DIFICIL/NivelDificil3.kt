/*
 * Shows the level opened by NivelDificil2's secret button. On creation it starts a sound once and
 * loops a Lottie animation loaded from a raw resource.
 */
package movil.app.zonahack.JuegoZonaHack.DIFICIL

import android.media.MediaPlayer
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.airbnb.lottie.LottieAnimationView

import movil.app.zonahack.R

class NivelDificil3 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nivel_dificil3)
        val mk3sonido = MediaPlayer.create(this, R.raw.mk3)
        mk3sonido.start()
        val lottieAnimationView: LottieAnimationView = findViewById(R.id.harry)
        lottieAnimationView.setAnimation(R.raw.harry)
        // loop(true) repeats the animation without end, while the MediaPlayer above plays its
        // sound once.
        lottieAnimationView.loop(true)
        lottieAnimationView.playAnimation()



    }


}
