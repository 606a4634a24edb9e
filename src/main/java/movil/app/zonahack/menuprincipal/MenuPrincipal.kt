package movil.app.zonahack.menuprincipal

import android.annotation.SuppressLint
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.storage.FirebaseStorage
import movil.app.zonahack.JuegoZonaHack.MenuCasino
import movil.app.zonahack.R
import movil.app.zonahack.adaptadores.AdapterViewMenuPrueba
import movil.app.zonahack.adaptadores.MenuObj
import movil.app.zonahack.futbol.FutbolenVivo
import movil.app.zonahack.peliculas.Peliculas2
import movil.app.zonahack.perfilusuarios.PerfilUsuarios
import movil.app.zonahack.reproductores.ReproductorJava2WEB
import movil.app.zonahack.zpendientes.Registro

class MenuPrincipal : AppCompatActivity() {
    var storage = FirebaseStorage.getInstance()
    var db = FirebaseFirestore.getInstance()
    var currentUser = FirebaseAuth.getInstance().currentUser
    /**
     * Filled from the VARIABLEZONAHACK field of menu document "000". The profile image opens the
     * user profile only when this equals "A".
     */
    var variablezonahack = ""
    /**
     * Overwritten after each menu snapshot with the PUBLICIDAD field of document "000", or with an
     * empty string if that document is absent. It is passed as the "publicidad" extra to the
     * movies, TV and football screens.
     */
    var publicidadglobal="poca"
    var Nombreusuario: TextView? = null
    var CoinUsuario: TextView? = null
    private var registroMenu: ListenerRegistration? = null
    private var registroUsuario: ListenerRegistration? = null
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu_principal)
        Nombreusuario = findViewById(R.id.nomusuario)
        CoinUsuario = findViewById(R.id.coinusuario)
        usuarios()
        todos()


        val imagenperfil = findViewById<ImageView>(R.id.imagenprincipal2)
        val juegos = findViewById<ImageView>(R.id.imageView10)

        imagenperfil.setOnClickListener {
            // Before the first menu snapshot arrives this is still empty, so a tap opens the
            // casino menu.
            if (variablezonahack=="A"){
                val perfilUsuario = Intent(this, PerfilUsuarios::class.java)
                perfilUsuario.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(perfilUsuario)
            }else{
                val casinomenu = Intent(this, MenuCasino::class.java)
                casinomenu.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(casinomenu)

            }
        }

        juegos.setOnClickListener {
            val casinomenu = Intent(this, MenuCasino::class.java)
            casinomenu.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(casinomenu)
        }

        Log.e("publica",publicidadglobal)

        val futbol = findViewById<LottieAnimationView>(R.id.futbool)
        val television = findViewById<LottieAnimationView>(R.id.lottie_animation_view)

        television.setAnimation(R.raw.pelicula)
        futbol.setAnimation(R.raw.futbol)

        // ValueAnimator.INFINITE loops the Lottie animation forever.
        television.repeatCount=ValueAnimator.INFINITE
        futbol.repeatCount=ValueAnimator.INFINITE

        television.playAnimation()
        futbol.playAnimation()

        val peliculas = findViewById<Button>(R.id.btn_movies)
        val btnTele = findViewById<Button>(R.id.btntele)
        val botonFutbol = findViewById<Button>(R.id.botonfutbol)

        // Initiate colors
        val startColor = resources.getColor(R.color.black)
        val middleColor = resources.getColor(R.color.md_deep_orange_400)
        val endingColor = resources.getColor(R.color.md_yellow_400)
        val endingColor2 = resources.getColor(R.color.white)

        // Initiate animator
        val valueAnimator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            startColor,
            middleColor,
            endingColor,
            endingColor2
        )
        // With four colours there are three segments of about 333 ms each, running black, orange,
        // yellow, white. REVERSE with INFINITE then plays it backwards, so a full
        // black-to-white-to-black cycle takes 2 s.
        valueAnimator.duration = 1000
        valueAnimator.repeatMode = ValueAnimator.REVERSE
        valueAnimator.repeatCount = ValueAnimator.INFINITE

        // Listen to animation for a callback
        valueAnimator.addUpdateListener { animator ->
            peliculas.setTextColor(animator.animatedValue as Int)
        }

        val animacionLatido: Animation = AnimationUtils.loadAnimation(this, R.anim.latido)


        // Start animator
        valueAnimator.start()
        peliculas.startAnimation(animacionLatido)

        peliculas.setOnClickListener{

            Log.e("publica",publicidadglobal)

            val intent = Intent(this, Peliculas2::class.java)
            // The value is read at tap time, so it reflects the latest snapshot, not the value it
            // had when onCreate ran.
            intent.putExtra("publicidad",publicidadglobal)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        btnTele.setOnClickListener {
            val intent = Intent(this, ReproductorJava2WEB::class.java)
            intent.putExtra("publicidad",publicidadglobal)
            intent.putExtra("menu","cPaginasTv")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        botonFutbol.setOnClickListener {
            val intent = Intent(this, FutbolenVivo::class.java)
            intent.putExtra("publicidad",publicidadglobal)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }


        // Without a user, the app starts registration and finishes this activity. Returning here
        // skips the lines below, which dereference currentUser with !!.
        if (currentUser == null) {
            val registro = Intent(applicationContext, Registro::class.java)
            registro.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(registro)
            finish()
            return
        }

        Nombreusuario!!.text=currentUser!!.displayName



        // A long press copies the user's uid to the clipboard as plain text, not the displayed
        // name.
        Nombreusuario!!.setOnLongClickListener {
            val clipboard =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", currentUser!!.uid)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, "Copiado al portapapeles!", Toast.LENGTH_LONG).show()
            true
        }


    }

    /**
     * Detaches both Firestore listeners so no further callbacks touch this activity's views. The
     * ?. calls skip any registration that stayed null.
     */
    override fun onDestroy() {
        registroMenu?.remove()
        registroUsuario?.remove()
        super.onDestroy()
    }

    fun todos() {
        Log.e("asdasd","adsasda")

        // The callback runs on the first result and again on every change to any MENU document
        // whose ESTADO2023 is true. Each time it rebuilds the list from scratch.
        registroMenu = db.collection("MENU").whereEqualTo("ESTADO2023",true).addSnapshotListener { value, e ->
            if (e != null) {
                Log.w("SEGFUNO", "Listen failed.", e)
                return@addSnapshotListener
            }

            val gridViewMenu = findViewById<GridView>(R.id.gridview)
            val menuArrayList = ArrayList<MenuObj>()
            var buscarpeli=""
            var publicidad =""
            var puntaje=""
            var sharedpreference= getSharedPreferences("buscarpeli",
                AppCompatActivity.MODE_PRIVATE
            )
            var editor = sharedpreference.edit()

            if (value != null) {
                for (documentSnapshot in value) {
                    // Document "000" holds settings, not a menu item. It supplies the search,
                    // advertising and variablezonahack values and is left out of the grid.
                    if (documentSnapshot.id=="000"){
                        buscarpeli=documentSnapshot.data["BUSQUEDAPELICULAS"].toString()
                        publicidad=documentSnapshot.data["PUBLICIDAD"].toString()
                        variablezonahack=documentSnapshot.data["VARIABLEZONAHACK"].toString()
                        Log.e("asdasd",variablezonahack)

                    }else{
                        // Any field missing from the document becomes the string "null" through
                        // toString().
                        val menuObj: MenuObj = MenuObj()
                        menuObj.nombre= documentSnapshot.data["NOMBRE"].toString()
                        menuObj.imagen= documentSnapshot.data["IMAGENBANER"].toString()
                        menuObj.id= documentSnapshot.id
                        menuObj.url= documentSnapshot.data["URL"].toString()
                        menuObj.submenu= documentSnapshot.data["SUBMENU"].toString()
                        menuObj.tipo= documentSnapshot.data["TIPO"].toString()
                        // Items iterated before "000" get an empty string here, and those after it
                        // get its PUBLICIDAD value.
                        menuObj.publicidad= publicidad
                        menuArrayList.add(menuObj)
                    }
                }
                // If the snapshot has no "000" document, both publicidadglobal and the saved
                // "buscarpeli" preference become empty strings.
                publicidadglobal=publicidad
                editor.putString("buscarpeli",buscarpeli)
                editor.apply()
            }
            gridViewMenu.adapter = AdapterViewMenuPrueba(applicationContext, menuArrayList)
        }

    }

    /**
     * Mirrors the COINS field of USUARIOS/<uid> into the coin label. A listener error or a missing
     * document leaves the label unchanged.
     */
    private fun usuarios() {
        // Without a signed-in user onCreate redirects to the registration screen
        val user = currentUser ?: return
        val docRef = db.collection("USUARIOS").document(user.uid)
        registroUsuario = docRef.addSnapshotListener { snapshot, e ->
            if (e != null) {
                return@addSnapshotListener
            }
            if (snapshot != null && snapshot.exists()) {
                // A missing COINS field shows a bare "0". Otherwise the value gets a suffix, so
                // 150 shows as "150 ZonaCoin".
                if (snapshot.get("COINS")==null){
                    CoinUsuario!!.text="0"
                }else{
                    CoinUsuario!!.text="${snapshot.get("COINS")} ZonaCoin"
                }
            }
        }
    }
}
