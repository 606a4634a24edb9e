/*
 * Shows one movie from the Firestore PELICULAS collection, found by the "id" extra of the
 * launching intent, and keeps live snapshot listeners on that movie, on the signed-in user's
 * favourite entry and on the user's COINS field until onDestroy removes them. onCreate binds views
 * and reads the id first, because every query uses it, and starts usuarios and consultafav only
 * for a signed-in user. ConsultarIdioma and the redeem button both read the movie's IDIOMAS map to
 * build a language picker whose choice starts a browser screen with a URL extra. The redeem path
 * needs puntos, kept current by usuarios, to be at least 2000 and calls restar. Favourite state is
 * held in estadoverificacion, which both the toggle and the consultafav listener write.
 */
package movil.app.zonahack.peliculas

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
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

import java.util.HashMap

import movil.app.zonahack.R
import movil.app.zonahack.navegadores.NavegadorKotlin
import movil.app.zonahack.navegadores.NavegadorLlave
import movil.app.zonahack.tiendapuntos.TiendaComprarPuntos

class DetallePeliculaKotlin : AppCompatActivity() {
    private var image_view: ImageView? = null
    var image_view2: ImageView? = null

    private var appBarLayout: AppBarLayout? = null

    var txtnombre: TextView? = null
    var txtcategoria: TextView? = null
    var txtfecha: TextView? = null
    var txtdetallep: TextView? = null
    var txtfav: TextView? = null
    var CoinUsuario :TextView? = null
    private var lysugerido: LinearLayout? = null
    var storage: FirebaseStorage = FirebaseStorage.getInstance()
    var db: FirebaseFirestore = FirebaseFirestore.getInstance()
    lateinit var mAlertButton : Button
    var idPelicula:String =""
    /**
     * Read once when the activity is constructed, so a sign-in or sign-out after that is not seen
     * by this instance.
     */
    var currentUser: FirebaseUser? = FirebaseAuth.getInstance().currentUser
    private var url: String? = null
    var reciclercap: RecyclerView? = null
    /**
     * Mirrors COINS from the usuarios listener; it stays 0 until the first snapshot arrives, so
     * the redeem button refuses until then.
     */
    var puntos = 0
    /**
     * True while the favourite document is believed to exist; it decides whether a tap on txtfav
     * deletes or writes.
     */
    var estadoverificacion  = false
    /**
     * dispatchTouchEvent ORs this with the normal dispatch, so while it is false touches are
     * handled as usual.
     */
    private val back = false
    // The live listeners of this screen, removed when it is destroyed.
    private var pelicula: ListenerRegistration? = null
    private var favorito: ListenerRegistration? = null
    private var idioma: ListenerRegistration? = null
    private var usuario: ListenerRegistration? = null
    private var canje: ListenerRegistration? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detalle_pelicula_kotlin)
        val button = findViewById<Button>(R.id.comprarpuntos)
        txtfav = findViewById(R.id.txtfavoritos2)

        txtnombre = findViewById(R.id.txtnombre)
        txtcategoria = findViewById(R.id.txtcategoria)
        txtfecha = findViewById(R.id.txtfecha)
        txtdetallep = findViewById(R.id.txtdetallep)
        image_view = findViewById(R.id.image_viewmanitem)
        lysugerido = findViewById(R.id.lysugerido)
        image_view2 = findViewById(R.id.image_view2)



        // The !! throws if the activity is started without an "id" extra, before any listener is
        // registered.
        idPelicula = intent.getStringExtra("id")!!

        CoinUsuario = findViewById(R.id.coins)

        // usuarios dereferences currentUser with !!, so it is only called once a user is known.
        if (currentUser != null) {
            usuarios()
        }

      val btncangear = findViewById<Button>(R.id.btncangear)

        if (currentUser == null) {
            txtfav?.setVisibility(View.GONE)
        } else {
            txtfav?.setVisibility(View.VISIBLE)
            consultafav()
        }
        // The flag flips before the Firestore call completes; consultafav's listener then fires on
        // the same document and rewrites the label and flag from what actually exists.
        txtfav?.setOnClickListener{
            if (estadoverificacion){
                estadoverificacion = false
                // The favourite document id is "pe" plus the movie id, the same key consultafav
                // listens on.
                db.collection("USUARIOS").document(currentUser!!.uid).collection("FAVORITOS").document("pe"+ idPelicula).delete()
                var toast = Toast.makeText(
                    applicationContext,
                    "Eliminado de Favoritos",
                    Toast.LENGTH_SHORT
                )

                toast.show()
                txtfav!!.text = "Agregar Favoritos"
                txtfav!!.setBackgroundResource(R.drawable.botonfacebook)

            } else {
                estadoverificacion =true
                var datafav: HashMap<String?, Any?> = HashMap<String?, Any?>()
                datafav["id"] = idPelicula
                datafav["TIPO"] = "peliculas"
                // The server timestamp is filled in by Firestore when the write lands, not taken
                // from the device clock.
                datafav["FECHA"] = FieldValue.serverTimestamp()
                datafav["ESTADO"] = true


                // The label changes only on success; on failure the flag goes back to false, so
                // the next tap tries the write again.
                db.collection("USUARIOS").document(currentUser!!.uid).collection("FAVORITOS").document("pe"+ idPelicula).set(datafav).addOnSuccessListener { aVoid: Void? ->
                    txtfav!!.setBackgroundResource(R.drawable.botonfacebookeliminar)
                    txtfav!!.text = "Eliminar de Favoritos"
                }.addOnFailureListener { e: Exception? -> estadoverificacion = false }

            }
        }

        button.setOnClickListener {

            startActivity(Intent(this@DetallePeliculaKotlin, TiendaComprarPuntos::class.java))

        }
        // ConsultarIdioma and DetallePeli each register their own listener on the same movie
        // document and do not depend on each other's order.
        ConsultarIdioma()
        DetallePeli()

        btncangear.setOnClickListener {
            // Example: COINS 2500 gives puntos 2500 and opens the picker; 1999 shows the toast
            // instead.
            if (puntos >= 2000) {

                idPelicula?.let { id ->
                    var documentReference:DocumentReference? =  db.collection("PELICULAS").document(id)
                    // One listener at a time: the previous tap's stops.
                    canje?.remove()
                    // The listener stays registered after the dialog closes, so a later change to
                    // the movie document shows the dialog again until the next tap or onDestroy
                    // removes it.
                    canje = documentReference?.addSnapshotListener { documentSnapshot, e ->
                        if (e != null) {
                            Log.e("TAG", "Listen failed.", e)
                            return@addSnapshotListener
                        }

                        if (documentSnapshot != null && documentSnapshot.exists()) {
                            var map = documentSnapshot.data as HashMap<String?, Any?>?
                            var bet :HashMap<String, Any?>? = map?.get("IDIOMAS") as HashMap<String, Any?>?




                            if (bet == null){

                                // No IDIOMAS map: a one-entry picker that sends the movie's
                                // top-level URL field.
                                val items = arrayOf<CharSequence>("Toca Aqui =)")

                                val builder = AlertDialog.Builder(this)
                                builder.setTitle("Tiene un Solo Idioma - VIP")
                                builder.setIcon(R.drawable.logozo)
                                builder.setCancelable(false)
                                // restar runs only when the entry is tapped, before NavegadorLlave
                                // starts; closing with SALIR spends nothing.
                                builder.setItems(items) { dialog, which ->
                                    restar()
                                    var navegador = Intent(this@DetallePeliculaKotlin, NavegadorLlave::class.java)
                                    navegador.putExtra("id", idPelicula)
                                    navegador.putExtra("tipo", "PELICULA")
                                    val itemItem = map?.get("URL").toString()
                                    navegador.putExtra("url", itemItem)
                                    navegador.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(navegador)


                                }

                                builder.setPositiveButton("SALIR") { _, _ ->

                                }
                                builder.show()

                            }else{


                                // items and ajuste share the index i, so the position the dialog
                                // passes as which picks the URL at the same index. Example:
                                // IDIOMAS {"Latino": a, "Ingles": b} iterated in that order gives
                                // items ["Latino", "Ingles"] and ajuste [a, b]; tapping position 1
                                // sends b.
                                val items = arrayOfNulls<CharSequence>(bet.size)
                                val ajuste = arrayOfNulls<String>(bet.size)

                                var i = 0
                                for ((key, value) in bet) {
                                    items[i] = key
                                    items[i] = key
                                    items[i] = key
                                    // toString on a null map value yields the text "null" rather
                                    // than a null entry.
                                    ajuste[i] = value.toString()
                                    ajuste[i] = value.toString()
                                    ajuste[i] = value.toString()
                                    i++
                                    Log.e("asd",value.toString())
                                    Log.e("asd",key)
                                }



                                val builder = AlertDialog.Builder(this)
                                builder.setTitle("😎 Elige un Idioma - VIP 😎")
                                builder.setIcon(R.drawable.logozo)
                                builder.setCancelable(false)
                                builder.setItems(items) { dialog, which ->

                                    restar()
                                    var navegador = Intent(this@DetallePeliculaKotlin, NavegadorLlave::class.java)
                                    navegador.putExtra("id", idPelicula)
                                    navegador.putExtra("tipo", "PELICULA")
                                    val itemItem = ajuste[which!!]
                                    navegador.putExtra("url", itemItem)
                                    navegador.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(navegador)


                                }
                                builder.setPositiveButton("SALIR") { _, _ ->

                                }
                                builder.show()


                            }


                        }
                    }
                }

            } else {
                // 0 is the value of Toast.LENGTH_SHORT.
                Toast.makeText(this@DetallePeliculaKotlin, "😔 No Tienes Suficientes Puntos 😔", 0).show()
            }
        }


        // When the extra is present, the same string is both loaded into image_view2 and shown in
        // txtnombre until DetallePeli's snapshot replaces the name.
        val imagen = intent.getStringExtra("imagen")
        if (imagen != null) {
            loadBackdrop(imagen, intent.getStringExtra("imagen")!!)
        }





    }
    /**
     * Fills the text views from the movie document on every snapshot, so edits in Firestore show
     * up live.
     */
    fun DetallePeli() {
        try {

            idPelicula.let { id ->
                val documentReference: DocumentReference? =  db.collection("PELICULAS").document(id)
                pelicula = documentReference?.addSnapshotListener { documentSnapshot, e ->
                    if (e != null) {
                        Log.e("TAG", "Listen failed.", e)
                        return@addSnapshotListener
                    }

                    if (documentSnapshot != null && documentSnapshot.exists()) {
                        val mItem = documentSnapshot.data as HashMap<String?, Any?>?

                        txtnombre?.text = mItem!!["NOMBRE"].toString()
                        txtcategoria?.text = mItem?.get("CATEGORIA").toString()
                        // The date text comes from the field FECHAR.
                        txtfecha?.text = mItem?.get("FECHAR").toString()
                        txtdetallep?.text = mItem?.get("DETALLE").toString()
                        // Stored in the url field; a missing URL field becomes the text "null".
                        url =mItem?.get("URL").toString()


                        // SUGERIDO only decides whether lysugerido is shown; when the field is
                        // absent the row is hidden.
                        if (mItem?.get("SUGERIDO") != null) {


                            lysugerido?.setVisibility(View.VISIBLE)

                            val content = SpannableString(mItem!!["SUGERIDO"].toString())
                            content.setSpan(UnderlineSpan(), 0, content.length, 0)


                        } else {
                            lysugerido?.setVisibility(View.GONE)

                        }




                        // IMAGEN goes to image_view and IMG to image_view2, and both reload
                        // through Glide on each snapshot.
                        mItem?.let {
                            if (it["IMAGEN"] != null && image_view != null) {
                                val imagen = it["IMAGEN"].toString()
                                cargarImagen(imagen, image_view!!)
                            }
                        }
                        mItem?.let {
                            if (it["IMG"] != null && image_view != null) {
                                val imagenbac = it["IMG"].toString()
                                cargarImagen(imagenbac, image_view2!!)
                            }
                        }




                    } else {
                        Log.e("TAG", "Current data: null")
                    }
                }
            }
        } catch (ex: Exception) {
            Snackbar.make(findViewById(android.R.id.content), "Error al consultar, Error: $ex", Snackbar.LENGTH_LONG).show()
        }

    }


    /**
     * Removing every registration stops callbacks from touching views of a destroyed activity;
     * pelicula, favorito and usuario stay null when never registered, hence the safe calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        pelicula?.remove()
        favorito?.remove()
        idioma?.remove()
        usuario?.remove()
        canje?.remove()
    }

    /**
     * Releases any postponed shared-element enter transition once the backdrop load has been
     * started.
     */
    private fun loadBackdrop(url: String, detalle: String) {
        txtnombre?.text = detalle
        image_view2?.let { Glide.with(this).load(url).into(it) }

        supportStartPostponedEnterTransition()
    }
    private fun cargarImagen(ruta: String, imagen: ImageView) {
        Glide.with(this).load(ruta).into(imagen)
    }
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return back || super.dispatchTouchEvent(ev)
    }
    /**
     * Whether the favourite document exists drives the label, background and estadoverificacion;
     * on a listener error the last state is kept.
     */
    private fun consultafav() {

        val mDocRef = db.collection("USUARIOS").document(currentUser!!.uid).collection("FAVORITOS").document("pe"+ idPelicula)
        favorito = mDocRef.addSnapshotListener { document, e ->
            if (e != null) {
                return@addSnapshotListener
            }
            if (document != null && document.exists()) {
                txtfav!!.setBackgroundResource(R.drawable.botonfacebookeliminar)
                txtfav!!.text = "Eliminar de Favoritos"
                estadoverificacion =true

            } else {
                txtfav!!.setBackgroundResource(R.drawable.botonfacebook)
                txtfav!!.text = "Agregar a Favoritos"
                estadoverificacion =false

            }

        }


    }
    /**
     * Every snapshot of the movie builds new click handlers for mAlertButton and Buttonview,
     * replacing the previous ones, and starts another colour animator on Buttonview.
     */
    fun ConsultarIdioma() {
        try {
            mAlertButton = findViewById(R.id.bntverpeli)
            val animation1: Animation = AnimationUtils.loadAnimation(this, R.anim.latido)
            mAlertButton.startAnimation(animation1)



            idPelicula.let { id ->
                var documentReference:DocumentReference? = db.collection("PELICULAS").document(id)
                // also stores the registration in idioma for onDestroy; the elvis branch logs only
                // when the document reference is null.
                documentReference?.addSnapshotListener { documentSnapshot, e ->
                    if (e != null) {
                        Log.e("TAG", "Listen failed.", e)
                        return@addSnapshotListener
                    }

                    if (documentSnapshot != null && documentSnapshot.exists()) {
                        var map = documentSnapshot.data as HashMap<String?, Any?>?
                        var idiomas :HashMap<String, Any?>? = map?.get("IDIOMAS") as HashMap<String, Any?>?




                        if (idiomas == null){

                            val items = arrayOf<CharSequence>("Toca Aqui =)")

                            mAlertButton.setOnClickListener {
                                val builder = AlertDialog.Builder(this)
                                builder.setTitle("Tiene un Solo Idioma")
                                builder.setIcon(R.drawable.logozo)
                                builder.setCancelable(false)
                                builder.setItems(items) { dialog, which ->


                                    var navegador = Intent(this@DetallePeliculaKotlin, NavegadorKotlin::class.java)
                                    navegador.putExtra("id", idPelicula)
                                    navegador.putExtra("tipo", "PELICULA")
                                    val itemItem = map?.get("URL").toString()
                                    navegador.putExtra("url", itemItem)
                                    navegador.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(navegador)


                                }
                                builder.setPositiveButton("SALIR") { _, _ ->

                                }
                                builder.show()
                            }


                            // Without IDIOMAS, Buttonview offers a single entry that hands the
                            // top-level URL to compartirtv.
                            val textView = findViewById<Button>(R.id.Buttonview)
                            // ArgbEvaluator blends black, deep orange, yellow and white over 1000
                            // ms, then plays in reverse, repeating forever.
                            val colorAnim = ValueAnimator.ofObject(ArgbEvaluator(),
                                resources.getColor(R.color.black),
                                resources.getColor(R.color.md_deep_orange_400),
                                resources.getColor(R.color.md_yellow_400),
                                resources.getColor(R.color.white))
                            colorAnim.duration = 1000
                            colorAnim.repeatCount = ValueAnimator.INFINITE
                            colorAnim.repeatMode = ValueAnimator.REVERSE
                            colorAnim.addUpdateListener { animator -> textView.setTextColor(animator.animatedValue as Int) }
                            colorAnim.start()


                            textView.setOnClickListener{
                                val items = arrayOf<CharSequence>("Toca Aqui =)")
                                val builder = AlertDialog.Builder(this)
                                builder.setTitle("Elige un Idioma - ZH Tv📺")
                                builder.setIcon(R.drawable.logozo)
                                builder.setCancelable(false)
                                builder.setItems(items) { dialog, which ->

                                    compartirtv( map?.get("URL").toString())
                                }




                                builder.setPositiveButton("SALIR") { _, _ ->

                                }
                                builder.show()
                            }

                        }else{


                            // Same index pairing as in the redeem picker: position which in items
                            // maps to urls[which].
                            val items = arrayOfNulls<CharSequence>(idiomas.size)
                            val urls = arrayOfNulls<String>(idiomas.size)

                            var i = 0
                            for ((key, value) in idiomas) {
                                items[i] = key
                                urls[i] = value.toString()
                                i++
                                Log.e("asd",value.toString())
                                Log.e("asd",key)
                            }


                            val textView = findViewById<Button>(R.id.Buttonview)
                            val colorAnim = ValueAnimator.ofObject(ArgbEvaluator(),
                                resources.getColor(R.color.black),
                                resources.getColor(R.color.md_deep_orange_400),
                                resources.getColor(R.color.md_yellow_400),
                                resources.getColor(R.color.white))
                            colorAnim.duration = 1000
                            colorAnim.repeatCount = ValueAnimator.INFINITE
                            colorAnim.repeatMode = ValueAnimator.REVERSE
                            colorAnim.addUpdateListener { animator -> textView.setTextColor(animator.animatedValue as Int) }
                            colorAnim.start()


                            textView.setOnClickListener{
                                val builder = AlertDialog.Builder(this)
                                builder.setTitle("Elige un Idioma - ZH Tv📺")
                                builder.setIcon(R.drawable.logozo)
                                builder.setCancelable(false)
                                builder.setItems(items) { dialog, which ->

                                    val itemItem = urls[which]
                                    // A null slot passes nothing to compartirtv, so the tap does
                                    // nothing.
                                    if (itemItem != null) {
                                        compartirtv(itemItem)
                                    }
                                }
                                builder.setPositiveButton("SALIR") { _, _ ->

                                }
                                builder.show()
                            }

                            // This path opens NavegadorKotlin and never calls restar, whereas the
                            // redeem button opens NavegadorLlave after restar.
                            mAlertButton.setOnClickListener {


                                val builder = AlertDialog.Builder(this)
                                builder.setTitle("Elige un Idioma")
                                builder.setIcon(R.drawable.logozo)
                                builder.setCancelable(false)
                                builder.setItems(items) { dialog, which ->


                                    var navegador = Intent(this@DetallePeliculaKotlin, NavegadorKotlin::class.java)
                                    navegador.putExtra("id", idPelicula)
                                    navegador.putExtra("tipo", "PELICULA")
                                    val itemItem = urls[which]
                                    navegador.putExtra("url", itemItem)
                                    navegador.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(navegador)


                                }
                                builder.setPositiveButton("SALIR") { _, _ ->

                                }
                                builder.show()
                            }

                        }


                    }
                }?.also { idioma = it } ?: Log.e("TAG", "Current data: null")
            }
        } catch (ex: Exception) {
            Snackbar.make(findViewById(android.R.id.content), "Error al consultar, Error: $ex", Snackbar.LENGTH_LONG).show()
        }

    }

    /**
     * FieldValue.increment is applied atomically on the server; example: COINS 2500 becomes 2400.
     * The only balance check is the puntos >= 2000 gate before the picker opens.
     */
    private fun restar(){

        db.collection("USUARIOS").document(currentUser!!.uid).update("COINS", FieldValue.increment(-100))

    }

    /**
     * A missing COINS field shows "0" but leaves puntos at its previous value; otherwise the
     * field's text is parsed with toInt, so a non-integer value throws inside the callback.
     */
    private fun usuarios(){
        val mDocRef = db.collection("USUARIOS").document(currentUser!!.uid)
        usuario = mDocRef.addSnapshotListener { document, e ->
            if (e != null) {
                return@addSnapshotListener
            }
            if (document != null && document.exists()) {
                if (document.get("COINS") == null) {
                    CoinUsuario?.text ="0"

                } else {
                    CoinUsuario?.text ="Mis ZonaCoin: "+ document.get("COINS")

                    puntos =  document.get("COINS").toString().toInt()

                }

            }

        }
    }

    /**
     * setPackage restricts the intent to one external player package, so startActivity throws
     * ActivityNotFoundException when that package is not installed.
     */
    fun compartirtv(url:String){
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse(url), "video/*")
        intent.setPackage("com.instantbits.cast.webvideo");
        intent.putExtra("title", "ZonaHack Tv");
        intent.putExtra("secure_uri", true)

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Player app not installed: open its store page instead
           val intent = Intent(Intent.ACTION_VIEW)
            // The market scheme opens the store listing for the same package; this second
            // startActivity is outside the try, so it throws if nothing handles the URI.
            intent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"))
            startActivity(intent)
        }
    }





}
