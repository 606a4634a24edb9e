/*
 * Shows a grid of PELICULAS, SERIES or ANIME titles from Firestore, newest FECHAR first, and loads
 * more as the user scrolls to the end. The "tipo" extra picks the type. onCreate runs one
 * first-page method (consultarPeliculas, consultarSerie or consultarAnime) and installs a scroll
 * listener that calls the matching paging method (buscarPelicula, buscarSerie or buscarAnime). The
 * first page creates the grid's adapter and sets ultimo to its last document. Each paging method
 * starts after ultimo, appends to that same adapter and moves ultimo on, while isLoading turns
 * away new page requests until the current one completes. Each title also gets an "N" or "S" flag
 * from whether its FECHA is under two whole days old, and series and anime get a second flag from
 * FECHAM.
 */
package movil.app.zonahack.peliculas

import android.os.Bundle
import android.util.Log
import android.widget.AbsListView
import android.widget.GridView

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query

import java.util.Date

import movil.app.zonahack.R
import movil.app.zonahack.adaptadores.AdapterViewPeliculas
import movil.app.zonahack.adaptadores.AdapterViewSerie
import movil.app.zonahack.adaptadores.AdapterViewSerieAnime

class ActivityCuandoBuscaAlgo : AppCompatActivity() {

    val db = FirebaseFirestore.getInstance()
    private var totalLoadedItemCount = 0
    // The last title shown: the next page goes on after it, in the first page's FECHAR order.
    private var ultimo: DocumentSnapshot? = null
    // The anime list's live listener, removed when the screen is destroyed.
    private var animeListener: ListenerRegistration? = null
    // True while a page is loading: the paging methods then ask for no other.
    private var isLoading = false
    /**
     * Assigned in onCreate before any query starts, so every Firestore callback below finds it
     * set.
     */
    lateinit var gridview: GridView
    /**
     * Write index for the parallel arrays, shared by consultarSerie, consultarPeliculas,
     * consultarAnime and buscarAnime. Each of them resets it to 0 before filling, while
     * buscarSerie and buscarPelicula use their own local i.
     */
    private var i =0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cuando_busca_algo)
        gridview = findViewById(R.id.gridview)
        // The "tipo" extra must be present, or the !! throws. Any value other than the three below
        // leaves the grid with no adapter and no scroll listener.
        when(  intent.getStringExtra("tipo")!!){
            "PELICULAS" -> {
                consultarPeliculas()

                // Agrega un OnScrollListener
                gridview.setOnScrollListener(object : AbsListView.OnScrollListener {

                    // Scroll state is ignored; only the visible positions in onScroll decide when
                    // to page.
                    override fun onScrollStateChanged(absListView: AbsListView, i: Int) {}

                    override fun onScroll(
                        view: AbsListView,
                        firstVisibleItem: Int,
                        visibleItemCount: Int,
                        totalItemCount: Int
                    ) {
                        // The > 46 test keeps paging off until the first page's rows are in. With
                        // an empty grid totalItemCount is 0, so buscarPelicula never runs before
                        // ultimo is set, and a first page of 46 rows or fewer never pages.
                        // Example: with 50 rows, 44 first visible plus 6 visible equals 50, so the
                        // next page is asked for. This can fire on every scroll callback at the
                        // bottom, and isLoading drops the repeats.
                        if (totalItemCount > 46 && firstVisibleItem + visibleItemCount == totalItemCount) {
                            // Cargar más elementos
                            buscarPelicula()
                        }
                    }
                })
            }
            "SERIES" -> {
                consultarSerie()

                // Agrega un OnScrollListener
                gridview.setOnScrollListener(object : AbsListView.OnScrollListener {

                    override fun onScrollStateChanged(absListView: AbsListView, i: Int) {}

                    override fun onScroll(
                        view: AbsListView,
                        firstVisibleItem: Int,
                        visibleItemCount: Int,
                        totalItemCount: Int
                    ) {
                        // Series use a lower bar of 40, so a first page of 41 to 50 rows already
                        // enables buscarSerie.
                        if (totalItemCount > 40 && firstVisibleItem + visibleItemCount == totalItemCount) {
                            // Cargar más elementos
                            buscarSerie()

                        }
                    }
                })
            }
            "ANIME" -> {
                consultarAnime()

                // Agrega un OnScrollListener
                gridview.setOnScrollListener(object : AbsListView.OnScrollListener {

                    override fun onScrollStateChanged(absListView: AbsListView, i: Int) {}

                    override fun onScroll(
                        view: AbsListView,
                        firstVisibleItem: Int,
                        visibleItemCount: Int,
                        totalItemCount: Int
                    ) {
                        if (totalItemCount > 46 && firstVisibleItem + visibleItemCount == totalItemCount) {
                            // Cargar más elementos
                            buscarAnime()
                            // Logged every time the bottom is reached, even when buscarAnime
                            // returned at once because a page was still loading.
                            Log.e("en el gr", " fin del gru")
                        }
                    }
                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the anime snapshot listener from calling back into this finished activity. For the
        // other types animeListener stays null, so nothing is removed.
        animeListener?.remove()
    }

    /**
     * A single get() of the 50 newest series that installs a fresh AdapterViewSerie. A failed task
     * shows nothing and leaves ultimo null, which the > 40 scroll test keeps buscarSerie away
     * from.
     */
    fun consultarSerie(){
        db.collection("SERIES").orderBy("FECHAR", Query.Direction.DESCENDING)
        .limit(50).get().addOnCompleteListener { task ->
            if (task.isSuccessful){
                i = 0
                // The arrays are parallel: slot i of each holds the same document. Sizing them to
                // the result keeps i inside their bounds.
                var name = arrayOfNulls<String>(task.result!!.size())
                var img = arrayOfNulls<String>(task.result!!.size())
                var id = arrayOfNulls<String>(task.result!!.size())
                var estreno = arrayOfNulls<String>(task.result!!.size())
                // Nothing writes to existeserie, so every slot reaches the adapter as null.
                var existeserie = arrayOfNulls<String>(task.result!!.size())
                var nuevosCapitulos = arrayOfNulls<String>(task.result!!.size())
                for (Docs in task.result!!){

                    // A missing NOMBRE or IMG field is null here, and toString() turns it into the
                    // text "null".
                    name[i] =  Docs.data["NOMBRE"].toString()
                    img[i] = Docs.data["IMG"].toString()
                    id[i] = Docs.id
                    // Overwritten on every row, so after the loop it holds the last of the page,
                    // the document buscarSerie starts after.
                    this.ultimo = Docs
                    val currentTime = Date()

                    // A row whose FECHA is missing or not a timestamp makes this line throw inside
                    // the callback, and then no adapter is set.
                    val fechare = (Docs.getTimestamp("FECHA") as Timestamp).toDate().time

                    // Age in whole days. The Long division already truncates, so the floor changes
                    // nothing. An age of 150,000,000 ms gives 1 and "N", while exactly 172,800,000
                    // ms gives 2 and "S". A FECHA slightly in the future gives 0 or -1, so it also
                    // gets "N".
                    val dias = (Math.floor(((currentTime.time - fechare) / 86400000).toDouble())).toInt()
                    if (dias < 2) {
                        estreno[i] = "N"
                    } else {
                        estreno[i] = "S"
                    }

                    // FECHAM is optional. It gets the same two-day test, and rows without it get
                    // "S".
                    if (Docs.getTimestamp("FECHAM") != null) {
                        val fechared = (Docs.getTimestamp("FECHAM") as Timestamp).toDate().time

                        val diasm = (Math.floor(((currentTime.time - fechared) / 86400000).toDouble())).toInt()
                        if (diasm < 2) {
                            nuevosCapitulos[i] = "N"
                        } else {
                            nuevosCapitulos[i] = "S"
                        }
                    } else {
                        nuevosCapitulos[i] = "S"
                    }

                    i++

                }
                // Replaces whatever adapter the grid had. buscarSerie later casts the adapter to
                // this type.
                val adaptador_series = AdapterViewSerie(this, name, id, img, estreno, existeserie, nuevosCapitulos, this,"")
                gridview.adapter = adaptador_series
            }
        }
    }

    /**
     * ultimo!! relies on consultarSerie having succeeded first, which the scroll threshold
     * ensures.
     */
    fun buscarSerie(){
        if (isLoading) return
        isLoading = true
        // The next 40 series after the last one shown, in the first page's FECHAR order.
        db.collection("SERIES").orderBy("FECHAR", Query.Direction.DESCENDING)
            .startAfter(ultimo!!)
            .limit(40)
            .get()
            .addOnCompleteListener { task ->
                isLoading = false
                // isLoading is cleared before the success check, so a failed request does not
                // block the next scroll from trying again.
                if (task.isSuccessful){
                    var nuevosElementos = task.result!!.size()

                    var name = arrayOfNulls<String>(nuevosElementos)
                    var img = arrayOfNulls<String>(nuevosElementos)
                    var id = arrayOfNulls<String>(nuevosElementos)
                    var estreno = arrayOfNulls<String>(nuevosElementos)
                    var nuevosCapitulos = arrayOfNulls<String>(nuevosElementos)
                    var i = 0

                    for (Docs in task.result!!){

                        name[i] =  Docs.data["NOMBRE"].toString()
                        img[i] = Docs.data["IMG"].toString()
                        id[i] = Docs.id
                        // The same 2-day FECHA rule as the first page.
                        val dias = (Date().time - (Docs.getTimestamp("FECHA") as Timestamp).toDate().time) / 86400000
                        estreno[i] = if (dias < 2) "N" else "S"
                        // The same 2-day rule for FECHAM, the latest episode; without it, "S".
                        val fm = Docs.getTimestamp("FECHAM")
                        nuevosCapitulos[i] = if (fm != null && (Date().time - fm.toDate().time) / 86400000 < 2) "N" else "S"

                        i++

                    }
                    // An empty page (the end of the list) leaves the grid as it is, so it is not
                    // laid out again and does not ask for another page.
                    if (nuevosElementos > 0) {
                        (gridview.adapter as AdapterViewSerie).addItems(name, id, img, estreno, nuevosCapitulos)
                        (gridview.adapter as AdapterViewSerie).notifyDataSetChanged()
                    }
                    // Running count of rows appended by buscarSerie and buscarPelicula.
                    // buscarAnime and the first pages do not add to it.
                    totalLoadedItemCount += nuevosElementos

                    if (nuevosElementos > 0){
                        // The last row becomes the cursor for the next page. An empty batch leaves
                        // the cursor unchanged.
                        this.ultimo = task.result!!.documents[nuevosElementos-1]
                    }
                }

            }
    }

    /**
     * This loads the 50 most recent movies by FECHAR. It also sets the cursor that buscarPelicula
     * pages from.
     */
    fun consultarPeliculas(){
        // Runs once with get(). A failed task leaves the grid empty and ultimo null, and the > 46
        // scroll test then keeps buscarPelicula from running.
        db.collection("PELICULAS").orderBy("FECHAR", Query.Direction.DESCENDING)
            .limit(50).get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful){
                    i = 0

                    var nombres = arrayOfNulls<String>(task.result!!.size())
                    var img = arrayOfNulls<String>(task.result!!.size())
                    var id = arrayOfNulls<String>(task.result!!.size())
                    var estreno = arrayOfNulls<String>(task.result!!.size())
                    for (Docs in task.result!!){
                        nombres[i] = Docs.data["NOMBRE"].toString()
                        img[i] = Docs.data["IMG"].toString()
                        id[i] = Docs.id
                        val currentTime = Date()
                        // The cursor ends on the page's last title.
                        this.ultimo = Docs

                        // FECHA must be a timestamp on every movie, or this line throws and the
                        // page is never shown.
                        val fecharegistro = (Docs.getTimestamp("FECHA") as Timestamp).toDate().time

                        // Same whole-day test as the series: for example, 1 day and 23 hours old
                        // truncates to 1 and gives "N".
                        val dias = (Math.floor(((currentTime.time - fecharegistro) / 86400000).toDouble())).toInt()
                        if (dias < 2) {
                            estreno[i] = "N"
                        } else {
                            estreno[i] = "S"
                        }
                        i++
                    }

                    // Movies carry no FECHAM flag, so this adapter gets only four arrays.
                    // buscarPelicula's cast relies on this type.
                    val adaptador_peliculas = AdapterViewPeliculas(this, nombres,id, img, estreno, this,"")
                    gridview.adapter = adaptador_peliculas
                }
            }
    }

    /**
     * Appends up to 40 movies after ultimo. It uses its own local i, so it never touches the
     * shared index.
     */
    fun buscarPelicula(){
        if (isLoading) return
        isLoading = true
        db.collection("PELICULAS").orderBy("FECHAR", Query.Direction.DESCENDING)
            .startAfter(ultimo!!)
            .limit(40)
            .get()
            .addOnCompleteListener { task ->
                isLoading = false
                // On failure nothing is appended and ultimo stays where it was, so the same page
                // is asked for again on the next scroll.
                if (task.isSuccessful){
                    var nuevosElementos = task.result!!.size()

                    var name = arrayOfNulls<String>(nuevosElementos)
                    var img = arrayOfNulls<String>(nuevosElementos)
                    var id = arrayOfNulls<String>(nuevosElementos)
                    var estreno = arrayOfNulls<String>(nuevosElementos)
                    var i = 0

                    for (Docs in task.result!!){

                        name[i] =  Docs.data["NOMBRE"].toString()
                        img[i] = Docs.data["IMG"].toString()
                        id[i] = Docs.id
                        // The same 2-day FECHA rule as the first page.
                        val dias = (Date().time - (Docs.getTimestamp("FECHA") as Timestamp).toDate().time) / 86400000
                        estreno[i] = if (dias < 2) "N" else "S"

                        i++

                    }
                    if (nuevosElementos > 0) {
                        (gridview.adapter as AdapterViewPeliculas).addItems(name, id, img, estreno)
                        (gridview.adapter as AdapterViewPeliculas).notifyDataSetChanged()
                    }
                    totalLoadedItemCount += nuevosElementos

                    if (nuevosElementos > 0){
                        // With 40 rows this is documents[39], the last one, in the same FECHAR
                        // order the query used.
                        this.ultimo = task.result!!.documents[nuevosElementos-1]
                    }
                }
            }
    }

    /**
     * This is a live listener, not a single get. It runs again on every change to the top 50 ANIME
     * documents, and each run installs a new adapter built from the snapshot alone, and sets the
     * cursor again.
     */
    fun consultarAnime(){
        // The registration is kept so that onDestroy can remove it. The other types use one-off
        // gets and need no removal.
        animeListener = db.collection("ANIME").orderBy("FECHAR", Query.Direction.DESCENDING)
            .limit(50).addSnapshotListener { snapshot, e ->
                if (e != null) {
                    Log.w("SEGFUNO", "Listen failed.", e)
                    // On error the grid keeps whatever it showed. When e is null the code treats
                    // snapshot as present, which the !! below relies on.
                    return@addSnapshotListener
                }
                i = 0
                var name = arrayOfNulls<String>(snapshot!!.size())
                var img = arrayOfNulls<String>(snapshot.size())
                var id = arrayOfNulls<String>(snapshot.size())
                var estreno = arrayOfNulls<String>(snapshot.size())
                var nuevosCapitulos = arrayOfNulls<String>(snapshot.size())
                // Only anime carry CATEGORIA, which goes to AdapterViewSerieAnime. A missing field
                // becomes the text "null".
                var categoria = arrayOfNulls<String>(snapshot.size())
                for (Docs in snapshot){

                    name[i] =  Docs.data["NOMBRE"].toString()
                    img[i] = Docs.data["IMG"].toString()
                    id[i] = Docs.id
                    categoria[i] = Docs.data["CATEGORIA"].toString()
                    // Set on each row, so ultimo ends on the snapshot's last document, and
                    // buscarAnime continues after it.
                    this.ultimo = Docs
                    val currentTime = Date()

                    val fechare = (Docs.getTimestamp("FECHA") as Timestamp).toDate().time

                    val dias = (Math.floor(((currentTime.time - fechare) / 86400000).toDouble())).toInt()
                    if (dias < 2) {
                        estreno[i] = "N"
                    } else {
                        estreno[i] = "S"
                    }

                    if (Docs.getTimestamp("FECHAM") != null) {
                        val fechared = (Docs.getTimestamp("FECHAM") as Timestamp).toDate().time

                        val diasm = (Math.floor(((currentTime.time - fechared) / 86400000).toDouble())).toInt()
                        if (diasm < 2) {
                            nuevosCapitulos[i] = "N"
                        } else {
                            nuevosCapitulos[i] = "S"
                        }
                    } else {
                        nuevosCapitulos[i] = "S"
                    }

                    i++
                }
                // A new adapter replaces the old one on every snapshot. Its type is what
                // buscarAnime casts to.
                var adaptador_series = AdapterViewSerieAnime(this, name, id, img, estreno, categoria, nuevosCapitulos, this,"")
                gridview.adapter = adaptador_series
            }
    }

    /**
     * This appends the next page of up to 100 rows to the current adapter, as the other paging
     * methods do.
     */
    fun buscarAnime(){
        // Uses the adapter and ultimo left by the latest snapshot. The limit of 100 is larger than
        // the other types' 40.
        if (isLoading) return
        isLoading = true
        db.collection("ANIME").orderBy("FECHAR", Query.Direction.DESCENDING)
            .startAfter(ultimo!!)
            .limit(100)
            .get()
            .addOnCompleteListener { task ->
                isLoading = false
                if (task.isSuccessful){
                    // Reuses the shared index that consultarAnime also resets, and both run their
                    // callbacks on the main thread.
                    i = 0
                    var nombres = arrayOfNulls<String>(task.result!!.size())
                    var img = arrayOfNulls<String>(task.result!!.size())
                    var id = arrayOfNulls<String>(task.result!!.size())
                    var estreno = arrayOfNulls<String>(task.result!!.size())
                    var categoria = arrayOfNulls<String>(task.result!!.size())
                    var nuevosCapitulos = arrayOfNulls<String>(task.result!!.size())
                    for (Docs in task.result!!){
                        nombres[i] = Docs.data["NOMBRE"].toString()
                        img[i] = Docs.data["IMG"].toString()
                        id[i] = Docs.id
                        val currentTime = Date()
                        // The cursor ends on the batch's last title, as in buscarPelicula.
                        this.ultimo = Docs

                        val fecharegistro = (Docs.getTimestamp("FECHA") as Timestamp).toDate().time

                        // Same whole-day FECHA rule as consultarAnime: an age under 172,800,000 ms
                        // gives "N".
                        val dias = (Math.floor(((currentTime.time - fecharegistro) / 86400000).toDouble())).toInt()
                        if (dias < 2) {
                            estreno[i] = "N"
                        } else {
                            estreno[i] = "S"
                        }
                        // The same 2-day rule for FECHAM, the latest episode; without it, "S".
                        val fm = Docs.getTimestamp("FECHAM")
                        nuevosCapitulos[i] = if (fm != null && (currentTime.time - fm.toDate().time) / 86400000 < 2) "N" else "S"
                        i++
                    }

                    // nombres is sized to the result, so this is the same check as a non-empty
                    // batch. An empty batch leaves the grid and ultimo unchanged.
                    if (nombres.isNotEmpty()) {
                        (gridview.adapter as AdapterViewSerieAnime).addItems(nombres, id, img, estreno, nuevosCapitulos)
                        (gridview.adapter as AdapterViewSerieAnime).notifyDataSetChanged()
                    }
                }
            }
    }


}
