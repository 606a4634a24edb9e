/*
 * Shows the saved level, read from the "miArchivoPref" preferences under "NIVEL", and on the
 * button tap closes itself and opens that level's screen; levels 3 and 4 only show a toast.
 */
package movil.app.zonahack.JuegoZonaHack

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import movil.app.zonahack.JuegoZonaHack.FACIL.JuegoFacil2
import movil.app.zonahack.JuegoZonaHack.FACIL.JuegoZonaHack
import movil.app.zonahack.R

class ActivitySecret : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_secret)
        var botonJugar = findViewById<Button>(R.id.botonbuscar)
        var txt_nivel=findViewById<TextView>(R.id.textdificil1)

        val prefs = this.getSharedPreferences(

            "miArchivoPref", Context.MODE_PRIVATE
        )
        // getString falls back to "" when the key is missing, so a first run, like a stored empty
        // string, is treated as level 1 and opens JuegoZonaHack.
        var valorrecuperado = prefs.getString("NIVEL", "")
        if (valorrecuperado == "") {
            valorrecuperado="1"
        }
        txt_nivel.setText("NIVEL "+valorrecuperado)

        botonJugar.setOnClickListener {
            // finish() runs before the branch, so the screen closes on every tap, even for 3, 4 or
            // any other value that opens nothing.
            finish()
            if (valorrecuperado == "1") {
                val enviar = Intent(this, JuegoZonaHack::class.java)
                startActivity(enviar)

            } else if (valorrecuperado == "2") {
                val enviar = Intent(this, JuegoFacil2::class.java)
                startActivity(enviar)

            } else if (valorrecuperado == "3") {

                Toast.makeText(this, "nivel 3", Toast.LENGTH_SHORT).show()

            } else if (valorrecuperado == "4") {

                Toast.makeText(this, "nivel 4", Toast.LENGTH_SHORT).show()

            }
        }
    }

}
