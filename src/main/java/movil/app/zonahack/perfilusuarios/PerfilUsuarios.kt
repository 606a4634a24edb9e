/*
 * Shows the signed-in user's profile: their uid, their coin balance and a grid of prizes, with
 * Firestore snapshot listeners updating the balance and the grid as the data changes. onCreate
 * first sends a visitor with no signed-in user to Registro and stops. Otherwise it starts the
 * user-document listener through usuarios(), sets up two copy-to-clipboard actions and listens to
 * the prize collection. Both listener registrations are kept in fields so onDestroy can detach
 * them.
 */
package movil.app.zonahack.perfilusuarios

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.GridView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

import java.util.ArrayList

import movil.app.zonahack.R
import movil.app.zonahack.adaptadores.AdapterViewPremios
import movil.app.zonahack.manga.MANGAOBJ
import movil.app.zonahack.zpendientes.Registro

class PerfilUsuarios : AppCompatActivity() {

    var CoinUsuario: TextView?= null
    var Nombreusuario: TextView?= null
    /**
     * Last COINS value parsed as an Int by usuarios(); it is left unchanged when the field is
     * missing, because that branch only resets the label.
     */
    var puntos = 0
    private val REQUEST_GALERIA = 1001
    var idPelicula= ""
    var storage: FirebaseStorage = FirebaseStorage.getInstance()
    var storageReference: StorageReference?= null
    var db: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * Read once when the activity object is created, so a later sign-in or sign-out is not seen by
     * this screen.
     */
    var currentUser: FirebaseUser? = FirebaseAuth.getInstance().currentUser
    var listaDatos: ArrayList<MANGAOBJ>?= null
    private var filePath: Uri?= null
    /**
     * Kept so onDestroy can remove the listener; otherwise its callbacks would keep running after
     * the activity is gone.
     */
    private var registroPremios: ListenerRegistration? = null
    private var registroUsuario: ListenerRegistration? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_perfil_usuarios)

        CoinUsuario=findViewById(R.id.coinsusuario)
        storage= FirebaseStorage.getInstance()
        storageReference=storage.reference
        val GridViewPremios=findViewById<GridView>(R.id.dridpremios)
        Nombreusuario=findViewById(R.id.miid)




        // The return is needed because finish() does not end onCreate, and the code below
        // dereferences currentUser with !!.
        if(currentUser==null){

            val intent = Intent(applicationContext, Registro::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
            return

        }
        usuarios()

        Nombreusuario!!.text=  currentUser!!.uid

   val button=findViewById<Button>(R.id.botonbuscar2)
        button.setOnClickListener  {
            // Copies the uid as plain text; the long press on the name view below does the same.
            val clip = ClipData.newPlainText("text", currentUser!!.uid)
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, "Copiado al portapapeles!", Toast.LENGTH_LONG).show()
        }


        Nombreusuario!!.setOnLongClickListener {
            val clip = ClipData.newPlainText("text", currentUser!!.uid)
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, "Copiado al portapapeles!", Toast.LENGTH_LONG).show()
            true
        }


        listaDatos=ArrayList()

        registroPremios = db.collection("JUEGOZONA").document("PREMIOS")
            .collection("IMAGENES").addSnapshotListener { snapshots, e ->
                if (e != null) {
                    // After a listener error the grid keeps whatever it last showed.
                    return@addSnapshotListener
                } else {

                    // A new list is built on every snapshot, so the grid always matches the whole
                    // current collection rather than adding changes to the old list.
                    listaDatos= ArrayList<MANGAOBJ>()
                    for (documento: QueryDocumentSnapshot in snapshots!!){
                        val premio =MANGAOBJ()
                        premio.setImagen(documento.getString("IMAGEN"))
                        premio.setNombre(documento.getString("NOMBRE"))
                        premio.setTxtextra(documento.getString("PUNTOS"))
                        listaDatos!!.add(premio)
                    }
                    GridViewPremios.adapter=AdapterViewPremios(applicationContext,this,listaDatos!!)

                }

            }

    }

    /**
     * Either registration may still be null if onCreate returned early for a signed-out user,
     * which the safe calls allow for.
     */
    override fun onDestroy() {
        registroPremios?.remove()
        registroUsuario?.remove()
        super.onDestroy()
    }

    private fun usuarios() {

        var docRef = db.collection("USUARIOS").document(currentUser!!.uid)
        registroUsuario = docRef.addSnapshotListener { snapshot, e ->
            if (e != null) {
                return@addSnapshotListener
            }
            if (snapshot != null && snapshot.exists()) {
                if (snapshot.get("COINS")==null){
                    // A missing COINS field shows a bare "0" without the prefix.
                    CoinUsuario!!.text = "0"
                }else{
                    CoinUsuario!!.text= "ZonaCoin "+snapshot.get("COINS")
                    // For example, COINS stored as 150 gives the label "ZonaCoin 150" and puntos
                    // 150; going through toString() lets both a number and a numeric string parse.
                    puntos=(snapshot.get("COINS")).toString().toInt()
                }

            }
        }
    }
}
