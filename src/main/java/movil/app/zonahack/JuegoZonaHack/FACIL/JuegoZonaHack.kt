/*
 * Runs one quiz level whose images, answers, hints and question come from Firestore, and charges
 * or rewards coins on the signed-in user's document. onCreate starts a listener that mirrors the
 * user's coins, then checkpoint reads the saved level and gates it against the level count in the
 * BOTONES document before listening to that level's document. Answer checking walks an index
 * through the level's lists. A pass saves the next level in shared preferences and opens
 * JuegoFacil2. Every Firestore listener is kept so onDestroy can remove it.
 */
package movil.app.zonahack.JuegoZonaHack.FACIL

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import java.text.Collator
import movil.app.zonahack.R

class JuegoZonaHack : AppCompatActivity() {

    private var proceso: ProgressDialog? = null
    var rewardedAd: RewardedAd? = null
    var cont = 0
    var puntos = 0
    private val cantidaNiveles = ""
    var imagen = listOf<String>()
    var respuesta = listOf<String>()
    var listaayuda = listOf<String>()

    var currentUser: FirebaseUser? = FirebaseAuth.getInstance().currentUser
    var db: FirebaseFirestore = FirebaseFirestore.getInstance()

    /**
     * Answers are compared with this collator's equals rather than String.equals, so its strength
     * setting decides which differences are ignored.
     */
    val comparador: Collator = Collator.getInstance().apply { strength = Collator.NO_DECOMPOSITION }
    /**
     * Holds the long-lived listeners (user coins, BOTONES) for removal in onDestroy.
     */
    private val escuchas = ArrayList<ListenerRegistration>()
    /**
     * Kept apart so a newer BOTONES snapshot can replace the level listener instead of adding
     * another.
     */
    private var escuchaNivel: ListenerRegistration? = null

