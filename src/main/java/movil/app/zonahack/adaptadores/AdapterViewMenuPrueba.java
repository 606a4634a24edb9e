/*
 * Fills a grid of main-menu entries from MenuObj items, reusing recycled item views and binding
 * name, a "new" badge and an image per position. A tap on the item's container calls abrir, which
 * picks the target screen from the entry's submenu flag and tipo. Subclasses replace abrir to send
 * every tap elsewhere, as the ITEMS grid does.
 */
package movil.app.zonahack.adaptadores;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import movil.app.zonahack.R;
import movil.app.zonahack.manga.MangasInicio;
import movil.app.zonahack.navegadores.NavegadorKotlin;
import movil.app.zonahack.pruebas.PruebaVistaGeneral;
import movil.app.zonahack.reproductores.ReproductorJava2;
import movil.app.zonahack.reproductores.ReproductorJava2WEB;
import movil.app.zonahack.zpendientes.GalletaFortuna;
import movil.app.zonahack.zpendientes.Submenu;

/**
 * Grid of the main menu: image and name of each entry; a tap opens the screen its SUBMENU/TIPO name.
 */
public class AdapterViewMenuPrueba extends BaseAdapter {

    /**
     * Protected so that a subclass's abrir can start activities from it.
     */
    protected Context context;
    private ArrayList<MenuObj> list;

    public AdapterViewMenuPrueba(Context context, ArrayList<MenuObj> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    /**
     * Fetched on the first getView call and reused for every later one.
     */
    private LayoutInflater inflater=null;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi=convertView;
        if(inflater==null)
            inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled view is reused as it is, and only a missing one is inflated without a parent;
        // the child lookups run again on every call.
        if(convertView==null)
            vi = inflater.inflate(R.layout.itemmenuprueba, null);
        ImageView imagev = vi.findViewById(R.id.image_viewmanitem);
        TextView txtnombre = vi.findViewById(R.id.txtnombre);
        TextView txtnuevop4 = vi.findViewById(R.id.txtnuevop4);
        LinearLayout lyl=vi.findViewById(R.id.lyPelicula2);
        MenuObj obj = list.get(position);
        txtnombre.setText(obj.getNombre());
        // "N" marks a new entry
        txtnuevop4.setVisibility("N".equals(obj.getFecha()) ? View.VISIBLE : View.GONE);
        // Each bind replaces the listener left from the view's previous position, so a tap always
        // uses this position's obj.
        lyl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                abrir(obj);
            }
        });
        Glide.with(vi.getContext())
            .load(obj.getImagen())
            .into(imagev);
        return vi;
    }

    protected void abrir(MenuObj obj) {
        Intent intent;
        // The checks run in order and the first match wins: an entry flagged "S" opens Submenu
        // even when its tipo is WEB, ITEMS or another listed kind. Comparing from the literals
        // makes a null field fail the test instead of throwing.
        if ("S".equals(obj.getSubmenu())) {
            intent = new Intent(context, Submenu.class);
            intent.putExtra("id", obj.getId());
            intent.putExtra("nombre", obj.getNombre());
            intent.putExtra("tipo", obj.getTipo());
        } else if ("WEB".equals(obj.getTipo())) {
            intent = new Intent(context, ReproductorJava2WEB.class);
            intent.putExtra("menu", obj.getId());
            intent.putExtra("publicidad", obj.getPublicidad());
        } else if ("ITEMS".equals(obj.getTipo())) {
            intent = new Intent(context, PruebaVistaGeneral.class);
            intent.putExtra("menu", obj.getId());
        } else if ("VIDEO".equals(obj.getTipo())) {
            intent = new Intent(context, ReproductorJava2.class);
        } else if ("MANGA".equals(obj.getTipo())) {
            intent = new Intent(context, MangasInicio.class);
        } else if ("GALLETA".equals(obj.getTipo())) {
            intent = new Intent(context, GalletaFortuna.class);
        } else {
            intent = new Intent(context, NavegadorKotlin.class);
            intent.putExtra("url", obj.getUrl());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
