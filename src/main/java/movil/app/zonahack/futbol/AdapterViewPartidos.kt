/*
 * Shows a list of Partido objects in a grid, one itempartido cell per match with team names,
 * kick-off text, group and the two flag images. The count comes straight from the list, and each
 * cell's LinearLayout opens DetallePartidoFutbol with the match id; the adapter's own items and
 * ids are not exposed.
 */
package movil.app.zonahack.futbol

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import movil.app.zonahack.R

/**
 * Grid of matches: both teams with their flags, the kick-off as FECHAP gives it, and the group.
 * A tap opens DetallePartidoFutbol with the match id.
 */
class AdapterViewPartidos(private val context: Context?, private val list: ArrayList<Partido>?) : BaseAdapter() {

    override fun getCount(): Int {
        // The list must be non-null whenever the grid asks for its size.
        return list!!.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var vi = convertView
        if (vi == null) {
            // A recycled cell is reused as is; every field and the listener below are set again so
            // it shows this match.
            vi = LayoutInflater.from(context).inflate(R.layout.itempartido, parent, false)
        }
        val partido = list!![position]
        val lypartido = vi!!.findViewById<LinearLayout>(R.id.lypartido)
        vi.findViewById<TextView>(R.id.txtequipo1).text = partido.equipo1
        vi.findViewById<TextView>(R.id.txtequipo2).text = partido.equipo2
        vi.findViewById<TextView>(R.id.txtfechapartido).text = partido.fecha
        vi.findViewById<TextView>(R.id.txtgrupo).text = partido.grupo
        try {
            Glide.with(vi.context).load(partido.iequipo1).into(vi.findViewById<ImageView>(R.id.imgequipo1))
            Glide.with(vi.context).load(partido.iequipo2).into(vi.findViewById<ImageView>(R.id.imgequipo2))
        } catch (e: Exception) {
        }
        lypartido.setOnClickListener {
            val intent = Intent(context, DetallePartidoFutbol::class.java)
            intent.putExtra("id", partido.id)
            // Needed because the context passed in need not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context!!.startActivity(intent)
        }
        return vi
    }
}
