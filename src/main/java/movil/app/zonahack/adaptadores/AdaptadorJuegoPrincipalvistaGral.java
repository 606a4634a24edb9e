package movil.app.zonahack.adaptadores;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

/**
 * Recommended row of PruebaVistaGeneral, each [nombre, imagen, url, id]; a tap opens DETALLEJUEGOS.
 */
public class AdaptadorJuegoPrincipalvistaGral extends AdaptadorJuegoPrincipal2DOS {

    public AdaptadorJuegoPrincipalvistaGral(ArrayList<String[]> lista, Context context, Activity activity) {
        super(lista, context, activity);
    }
}
