package movil.app.zonahack.adaptadores;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import movil.app.zonahack.manga.MANGAOBJ;

/** Episodes of a bought anime: as for series, the browser without ads. */
public class AdaptadorReciclerListaAnimeeComprado extends AdaptadorReciclerListaSerieComprada {

    public AdaptadorReciclerListaAnimeeComprado(ArrayList<MANGAOBJ> lista, Context context, Activity activity) {
        super(lista, context, activity);
    }
}
