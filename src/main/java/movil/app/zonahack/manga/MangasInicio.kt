/*
 * Fills a horizontal row with every document in the MANGA collection and keeps it live through one
 * Firestore snapshot listener. Each document becomes a MANGAOBJ that carries its text fields and
 * document id. The rows are handed to AdaptadorMangaInicio. The listener registration is kept in
 * escucha and removed in onDestroy.
 */
package movil.app.zonahack.manga

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.storage.FirebaseStorage
import java.util.ArrayList
import movil.app.zonahack.R

class MangasInicio : AppCompatActivity() {
    var storage = FirebaseStorage.getInstance()
    var db = FirebaseFirestore.getInstance()
    /**
     * Set once in Cargar. It stays null only if onDestroy runs first, which the safe call in
     * onDestroy allows for.
     */
    private var escucha: ListenerRegistration? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mangas_inicio)
        Cargar()

    }

    fun Cargar(){
        val recyclerViewRecomendados = findViewById<RecyclerView>(R.id.recyclerviewrecomendados)
        recyclerViewRecomendados.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // This local is captured by the listener lambda and reassigned on each snapshot. It is not
        // shared with any other method.
        var listaDatos : ArrayList<MANGAOBJ>? = null
        // The listener stays attached until the screen is destroyed. Each change rebuilds the list and
        // replaces the adapter, so the row mirrors the collection. On error, the previous list stays shown.
        escucha = db.collection("MANGA").addSnapshotListener { snapshot, e ->
            if (e != null) {
                return@addSnapshotListener
            }
            listaDatos = ArrayList()
            // Firestore supplies a non-null snapshot whenever e is null, which is why the !! here
            // follows the error check.
            for (doc in snapshot!!) {
                val manga = MANGAOBJ()
                // Any absent field becomes the string "null" via toString before it reaches the
                // setter.
                manga.setNombre(doc.data!!["NOMBRE"].toString())
                manga.setDetalle(doc.data!!["DETALLE"].toString())
                manga.setTxtextra(doc.data!!["TXTEXTRA"].toString())
                manga.setImagen(doc.data!!["IMAGEN"].toString())
                manga.setUrl(doc.data!!["URL"].toString())
                manga.setFecha(doc.data!!["FECHA"].toString())
                manga.setId(doc.id)
                listaDatos!!.add(manga)
            }
            // A new adapter gets the activity as well as the application context, so it can use an
            // activity context where one is needed.
            recyclerViewRecomendados.adapter = AdaptadorMangaInicio(listaDatos, applicationContext, this)
        }
    }

    override fun onDestroy() {
        // The safe call covers a destroy before Cargar stored the registration.
        escucha?.remove()
        super.onDestroy()
    }

}
