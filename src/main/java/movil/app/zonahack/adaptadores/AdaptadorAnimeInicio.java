/*
 * Reuses the movie row's binding and tap handling and changes only the target: every row, whatever
 * it holds, opens DetalleAnimeKotlin with the id, nombre and imagen extras the base class adds.
 */
package movil.app.zonahack.adaptadores;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import movil.app.zonahack.zpendientes.DetalleAnimeKotlin;

/** Row of anime: a tap opens the anime's detail screen. */
public class AdaptadorAnimeInicio extends AdaptadorPeliculaInicio {

    public AdaptadorAnimeInicio(ArrayList<String[][]> lista, Context context, Activity activity) {
        super(lista, context, activity);
    }

    @Override
    protected Class<?> detalle(String[] fila) {
        return DetalleAnimeKotlin.class;
    }
}
