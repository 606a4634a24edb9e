package movil.app.zonahack.adaptadores;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

/** Row of premieres: the movie row under its own name. */
public class AdaptadorPeliculaInicio2 extends AdaptadorPeliculaInicio {

    public AdaptadorPeliculaInicio2(ArrayList<String[][]> lista, Context context, Activity activity) {
        super(lista, context, activity);
    }
}
