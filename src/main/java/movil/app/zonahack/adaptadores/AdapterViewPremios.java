/*
 * Shows a grid of prizes from a list of MANGAOBJ in the shared item layout, turning its badge into
 * a points label. Each view gets the item's name, its txtextra text in the badge, and its image
 * through Glide. No tap handling is set here.
 */
package movil.app.zonahack.adaptadores;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import movil.app.zonahack.R;
import movil.app.zonahack.manga.MANGAOBJ;

public class AdapterViewPremios extends BaseAdapter {

    private Context context;
    private Activity activity;
    private ArrayList<MANGAOBJ> list;

    public AdapterViewPremios(Context context, Activity activity, ArrayList<MANGAOBJ> list) {
        this.context = context;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike the menu grids, getItem and getItemId return the real item and its position, so
        // an item-click listener on the grid receives meaningful values.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private LayoutInflater inflater = null;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        if (inflater == null)
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            vi = inflater.inflate(R.layout.itemmenuprueba, null);
        ImageView imagev = vi.findViewById(R.id.image_viewmanitem);
        TextView txtnombre = vi.findViewById(R.id.txtnombre);
        // The badge shows the prize's points instead of "new".
        TextView txtpuntos = vi.findViewById(R.id.txtnuevop4);

        txtnombre.setText(list.get(position).getNombre());
        txtpuntos.setText(list.get(position).getTxtextra());
        // Set visible on every bind, so the points show whatever the layout's default visibility
        // is.
        txtpuntos.setVisibility(View.VISIBLE);

        Glide.with(vi.getContext())
                .load(list.get(position).getImagen())
                .into(imagev);

        return vi;
    }
}
