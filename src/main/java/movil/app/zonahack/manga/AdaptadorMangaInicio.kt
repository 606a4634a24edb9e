/*
 * Binds a list of MANGAOBJ to RecyclerView rows built from itemmenuprueba: the image goes through
 * Glide, the name into txtnombre, and txtnuevo shows only when tipo is "S". A tap calls abrir,
 * which here starts DETALLEMANGA with id, name and image, and which a subclass can override to
 * open something else.
 */
package movil.app.zonahack.manga

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import movil.app.zonahack.R

/**
 * Row of mangas (itemmenuprueba: image, name, badge when tipo is "S"). A tap opens DETALLEMANGA.
 */
open class AdaptadorMangaInicio(
    private val lista: ArrayList<MANGAOBJ>?,
    private val context: Context,
    protected val activity: Activity
) : RecyclerView.Adapter<AdaptadorMangaInicio.MangaViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MangaViewHolder {
        return MangaViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.itemmenuprueba, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MangaViewHolder, position: Int) {
        val manga = lista!![position]
        holder.txtnombre.text = manga.nombre
        // Any other tipo, null included, hides the badge with GONE so it takes no space.
        holder.txtnuevo.visibility = if ("S" == manga.tipo) View.VISIBLE else View.GONE
        try {
            Glide.with(context).load(manga.imagen).into(holder.imageView)
        } catch (e: Exception) {
        }
        // Set on every bind, so a recycled holder opens the manga now at this position.
        holder.itemView.setOnClickListener { abrir(manga) }
    }

    override fun getItemCount(): Int {
        return lista!!.size
    }

    /** The screen a tap opens. */
    open fun abrir(manga: MANGAOBJ) {
        val intent = Intent(activity, DETALLEMANGA::class.java)
        intent.putExtra("id", manga.id)
        intent.putExtra("nombre", manga.nombre)
        intent.putExtra("imagen", manga.imagen)
        activity.startActivity(intent)
    }

    /**
     * Finds its three views once, when the row is created, so binding only sets them.
     */
    class MangaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.image_viewmanitem)
        val txtnombre: TextView = itemView.findViewById(R.id.txtnombre)
        val txtnuevo: TextView = itemView.findViewById(R.id.txtnuevop4)
    }
}
