/*
 * Lists the radios of one country from parallel arrays indexed by position, with nombre giving the
 * count. A tap does not start a screen. It writes the chosen radio into static fields of
 * reproductor2 and DashboardFragment, updates the player's static views, and loads the stream
 * address into the player's web view. The adapter therefore works only inside a reproductor2
 * activity whose static views are already assigned.
 */
package movil.app.zonahack.adaptadores;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import movil.app.zonahack.R;
import movil.app.zonahack.reproductores.reproductor2;
import movil.app.zonahack.ui.dashboard.DashboardFragment;

/**
 * Grid of the radios of one country; a tap plays the radio in reproductor2 and picks its chat.
 */
public class AdapterViewRadios extends BaseAdapter {

    private Context context;
    /**
     * Index i of every array describes the same radio, so each array must be at least as long as
     * nombre.
     */
    private String[] nombre, ciudad, id, imagen, ipst, frecuencia, detalle;
    private Activity activity;
    private String pais;
    private LayoutInflater inflater = null;

    public AdapterViewRadios(Context context, String[] nombre, String[] ciudad, String[] id, String[] imagen, String[] ipst, Activity activity, String pais, String[] frecuencia, String[] detalle) {
        this.context = context;
        this.nombre = nombre;
        this.ciudad = ciudad;
        this.id = id;
        this.imagen = imagen;
        this.ipst = ipst;
        this.activity = activity;
        this.pais = pais;
        this.frecuencia = frecuencia;
        this.detalle = detalle;
    }

    @Override
    public int getCount() {
        return nombre.length;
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
        vi.findViewById(R.id.txtnuevop4).setVisibility(View.GONE);
        txtnombre.setText(nombre[position]);

        lyl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static fields are written before any view changes, and
                // DashboardFragment.idRadio receives the same id as the player.
                reproductor2.id = id[position];
                reproductor2.ipradio = ipst[position];
                reproductor2.radio = nombre[position];
                reproductor2.ciudad = ciudad[position];
                reproductor2.frecuencua = frecuencia[position];
                reproductor2.estado = true;
                DashboardFragment.idRadio = id[position];

                // These are static views of reproductor2, so a tap updates the player already on
                // screen instead of opening it; they must be assigned or the tap throws.
                reproductor2.txtRadio.setText(nombre[position]);
                reproductor2.txtfrecuencia.setText(frecuencia[position]);
                reproductor2.txtciudadr.setText(ciudad[position]);
                Glide.with(context).load(imagen[position]).into(reproductor2.imgRadio);
                reproductor2.lydetalleradio.setVisibility(View.VISIBLE);
                ((reproductor2) activity).btndetener.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_pause_24, 0, 0, 0);
                // The stream address goes to the player's web view last, after the labels, image
                // and pause icon are updated.
                reproductor2.webview2.loadUrl(ipst[position]);
            }
        });

        Glide.with(vi.getContext())
                .load(imagen[position])
                .into(imagev);

        return vi;
    }
}
