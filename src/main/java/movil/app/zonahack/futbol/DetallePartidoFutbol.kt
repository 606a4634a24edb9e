/*
 * Shows one football match from the Firestore collection PARTIDOSFUTBOL, picked by the "id" intent
 * extra, and keeps the screen in step with that document while the activity lives. onCreate binds
 * the views and then calls DetallePartido, which registers a snapshot listener. Each snapshot
 * fills in the teams, logos, stadium and kickoff time, converted from the match's time zone to the
 * device's. It then picks either the date panel or the score panel and restarts the countdown
 * through contador. The listener registration and the timer are kept in fields so that onDestroy
 * can release both. loadAd separately loads a rewarded interstitial and adds the earned amount to
 * the signed-in user's COINS.
 */
package movil.app.zonahack.futbol

import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.TimeZone
import movil.app.zonahack.R

class DetallePartidoFutbol : AppCompatActivity() {
    // VARIABLE TODO ANUNCIO RECOMPENZADO
    private var rewardedAd: RewardedAd? = null
    /**
     * Assigned in onAdLoaded and shown at once, so it only holds the most recently loaded ad.
     */
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null
    /**
     * Created in loadAd and dismissed in both the loaded and the failed callbacks.
     */
    private var progress: ProgressDialog? = null
    private val AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    //FRAGMMENT  REPRODUCTORT
    private var bottomSheet: ModalBottomMundial? = null
    private lateinit var lygoles: LinearLayout
    private lateinit var lygrupo: LinearLayout
    private lateinit var lyfecha: LinearLayout
    private lateinit var horapartido: TextView
    private lateinit var fechapartido: TextView
    private lateinit var dfechapartido: TextView
    private lateinit var destadio: TextView
    private lateinit var destadioc: TextView
    private lateinit var dgrupo: TextView
    private lateinit var nombreequipo1: TextView
    private lateinit var nombreequipo2: TextView
    private lateinit var npartido: TextView
    private lateinit var estadopartido: TextView
    private lateinit var gole1: TextView
    private lateinit var gole2: TextView
    private lateinit var lyestadio: LinearLayout
    private lateinit var btnver:ExtendedFloatingActionButton
    /**
     * Rewritten once per second by the timer in contador and hidden when that timer finishes.
     */
    lateinit var countDown: TextView
    var db:FirebaseFirestore = FirebaseFirestore.getInstance()
    private lateinit var imgpartido1: ImageView
    private lateinit var imgpartido2: ImageView
    //VARIABLES DEL CHAT
    var recicler: RecyclerView? = null
    /**
     * Firestore document id of the match, used for the detail listener and passed to the bottom
     * sheet.
     */
    var idpartido = ""
    /**
     * Read once when the activity is constructed; the reward callback in loadAd dereferences it
     * with !!, so it needs a signed-in user.
     */
    var currentUser = FirebaseAuth.getInstance().currentUser
    private var et_message: EditText? = null
    private var btnsend: Button? = null
    private var listaChat: ArrayList<Chat>? = null
    private var progress1:LinearLayout? = null
    private var progress2:LinearLayout? =null
    private var nodisponible1:LinearLayout? = null
    private var nodisponible2:LinearLayout?  = null
    /**
     * Kept so onDestroy can remove the listener; otherwise snapshots would keep writing to the
     * views of a closed screen.
     */
    private var registroPartido: ListenerRegistration? = null
    /**
     * Holds at most one running countdown, because contador cancels the old timer before creating
     * a new one.
     */
    private var temporizador: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detalle_partido_futbol)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The !! throws if the activity was started without an "id" extra.
        idpartido= intent.getStringExtra("id")!!
        imgpartido1 = findViewById(R.id.imgpartido1)
        imgpartido2 = findViewById(R.id.imgpartido2)
        nombreequipo1 = findViewById(R.id.nombreequipo1)
        nombreequipo2 = findViewById(R.id.nombreequipo2)
        horapartido = findViewById(R.id.horapartido)
        fechapartido = findViewById(R.id.fechapartido)
        dfechapartido = findViewById(R.id.dciudad)
        destadio = findViewById(R.id.destadio)
        destadioc = findViewById(R.id.destadioc)
        dgrupo = findViewById(R.id.dcapacidad)
        lyestadio = findViewById(R.id.lyestadio)
        npartido = findViewById(R.id.npartido)
        lygrupo = findViewById(R.id.lygrupo)
        lyfecha = findViewById(R.id.lyfechas)
        lygoles = findViewById(R.id.lygoles)
        estadopartido = findViewById(R.id.estadopartido)
        countDown = findViewById(R.id.countDown)
        gole1 = findViewById(R.id.gole1)
        gole2 = findViewById(R.id.gole2)
        btnver = findViewById(R.id.extended_fab2)
        // Each tap hands the current match id to a fresh ModalBottomMundial and shows it.
        btnver.setOnClickListener {
            bottomSheet = ModalBottomMundial()
            bottomSheet!!.setCampo(idpartido)
            bottomSheet!!.show(supportFragmentManager,"TV en VIVO")
        }
        supportActionBar!!.title = "Detalle Partido"
        // Runs last because the snapshot callback writes to every lateinit view assigned above.
        DetallePartido()
    }

    override fun onDestroy() {
        // Stops both async sources before the activity is torn down, so neither can touch views
        // afterwards.
        registroPartido?.remove()
        temporizador?.cancel()
        super.onDestroy()
    }


    fun DetallePartido(){
        // The try only wraps building the reference and registering the listener; the callback
        // body runs later, outside it.
        try {
            val docRef = db.collection("PARTIDOSFUTBOL").document(idpartido)
            // Firestore calls this once with the current data and again on every change, and each
            // call rewrites all views and restarts the countdown.
            registroPartido = docRef.addSnapshotListener { document, e ->
                if (e != null) {
                    // On a listener error the views keep whatever the last successful snapshot put
                    // there.
                    return@addSnapshotListener
                }
                // A missing document leaves the screen as it was.
                if (document != null && document.exists()) {
                    val doc = document.data
                    cargarImagen(doc!!["IEQUIPO1"].toString(),imgpartido1)
                    cargarImagen(doc["IEQUIPO2"].toString(),imgpartido2)
                    nombreequipo1.text=doc["EQUIPO1"].toString()
                    nombreequipo2.text=doc["EQUIPO2"].toString()
                    npartido.text = doc["NPARTIDO"].toString()
                    // Date que te lo formatea en un String
                    val zona = TimeZone.getDefault()
                    // ZONAH is read as a Java time zone id; TimeZone.getTimeZone falls back to GMT
                    // for an id it does not recognise.
                    val zonaPartido = TimeZone.getTimeZone(doc["ZONAH"].toString())
                    // The pattern has no seconds, and parse reads only the leading match, so a
                    // FECHAP with trailing ":ss" still parses here. contador parses the same value
                    // with seconds.
                    val isoFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
                    isoFormat.timeZone = zonaPartido
                    val date: Date = isoFormat.parse(doc["FECHAP"].toString())
                    // Convierte la fecha del partido a la zona horaria del dispositivo
                    isoFormat.timeZone = zona
                    val datoFormatoDate = isoFormat.format(date)
                        // These new formatters use the default zone, so the hour and date shown
                        // match the converted device time.
                        val horaInicio =
                            SimpleDateFormat("HH:mm").format(date) //FORMATEA HORA Y MINUTO
                        val fechaInicio =
                            SimpleDateFormat("yyyy/MM/dd").format(date) //FORMATEA AA/MM/DD
                        lygrupo.setOnClickListener(
                            View.OnClickListener {
                            }
                        )
                        lyestadio.setOnClickListener(
                            View.OnClickListener {
                            }
                        )
                        //contador
                        contador(doc["ZONAH"].toString(), doc["FECHAP"].toString())
                        horapartido.text = horaInicio
                        fechapartido.text = fechaInicio
                        dfechapartido.text = datoFormatoDate
                        dgrupo.text = doc["GRUPO"].toString()
                        destadio.text = doc["ESTADIO"].toString()
                        // A missing score field shows as "0" instead of "null".
                        val g1 = if(doc["GOLE1"] == null) "0" else doc["GOLE1"].toString()
                        val g2 = if(doc["GOLE2"] ==null) "0" else doc["GOLE2"].toString()
                        val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")
                        // Current time in the device zone, the same clock as inicioPartido, so the
                        // Duration compares like with like.
                        val ahora = Date().toInstant().atZone(TimeZone.getDefault().toZoneId())
                            .toLocalDateTime()
                        val inicioPartido =
                            LocalDateTime.parse(datoFormatoDate, formatter)
                        // Negative before kickoff; the branches below test for that case first.
                        val transcurrido = Duration.between(inicioPartido, ahora)
//COLOCANDO LAS LY DISPONIBLES
                        if (LocalDateTime.now().isBefore(inicioPartido)) {
                            // Before kickoff only the date/countdown panel is visible.
                            lyfecha.visibility = View.VISIBLE
                            lygoles.visibility = View.GONE
                        }else {
                            //SI EL PARTIDO YA PASO HACER ESTO
                            if (transcurrido.toHours() >= 2) {
                                // toHours truncates, so this starts at exactly two hours: 2h00m
                                // ends up here, while 1h59m falls to the playing branch.
                                lyfecha.visibility = View.GONE
                                lygoles.visibility = View.VISIBLE
                                gole1.text=g1
                                gole2.text=g2
                                val drawable = resources.getDrawable(R.drawable.partidopasado)
                                estadopartido.setBackgroundDrawable(drawable)
                                estadopartido.text="TERMINADO"
                            } else if (transcurrido.toHours() >= 0 && transcurrido.toHours() <= 1) {
                                // Covers from kickoff up to 1h59m elapsed; the live badge and the
                                // current score are shown.
                                lyfecha.visibility = View.GONE
                                lygoles.visibility = View.VISIBLE
                                gole1.text=g1
                                gole2.text=g2
                                val drawable = resources.getDrawable(R.drawable.envivorojo)
                                estadopartido.setBackgroundDrawable(drawable)
                                estadopartido.text="JUGANDO"
                            }
                        }
                        // A missing CIUDAD field shows "--".
                        if( doc["CIUDAD"] !=null ){
                            destadioc.text = doc["CIUDAD"].toString()
                        }else{
                            destadioc.text = "--"
                        }
                }
            }
        }catch (e: Exception){
        }
    }

    /**
     * Counts down to kickoff. hora must include seconds to match this pattern, otherwise a
     * ParseException is printed and no timer starts.
     */
    fun contador(zonah:String, hora:String){
        val zonaTabHoraFin = TimeZone.getDefault()
        val zonaTabHoraTimer= TimeZone.getTimeZone(zonah)
        val formateo = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        try {
            formateo.timeZone= zonaTabHoraTimer
            val date: Date = formateo.parse(hora)
            formateo.timeZone= zonaTabHoraFin
            val currentDate = Date()
            // The timer's length in milliseconds; it is zero or negative once kickoff has passed.
            var difference: Long = date.time - currentDate.time
            // Each snapshot calls this again, so the previous timer is stopped to avoid two timers
            // writing to countDown.
            temporizador?.cancel()
            // A CountDownTimer given zero or negative time goes straight to onFinish, which hides
            // the countdown after kickoff.
            temporizador = object : CountDownTimer(difference, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val secondsInMilli: Long = 1000
                    val minutesInMilli = secondsInMilli * 60
                    val hoursInMilli = minutesInMilli * 60
                    val daysInMilli = hoursInMilli * 24
                    // Splits the remaining milliseconds into days, hours, minutes and seconds. For
                    // example, 90,061,000 ms gives 1 day, 1 h, 1 min and 1 s. The parts are not
                    // zero-padded, so this displays as 1:1:1.
                    val dias = millisUntilFinished / daysInMilli
                    val elapsedDaysInMili = millisUntilFinished % daysInMilli
                    val horas = elapsedDaysInMili / hoursInMilli
                    val elapsedHoursInMili = elapsedDaysInMili % hoursInMilli
                    val minutos = elapsedHoursInMili / minutesInMilli
                    val elapsedMinutesInMili = elapsedHoursInMili % minutesInMilli
                    val segundos = elapsedMinutesInMili / secondsInMilli
                    // The day part is left out on the final day.
                    if (dias == 0L) {
                        countDown.text = "Faltan $horas:$minutos:$segundos \n para que empieze el partido."
                    } else {
                        countDown.text = "Faltan $dias dias $horas:$minutos:$segundos \n para que empieze el partido."
                    }
                }

                // Sets the finished text and styling, then hides the view, so only later code that
                // makes it visible again would show them.
                override fun onFinish() {
                    countDown.text= DateUtils.formatElapsedTime(0)
                    countDown.setBackgroundResource(R.drawable.fondojugando)
                    countDown.setTextColor(Color.WHITE)
                    countDown.visibility = View.GONE
                }
            }.start()
        }catch (e:ParseException){
            // Parse failures are only logged, and any running timer from an earlier snapshot has
            // not been cancelled yet at this point.
            e.printStackTrace()
        }
    }

    /**
     * Glide.with(this) ties the request to the activity lifecycle, so pending loads stop when the
     * activity is destroyed.
     */
    private fun cargarImagen(url: String, imagen: ImageView) {
                    Glide.with(this).load(url).into(imagen)
    }
    /**
     * Handles the action-bar up arrow by doing the same thing as a back press.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return false
    }

    /**
     * Loads a rewarded interstitial and shows it as soon as it arrives; the reward is written to
     * the user's Firestore record.
     */
    fun loadAd() {
        progress = ProgressDialog(this)
        progress!!.setMessage("Espere...")
        progress!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progress!!.progress = 0
        RewardedInterstitialAd.load(
            this,
            "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY",
            AdRequest.Builder().build(),
            object : RewardedInterstitialAdLoadCallback() {
                // Showing the ad from inside the load callback means the ad only appears after
                // loading succeeds.
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    rewardedInterstitialAd = ad
                    progress!!.dismiss()
                    rewardedInterstitialAd!!.show(
                        this@DetallePartidoFutbol,
                        OnUserEarnedRewardListener { rewardItem -> // Handle the reward.
                            val amount = rewardItem.amount
                            // The user document is read first, so coins are only credited to a
                            // user that is already registered.
                            val docRef = db.collection("USUARIOS").document(currentUser!!.uid)
                            docRef.get().addOnCompleteListener(OnCompleteListener<DocumentSnapshot?> { task ->
                                if (task.isSuccessful) {
                                    val document =
                                        task.result
                                    if (document!!.exists()) {
                                        // FieldValue.increment adds on the server, so rewards
                                        // arriving close together are not lost. The COINS and
                                        // FECHACOIN updates are two separate writes.
                                        db.collection("USUARIOS").document(currentUser!!.uid)
                                            .update("COINS", FieldValue.increment(amount.toLong()))
                                        db.collection("USUARIOS").document(currentUser!!.uid)
                                            .update("FECHACOIN", FieldValue.serverTimestamp())
                                    } else {
                                        // The ad was watched but no USUARIOS document exists, so
                                        // nothing is credited.
                                        Toast.makeText(
                                            applicationContext,
                                            "No se encuentra registrado",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    // The user document could not be read, so no coins are added.
                                    Toast.makeText(
                                        applicationContext,
                                        "Error al leer registro",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            })
                        })
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // The spinner is dismissed on failure too, and no ad is shown.
                    progress!!.dismiss()
                }
            })
    }
}
