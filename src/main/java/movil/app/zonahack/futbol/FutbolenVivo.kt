package movil.app.zonahack.futbol

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import movil.app.zonahack.R

/**
 * Football screen of the main menu and of the ".FutbolPrincipal" notification: its layout holds
 * the FutbolPartidos fragment with the coming matches.
 */
class FutbolenVivo : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_futbolen_vivo)
    }
}
