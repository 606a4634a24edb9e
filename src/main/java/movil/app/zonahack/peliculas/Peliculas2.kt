/*
 * Sets activity_peliculas2 as its content and adds nothing more, so everything on the movies home
 * comes from that layout.
 */
package movil.app.zonahack.peliculas

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import movil.app.zonahack.R

/** The movies home: its layout holds InicioPFragment. */
class Peliculas2 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_peliculas2)
    }
}
