/*
 * Shows the detail screen of one series, keyed by the "id", "nombre" and "imagen" intent extras,
 * and fills it from live Firestore snapshot listeners. DetalleSERIE listens to SERIES/<id>, fills
 * the texts and images, and loads the season names into the spinner. Each spinner selection runs
 * ListarCapitulos, which listens to that season's subcollection and fills the RecyclerView. For a
 * signed-in user, further listeners keep the favourite state, the purchase state and the coin
 * balance in the fields estadoverificacion, serieyacomprada and puntos, and the favourite and buy
 * click handlers read those fields. idSeries must be set from the intent before any of these
 * queries run.
 */
package movil.app.zonahack.zpendientes

import android.content.ActivityNotFoundException
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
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
import android.content.Intent

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.storage.FirebaseStorage

import java.util.Date

import movil.app.zonahack.R
import movil.app.zonahack.adaptadores.AdaptadorReciclerListaSerie
import movil.app.zonahack.adaptadores.AdaptadorReciclerListaSerieComprada
import movil.app.zonahack.manga.MANGAOBJ

class DetalleSerieKotlin : AppCompatActivity() {
    var txtnombre: TextView? = null
    var txtcategoria: TextView? = null
    var txtfecha: TextView? = null
    var txtdetallep: TextView? = null
    var txtfav: TextView? = null
    var image_view2: ImageView? = null
    var reciclercap: RecyclerView? = null
    /**
     * True while the favourite document "se"+idSeries exists. consultafav's listener sets it, and
     * the favourite click handler flips it as soon as it is tapped, before its write completes.
     */
    var estadoverificacion = false
    private var back = false
    private  var totalLoadedItemCount = 0
    private var spinner: Spinner? = null
    private var image_view: ImageView? = null
    private var url: String? = null
    private var lysugerido: LinearLayout? = null
    private var i = 0
    private var ultimonombre = ""
    private var appBarLayout: AppBarLayout? = null
    var storage = FirebaseStorage.getInstance()
    var db = FirebaseFirestore.getInstance()
    var idSeries = ""
    var txtnombreguardar = ""
    /**
     * Set to true by the purchase-document listeners and never set back to false in this class.
     * funComprarSerie reads it to refuse a second purchase, and ListarCapitulos reads it to pick
     * the adapter.
     */
    var serieyacomprada=false
    /**
     * Holds the last COINS value read by usuarios. It stays 0 when the user is signed out or has
     * no COINS field, so funComprarSerie then takes the "not enough points" branch.
     */
    var puntos=0
    val EXTRA_NAME = "nombre"
    val EXTRA_IMAGE = "imagen"
    /**
     * Read once when the activity is constructed. A null value means signed out, and onCreate then
     * skips every query under USUARIOS.
     */
    var currentUser: FirebaseUser? = FirebaseAuth.getInstance().currentUser
    /**
     * Only one chapter listener is kept. ListarCapitulos removes the previous one before
     * registering the next, and onDestroy removes whichever is current.
     */
    private var capitulosListener: ListenerRegistration? = null
    private var serieListener: ListenerRegistration? = null
    lateinit var mAlertButton: Button


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detalle_serie_kotlin)
        val comprarserie = findViewById<TextView>(R.id.comprarserie)
        txtfav = findViewById(R.id.txtfavoritos2)
        txtnombre = findViewById(R.id.txtnombre)
        txtcategoria = findViewById(R.id.txtcategoria)
        txtfecha = findViewById(R.id.txtfecha)
        txtdetallep = findViewById(R.id.txtdetallep)
        image_view = findViewById(R.id.image_viewmanitem)
        lysugerido = findViewById(R.id.lysugerido)
        image_view2 = findViewById(R.id.image_view2)
        // All three extras are force-unwrapped, so an intent missing "nombre", "id" or "imagen"
        // throws here before any listener is registered.
        val nombreMessengi = intent.getStringExtra("nombre")!!
        Log.e("meesengi",nombreMessengi)
        val id = intent.getStringExtra("id")!!
        Log.e("meesengi",id)

        val imagenMessengi = intent.getStringExtra("imagen")!!
        Log.e("meesengi",imagenMessengi)

        // The trimmed id is the document id under SERIES and also the suffix of the "se"+id
        // documents in the user's FAVORITOS and SERIECOMPRADA subcollections.
        idSeries = intent.getStringExtra("id")!!.trim()
        txtnombreguardar= intent.getStringExtra("nombre")!!


        spinner = findViewById(R.id.spinner)
        reciclercap = findViewById(R.id.recicler)
        val txtfav = findViewById<TextView>(R.id.txtfavoritos2)
        reciclercap!!.setLayoutManager(LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false))
        if (currentUser == null) {

            txtfav.visibility = View.GONE
        } else {

            consultafav()
            txtfav.visibility = View.VISIBLE
        }
        // Removing a favourite updates the button text and background right away, without waiting
        // for the delete. Adding one changes them only in the success callback. The consultafav
        // listener also repaints the button after either write reaches the local cache.
        txtfav.setOnClickListener(View.OnClickListener {
            if (estadoverificacion) {
                estadoverificacion = false
                db.collection("USUARIOS").document(currentUser!!.uid).collection("FAVORITOS").document("se" + idSeries).delete()
                Toast.makeText(applicationContext, "Eliminado de Favoritos", Toast.LENGTH_SHORT).show()
                txtfav.setText("Agregar Favoritos")

                txtfav.setBackgroundResource(R.drawable.botonfacebook)
            } else {
                estadoverificacion = true
                val userMap = HashMap<String, Any?>()
                userMap["id"] = idSeries
                userMap["TIPO"] = "series"
                // The server fills FECHA at write time, so the stored date comes from the server
                // clock rather than the device clock.
                userMap["FECHA"] = FieldValue.serverTimestamp()

                userMap["ESTADO"] = true

                db.collection("USUARIOS").document(currentUser!!.uid).collection("FAVORITOS").document("se" + idSeries).set(userMap).addOnSuccessListener {

                    txtfav.setBackgroundResource(R.drawable.botonfacebookeliminar)
                    txtfav.setText("Eliminar de Favoritos")
                }
                        .addOnFailureListener {
                            Toast.makeText(applicationContext, "No se pudo agregar a Favoritos", Toast.LENGTH_SHORT).show()
                        }
            }
        })

        spinner!!.getBackground().setColorFilter(resources.getColor(R.color.md_yellow_A700), PorterDuff.Mode.SRC_ATOP)

        spinner!!.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            // Every selection, including the one the spinner reports once DetalleSERIE gives it an
            // adapter, reloads the chapters. The selected text is a season name, and it is used
            // directly as the subcollection name.
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View, position: Int, id: Long) {
                (parentView.getChildAt(0) as TextView).setTextColor(Color.WHITE)
                ListarCapitulos(spinner!!.getSelectedItem().toString())
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        })


        val nombre = intent.getStringExtra("nombre")
        val imagen = intent.getStringExtra("imagen")
        // The name and picture from the intent are shown before the Firestore document arrives.
        // When the image extra is empty, a fixed fallback string is passed to Glide in its place.
        if (nombre != null && nombre.isNotEmpty()) {

            loadBackdrop(if (imagen != null && imagen.isNotEmpty()) imagen else "wwww.", nombre)
        }

        // These three listeners read documents under USUARIOS/<uid>, so they are registered only
        // when a user is signed in.
        if (currentUser != null) {
            esvip()
            botoncanjeaserie()
            usuarios()
        }
        comprarserie.setOnClickListener {
            funComprarSerie()
        }


        DetalleSERIE()

    }
    /**
     * Marks the series as bought as soon as SERIECOMPRADA/"se"+id exists, changing the button
     * label and setting serieyacomprada. It watches the same document and has the same effect as
     * botoncanjeaserie.
     */
    private fun esvip() {
        val comprarserie = findViewById<TextView>(R.id.comprarserie)

        val docRef = db.collection("USUARIOS").document(currentUser!!.uid).collection("SERIECOMPRADA").document("se" + idSeries)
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
                serieyacomprada=true


            }
        }


    }






    /**
     * Checks in this order: already bought, then at least 1000 points, then not enough points.
     * With puntos at 999 the dialog is never shown, and with 1000 or more the user must confirm
     * with "SI".
     */
    private fun funComprarSerie() {


        if (serieyacomprada) {
            Toast.makeText(this, "\uD83D\uDE80\uD83D\uDE80 YA COMPRASTE ESTA SERIE \uD83D\uDE80\uD83D\uDE80", Toast.LENGTH_SHORT).show()
        }
        else if (puntos >= 1000) {
            val builder =AlertDialog.Builder(this)
            builder.setTitle(txtnombre!!.text)
            builder.setMessage("Quieres comprar esta serie?")
            // The coins are deducted before the purchase document is written. When that write
            // succeeds, the chapters of the current season are listed again so that
            // ListarCapitulos can choose the purchased adapter from serieyacomprada.
            builder.setPositiveButton("SI") { dialog, which ->
                resta()

                val comprarserie = findViewById<TextView>(R.id.comprarserie)
                val userMap = HashMap<String, Any?>()
                userMap["SERIECOMPRADA"] = txtnombreguardar
                db.collection("USUARIOS").document(currentUser!!.uid).collection("SERIECOMPRADA").document("se" + idSeries).set(userMap).addOnSuccessListener {


                            comprarserie.text="SERIE COMPRADA"
                    ListarCapitulos(spinner!!.getSelectedItem().toString())
                }



            }


            builder.setNeutralButton("No") { dialog, which ->
            }

            val dialog: AlertDialog = builder.create()

            dialog.show()


        } else {
            Toast.makeText(this, "\uD83D\uDE14 No Tienes Suficientes Puntos \uD83D\uDE14", Toast.LENGTH_SHORT).show()
        }
    }

    private fun resta(){

        // Writes an absolute balance computed from the cached puntos rather than an increment. For
        // example, with puntos at 1500 it stores 500, and the usuarios listener then refreshes
        // puntos from that value.
        db.collection("USUARIOS").document(currentUser!!.uid).update("COINS", puntos - 1000)

    }

    /**
     * Registers a second listener on SERIECOMPRADA/"se"+id. When that document exists, it shows
     * "SERIE COMPRADA" and sets serieyacomprada in the same way as esvip.
     */
    private fun botoncanjeaserie() {
        val comprarserie = findViewById<TextView>(R.id.comprarserie)

        val docRef = db.collection("USUARIOS").document(currentUser!!.uid).collection("SERIECOMPRADA").document("se" + idSeries)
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
                serieyacomprada=true


            }
        }


    }


    /**
     * Builds a new MANGAOBJ list on every snapshot, so each update replaces the whole adapter
     * instead of patching it. Every chapter is tagged with its season, the series id and the type
     * "SERIE" alongside its fields.
     */
    private fun ListarCapitulos(temporada: String) {
        var listaCap = ArrayList<MANGAOBJ>()
        capitulosListener?.remove()
        // Only documents whose ESTADO equals the string "A" are listed, taken from
        // SERIES/<idSeries>/<temporada>.
        capitulosListener = db.collection("SERIES").document(idSeries).collection(temporada).whereEqualTo("ESTADO", "A")
                .addSnapshotListener { snapshots, e ->
                    if (e != null) {
                        Log.w("SEGFUNO", "Listen failed.", e)
                        return@addSnapshotListener
                    }

                    listaCap = ArrayList()
                    for (dc in snapshots!!) {
                        val capitulo = MANGAOBJ()
                        capitulo.id = dc.id
                        // Calling toString on a missing field gives the text "null", so chapters
                        // lacking NOMBRE, DETALLE and the like show that text rather than failing.
                        capitulo.nombre = dc.data["NOMBRE"].toString()
                        capitulo.detalle = dc.data["DETALLE"].toString()
                        capitulo.txtextra = dc.data["TXTEXTRA"].toString()
                        capitulo.imagen = dc.data["IMG"].toString()
                        capitulo.url = dc.data["URL"].toString()
                        capitulo.fecha = dc.data["FECHA"].toString()
                        capitulo.map = dc.data["IDIOMAS"] as HashMap<String, String>?
                        capitulo.temporadas = temporada
                        capitulo.idserie = idSeries
                        capitulo.tipo = "SERIE"
                        if (dc.getTimestamp("FECHA") != null) {

                            val dateNow = Date()

                            val timeagregado = dc.getTimestamp("FECHA")!!.toDate().time
                            // The difference is the publish time minus now, so a past date gives a
                            // negative value. Each Long division truncates toward zero.
                            val diferencia: Long = timeagregado - dateNow.time
                            val seconds = diferencia / 1000
                            val minutes = seconds / 60
                            val hours = minutes / 60
                            val days = hours / 24
                            // Traced: published 36 hours ago gives hours -36, then days -1, so
                            // dias is 1 and the chapter is marked "S". Published 60 hours ago
                            // gives days -2 and dias 2, so it is marked "N". A future FECHA gives
                            // a negative dias, which is marked "S".
                            val dias = Math.floor((days * -1).toDouble()).toInt()

                            // chapters published less than two days ago are marked as new
                            if (dias < 2) {
                                capitulo.nuevos="S"
                            }
                            else{
                                capitulo.nuevos="N"
                            }

                        }
                        else{
                            capitulo.nuevos="N"
                        }




                        listaCap.add(capitulo)
                    }
                    // Both adapters receive the same list and this activity. Only the adapter
                    // class depends on whether the series is bought.
                    if(serieyacomprada){


                        val adaptadorex = AdaptadorReciclerListaSerieComprada(listaCap, applicationContext,this)

                        reciclercap!!.setAdapter(adaptadorex)


                    }
                    else{
                        val adaptadorex = AdaptadorReciclerListaSerie(listaCap, applicationContext,this)

                        reciclercap!!.setAdapter(adaptadorex)
                    }


                }
    }

    private fun ListarCapitulos2(temporada: String) {

    }


    /**
     * The try block only guards registering the listener. Code inside the callback runs later,
     * outside this try.
     */
    fun DetalleSERIE() {
        try {

            var mDocRef: DocumentReference? = null
            if (idSeries != null) {
                mDocRef = db.collection("SERIES").document(idSeries)
            }
            serieListener = mDocRef?.addSnapshotListener { snapshot, e ->
                when {
                    e != null -> {
                        Log.e("TAG", "Listen failed.", e)
                    }
                    snapshot != null && snapshot.exists() -> {
                        // FECHAR, not FECHA, supplies the date shown on the series screen.
                        val map = snapshot.data as HashMap<String, Any?>
                        txtnombre?.text = map["NOMBRE"].toString()
                        txtcategoria?.text = map["CATEGORIA"].toString()
                        txtfecha?.text = map["FECHAR"].toString()
                        txtdetallep?.text = map["DETALLE"].toString()


                        url = map["URL"].toString()
                        // The presence of SUGERIDO only decides whether lysugerido is shown. The
                        // underlined SpannableString is built from it but not assigned to any view
                        // here.
                        if (map["SUGERIDO"] != null) {
                            lysugerido?.visibility = View.VISIBLE
                            val content = map["SUGERIDO"].toString()
                            val spannableString = SpannableString(content)
                            spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
                        }
                        else {
                            lysugerido?.visibility = View.GONE

                        }
                        map["IMAGEN"]?.let { image_view?.let { it1 -> cargarImagen( it.toString(), it1) } }
                        // IMG replaces the backdrop that loadBackdrop loaded from the intent,
                        // while IMAGEN goes to the other image view.
                        map["IMG"]?.let { image_view2?.let { it1 -> cargarImagen(it.toString(), it1) } }

                        // TEMPORADAS must be a list of strings. Its entries are the season names
                        // that onItemSelected passes to ListarCapitulos.
                        val adapter: ArrayAdapter<String?> = ArrayAdapter(applicationContext, android.R.layout.simple_spinner_dropdown_item, map["TEMPORADAS"] as MutableList<String?>)
                        spinner!!.setAdapter(adapter)
                    }
                    else -> {
                        Log.e("TAG", "Current data: null")
                    }
                }
            }
        } catch (e: Exception) {
            Snackbar.make(findViewById(android.R.id.content), "Error al consultar, Error: $e", Snackbar.LENGTH_LONG).show()
        }
    }


    /**
     * Sets the title and backdrop from the intent, then resumes any entering transition the
     * activity postponed, so the shared image can animate into place.
     */
    fun loadBackdrop(url: String, detalle: String) {
        txtnombre?.text = detalle
        image_view2?.let { Glide.with(this).load(url).into(it) }
        supportStartPostponedEnterTransition()
    }

    private fun cargarImagen(url: String, imagen: ImageView) {
        // pass the url of image from which we have to fetch data.
        Glide.with(this).load(url).into(imagen)
    }

    /**
     * Paints the favourite button to match whether FAVORITOS/"se"+id exists, and keeps
     * estadoverificacion in step. The button and the flag track every change to that document
     * while the listener lives.
     */
    private fun consultafav() {

        val docRef = db.collection("USUARIOS").document(currentUser!!.uid).collection("FAVORITOS").document("se" + idSeries)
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
     * Shows the balance in textView33 and copies COINS into puntos on each change to the user
     * document.
     */
    private fun usuarios() {
        val textView40 = findViewById<TextView>(R.id.textView33)
        val docRef = db.collection("USUARIOS").document(currentUser!!.uid)
        docRef.addSnapshotListener { snapshot, e ->
            if (e != null) {

                return@addSnapshotListener
            }

            if (snapshot != null && snapshot.exists()) {
                if (snapshot.get("COINS") == null) {
                    // A missing COINS field shows "0" but leaves puntos at its previous value.
                    textView40?.text = "0"
                } else {
                    textView40?.text = "Mis Puntos: " + snapshot.get("COINS").toString()
                    // Firestore returns whole numbers as Long, so the string form parses. For
                    // example, 1500 becomes puntos 1500.
                    puntos= Integer.parseInt(snapshot.get("COINS").toString())
                }
            }
        }


    }


    /**
     * Only the series and chapter listeners are stored in fields, so these two are the ones
     * detached here.
     */
    override fun onDestroy() {
        serieListener?.remove()
        capitulosListener?.remove()
        super.onDestroy()
    }

    /**
     * Opens the URL as a video in one fixed player package, passing a title and a secure_uri flag.
     * If that package is not installed, ActivityNotFoundException leads to opening its store
     * listing instead.
     */
    fun compartirtv(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse(url), "video/*")
        intent.setPackage("com.instantbits.cast.webvideo")
        intent.putExtra("title", "ZonaHack Tv")
        intent.putExtra("secure_uri", true)
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            val intent2 = Intent(Intent.ACTION_VIEW)
            intent2.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"))
            startActivity(intent2)
        }
    }
}
