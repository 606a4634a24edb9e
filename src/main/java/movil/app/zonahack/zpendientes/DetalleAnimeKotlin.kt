/*
 * Shows one anime series from the Firestore ANIME collection, with its header details, a season
 * picker and a chapter list, plus a favorites toggle and a purchase paid in points for signed-in
 * users. onCreate wires the views and starts Firestore snapshot listeners. DetalleSERIE fills the
 * header and the spinner's season list. Each spinner selection calls ListarCapitulos, which
 * listens to that season's subcollection and picks the regular or purchased adapter from
 * serieyacomprada. The listeners in botoncanjeaserie, usuarios and consultafav keep
 * serieyacomprada, puntos and estadoverificacion in step with the user's documents, and
 * funComprarSerie and the favorites click read those fields.
 */
package movil.app.zonahack.zpendientes

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.storage.FirebaseStorage

import java.util.Date

import movil.app.zonahack.R
import movil.app.zonahack.adaptadores.AdaptadorReciclerListaAnimee
import movil.app.zonahack.adaptadores.AdaptadorReciclerListaAnimeeComprado
import movil.app.zonahack.manga.MANGAOBJ

class DetalleAnimeKotlin : AppCompatActivity() {
    private var appBarLayout: AppBarLayout? = null
    private var back = false
    var storage = FirebaseStorage.getInstance()
    var db = FirebaseFirestore.getInstance()
    private var image_view: ImageView? = null
    private var lysugerido: LinearLayout? = null
    private var url: String? = null
    /**
     * True while the user's FAVORITOS document for this series exists. The consultafav listener
     * sets it, and the favorites click handler flips it before its own write.
     */
    var estadoverificacion = false
    private var spinner: Spinner? = null
    var txtfav: TextView? = null
    var reciclercap: RecyclerView? = null
    var txtnombre: TextView? = null
    var txtfecha: TextView? = null
    var txtcategoria: TextView? = null
    var txtdetallep: TextView? = null
    var image_view2: ImageView? = null
    var image_view3: ImageView? = null
    /**
     * Firestore id of the series, read from the "id" extra. Prefixed with "an", it also keys this
     * series in the user's FAVORITOS and SERIECOMPRADA subcollections.
     */
    var idSeries = ""
    val EXTRA_NAME = "nombre"
    val EXTRA_IMAGE = "imagen"
    /**
     * Mirror of the user's COINS field, kept up to date by usuarios(). It stays 0 when nobody is
     * signed in or COINS is absent, so the purchase dialog is not offered in those cases.
     */
    var puntos: Int = 0
    /**
     * Written as the SERIECOMPRADA field of the purchase record.
     */
    var txtnombreguardar = ""
    /**
     * Only the botoncanjeaserie listener sets this, and only to true. Once set it stays set for
     * the activity's life and selects the purchased chapter adapter.
     */
    var serieyacomprada: Boolean = false
    /**
     * Read once when the activity is constructed. Null means signed out; that hides the favorites
     * button and skips the points and purchase listeners.
     */
    var currentUser = FirebaseAuth.getInstance().currentUser
    /**
     * Replaced on every season change and removed in onDestroy, together with serieListener.
     */
    private var capitulosListener: ListenerRegistration? = null
    private var serieListener: ListenerRegistration? = null
    lateinit var mAlertButton: Button


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detalle_serie_kotlin)
        val comprarserie = findViewById(R.id.comprarserie) as TextView
        txtfav = findViewById(R.id.txtfavoritos2)
        txtnombre = findViewById(R.id.txtnombre)
        txtcategoria = findViewById(R.id.txtcategoria)
        txtfecha = findViewById(R.id.txtfecha)
        txtdetallep = findViewById(R.id.txtdetallep)
        image_view = findViewById(R.id.image_viewmanitem)
        lysugerido = findViewById(R.id.lysugerido)
        image_view2 = findViewById(R.id.image_view2)
        // Launching without an "id" extra throws here, because every query below needs the id.
        idSeries = intent.getStringExtra("id")!!

        spinner = findViewById<Spinner>(R.id.spinner)
        reciclercap = findViewById(R.id.recicler)

        val txtfav = findViewById<TextView>(R.id.txtfavoritos2)
        val imagenmini = findViewById<ImageView>(R.id.image_viewmanitem)
        val imagen = intent.getStringExtra("imagen")
        Glide.with(this)
            .load(imagen)
            .into(imagenmini)

        // The layout manager is set before any snapshot arrives, so the adapters assigned in
        // ListarCapitulos can render.
        reciclercap!!.layoutManager = LinearLayoutManager(
            applicationContext,
            LinearLayoutManager.VERTICAL, false
        )
        // Favorites need a uid. consultafav sets the initial label and state from the stored
        // document.
        if (currentUser == null) {
            txtfav.visibility = View.GONE
        } else {
            consultafav()
            txtfav.visibility = View.VISIBLE
        }
        // In the remove branch the UI changes right away, without waiting for the delete to
        // finish. In the add branch the label changes only after a successful write, although
        // estadoverificacion is already true. Both branches touch the document that consultafav
        // listens to, so its listener also redraws the button.
        txtfav.setOnClickListener(View.OnClickListener {
            if (estadoverificacion) {
                estadoverificacion = false
                db.collection("USUARIOS").document(currentUser!!.uid)
                    .collection("FAVORITOS").document("an" + idSeries).delete()
                Toast.makeText(applicationContext, "Eliminado de Favoritos", Toast.LENGTH_SHORT)
                    .show()
                txtfav.text = "Agregar Favoritos"
                txtfav.setBackgroundResource(R.drawable.botonfacebook)
            } else {
                estadoverificacion = true
                val data = HashMap<String, Any>()
                data["id"] = idSeries
                data["TIPO"] = "anime"
                data["FECHA"] = FieldValue.serverTimestamp()
                data["ESTADO"] = true
                db.collection("USUARIOS").document(currentUser!!.uid)
                    .collection("FAVORITOS").document("an" + idSeries).set(data)
                    .addOnSuccessListener {
                        // Write was successful!
                        txtfav.setBackgroundResource(R.drawable.botonfacebookeliminar)
                        txtfav.text = "Eliminar de Favoritos"
                    }
                    .addOnFailureListener {
                        // Write failed
                        Toast.makeText(applicationContext, "No se pudo agregar a Favoritos", Toast.LENGTH_SHORT).show()
                    }
            }
        })
        // SRC_ATOP tints only the non-transparent pixels of the spinner background with the yellow
        // colour.
        spinner!!.background.setColorFilter(
            resources.getColor(R.color.md_yellow_A700),
            PorterDuff.Mode.SRC_ATOP
        )
        // The spinner gets its entries only after the series document loads in DetalleSERIE, so
        // chapters are listed only once seasons are known.
        spinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View,
                i: Int,
                l: Long
            ) {
                (adapterView.getChildAt(0) as TextView).setTextColor(Color.WHITE)
                // The selected entry's text is used directly as the season subcollection name.
                ListarCapitulos(spinner!!.selectedItem.toString())
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}

        }

        // The header listener starts first. loadBackdrop then shows the name and image passed in
        // the intent at once, and Firestore's NOMBRE and IMG overwrite them when the snapshot
        // arrives.
        DetalleSERIE()
        if (intent.getStringExtra("nombre") != null) {
            loadBackdrop(
                intent.getStringExtra("imagen")!!,
                intent.getStringExtra("nombre")!!
            )
        }
        // Both listeners read currentUser!!.uid, so they may only start for a signed-in user.
        if (currentUser != null) {
            botoncanjeaserie()
            usuarios()
        }

        comprarserie.setOnClickListener {
            funComprarSerie()
        }
    }

    /**
     * Checks run in this order: already bought, then at least 1000 points. With puntos 950 the
     * user gets the not-enough-points toast; with 1200 the confirmation dialog opens.
     */
    private fun funComprarSerie() {
        if (serieyacomprada) {
            Toast.makeText(this, "\uD83D\uDE80\uD83D\uDE80 YA COMPRASTE ESTA SERIE \uD83D\uDE80\uD83D\uDE80", Toast.LENGTH_SHORT).show()
        } else {
            if (puntos >= 1000) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(txtnombre!!.text.toString())
                builder.setMessage("Quieres comprar esta serie?")

                // The coin deduction and the purchase record are two separate writes, and the
                // deduction is not awaited. After the record is saved the current season is listed
                // again, and the adapter choice then depends on serieyacomprada having been set by
                // the botoncanjeaserie listener.
                builder.setPositiveButton("SI") { dialog, which ->
                    resta()
                    val comprarserie = findViewById(R.id.comprarserie) as TextView

                    val agregar = hashMapOf(
                        "SERIECOMPRADA" to  txtnombreguardar
                    )
                    db.collection("USUARIOS").document(currentUser!!.uid)
                        .collection("SERIECOMPRADA")
                        .document("an$idSeries").set(agregar)
                        .addOnSuccessListener {
                            // Write was successful!

                            comprarserie.text = "SERIE COMPRADA"
                            ListarCapitulos(spinner!!.selectedItem.toString())

                        }
                }

                builder.setNeutralButton("No") { dialog, which ->
                    // Do nothing
                }

                val dialog: AlertDialog = builder.create()
                dialog.show()

            } else {
                Toast.makeText(
                    this,
                    "\uD83D\uDE14 No Tienes Suficientes Puntos \uD83D\uDE14",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    /**
     * Writes a new total built from the local mirror, not an atomic decrement. For example, puntos
     * 1200 writes COINS 200, and the usuarios listener then copies 200 back into puntos.
     */
    private fun resta() {
        db.collection("USUARIOS").document(currentUser!!.uid)
            .update("COINS", puntos - 1000)
    }

    /**
     * Listens to this series' purchase record. The label and flag change only when the document
     * exists, so a missing record leaves the button as it was.
     */
    private fun botoncanjeaserie() {
        val comprarserie = findViewById(R.id.comprarserie) as TextView
        val docRef =
            db.collection("USUARIOS").document(currentUser!!.uid).collection("SERIECOMPRADA")
                .document("an$idSeries")
        docRef.addSnapshotListener { snapshot, e ->
            if (e != null) {
                return@addSnapshotListener
            }

            val source = if (snapshot != null && snapshot.metadata.hasPendingWrites())
                "Local"
            else
                "Server"

            if (snapshot != null && snapshot.exists()) {
                comprarserie.text = "SERIE COMPRADA"
                serieyacomprada = true
            }


        }
    }

    /**
     * Listens to chapters of one season whose ESTADO is "A", and rebuilds the whole list on every
     * snapshot.
     */
    fun ListarCapitulos(temporada: String) {
        Log.e("asd123", serieyacomprada.toString())
        var lista: ArrayList<MANGAOBJ> = ArrayList<MANGAOBJ>()

        // Removing the old registration first keeps only one season feeding the adapter. Otherwise
        // earlier seasons' snapshots could overwrite the current list.
        capitulosListener?.remove()
        capitulosListener = db.collection("ANIME").document(idSeries).collection(temporada)
            .whereEqualTo("ESTADO", "A")
            .addSnapshotListener { value, e ->
                if (e != null) {
                    Log.w("SEGFUNO", "Listen failed.", e)
                    return@addSnapshotListener
                }

                lista = ArrayList<MANGAOBJ>()
                for (doc in value!!) {
                    val manga = MANGAOBJ()
                    manga.setId(doc.id)
                    // String templates turn a missing field into the text "null" rather than
                    // failing. SERVIDORES is cast to a map and may be null.
                    manga.setNombre("${doc.data!!["NOMBRE"]}")
                    manga.setDetalle("${doc.data!!["DETALLE"]}")
                    manga.setTxtextra("${doc.data!!["TXTEXTRA"]}")
                    manga.setImagen("${doc.data!!["IMG"]}")
                    manga.setUrl("${doc.data!!["URL"]}")
                    manga.setFecha("${doc.data!!["FECHA"]}")
                    manga.setMap(doc.data!!["SERVIDORES"] as Map<String, String>?)
                    manga.setTemporadas(temporada)
                    manga.setIdserie(idSeries)
                    manga.setTipo("ANIME")
                    // Chapters added less than two days ago are marked as new
                    if (doc.getTimestamp("FECHA") != null) {
                        val fechaactual = Date()
                        val timeagregado = doc.getTimestamp("FECHA")!!.toDate().time
                        val timeactual = fechaactual.time
                        val milisegundos = timeactual - timeagregado
                        // The Long division truncates to whole days, and floor does not change the
                        // result. Added 36 hours ago gives 129600000 / 86400000 = 1, which is "S".
                        // Added 50 hours ago gives 2, which is "N".
                        val dias = Math.floor((milisegundos / (1000 * 60 * 60 * 24)).toDouble())
                            .toInt()
                        if (dias < 2) {
                            manga.setNuevos("S")
                        } else {
                            manga.setNuevos("N")
                        }
                    } else {
                        manga.setNuevos("N")
                    }
                    lista.add(manga)
                }


                // Purchased series use AdaptadorReciclerListaAnimeeComprado, all others
                // AdaptadorReciclerListaAnimee. Each adapter receives the freshly built list.
                if (serieyacomprada) {
                    val mAdapter =
                        applicationContext?.let {
                            AdaptadorReciclerListaAnimeeComprado(
                                lista,
                                it, this
                            )
                        }
                    reciclercap!!.adapter = mAdapter
                } else {
                    val mAdapter =
                        applicationContext?.let { AdaptadorReciclerListaAnimee(lista, it, this) }
                    reciclercap!!.adapter = mAdapter
                }

            }

    }

    /**
     * The try only wraps registering the listener. The callback runs later, outside it, so errors
     * inside the callback are not turned into the Snackbar.
     */
    fun DetalleSERIE() {
        try {
            val docRef = idSeries?.let {
                db.collection("ANIME").document(it)
            }
            serieListener = docRef?.addSnapshotListener { snapshot, e ->
                if (e != null) {
                    Log.e("TAG", "Listen failed.", e)
                    return@addSnapshotListener
                }
                if (snapshot != null && snapshot.exists()) {
                    val detalle = snapshot.data

                    // Each header field is stringified, so a missing field shows as "null".
                    txtnombre?.let { it.text = "${detalle?.get("NOMBRE")}" }
                    txtcategoria?.let { it.text = "${detalle?.get("CATEGORIA")}" }
                    txtfecha?.let { it.text = "${detalle?.get("FECHAR")}" }
                    txtdetallep?.let { it.text = "${detalle?.get("DETALLE")}" }
                    url = "${detalle?.get("URL")}"
                    // The suggestion row is visible only when SUGERIDO is present, and it is
                    // updated again on every snapshot.
                    if (detalle!!["SUGERIDO"] != null) {
                        lysugerido?.let {
                            it.visibility = View.VISIBLE
                        }
                        val text = "${detalle?.get("SUGERIDO")}"
                        val spanString = SpannableString(text)
                        val underline = UnderlineSpan()
                        spanString.setSpan(
                            underline,
                            0,
                            spanString.length,
                            0
                        )

                    } else {
                        lysugerido?.let { it.visibility = View.GONE }
                    }
                    // IMAGEN feeds the small header image and IMG feeds image_view2, replacing the
                    // intent image that loadBackdrop loaded there.
                    var imagen = detalle!!["IMAGEN"]
                    if (imagen != null) {
                        image_view?.let { cargarImagen(imagen.toString(), it) }
                    }
                    imagen = detalle["IMG"]
                    if (imagen != null) {
                        image_view2?.let { cargarImagen(imagen.toString(), it) }
                    }

                    // TEMPORADAS must be a list. Each element's text becomes a spinner entry and,
                    // through the selection listener, the subcollection name that ListarCapitulos
                    // queries. A new adapter is set on every series snapshot.
                    val mAdapter =
                        ArrayAdapter<Any>(
                            applicationContext,
                            android.R.layout.simple_spinner_dropdown_item,
                            detalle!!["TEMPORADAS"] as MutableList<Any>
                        )
                    spinner!!.adapter = mAdapter
                } else {
                    Log.e("TAG", "Current data: null")
                }

            }
        } catch (e: Exception) {
            Snackbar.make(
                findViewById(android.R.id.content),
                "Error al consultar, Error: $e",
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Shows data passed by the previous screen before Firestore answers. It then lets any
     * postponed shared-element enter transition start.
     */
    fun loadBackdrop(url: String, detalle: String) {
        txtnombre?.let { it.text = detalle }
        image_view2?.let {
            Glide.with(this).load(url).into(it)
        }
        supportStartPostponedEnterTransition()
    }

    private fun cargarImagen(url: String, imagen: ImageView) {
        Glide.with(this)
            .load(url)
            .into(imagen)
    }

    /**
     * Keeps the button label, its background and estadoverificacion matching whether the favorite
     * document exists. It reacts to local pending writes as well as to server updates.
     */
    private fun consultafav() {
        val docRef = db.collection("USUARIOS").document(
            currentUser
                ?.uid!!
        ).collection("FAVORITOS")
            .document("an$idSeries")
        docRef.addSnapshotListener { snapshot, e ->
            if (e != null) {
                return@addSnapshotListener
            }

            val source = if (snapshot != null && snapshot.metadata.hasPendingWrites())
                "Local"
            else
                "Server"

            if (snapshot != null && snapshot.exists()) {
                txtfav!!.setBackgroundResource(R.drawable.botonfacebookeliminar)
                txtfav!!.text = "Eliminar de Favoritos"
                estadoverificacion = true
            } else {
                txtfav!!.setBackgroundResource(R.drawable.botonfacebook)
                txtfav!!.text = "Agregar a Favoritos"
                estadoverificacion = false
            }


        }
    }

    /**
     * The two stored registrations are removed before the activity goes away, so their callbacks
     * stop touching its views.
     */
    override fun onDestroy() {
        serieListener?.remove()
        capitulosListener?.remove()
        super.onDestroy()
    }

    /**
     * Mirrors COINS into the points label and into puntos, which funComprarSerie and resta rely
     * on.
     */
    private fun usuarios() {
        val coinUsuario = findViewById<View>(R.id.textView33) as TextView?

        val docRef = db.collection("USUARIOS").document(currentUser!!.uid)
        docRef.addSnapshotListener { snapshot, e ->
            if (e != null) {
                return@addSnapshotListener
            }

            if (snapshot != null && snapshot.exists()) {

                // When COINS is absent the label shows "0" but puntos keeps its previous value.
                if (snapshot["COINS"] == null) {
                    coinUsuario?.text = "0"
                } else {
                    coinUsuario?.text = "Mis Puntos: " + snapshot["COINS"]
                    // COINS is parsed from its text form, so a stored whole number such as 1200
                    // gives 1200.
                    puntos = "${snapshot["COINS"]}".toInt()
                }

            }
        }
    }

}
