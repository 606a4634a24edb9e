package movil.app.zonahack.pruebas

import android.os.Bundle
import android.util.Log
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.storage.FirebaseStorage
import java.util.Date
import movil.app.zonahack.R
import movil.app.zonahack.adaptadores.AdaptadorJuegoPrincipalvistaGral
import movil.app.zonahack.adaptadores.AdapterITEMVistaGral
import movil.app.zonahack.adaptadores.MenuObj

class PruebaVistaGeneral : AppCompatActivity() {
    var Nombreusuario: TextView? = null
    var CoinUsuario: TextView? = null
    var storage = FirebaseStorage.getInstance()
    var db = FirebaseFirestore.getInstance()
    var currentUser = FirebaseAuth.getInstance().currentUser
    /**
     * Collects every snapshot listener this activity registers so onDestroy can remove them; any
     * new listener should be added here as well.
     */
    private val escuchas = ArrayList<ListenerRegistration>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prueba_vista_general)

        Nombreusuario = findViewById(R.id.nomusuario)
        CoinUsuario = findViewById(R.id.coinusuario)
        // Throws if no user was signed in when the activity was constructed, since currentUser is
        // read only once, at field initialization.
        Nombreusuario!!.setText(currentUser!!.displayName)

        todos()
        Cargar()
        usuarios()
    }
    fun todos(){
        // The "menu" extra picks which MENU value the grid shows; if the extra is absent,
        // menu?.trim() is null and null is passed to the MENU filter.
        val menu = intent.getStringExtra("menu")
        escuchas += db.collection("ITEMS")
            .whereEqualTo("ESTADO", "A")
            .whereEqualTo("MENU", menu?.trim()) //trim para que los espacios sobrantes no afecten la consulta
            .addSnapshotListener { value, e ->
                if (e != null) {
                    Log.w("SEGFUNO", "Listen failed.", e)
                    return@addSnapshotListener
                }
                val gridview = findViewById<GridView>(R.id.gridwreco)
                // A fresh list is built on each snapshot, so the grid always shows the full
                // current result instead of piling up earlier ones.
                val listadto = ArrayList<MenuObj>()
                if (value != null) {
                    for (document in value) {
                        var obj: MenuObj = MenuObj()
                        // data[...] is nullable, and toString on a missing field gives the text
                        // "null" rather than failing.
                        obj.nombre = document.data["NOMBRE"].toString()
                        obj.imagen = document.data["IMAGENBANER"].toString()
                        obj.id = document.id
                        obj.detalle = document.data["DETALLE"].toString()
                        obj.url = document.data["URL"].toString()
                        obj.submenu = document.data["SUBMENU"].toString()
                        obj.tipo = document.data["SECUENCIA"].toString()
                        obj.directo = document.data["FECHA1"].toString()
                        val fechaNUEVO = Date().time
                        // A document without a FECHA timestamp throws here because of the !!.
                        val fecha = document.getTimestamp("FECHA")!!.toDate().time
                        var diff = fechaNUEVO - fecha
                        // Integer division truncates to whole days: a diff of 259,199,999 ms gives
                        // 2, so the item is marked "N", while 259,200,000 ms gives 3, so it is
                        // marked "S".
                        var dias = diff / (24 * 60 * 60 * 1000)
                        // menos de 3 dias desde FECHA se marca con "N"
                        if(Math.floor(dias.toDouble()) <3){
                            obj.fecha = "N"
                        }else{
                            obj.fecha = "S"
                        }
                        listadto.add(obj)
                    }
                }
                // A new adapter is set on every snapshot, which redraws the whole grid.
                gridview.adapter=AdapterITEMVistaGral(applicationContext,listadto)
            }
    }
    fun Cargar(){
        val recyclerGeneral = findViewById<RecyclerView>(R.id.recyclergeneral)
        recyclerGeneral.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        var listaDatos  = ArrayList<Array<String?>>()
        // Only documents with RECO set to "S" are used, and at most 15 of them.
        escuchas += db.collection("ITEMS")
            .whereEqualTo("RECO","S")
            .limit(15)
            .addSnapshotListener { value, e ->
                if (e != null) {

                    return@addSnapshotListener
                }
                // Reset on each snapshot so the strip replaces its contents rather than appending
                // to them.
                listaDatos= ArrayList()
                for (document in value!!.documents) {
                    val registro= arrayOfNulls<String>(4)
                    // getString returns null for a missing field, which toString turns into the
                    // text "null".
                    registro[0]=document.getString("NOMBRE").toString()
                    registro[1]=document.getString("IMAGENBANER").toString()
                    registro[2]=document.getString("URL").toString()
                    registro[3]=document.id
                    listaDatos.add(registro)
                }
                // Inside this lambda, this still refers to the activity, which the adapter
                // receives as its context.
                recyclerGeneral.adapter=AdaptadorJuegoPrincipalvistaGral(listaDatos,this,null)
            }
    }
    override fun onBackPressed() {
        super.onBackPressed()
    }
    override fun onDestroy() {
        // Listeners are removed before super.onDestroy so no Firestore callback updates views of a
        // destroyed activity.
        escuchas.forEach { it.remove() }
        super.onDestroy()
    }
    private fun usuarios() {

        // Watches the user's own USUARIOS document, keyed by auth uid, so the balance refreshes
        // live.
        escuchas += db.collection("USUARIOS").document(currentUser!!.uid).addSnapshotListener { value, e ->
            if (e != null) {
                return@addSnapshotListener
            }
            if (value != null && value.exists()) {
                // A missing COINS field shows "0" without the " Puntos" suffix, and a missing
                // document leaves the text untouched.
                if (value.get("COINS") == null) {
                    CoinUsuario!!.text = "0"
                } else {
                    CoinUsuario!!.text = value.get("COINS").toString()+" Puntos"
                }
            }
        }
    }

}
