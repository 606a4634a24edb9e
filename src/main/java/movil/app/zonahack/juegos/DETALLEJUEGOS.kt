/*
 * Shows a live detail screen for one Firestore ITEMS document, whose id comes from the launching
 * Intent's "id" extra, plus a horizontal strip of up to six related items. onCreate loads a banner
 * ad and then calls DetalleJuego. Each snapshot of that document fills the views, stores SUBMENU
 * in categoriajuego and then calls consultarNuevas, whose query depends on that field already
 * being set. Both listener registrations are kept in fields so later calls and onDestroy can
 * detach them.
 */
package movil.app.zonahack.juegos

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.storage.FirebaseStorage
import movil.app.zonahack.R
import movil.app.zonahack.adaptadores.AdaptadorJuegoPrincipal2DOS
import movil.app.zonahack.navegadores.NavegadorKotlin

class DETALLEJUEGOS : AppCompatActivity(){
    var storage: FirebaseStorage = FirebaseStorage.getInstance()
    var db: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * Stays empty until the first document snapshot arrives and fills it from SUBMENU.
     */
    var categoriajuego=""
    private var mAdView: AdView? = null
    private var escucha: ListenerRegistration? = null
    /**
     * Holds the related-items query registration, which each consultarNuevas call replaces.
     */
    private var escuchaNuevas: ListenerRegistration? = null
    var currentUser: FirebaseUser? = FirebaseAuth.getInstance().currentUser
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detallejuegos)
        CargarBanner()
        val extras = intent.extras
        val idjuegos = extras?.getString("id")
        // Without an id, nothing is queried and the views keep their layout defaults.
        if (idjuegos != null) {
            DetalleJuego(idjuegos)
        }
    }
    fun DetalleJuego(idjuegos:String){
        val nombre: TextView =findViewById(R.id.nombrejuego)
        val detalle = findViewById<TextView>(R.id.descripcionjuego)
        val imagenbanner: ImageView =findViewById(R.id.image_viewmanitem)
        val btn_cargarjuego = findViewById<Button>(R.id.btnjuego)
        val compartir: TextView =findViewById(R.id.btnshare)
        // The try only covers building and registering the listener; errors that happen later
        // arrive through the callback's e argument instead.
        try {
            val docRef = db.collection("ITEMS").document(idjuegos)
            // Fires again on every change to the document, rebinding the views and click handlers
            // each time, until the screen is destroyed.
            escucha = docRef.addSnapshotListener { snapshot, e ->
                if (e != null) {
                    Log.e("TAG", "Listen failed.", e)
                    return@addSnapshotListener
                }
                if (snapshot != null && snapshot.exists()) {
                    // The !! holds because exists() was checked; each get(...).toString() turns a
                    // missing field into the text "null".
                    val data = snapshot.data!!
                    nombre.text = data.get("NOMBRE").toString()
                    categoriajuego= data.get("SUBMENU").toString()
                    // categoriajuego must be assigned before this call, because the related-items
                    // query filters on it.
                    consultarNuevas(data.get("NOMBRE").toString())
                    detalle.text=data.get("DETALLE").toString()
                    Glide.with(this)
                        .load(data.get("IMAGENBANER").toString())
                        .into(imagenbanner)
                    supportStartPostponedEnterTransition()
                    // These handlers capture this snapshot's data, so every new snapshot replaces
                    // them with handlers that use the latest URL and name.
                    btn_cargarjuego.setOnClickListener {
                        val intent = Intent(this, NavegadorKotlin::class.java)
                        intent.putExtra("url", data.get("URL").toString())
                        startActivity(intent)
                    }
                    compartir.setOnClickListener {
                        val sharedIntent = Intent()
                        sharedIntent.action = Intent.ACTION_SEND
                        sharedIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        sharedIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        sharedIntent.type = "text/plain"
                        val informacionJuego = "Mira este Juego que podes jugar desde ZonaHack!" + data.get("NOMBRE")
                        val informacionJuego2 =
                            "\n\nhttps://play.google.com/store/apps/details?id=movil.app.zonahack"
                        sharedIntent.putExtra(Intent.EXTRA_SUBJECT, "Juego ZonaHack")
                        sharedIntent.putExtra(Intent.EXTRA_TEXT, informacionJuego+informacionJuego2)
                        // The chooser asks for a target app on every share instead of reusing a
                        // remembered default.
                        startActivity(
                            Intent.createChooser(
                                sharedIntent,
                                "Compartir vía"
                            )
                        )
                    }
                } else {
                    Log.e("TAG", "Current data: null")
                }
            }
        }catch (e:Exception){
            val mensaje = "Error al consultar, Error: $e"
            // android.R.id.content is the activity's root content view, used here as the Snackbar
            // anchor.
            Snackbar.make(findViewById(android.R.id.content), mensaje, Snackbar.LENGTH_LONG).show()
        }
    }
    override fun onBackPressed() {
        super.onBackPressed()
    }

    public fun consultarNuevas(nombre:String) {
        // Runs on every main-document snapshot, so the layout manager is reset and the query is
        // registered again each time.
        var gridViewmainNuevas = findViewById<RecyclerView>(R.id.gridmaga)
        var listaDatos: ArrayList<Array<String>> = ArrayList()
        gridViewmainNuevas.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Returns at most six items from the same submenu, excluding the current name.
        // whereNotEqualTo also drops documents with no NOMBRE field. It replaces the previous query's listener.
        escuchaNuevas?.remove()
        escuchaNuevas = db.collection("ITEMS")
            .whereEqualTo("MENU","aJuegos")
            .whereEqualTo("SUBMENU",categoriajuego)
            .whereNotEqualTo("NOMBRE",nombre)
            .limit(6)
            .addSnapshotListener { value, e ->
                if (e != null) {
                    return@addSnapshotListener
                }
                listaDatos = ArrayList()
                // When e is null the snapshot is present, so the !! only runs on the success path.
                for(doc in value!!){
                    // Each row holds the name, banner URL and document id; a missing field becomes
                    // the text "null".
                    val item = arrayOf(doc.getString("NOMBRE").toString(),
                        doc.getString("IMAGENBANER").toString(),
                        doc.id)
                    listaDatos.add(item)
                }
                // Each snapshot attaches a fresh adapter instead of updating the existing one.
                gridViewmainNuevas.adapter =
                    AdaptadorJuegoPrincipal2DOS(listaDatos, this, null)
            }
    }
    fun CargarBanner() {
        mAdView = findViewById(R.id.adView2)
        val adRequest: AdRequest = AdRequest.Builder().build()
        mAdView?.loadAd(adRequest)
        // This empty AdListener overrides no callbacks, so ad events pass without any handling.
        mAdView?.adListener = object : AdListener() {}
    }

    override fun onDestroy() {
        // Detaching both listeners stops their callbacks from touching this activity's views once
        // it is destroyed.
        escucha?.remove()
        escuchaNuevas?.remove()
        super.onDestroy()
    }
}
