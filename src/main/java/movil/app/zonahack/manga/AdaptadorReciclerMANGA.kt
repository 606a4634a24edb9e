package movil.app.zonahack.manga

import android.app.Activity
import android.content.Context
import android.content.Intent
import movil.app.zonahack.navegadores.NavegadorKotlin

/**
 * Chapters of a manga, shown like the manga row (badge when tipo is "S"); a tap opens the
 * chapter's url in the browser.
 */
class AdaptadorReciclerMANGA(lista: ArrayList<MANGAOBJ>?, context: Context, activity: Activity) :
    AdaptadorMangaInicio(lista, context, activity) {

    override fun abrir(manga: MANGAOBJ) {
        val intent = Intent(activity, NavegadorKotlin::class.java)
        intent.putExtra("url", manga.url)
        intent.putExtra("id", manga.id)
        activity.startActivity(intent)
    }
}
