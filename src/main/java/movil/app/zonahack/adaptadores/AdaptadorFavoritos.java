/*
 * Reuses the movie row and chooses the detail screen per row from the kind stored at index 4 of
 * the row's first inner array.
 */
package movil.app.zonahack.adaptadores;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import movil.app.zonahack.peliculas.DetallePeliculaKotlin;
import movil.app.zonahack.zpendientes.DetalleAnimeKotlin;
import movil.app.zonahack.zpendientes.DetalleSerieKotlin;

/** Row of the user's favourites: a tap opens the detail screen of the kind in [0][4]. */
public class AdaptadorFavoritos extends AdaptadorPeliculaInicio {

    public AdaptadorFavoritos(ArrayList<String[][]> lista, Context context, Activity activity) {
        super(lista, context, activity);
    }

    @Override
    protected Class<?> detalle(String[] fila) {
        // The comparisons are exact and case-sensitive: "series" opens the series screen, "anime"
        // the anime screen, and any other value falls through to the movie screen. Index 4 must
        // exist and be non-null because equals is called on it.
        if (fila[4].equals("series")) {
            return DetalleSerieKotlin.class;
        }
        if (fila[4].equals("anime")) {
            return DetalleAnimeKotlin.class;
        }
        return DetallePeliculaKotlin.class;
    }
}
