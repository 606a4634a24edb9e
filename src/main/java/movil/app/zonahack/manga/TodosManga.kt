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
        val bundle = intent.extras
        var idpa:String? = null
        if (bundle != null) {
            idpa = bundle.getString("categoria");
        }
        val gridView = findViewById<GridView>(R.id.gridview)
        var listaDatos : ArrayList<Array<String?>>? = null
        // Each snapshot replaces the grid's list with all MANGA documents; a tap opens DETALLEMANGA.
        // On error, the listener returns and leaves it unchanged.
        escucha = db.collection("MANGA").addSnapshotListener { snapshot, e ->
            if (e != null) {
                return@addSnapshotListener
            }
            listaDatos = ArrayList()
            // Each row is a fixed 4-slot array: [0] name, [1] image, [2] document id, [3] url. An
            // absent or non-string field ends up as the text "null".
            var votaro = arrayOfNulls<String>(4)
            for (doc in snapshot!!) {
                votaro = arrayOfNulls<String>(4)
                var nombre = doc.getString("NOMBRE")
                var nombre2 = nombre.toString()
                votaro!![0] = nombre2
                var imagen = doc.getString("IMAGEN")
                var imagen2 = imagen.toString()
                votaro[1] = imagen2
                var id = doc.id
                votaro[2] = id
                var url = doc.getString("URL")
                var url2 = url.toString()
                votaro[3] = url2
                listaDatos!!.add(votaro)
            }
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
