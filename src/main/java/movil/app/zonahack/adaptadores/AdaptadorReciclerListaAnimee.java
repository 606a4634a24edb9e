package movil.app.zonahack.adaptadores;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import movil.app.zonahack.manga.MANGAOBJ;

/** Episodes of an anime that is not bought: as for series, the browser with ads. */
public class AdaptadorReciclerListaAnimee extends AdaptadorReciclerListaSerie {

    public AdaptadorReciclerListaAnimee(ArrayList<MANGAOBJ> lista, Context context, Activity activity) {
        super(lista, context, activity);
    }
}
