/*
 * Acts as the game hub. It starts three looping Lottie animations and fills a grid with prizes
 * read live from Firestore. It shows the signed-in user's coins and opens ActivitySecret or
 * JuegoZonaHackDificil on a tap. Two snapshot listeners drive the data: the first is on
 * JUEGOZONA/PREMIOS/IMAGENES and rebuilds the prize list and adapter on each change. The second,
 * set up in usuarios, is on the user's USUARIOS document and updates the coin label.
 */
package movil.app.zonahack.JuegoZonaHack

import android.content.Intent
import android.os.Bundle
import android.widget.GridView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore

import java.util.ArrayList

import movil.app.zonahack.JuegoZonaHack.DIFICIL.JuegoZonaHackDificil
import movil.app.zonahack.R
import movil.app.zonahack.adaptadores.AdapterViewPremios
import movil.app.zonahack.manga.MANGAOBJ

class MenuCasino : AppCompatActivity() {

    var listaDatos: ArrayList<MANGAOBJ>? = null
    var db: FirebaseFirestore = FirebaseFirestore.getInstance()
    //llave para obtener datos de usuario registrado
    var currentUser: FirebaseUser? = FirebaseAuth.getInstance().currentUser
    var CoinUsuario: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_menu_casino)
        CoinUsuario = findViewById(R.id.mispuntosreg)
        val facilentrada = findViewById<TextView>(R.id.textfacil1)
        val dificilentrada = findViewById<TextView>(R.id.textdificil1)
        //BRESPREMIOS
        val GridViewPremios = findViewById<GridView>(R.id.dridpremios)

        //LOTTIENETRAMOEDA
        val tragamoneda = findViewById<LottieAnimationView>(R.id.tragamoneda)
        val tragamoneda2 = findViewById<LottieAnimationView>(R.id.tragamoneda2)
        val tragamoneda3 = findViewById<LottieAnimationView>(R.id.tragamoneda3)

        tragamoneda3.setAnimation(R.raw.ruletaoriginal)
        tragamoneda3.loop(true)
        tragamoneda3.playAnimation()

        tragamoneda2.setAnimation(R.raw.nft4)
        tragamoneda2.loop(true)
        tragamoneda2.playAnimation()

        tragamoneda.setAnimation(R.raw.ntf2)
        tragamoneda.loop(true)
        tragamoneda.playAnimation()


        // Starts empty; the prize listener replaces it with a new list on each snapshot.
        listaDatos = ArrayList<MANGAOBJ>()
        val docRef = db.collection("JUEGOZONA").document("PREMIOS")
            .collection("IMAGENES")
        docRef.addSnapshotListener { snapshots, e ->
            if (e != null) {
                return@addSnapshotListener
            }
            // A fresh list on every snapshot keeps entries from piling up: three prize documents
            // give three cells each time, not six after a second change.
            listaDatos = ArrayList<MANGAOBJ>()
            for (doc in snapshots!!) {
                val obj = MANGAOBJ()
                // Fields are read as strings; a document missing one passes null to the matching
                // setter.
                obj.setImagen(doc.getString("IMAGEN"))
                obj.setNombre(doc.getString("NOMBRE"))
                obj.setTxtextra(doc.getString("PUNTOS"))
                listaDatos!!.add(obj)
            }
            // A new adapter on each snapshot makes the grid redraw the whole list.
            GridViewPremios.adapter =
                AdapterViewPremios(applicationContext, this, listaDatos)
        }
        facilentrada.setOnClickListener {
            val enviar = Intent(this, ActivitySecret::class.java)
            startActivity(enviar)

        }
        dificilentrada.setOnClickListener {
            val enviar = Intent(this, JuegoZonaHackDificil::class.java)
            startActivity(enviar)

        }

        // Needs a signed-in user, because usuarios dereferences currentUser with !!.
        usuarios()
    }


    private fun usuarios() {
        val docRef = db.collection("USUARIOS")
            .document(currentUser!!.uid)


        docRef.addSnapshotListener { snapshot, e ->
            if (e != null) {

                return@addSnapshotListener
            }
            if (snapshot != null && snapshot.exists()) {

                // A missing COINS field shows "0"; otherwise the raw value follows the prefix, so
                // 120 shows "ZonaCoin : 120".
                if (snapshot?.get("COINS") == null) {

                    CoinUsuario!!.setText("0")
                } else {
                    CoinUsuario!!.setText("ZonaCoin : " + snapshot?.get("COINS"))
                }
            }
        }
    }

}
