package movil.app.zonahack.adaptadores;

import android.app.Activity;
import android.content.Context;

import movil.app.zonahack.zpendientes.DetalleSerieKotlin;

/**
 * Grid of series: as the movie grid, but the badge also shows when the latest episode is new
 * (nuevosCapitulos, the FECHAM flag, "N"), and a tap opens the series' detail screen.
 */
public class AdapterViewSerie extends AdapterViewPeliculas {

    private String[] nuevosCapitulos;

    public AdapterViewSerie(Context context, String[] nombres, String[] ids, String[] imagenes, String[] estados, String[] otros, String[] nuevosCapitulos, Activity activity, String tipo) {
        super(context, nombres, ids, imagenes, estados, activity, tipo);
        this.nuevosCapitulos = nuevosCapitulos;
    }

    /** Appends a page with its episode flags. */
    public void addItems(String[] nombres, String[] ids, String[] imagenes, String[] estados, String[] nuevosCapitulos) {
        addItems(nombres, ids, imagenes, estados);
        this.nuevosCapitulos = unir(this.nuevosCapitulos, nuevosCapitulos);
    }

    @Override
    protected Class<?> detalle() {
        return DetalleSerieKotlin.class;
    }

    @Override
    protected boolean nuevo(int position) {
        // Items appended without episode flags have none.
        return super.nuevo(position) || (position < nuevosCapitulos.length && "N".equals(nuevosCapitulos[position]));
    }
}
