package movil.app.zonahack.adaptadores;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import movil.app.zonahack.manga.MANGAOBJ;
import movil.app.zonahack.navegadores.NavegadorLlave;

/** Episodes of a bought series: a tap opens the browser without ads. */
public class AdaptadorReciclerListaSerieComprada extends AdaptadorReciclerListaSerie {

    public AdaptadorReciclerListaSerieComprada(ArrayList<MANGAOBJ> lista, Context context, Activity activity) {
        super(lista, context, activity);
    }

    @Override
    protected Class<?> navegador() {
        return NavegadorLlave.class;
    }
}
