package movil.app.zonahack.adaptadores;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import movil.app.zonahack.juegos.DETALLEJUEGOS;

/**
 * Grid of ITEMS; the badge shows when fecha is "N"; a tap opens DETALLEJUEGOS.
 */
public class AdapterITEMVistaGral extends AdapterViewMenuPrueba {

    public AdapterITEMVistaGral(Context context, ArrayList<MenuObj> list) {
        super(context, list);
    }

    @Override
    protected void abrir(MenuObj obj) {
        Intent intent = new Intent(context, DETALLEJUEGOS.class);
        intent.putExtra("id", obj.getId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
