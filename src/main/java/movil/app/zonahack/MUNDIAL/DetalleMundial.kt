/*
 * Shows one World Cup match from the extras the launching screen passes in: name, detail texts,
 * team and stadium images, and a kickoff time that is converted from Qatar time to the device's
 * zone and then counted down. In parallel, usuarios() listens to the signed-in user's Firestore
 * document and keeps the field puntos and the coin label in step with its COINS value. Both
 * buttons read the match document in 00MUNDIALPARTIDOS and offer its URL entries in a dialog. The
 * redeem button needs 30 points, takes 30 off through restar() when an entry is picked and opens
 * NavegadorLlave. The other button opens NavegadorKotlin without changing the balance.
 */
package movil.app.zonahack.MUNDIAL

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import movil.app.zonahack.R
import movil.app.zonahack.navegadores.NavegadorKotlin
import movil.app.zonahack.navegadores.NavegadorLlave

class DetalleMundial : AppCompatActivity() {
    /**
     * Read once, when the activity is constructed. usuarios() and restar() dereference it with !!,
     * so a user must already be signed in before this screen opens.
     */
    var currentUser = FirebaseAuth.getInstance().currentUser
    var db = FirebaseFirestore.getInstance()
    var coinUsuario: TextView? = null
    /**
     * Local copy of the user's COINS. It stays 0 until the first snapshot in usuarios() arrives,
     * so a redeem tap before then fails the 30-point check.
     */
    var puntos = 0
    lateinit var mAlertButton: Button
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detalle_mundial)
        val nombre = intent.getStringExtra("nombre")
        val detalle = intent.getStringExtra("detalle")
        val detalleSmall2 = intent.getStringExtra("detalle2")
        val detalleSmall3 = intent.getStringExtra("detalle3")
        val detalleSmall4 = intent.getStringExtra("detalle4")
        val fecha = intent.getStringExtra("fecha")
        val imagen = intent.getStringExtra("imagen")
        val imagenEstadio = intent.getStringExtra("imagenestadio")
        val id = intent.getStringExtra("id")
        val image = findViewById<ImageView>(R.id.image_viewmanitem)
        val stadium = findViewById<ImageView>(R.id.imageView6)

        val txtNombre = findViewById<TextView>(R.id.nombreitem)
        val txtDetalle = findViewById<TextView>(R.id.txtdetallep)

        val btnVer = findViewById<Button>(R.id.veritemconpublicidad)
        val btnCangear = findViewById<Button>(R.id.btncangear)
        coinUsuario = findViewById(R.id.coins)
        // Registers the balance listener before the click handlers are set, so puntos can be
        // filled by the time a button is pressed.
        usuarios()
        Glide.with(this).load(imagen).into(image)
        Glide.with(this).load(imagenEstadio).into(stadium)
        // A missing "fecha" extra becomes the text "null". Parsing it then throws, the catch below
        // logs it, and neither the converted date nor the countdown appears.
        val fechaTexto = fecha.toString() //dd/MM/yyyy HH:mm:ss
        val textviewtime = findViewById<TextView>(R.id.txtFECHA)
        val detallemini2 = findViewById<TextView>(R.id.txtdetallep2)
        val detallemini3 = findViewById<TextView>(R.id.txtdetallep3)
        val detallemini4 = findViewById<TextView>(R.id.txtdetallep4)
        detallemini2.text = detalleSmall2
        detallemini3.text = detalleSmall3
        detallemini4.text = detalleSmall4

        val zonaactual = TimeZone.getDefault()
        val zonaQatar = TimeZone.getTimeZone("Asia/Qatar")
        // One formatter does both steps. Its time zone is switched between parse and format, so
        // the order of the next four lines matters.
        val format = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")

        // The match date comes in Qatar time and is shown in the device's zone
        try {
            // Parsing in Asia/Qatar (UTC+3) and formatting in the default zone shifts the clock.
            // For example, 19:00:00 Qatar time shows as 11:00:00 on a device set to UTC-5.
            format.timeZone = zonaQatar
            val fechaPartido = format.parse(fechaTexto)
            format.timeZone = zonaactual
            val showdate = format.format(fechaPartido)
            textviewtime.text = showdate

            val ahora = Date()
            // Milliseconds from now until kickoff. A kickoff that has already passed gives a
            // negative value.
            val restante = fechaPartido.time - ahora.time
            val countDownTimer = object : CountDownTimer(restante, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Splits the remaining seconds into days, hours, minutes and seconds. For
                    // 90061 s that is 90061/86400=1 day, 90061/3600=25%24=1 h, 90061/60=1501%60=1
                    // min and 90061%60=1 s, giving "01:01:01:01". Once the countdown starts, its
                    // text replaces the converted kickoff date in the same view.
                    val segundos = millisUntilFinished / 1000
                    textviewtime.text = String.format(
                        "%02d:%02d:%02d:%02d",
                        segundos / 86400,
                        segundos / 3600 % 24,
                        segundos / 60 % 60,
                        segundos % 60
                    )
                }

                override fun onFinish() {
                    textviewtime.text = "00:00:00:00"
                }
            }
            countDownTimer.start()
        } catch (e: Exception) {
            Log.e("asd", e.toString())
        }

        txtNombre.setText(nombre)
        txtDetalle.setText(detalle)
        // The paid path requires 30 points, the same amount restar() deducts.
        btnCangear.setOnClickListener {
            if (puntos >= 30) {
                // A null "id" extra yields no document reference, so the tap does nothing.
                val ActualizarURL = if (id != null) db.collection("00MUNDIALPARTIDOS").document(id) else null
                // Firestore calls this listener with the current document and again after each
                // later change, and each call builds and shows the dialog.
                ActualizarURL?.addSnapshotListener { snapshot, e ->
                    if (e != null) {
                        Log.e("TAG", "Listen failed.", e)
                        return@addSnapshotListener
                    }
                    if (snapshot != null && snapshot.exists()) {
                        // "URL" may hold a map of label to link. If it holds anything else or is
                        // absent, the single-entry branch below is used, and it passes the field's
                        // toString(), which is "null" when the field is absent.
                        val map = snapshot.data as HashMap<String, Any>?
                        var map2 = map?.get("URL") as? HashMap<String, Any?>
                        if (map2 == null) {
                            val items = arrayOf("Toca Aqui =)")
                            val mBuilder = AlertDialog.Builder(this)
                            mBuilder.setTitle("Seleccione una Opcion -VIP")
                            mBuilder.setIcon(R.drawable.logozo)
                            mBuilder.setCancelable(false)
                            mBuilder.setItems(items) { dialog, item ->
                                restar()
                                val intent = Intent(this@DetalleMundial, NavegadorLlave::class.java)
                                intent.putExtra("id", id)
                                intent.putExtra("tipo", "PELICULA")
                                intent.putExtra("url", map?.get("URL").toString())
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            }
                            mBuilder.setPositiveButton("SALIR") { dialog, id ->
                                // User cancelled the dialog
                            }
                            mBuilder.show()
                        } else {
                            // The two arrays are filled at the same index, so the position tapped
                            // in the dialog finds its own link. For example, {"HD":"u1","SD":"u2"}
                            // gives labels [HD, SD] and links [u1, u2], and tapping position 1
                            // sends "u2". Entries appear in the map's iteration order.
                            var items = arrayOfNulls<String>(map2.size)
                            val itemsURL = arrayOfNulls<String>(map2.size)
                            var i = 0
                            for ((key, value) in map2) {
                                items[i] = key
                                items[i] = key
                                items[i] = key
                                itemsURL[i] = value.toString()
                                itemsURL[i] = value.toString()
                                itemsURL[i] = value.toString()
                                i++
                                Log.e("asd", value.toString())
                                Log.e("asd", key)
                            }
                            val mBuilder = AlertDialog.Builder(this)
                            mBuilder.setTitle("Seleccione una Opcion - VIP")
                            mBuilder.setIcon(R.drawable.logozo)
                            mBuilder.setCancelable(false)
                            mBuilder.setItems(items) { dialog, item ->
                                restar()
                                val intent = Intent(this@DetalleMundial, NavegadorLlave::class.java)
                                intent.putExtra("id", id)
                                intent.putExtra("tipo", "PELICULA")
                                intent.putExtra("url", itemsURL[item])
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            }
                            mBuilder.setPositiveButton("SALIR") { dialog, id ->
                                // User cancelled the dialog
                            }
                            mBuilder.show()
                        }
                    }
                }
            } else {
                Toast.makeText(this@DetalleMundial, "No Tienes Suficientes Puntos Para Canjear",
                    Toast.LENGTH_SHORT).show()
            }
        }
        // Same lookup and dialogs as the redeem button, but it opens NavegadorKotlin and never
        // calls restar().
        btnVer.setOnClickListener {
            if (puntos >= 0) {
                val ActualizarURL = if (id != null) db.collection("00MUNDIALPARTIDOS").document(id) else null
                ActualizarURL?.addSnapshotListener { snapshot, e ->
                    if (e != null) {
                        Log.e("TAG", "Listen failed.", e)
                        return@addSnapshotListener
                    }
                    if (snapshot != null && snapshot.exists()) {
                        val map = snapshot.data as HashMap<String, Any>?
                        var map2 = map?.get("URL") as? HashMap<String, Any?>
                        if (map2 == null) {
                            val items = arrayOf("Toca Aqui =)")
                            val mBuilder = AlertDialog.Builder(this)
                            mBuilder.setTitle("Seleccione una Opcion")
                            mBuilder.setIcon(R.drawable.logozo)
                            mBuilder.setCancelable(false)
                            mBuilder.setItems(items) { dialog, item ->
                                val intent = Intent(this@DetalleMundial, NavegadorKotlin::class.java)
                                intent.putExtra("id", id)
                                intent.putExtra("tipo", "PELICULA")
                                intent.putExtra("url", map?.get("URL").toString())
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            }
                            mBuilder.setPositiveButton("SALIR") { dialog, id ->
                                // User cancelled the dialog
                            }
                            mBuilder.show()
                        } else {
                            var items = arrayOfNulls<String>(map2.size)
                            val itemsURL = arrayOfNulls<String>(map2.size)
                            var i = 0
                            for ((key, value) in map2) {
                                items[i] = key
                                items[i] = key
                                items[i] = key
                                itemsURL[i] = value.toString()
                                itemsURL[i] = value.toString()
                                itemsURL[i] = value.toString()
                                i++
                                Log.e("asd", value.toString())
                                Log.e("asd", key)
                            }
                            val mBuilder = AlertDialog.Builder(this)
                            mBuilder.setTitle("Seleccione una Opcion")
                            mBuilder.setIcon(R.drawable.logozo)
                            mBuilder.setCancelable(false)
                            mBuilder.setItems(items) { dialog, item ->
                                val intent = Intent(this@DetalleMundial, NavegadorKotlin::class.java)
                                intent.putExtra("id", id)
                                intent.putExtra("tipo", "PELICULA")
                                intent.putExtra("url", itemsURL[item])
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            }
                            mBuilder.setPositiveButton("SALIR") { dialog, id ->
                                // User cancelled the dialog
                            }
                            mBuilder.show()
                        }
                    }
                }
            } else {
                Toast.makeText(this@DetalleMundial, "ZonaHack La mejor App del Mundo", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Keeps the coin label and puntos in step with USUARIOS/<uid>; listener errors are dropped
     * without logging. When COINS is absent the label reads "0" but puntos keeps its last value.
     * Otherwise puntos is parsed from the field's text: a stored whole number such as 45 parses to
     * 45, while a value that prints as "45.0" makes toInt() throw.
     */
    private fun usuarios() {
        val docRef = db.collection("USUARIOS").document(currentUser!!.uid)
        docRef.addSnapshotListener { snapshot, e ->
            if (e != null) {
                return@addSnapshotListener
            }
            if (snapshot != null && snapshot.exists()) {
                if (snapshot["COINS"] == null) {
                    coinUsuario!!.text = "0"
                } else {
                    if (coinUsuario != null) {
                        coinUsuario!!.text = "Mis Puntos: " + snapshot["COINS"]
                    }
                    puntos = snapshot["COINS"].toString().toInt()
                }
            }
        }
    }

    /**
     * Takes 30 from COINS with a server-side increment, so the subtraction is applied to whatever
     * value is stored at that moment. The new balance reaches puntos through the listener in
     * usuarios(). The returned task is not observed.
     */
    private fun restar() {
        val docRef = db.collection("USUARIOS").document(
            currentUser!!.uid)
        docRef.update("COINS", FieldValue.increment(-30))
    }
}
