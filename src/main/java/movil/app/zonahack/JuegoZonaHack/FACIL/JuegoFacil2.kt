/*
 * Shows the screen reached after a finished level by loading its layout and starting a Lottie
 * animation from a raw resource, set to loop, in the tragamoneda view.
 */
package movil.app.zonahack.JuegoZonaHack.FACIL

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import movil.app.zonahack.R

class JuegoFacil2 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_juego_facil2)

        val animation = findViewById<LottieAnimationView>(R.id.tragamoneda)
        animation.setAnimation(R.raw.ntf2)
        animation.loop(true)
        animation.playAnimation()
    }
}
