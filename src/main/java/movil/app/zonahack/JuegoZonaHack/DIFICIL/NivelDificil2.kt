/*
 * A dialogue level in which two buttons, "si" and "no", answer the questions shown in one
 * TextView. Only the secret button leads to NivelDificil3, and it gets its listener only when "si"
 * is the first answer. Answering "no" first starts a chain: each "no" press installs the next "no"
 * listener and rewrites the "si" listener, so the level can no longer be passed. The background
 * sound starts as the screen opens and is released when the activity is destroyed.
 */
package movil.app.zonahack.JuegoZonaHack.DIFICIL

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import movil.app.zonahack.R

import pl.droidsonroids.gif.GifImageView

class NivelDificil2 : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nivel_dificil2)
        // botonsi sets the first "si" listener and botonno the first "no" listener. Whichever is
        // pressed first rewrites the other button's listener, so only the first answer decides the
        // path.
        botonsi()
        botonno()

    }

    private fun botonsi() {
        val sibtn: Button = findViewById(R.id.btnsi)
        val text: TextView = findViewById(R.id.textView2)
        val nobtn: Button = findViewById(R.id.btnno)
        val siguiente: Button = findViewById(R.id.btnsecreto)
        // Plays as soon as the level opens. The "si" listener below stops it; leaving the level
        // releases it.
        val mk2sonido = MediaPlayer.create(this, R.raw.mk2)
        mk2sonido.start()
        // Runs on ON_DESTROY, including after the finish() call below.
        lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) mk2sonido.release() })
        sibtn.setOnClickListener() {
            mk2sonido.stop()
            text.text = "\uD83E\uDD17 ME ALEGRO \uD83E\uDD17"
            siguiente.text = "✋✋¡¡¡¡SIGUIENTE NIVEL!!!!✋✋"
            // El boton "no" deja de responder una vez elegido "si"
            nobtn.setOnClickListener() {

            }
            // The only click listener on the secret button. It exists only after "si" is pressed
            // while botonsi's listener is still in place. finish() takes this level off the back
            // stack.
            siguiente.setOnClickListener() {
                startActivity(Intent(this, NivelDificil3::class.java))
                finish()
            }
        }


    }

    // Cada respuesta reemplaza los listeners de ambos botones y avanza el dialogo
    private fun botonno() {
        val btnno: Button = findViewById(R.id.btnno)
        val text: TextView = findViewById(R.id.textView2)
        val btnsi: Button = findViewById(R.id.btnsi)

        // Six "no" presses reach "¿ERES GAY?": the first shows " QUIERES SER FELIZ?", and the
        // following ones show "SIGUE IGUAL", "EMMO", "TRISTEZA" and "NO JUGUES". Each step
        // replaces "si" with a toast.
        btnno.setOnClickListener() {
            text.text = " QUIERES SER FELIZ?"
            // A "si" here leaves the chain: "no" then only repeats "NO TE DESEO NADA".
            btnsi.setOnClickListener() {
                text.text = "TE DESEO MUCHA FELICIDAD =), pero por aca no es el camino"
                btnno.setOnClickListener() {
                    text.text = "NO TE DESEO NADA ENTONCES♥"
                }
            }
            btnno.setOnClickListener() {
                text.text = "SIGUE IGUAL, VAS BIEN"
                btnno.setOnClickListener() {
                    text.text = "EMMO"
                    btnno.setOnClickListener() {
                        text.text = "TE DESEO MUCHA TRISTEZA♥"
                        btnno.setOnClickListener() {
                            text.text = "NO JUGUES EL MODO DIFICIL NO VAS A PODER GANARLO, MENOS VOS..."

                            btnno.setOnClickListener() {

                                text.text = "¿ERES GAY?"
                                // Both buttons now read "si". The "si" listener set just below
                                // replaces the toast installed on the previous press.
                                btnsi.text = "si"
                                btnno.text = "si"
                                // Its starting visibility comes from the layout. Only the "si" and
                                // "no" handlers below make it visible.
                                val imageView: GifImageView = findViewById(R.id.gifImageView)
                                btnsi.setOnClickListener() {
                                    // Each press creates a new MediaPlayer. The stop listeners set
                                    // next only reach this instance; "no" stops it before its own.
                                    val gay = MediaPlayer.create(this,R.raw.gay)
                                    gay.start()


                                    imageView.visibility = View.VISIBLE
                                    btnsi.setOnClickListener(){
                                        gay.stop()
                                    }
                                    btnno.setOnClickListener(){

                                        gay.stop()
                                    }
                                    // Replaces the listener set just above, so a "no" press runs
                                    // this block. It stops the first player and starts a second
                                    // one, whose stop listeners become the last ones on both
                                    // buttons.
                                    btnno.setOnClickListener(){
                                        gay.stop()
                                        val gay = MediaPlayer.create(this,R.raw.gay)
                                        gay.start()


                                        imageView.visibility = View.VISIBLE
                                        btnsi.setOnClickListener(){
                                            gay.stop()
                                        }
                                        btnno.setOnClickListener(){

                                            gay.stop()
                                        }

                                    }


                                }




                            }
                            // Set on the fifth "no" press and replaced by the "si" listener above
                            // on the sixth.
                            btnsi.setOnClickListener() {
                                Toast.makeText(  this, "\uD83D\uDE08\uD83D\uDE08\uD83D\uDE08\uD83D\uDE08TA LOQUITO VO?\uD83D\uDE08\uD83D\uDE08\uD83D\uDE08\uD83D\uDE08", Toast.LENGTH_LONG,
                                ).show()}

                        }
                        btnsi.setOnClickListener() {
                            Toast.makeText(
                                this, "POR ACA NO VAS A PASAR AL SIGUENTE NIVEL", Toast.LENGTH_LONG,
                            ).show()}


                    }
                    btnsi.setOnClickListener() {
                        Toast.makeText(
                            this, "POR ACA NO VAS A PASAR AL SIGUENTE NIVEL", Toast.LENGTH_LONG,
                        ).show()}
                }
                // Set on the second "no" press. Deeper presses overwrite it with the next toast.
                btnsi.setOnClickListener() {
                    Toast.makeText(
                        this, "POR ACA NO VAS A PASAR AL SIGUENTE NIVEL", Toast.LENGTH_LONG,
                    ).show()}
            }


        }
    }
}
