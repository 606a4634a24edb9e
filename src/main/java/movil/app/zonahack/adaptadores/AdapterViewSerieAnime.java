package movil.app.zonahack.adaptadores;

import android.app.Activity;
import android.content.Context;

import movil.app.zonahack.zpendientes.DetalleAnimeKotlin;

/** Grid of anime (the 6th array holds the categories): a tap opens the anime's detail screen. */
public class AdapterViewSerieAnime extends AdapterViewSerie {

    public AdapterViewSerieAnime(Context context, String[] nombres, String[] ids, String[] imagenes, String[] estados, String[] categorias, String[] nuevosCapitulos, Activity activity, String tipo) {
        super(context, nombres, ids, imagenes, estados, categorias, nuevosCapitulos, activity, tipo);
    }

    @Override
    protected Class<?> detalle() {
        return DetalleAnimeKotlin.class;
    }
}
