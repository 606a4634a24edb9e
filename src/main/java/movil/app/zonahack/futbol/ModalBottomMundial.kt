/*
 * Builds a bottom sheet listing the viewing channels of one match. setCampo stores the document
 * id, onCreateView reads PARTIDOSFUTBOL/{id} once and, when the read succeeds, agregarCanal adds
 * one button per channel to lycanales; each button opens NavegadorKotlin with the match id and
 * that channel's url.
 */
package movil.app.zonahack.futbol

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.firestore.FirebaseFirestore
import movil.app.zonahack.R
import movil.app.zonahack.navegadores.NavegadorKotlin

/**
 * Bottom sheet with the channels of one match: the URL field of PARTIDOSFUTBOL/{id}, a map of
 * channel name to url (or one url). A tap opens the browser on that url.
 */
class ModalBottomMundial : BottomSheetDialogFragment() {
    var db = FirebaseFirestore.getInstance()
    var idcampo = ""

    /**
     * Must be called before the sheet creates its view, since onCreateView reads idcampo only
     * then.
     */
    fun setCampo(id: String) {
        idcampo = id
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.modal_bottom_mundial, container, false)
        val lycanales = root.findViewById<LinearLayout>(R.id.lycanales)
        db.collection("PARTIDOSFUTBOL").document(idcampo).get().addOnSuccessListener { document ->
            val url = document["URL"]
            // A map gives one button per entry, named by its key; any other non-null value gives a
            // single button; a missing URL adds none.
            if (url is Map<*, *>) {
                for ((canal, direccion) in url) {
                    agregarCanal(lycanales, canal.toString(), direccion.toString())
                }
            } else if (url != null) {
                agregarCanal(lycanales, "Toca Aqui =)", url.toString())
            }
        }
        // Returned before the read ends, so the buttons appear later.
        return root
    }

    private fun agregarCanal(lycanales: LinearLayout, nombre: String, url: String) {
        val boton = Button(lycanales.context)
        boton.text = nombre
        boton.setOnClickListener {
            val intent = Intent(context, NavegadorKotlin::class.java)
            intent.putExtra("id", idcampo)
            intent.putExtra("url", url)
            startActivity(intent)
        }
        lycanales.addView(boton)
    }
}