    var CoinUsuario:TextView?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_juego_zona_hack)

        CoinUsuario = findViewById(R.id.mispuntos)

        val prefs = getSharedPreferences("miArchivoPref", Context.MODE_PRIVATE)
        val Salvarnivel = prefs.getString("NIVEL", "")

        usuarios()
        // A missing or empty saved level starts the player at level "1".
        if(Salvarnivel.isNullOrEmpty()) checkpoint("1") else checkpoint(Salvarnivel)

    }

    private fun checkpoint(Salvarnivel: String) {

        val editRespuesta = findViewById<EditText>(R.id.editrespuesta)
        // This local counter, not the field of the same name, is the question index shared by all
        // the listeners and click handlers below, and it survives repeated snapshots.
        var cont = 0
        var nivellogrado = ""
        val aceptar = findViewById<Button>(R.id.btnaceptar)
        val sonidoAcierto = MediaPlayer.create(this, R.raw.mariovida)
        val imagenjuego = findViewById<ImageView>(R.id.imagenjuego)
        val pregunta = findViewById<TextView>(R.id.textpregunta)

        val btnAyuda = findViewById<Button>(R.id.btnayuda)
        val btnRespuesta = findViewById<Button>(R.id.btnrespuesta)
        val textorespuesta = findViewById<TextView>(R.id.textorespuesta)

        val docBotones = db.collection("JUEGOZONA")
            .document("BOTONES")

        escuchas += docBotones.addSnapshotListener { snapshot, e ->
            if (e != null) return@addSnapshotListener
            if (snapshot != null && snapshot.exists()) {
                if(snapshot["NIVELES"] == null){
                    cantidaNiveles == "1"
                }else{
                    Log.e("pruebaasdasd",snapshot["NIVELES"] as String)

                    Log.e("sisi",Salvarnivel+" "+snapshot["NIVELES"] as String)

                    // The saved level must parse as an Int and not exceed NIVELES; for example, a
                    // saved "6" with NIVELES "5" ends the activity.
                    if (Salvarnivel.toInt() <= (snapshot["NIVELES"] as String).toInt()){
                        Log.e("sisi","sisisisi")
                        Log.e("sisi",Salvarnivel)
                        val docRef = db.collection("JUEGOZONA")
                            .document("Juego$Salvarnivel")

                        // Drops any earlier level listener so repeated BOTONES snapshots never
                        // stack listeners on the same level document.
                        escuchaNivel?.remove()
                        escuchaNivel = docRef.addSnapshotListener { snap, error ->
                            if (error != null) {
                                Log.e("TAG", "Listen failed.", error)
                                return@addSnapshotListener
                            }
                            if (snap != null && snap.exists()) {

                                val data = snap.data
                                if (data != null) { imagen = data["IMAGENES"] as List<String> }
                                if (data != null) { respuesta = data["RESPUESTAS"] as List<String> }
                                if (data != null) { listaayuda = data["AYUDAS"] as List<String> }
                                if (data != null) { pregunta.text = data["PREGUNTAS"].toString()}

                                    // On every level snapshot, the image is reloaded at the
                                    // current index, so a live update keeps the player's position.
                                    Glide.with(this).load(imagen[cont]).into(
                                        imagenjuego
                                    )


                                // setOnClickListener replaces the previous handler, so each
                                // snapshot rebinds the button to the latest lists.
                                aceptar.setOnClickListener {
                                    // The checking branch runs unless this is the last question
                                    // and the answer matches. With 3 answers, indexes 0 and 1
                                    // always enter it, while index 2 with a correct answer falls
                                    // to the level-complete branch.
                                    if (cont < respuesta.size-1 || !comparador.equals(editRespuesta.text.toString().trim(), respuesta[cont])) {
                                        editRespuesta.setText(editRespuesta.text.toString().trim())
                                        if (comparador.equals(editRespuesta.text.toString(),"")) {
                                            Toast.makeText(this, "Ingrese una Respuesta...", Toast.LENGTH_LONG).show()
                                        } else if (comparador.equals(editRespuesta.text.toString(), respuesta[cont]))
                                        {
                                            // It only advances when cont is below the last index,
                                            // so cont stays a valid index into respuesta.
                                            cont++
                                            sonidoAcierto.start()
                                            Toast.makeText(this, "Muy Bien", Toast.LENGTH_LONG).show()
                                            editRespuesta.setText(null)

                                            Glide.with(this).load(imagen[cont]).into(
                                                imagenjuego
                                            )
                                        } else {
                                            // Each wrong, non-empty answer costs 1 coin.
                                            restar(1)
                                            Toast.makeText(this, "Muy Mal", Toast.LENGTH_LONG).show()
                                        }
                                    } else {
                                        val prefs =
                                        getSharedPreferences("miArchivoPref", Context.MODE_PRIVATE)
                                        val editor = prefs.edit()
                                        sumar(1000)
                                        // The next level is stored as text, for example "3"
                                        // becomes "4", and the next launch reads it through
                                        // checkpoint.
                                        nivellogrado = (Salvarnivel.toInt()+1).toString()
                                        editor.putString("NIVEL", nivellogrado)
                                        editor.apply()
                                        Log.e("vxmncxv", "finish")
                                        startActivity(Intent(this, JuegoFacil2::class.java))
                                        finish()
                                    }
                                }
                            } else {
                                Log.e("TAG", "Current data: null")
                            }
                        }
                    }
                    else{
                        Log.e("sisi","FIIIIIIIN")
                        finish()
                    }

                btnRespuesta.setOnClickListener {
                    // Does nothing until a level snapshot has filled the answers; otherwise it
                    // reveals the current answer for 50 coins.
                    if (respuesta.isEmpty()) return@setOnClickListener
                    restar(50)
                    textorespuesta.text = respuesta[cont]
                    editRespuesta.setText(respuesta[cont])
                    Toast.makeText(this, respuesta[cont], Toast.LENGTH_LONG).show()

                }

                btnAyuda.setOnClickListener {
                    // A hint costs 10 coins and is read at the same index as the current question.
                    if (listaayuda.isEmpty()) return@setOnClickListener
                    restar(10)
                    textorespuesta.text = listaayuda[cont]
                }
            }
            }
        }
    }

    /**
     * Subtracts coins with a Firestore server-side increment of the negated amount, for example
     * restar(50) sends increment(-50); it needs a signed-in user.
     */
    private fun restar(cantidad: Int) {
        db.collection("USUARIOS").document(currentUser!!.uid).update("COINS", FieldValue.increment(-cantidad.toLong()))

    }

    /**
     * Adds coins the same way with a positive increment, used for the 1000-coin level reward.
     */
    private fun sumar(cantidad: Int) {
        db.collection("USUARIOS").document(currentUser!!.uid).update("COINS", FieldValue.increment(cantidad.toLong()))


    }

    /**
     * Keeps the coin label and puntos in step with the user's document for as long as the listener
     * is registered.
     */
    private fun usuarios() {
        val docRef = db.collection("USUARIOS").document(currentUser!!.uid)

        escuchas += docRef.addSnapshotListener { snapshot, e ->
            if (e != null) return@addSnapshotListener

            if (snapshot != null && snapshot.exists()) {

                if (snapshot["COINS"] == null)
                {
                    // A document without COINS shows "0" and leaves puntos unchanged.
                    CoinUsuario?.text = "0"

                } else {
                    CoinUsuario?.text = "Mis Puntos: ${snapshot["COINS"]}"
                    // COINS is read through its string form, so it has to print as a whole number
                    // to parse as an Int.
                    puntos = snapshot["COINS"].toString().toInt()
                }
            }
        }
    }

    override fun onDestroy() {
        // Removes every registered Firestore listener so none of their callbacks update the views
        // after the activity is destroyed.
        escuchas.forEach { it.remove() }
        escuchaNivel?.remove()
        super.onDestroy()
    }
}
