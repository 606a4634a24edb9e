/*
 * Runs a hard-level screen where the text in a key field decides what each tap does. One key moves
 * on to NivelDificil2 and another plays a sound. An empty key on the clock or lips icons shows a
 * loss toast and sets the label to "0 PUNTOS". A Firestore snapshot listener on the signed-in
 * user's USUARIOS document keeps that label and the puntos field current. It is registered in
 * onCreate through usuarios and removed in onDestroy.
 */
package movil.app.zonahack.JuegoZonaHack.DIFICIL

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

import movil.app.zonahack.R

import pl.droidsonroids.gif.GifImageView

class JuegoZonaHackDificil : AppCompatActivity() {
    /**
     * Read once when the activity is built; usuarios dereferences it with !!, so opening this
     * screen with no signed-in user throws NullPointerException.
     */
    var currentUser: FirebaseUser? = FirebaseAuth.getInstance().currentUser
    var db: FirebaseFirestore = FirebaseFirestore.getInstance()
    var CoinUsuario: TextView? = null

    /**
     * Last COINS value seen in a snapshot; stays 0 until a snapshot carrying COINS arrives.
     */
    var puntos:Int=0
    /**
     * Kept so onDestroy can detach the listener registered in usuarios.
     */
    private var escucha: ListenerRegistration? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_juego_zona_hack_dificil)
        val llavedificil=findViewById<GifImageView>(R.id.gifImageView)
        val relogicon=findViewById<GifImageView>(R.id.relog1)
        val labio=findViewById<GifImageView>(R.id.labio)
        val textollave=findViewById<EditText>(R.id.editText9)
        val textoclick=findViewById<TextView>(R.id.textotitulo)
        CoinUsuario = findViewById(R.id.mispuntos1)

        usuarios()

        // Checked on every change of the key field: typing "Relog" opens NivelDificil2.
        textollave.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Compares the whole field exactly, with no trimming or case folding, so "relog"
                // or "Relog " does not match; finish() after startActivity keeps Back from
                // returning here.
                if(textollave.text.toString()=="Relog"){
                    val enviar = Intent(this@JuegoZonaHackDificil, NivelDificil2::class.java)
                    startActivity(enviar)
                    finish()
                }
            }
        })
        // Opens NivelDificil2 whatever the key holds; returning true consumes the long press, so
        // no click follows it.
        textoclick.setOnLongClickListener{
            val enviar = Intent(this, NivelDificil2::class.java)
            startActivity(enviar)
            finish()
            true

        }

        // A short tap only hints when the key is empty; any other text does nothing here.
        textoclick.setOnClickListener(){
            if(textollave.text.toString()==""){
                Toast.makeText(this, "Ingrese Llave...", Toast.LENGTH_LONG).show()

            }
        }
        llavedificil.setOnClickListener(){
            // A player is created on every tap, but it only starts when the key is exactly
            // "Jisus"; it is released when it ends, or at once when it does not start.
            var  player=MediaPlayer.create(this, R.raw.gay)
            // With an empty key the hint toast shows and the player is then released, since "" is
            // not "Jisus".
            if(textollave.text.toString()==""){
                Toast.makeText(this, "Ingrese Llave...Jisus", Toast.LENGTH_LONG).show()

            }
            if(textollave.text.toString()=="Jisus"){
               player.start()
               player.setOnCompletionListener { player.release() }
            } else player.release()

        }
        relogicon.setOnClickListener(){
            if(textollave.text.toString()==""){
                Toast.makeText(this, "PERDISTE TODO LOS PUNTOS", Toast.LENGTH_LONG).show()
                // Only the label changes; COINS in Firestore stays as it was, and the next
                // snapshot puts the stored value back in the label.
                CoinUsuario?.setText("0 PUNTOS")
            }
        }
        labio.setOnClickListener(){
            if(textollave.text.toString()==""){
                Toast.makeText(this, "PERDISTE TODO LOS PUNTOS", Toast.LENGTH_LONG).show()
                CoinUsuario?.setText("0 PUNTOS")
            }
        }
        // Same check as the click handlers; returning true consumes the long press even when the
        // key is not empty and nothing happens.
        relogicon.setOnLongClickListener(){
            if(textollave.text.toString()==""){
                Toast.makeText(this, "PERDISTE TODO LOS PUNTOS", Toast.LENGTH_LONG).show()
                CoinUsuario?.setText("0 PUNTOS")

            }
            true
        }

    }



    /**
     * Takes the amount from COINS as stored at the write; e.g. COINS 50 and restar(20) leaves 30.
     * A Firestore update fails if the document does not exist.
     */
    private fun restar(cantidad :Int) {
        db.collection("USUARIOS").document(currentUser!!.uid).update("COINS", FieldValue.increment(-cantidad.toLong()))

    }
    /**
     * Same base as restar; e.g. COINS 50 and sumar(20) leaves 70.
     */
    private fun sumar(cantidad :Int) {
        db.collection("USUARIOS").document(currentUser!!.uid).update("COINS", FieldValue.increment(cantidad.toLong()))

    }


    private fun usuarios() {
        val docRef = db.collection("USUARIOS")
            .document(currentUser!!.uid)


        // On an error or a missing document the label keeps whatever it showed before.
        escucha = docRef.addSnapshotListener { snapshot, e ->
            if (e != null) {
                return@addSnapshotListener
            }
            if (snapshot != null && snapshot.exists()) {
                if (snapshot?.get("COINS")==null){

                    // A document without COINS shows a bare "0", without the "Mis Puntos" prefix,
                    // and leaves puntos at its earlier value.
                    CoinUsuario?.setText("0")
                }else{
                    CoinUsuario?.setText("Mis Puntos: "+ snapshot?.get("COINS"))
                    // Goes through the text form: a stored 50 gives "50" and then 50, while a
                    // value such as 2.5 gives "2.5", which toInt rejects with
                    // NumberFormatException.
                    puntos =snapshot!!.get("COINS").toString().toInt()
                }
            }
        }
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so no later snapshot writes into the views of a destroyed
        // activity.
        escucha?.remove()
        super.onDestroy()
    }
}
