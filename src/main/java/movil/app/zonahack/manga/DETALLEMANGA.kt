/*
 * Shows one manga's details and its chapter list, keyed by the "id" extra of the launching intent.
 * onCreate attaches the chapter listener first, then the detail listener. Every Firestore snapshot
 * listener registered here goes into escuchas, and onDestroy removes them all. Each chapter
 * snapshot rebuilds the whole list and adapter, marking recent chapters with type "S". The
 * favourites listener keeps estadoverificacion in step with a per-user document.
 */
package movil.app.zonahack.manga

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import java.util.ArrayList
import java.util.Date
import movil.app.zonahack.R

class DETALLEMANGA : AppCompatActivity() {
var idManga = ""
    private var listaDatos : ArrayList<MANGAOBJ>? = null
    var estadoverificacion:Boolean = false
    var currentUser = FirebaseAuth.getInstance().currentUser
    var db = FirebaseFirestore.getInstance()
    /**
     * Holds every listener registration made by this activity, so onDestroy can detach them and no
     * callback reaches views of a destroyed screen.
     */
    private val escuchas = ArrayList<ListenerRegistration>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detallemanga)

        // Lista Capitulo
        ListarCapitulos()
        // Detalle del manga
        DetalleManga()
    }

    /**
     * Keeps the favourites label in step with whether USUARIOS/{uid}/FAVORITOS/"co"+idManga
     * exists, and estadoverificacion mirrors that. It needs a signed-in user because currentUser
     * is dereferenced with !!.
     */
    fun consultafav(){
        val footerText = findViewById<TextView>(R.id.txtfavoritos2)
        val DocRef = db.collection("USUARIOS").document(currentUser!!.uid).collection("FAVORITOS").document("co"+idManga)
        escuchas += DocRef.addSnapshotListener { snapshot, e ->
            if (e != null) {
                // On a listen error, the label and estadoverificacion keep their previous values.
                return@addSnapshotListener
            }
            if (snapshot != null && snapshot.exists()) {
                footerText.setBackgroundResource(R.drawable.fondotextoimagen)
                footerText.text = "Eliminar de Favoritos"
                estadoverificacion=true
            } else {
                footerText.setBackgroundResource(R.drawable.fondotextoimagen)
                footerText.text = "Agregar a Favoritos"
                estadoverificacion=false
            }


        }
    }

    

    /**
     * With no extras or no "id" extra, no listener is attached and the RecyclerView never gets an
     * adapter.
     */
    fun ListarCapitulos(){
        val bundle = intent.extras
        var idend:String? = null
        if (bundle != null) {
            idend = bundle.getString("id");
        }
        val gridView = findViewById<RecyclerView>(R.id.gridmaga)
        gridView.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        if (idend != null) {
            escuchas += db.collection("MANGA").document(idend).collection("CAPITULOS").addSnapshotListener { snapshot, e ->
                if (e != null) {
                    Log.w("SEGFUNO", "Listen failed.", e)
                    return@addSnapshotListener
                }

                // A fresh list for each snapshot keeps chapters from an earlier snapshot from
                // piling up as duplicates.
                listaDatos = ArrayList()
                for (doc in snapshot!!) {
                    val capitulo = MANGAOBJ()
                    // A missing field reaches the setter as the text "null", because Kotlin's
                    // toString on a null value returns that string.
                    capitulo.setNombre(doc.data!!["NOMBRE"].toString())
                    capitulo.setImagen(doc.data!!["IMAGEN"].toString())
                    capitulo.setUrl(doc.data!!["URL"].toString())
                    capitulo.setDetalle(doc.data!!["DETALLE"].toString())
                    capitulo.setFecha(doc.data!!["FECHA"].toString())
                    capitulo.setId(doc.id)
                    capitulo.setCapitulos(idend)
                    if (doc.getTimestamp("FECHA") != null) {
                        val today = Date()
                        val fechaac = doc.getTimestamp("FECHA")!!.toDate().time
                        // Long millisecond difference divided by 86,400,000 truncates to whole
                        // days, so floor changes nothing for past dates. For example, 47 hours
                        // gives 1 day and tipo "S", and 49 hours gives 2 days and tipo "N". A
                        // FECHA in the future gives a negative value and therefore "S".
                        val diasdif = Math.floor(( (today.time - fechaac) / (1000 * 60 * 60 * 24)).toDouble())
                        if(diasdif < 2){
                            capitulo.setTipo("S")
                           }
                        else{  capitulo.setTipo("N")   }
                    }
                    else{  capitulo.setTipo("N")  }
                    listaDatos!!.add(capitulo)
                }
                // The adapter is replaced on every snapshot and receives this activity along with
                // the application context.
                gridView.adapter = AdaptadorReciclerMANGA(listaDatos, applicationContext, this)
            }
        }

    }

    /**
     * A missing "id" extra makes idend!! throw while the listener is being set up. The catch turns
     * that into a Snackbar. The try does not cover exceptions raised later inside the listener
     * callback.
     */
    fun DetalleManga(){
        val bundle = intent.extras
        var idend:String? = null
        if (bundle != null) {
            idend = bundle.getString("id");
        }

        var imagenmaga = findViewById<ImageView>(R.id.image_viewmanitem)
        var nombmag = findViewById<TextView>(R.id.nombrejuego)
        var detalle = findViewById<TextView>(R.id.txtdetallenuevo)

        try{
            val docRef = db.collection("MANGA").document(idend!!)
            escuchas += docRef.addSnapshotListener { snapshot, e ->
                if (e != null) {
                    Log.e("TAG", "Listen failed.", e)
                    return@addSnapshotListener
                }

                if (snapshot != null && snapshot.exists()) {
                    var datos = snapshot.data
                    // Passing the activity ties Glide's request to this activity's lifecycle.
                    Glide.with(this).load(datos!!["IMAGEN"]).into(imagenmaga)
                    // These casts need NOMBRE and DETALLE to be strings or absent. Absent fields
                    // leave the views empty.
                    nombmag.text = datos["NOMBRE"] as CharSequence?
                    detalle.text = datos["DETALLE"] as CharSequence?
                } else {
                    Log.e("TAG", "Current data: null")
                }
            }
        }
        catch (e:Exception){
            Snackbar.make(findViewById(android.R.id.content), "Error al consultar, Error: $e", Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onDestroy() {
        // Listeners are removed before super.onDestroy so that no snapshot arrives while the
        // activity is being torn down.
        escuchas.forEach { it.remove() }
        super.onDestroy()
    }


}
