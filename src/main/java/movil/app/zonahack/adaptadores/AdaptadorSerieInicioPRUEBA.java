/*
 * Reuses the movie row unchanged except that every tap, whatever the row holds, opens
 * DetalleSerieKotlin with the id, nombre and imagen extras the base class adds.
 */
package movil.app.zonahack.adaptadores;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import movil.app.zonahack.zpendientes.DetalleSerieKotlin;

/** Row of series: a tap opens the series' detail screen. */
public class AdaptadorSerieInicioPRUEBA extends AdaptadorPeliculaInicio {

    public AdaptadorSerieInicioPRUEBA(ArrayList<String[][]> lista, Context context, Activity activity) {
        super(lista, context, activity);
    }

    @Override
    protected Class<?> detalle(String[] fila) {
        return DetalleSerieKotlin.class;
    }
}
