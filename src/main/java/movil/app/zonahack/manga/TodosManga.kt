/*
 * Lists every MANGA document in a GridView through a Firestore snapshot listener. Each document
 * becomes a four-slot row: name, image, document id and URL. The rows are split into parallel
 * arrays for an anonymous AdapterViewPeliculas subclass tagged "MANGA". The registration in
 * escucha is removed in onDestroy.
 */
package movil.app.zonahack.manga

import android.os.Bundle
import android.widget.GridView
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.storage.FirebaseStorage
import java.util.ArrayList
import movil.app.zonahack.R
import movil.app.zonahack.adaptadores.AdapterViewPeliculas

class TodosManga : AppCompatActivity() {
    var storage = FirebaseStorage.getInstance()
    var db = FirebaseFirestore.getInstance()
    var listaDatos : ArrayList<MANGAOBJ>? = null
    private var escucha: ListenerRegistration? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_todos_manga)
        val gridView = findViewById<GridView>(R.id.gridview)
        var listaDatos : ArrayList<Array<String?>>? = null
        // Each snapshot replaces the grid's list with all MANGA documents; a tap opens DETALLEMANGA.
        // On error, the listener returns and leaves it unchanged.
        escucha = db.collection("MANGA").addSnapshotListener { snapshot, e ->
            if (e != null) {
                return@addSnapshotListener
            }
            listaDatos = ArrayList()
            for (doc in snapshot!!) {
                // The slots are 0 name, 1 image, 2 id and 3 URL, and the adapter call below picks
                // from them by those indexes.
                val fila = arrayOfNulls<String>(4)
                // getString returns null for an absent field, and toString then stores the text
                // "null".
                fila[0] = doc.getString("NOMBRE").toString()
                fila[1] = doc.getString("IMAGEN").toString()
                fila[2] = doc.id
                fila[3] = doc.getString("URL").toString()
                listaDatos!!.add(fila)
            }
            // The arrays are passed in the order name, id, image, each built by mapping one slot
            // of the rows. The fourth array is all nulls, with one entry per row, so every array
            // has the same length.
            gridView.adapter = object : AdapterViewPeliculas(this, listaDatos!!.map { it[0] }.toTypedArray(), listaDatos!!.map { it[2] }.toTypedArray(),
                    listaDatos!!.map { it[1] }.toTypedArray(), arrayOfNulls(listaDatos!!.size), this, "MANGA") {
                override fun detalle(): Class<*> = DETALLEMANGA::class.java
            }
        }
    }

    override fun onDestroy() {
        escucha?.remove()
        super.onDestroy()
    }

}
