/*
 * Backs a grid of movies with four parallel arrays, where the same index in nombres, ids, imagenes
 * and estados describes one movie. addItems extends all four by concatenation, so paging keeps
 * them aligned, and the count follows nombres. A tap starts the screen from detalle with id,
 * nombre and imagen. detalle and nuevo are protected so a subclass can change the target and the
 * badge rule.
 */
package movil.app.zonahack.adaptadores;

import android.app.Activity;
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

import java.util.Arrays;

import movil.app.zonahack.R;
import movil.app.zonahack.peliculas.DetallePeliculaKotlin;

/**
 * Grid of movies: image, name and the "new" badge when the item's estado is "N". A tap opens
 * the movie's detail screen. addItems appends a page.
 */
public class AdapterViewPeliculas extends BaseAdapter {

    private Context context;
    private Activity activity;
    private String[] nombres;
    private String[] ids;
    private String[] imagenes;
    private String[] estados;
    private LayoutInflater inflater = null;

    public AdapterViewPeliculas(Context context, String[] nombres, String[] ids, String[] imagenes, String[] estados, Activity activity, String tipo) {
        this.context = context;
        this.nombres = nombres;
        this.ids = ids;
        this.imagenes = imagenes;
        this.estados = estados;
        this.activity = activity;
    }

    /**
     * Each new array must match its partners in length, or getView will read past the end of a
     * shorter one. addItems does not notify the grid, so the caller must call notifyDataSetChanged
     * to show the new page.
     */
    public void addItems(String[] nombres, String[] ids, String[] imagenes, String[] estados) {
        this.nombres = unir(this.nombres, nombres);
        this.ids = unir(this.ids, ids);
        this.imagenes = unir(this.imagenes, imagenes);
        this.estados = unir(this.estados, estados);
    }

    /**
     * Returns a new array holding a then b, leaving both inputs unchanged. For lengths 3 and 2,
     * copyOf gives length 5 with the last two null, and arraycopy fills indices 3 and 4. A null
     * argument throws.
     */
    static String[] unir(String[] a, String[] b) {
        String[] todo = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, todo, a.length, b.length);
        return todo;
    }

    /** The screen that a tap opens. */
    protected Class<?> detalle() {
        return DetallePeliculaKotlin.class;
    }

    protected boolean nuevo(int position) {
        // Only exactly "N" counts as new; comparing from the literal treats null as not new.
        return "N".equals(estados[position]);
    }

    @Override
    public int getCount() {
        return nombres.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (inflater == null)
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            vi = inflater.inflate(R.layout.itemmenuprueba, null);
        ImageView imagev = vi.findViewById(R.id.image_viewmanitem);
        TextView txtnombre = vi.findViewById(R.id.txtnombre);
        LinearLayout lyl = vi.findViewById(R.id.lyPelicula2);
        TextView txtnuevop4 = vi.findViewById(R.id.txtnuevop4);
        txtnombre.setText(nombres[position]);
        txtnuevop4.setVisibility(nuevo(position) ? View.VISIBLE : View.GONE);

        // Copied into locals so the listener keeps this position's values rather than reading
        // arrays that addItems may replace before the tap.
        String nombre = nombres[position];
        String id = ids[position];
        String imagen = imagenes[position];
        lyl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, detalle());
                intent.putExtra("id", id);
                intent.putExtra("nombre", nombre);
                intent.putExtra("imagen", imagen);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        Glide.with(vi.getContext()).load(imagen).into(imagev);
        return vi;
    }
}
