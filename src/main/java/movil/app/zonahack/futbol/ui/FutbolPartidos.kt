/*
 * Shows upcoming football matches from Firestore in a grid. onCreateView inflates the layout,
 * stores gridpartidos and then starts consultarPartidos. The query returns matches whose FECHA
 * falls after the start of today. The completion callback turns each document into a Partido,
 * parsing the FECHAP text into fechahora. It then sorts the matches by that time and hands the
 * sorted list to AdapterViewPartidos on the grid. Both match lists are fields that are rebuilt on
 * each query.
 */
package movil.app.zonahack.futbol.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import movil.app.zonahack.R
import movil.app.zonahack.futbol.AdapterViewPartidos
import movil.app.zonahack.futbol.Partido
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class FutbolPartidos : Fragment() {

    var reciclerpartidos: RecyclerView?=null
    var gridpartidos: GridView? = null
    private var param1: String? = null
    private var param2: String? = null

    val db = FirebaseFirestore.getInstance()

    /**
     * Holds the matches in the order the query returned them; listapartidoscorregido holds the
     * same matches sorted by fechahora.
     */
    var listapartidos: ArrayList<Partido>? = null
    var listapartidoscorregido: ArrayList<Partido>? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root = inflater.inflate(R.layout.fragment_futbol_partidos, container, false)

        gridpartidos = root.findViewById(R.id.gridpartidos)

        // The grid must be assigned before this call, because the query callback dereferences
        // gridpartidos with !!.
        consultarPartidos()

        return root
    }

    fun consultarPartidos(){
        val ahora = Timestamp.now()
        val inicioDia = Calendar.getInstance()

        // Start of the current day
        inicioDia.time = ahora.toDate()
        inicioDia.set(Calendar.HOUR_OF_DAY, 0)
        inicioDia.set(Calendar.MINUTE, 0)
        inicioDia.set(Calendar.SECOND, 0)
        inicioDia.set(Calendar.MILLISECOND, 0)

        // For example, a call at 15:30 local time gives today at 00:00:00.000, so matches earlier
        // today are still included. whereGreaterThan leaves out a FECHA of exactly midnight.
        val timestamp = Timestamp(inicioDia.time)

        // Both lists are replaced on every call, so results from an earlier query are dropped, not
        // merged.
        listapartidos= ArrayList<Partido>()
        listapartidoscorregido= ArrayList<Partido>()

        // The listener runs later, when the query completes. If the task fails, nothing is added
        // and the grid keeps whatever adapter it had.
        db.collection("PARTIDOSFUTBOL").whereGreaterThan("FECHA",timestamp).get().addOnCompleteListener { task->
            if(task.isSuccessful){

                for(document in task.result){
                    val partido=Partido()

                    // Each field is read with toString(), so a missing key becomes the text "null"
                    // rather than a Kotlin null.
                    partido.fecha=document.data["FECHAP"].toString()
                    partido.estadio=document.data["ESTADIO"].toString()
                    partido.equipo1=document.data["EQUIPO1"].toString()
                    partido.equipo2=document.data["EQUIPO2"].toString()
                    partido.iequipo1=document.data["IEQUIPO1"].toString()
                    partido.iequipo2=document.data["IEQUIPO2"].toString()
                    partido.ifequipo1=document.data["IFEQUIPO1"].toString()
                    partido.ifequipo2=document.data["IFEQUIPO2"].toString()
                    partido.gole1=document.data["GOLE1"].toString()
                    partido.gole2=document.data["GOLE2"].toString()

                    partido.zonahoraria=document.data["ZONAH"].toString()
                    partido.grupo=document.data["GRUPO"].toString()
                    partido.estado=document.data["ESTADOPARTIDO"].toString()

                    var fechastring=document.data["FECHAP"].toString()
                    var formatter= DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")

                    // The text must match "yyyy/MM/dd HH:mm:ss", for example "2024/06/14
                    // 21:00:00". Otherwise the match is skipped. A missing field arrives as the
                    // text "null" and is skipped the same way.
                    var fechaf=try { LocalDateTime.parse(fechastring,formatter) } catch (e: DateTimeParseException) { continue }
                    partido.fechahora=fechaf

                    partido.id=document.id

                    listapartidos!!.add(partido)
                }

                // Sorting on the parsed LocalDateTime rather than the FECHAP text orders matches
                // by time. Matches with equal times keep their query order, since sortedWith is
                // stable.
                for (partido in listapartidos!!.sortedWith(compareBy({ it.fechahora }))){
                    listapartidoscorregido!!.add(partido)
                }
                // The adapter receives only the sorted list. listapartidos itself stays in query
                // order.
                gridpartidos!!.adapter=AdapterViewPartidos(context,listapartidoscorregido)

            }
        }


    }

    companion object {
        /**
         * Creates a fragment whose two strings are stored in its arguments bundle; onCreate reads
         * them back into param1 and param2.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                FutbolPartidos().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
