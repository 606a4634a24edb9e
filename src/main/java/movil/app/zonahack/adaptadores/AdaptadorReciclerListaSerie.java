/*
 * Lists episodes as MANGAOBJ items in the shared item layout and turns a tap into a browser
 * launch. With no map of alternatives the episode's own url opens directly. Otherwise a dialog
 * lists the map's keys, and the chosen key's value becomes the url. Every launch goes through
 * abrir, which passes url, id and tipo to the screen from navegador, so a subclass switches
 * browser by overriding navegador alone.
 */
package movil.app.zonahack.adaptadores;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Map;

import movil.app.zonahack.R;
import movil.app.zonahack.manga.MANGAOBJ;
import movil.app.zonahack.navegadores.NavegadorKotlin;

/**
 * Episodes of a series that is not bought: a tap opens the browser with ads. When the episode has
 * languages or servers (map: name to url) a dialog lets the user pick one first.
 */
public class AdaptadorReciclerListaSerie extends RecyclerView.Adapter<AdaptadorReciclerListaSerie.CapituloViewHolder> {

    private ArrayList<MANGAOBJ> lista;
    private Context context;
    /**
     * Used both to start the browser and as the dialog's context, so it has to be an Activity
     * still on screen when the user taps.
     */
    private Activity activity;

    public AdaptadorReciclerListaSerie(ArrayList<MANGAOBJ> lista, Context context, Activity activity) {
        this.lista = lista;
        this.context = context;
        this.activity = activity;
    }

    /** The screen a tap opens. */
    protected Class<?> navegador() {
        // The bought variant overrides this; the anime variants inherit whichever of the two
        // classes they extend.
        return NavegadorKotlin.class;
    }

    @Override
    public CapituloViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CapituloViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(
                R.layout.itemmenuprueba,
                parent,
                false
            )
        );
    }

    @Override
    public void onBindViewHolder(CapituloViewHolder holder, int position) {
        holder.setCapitulo(lista.get(position));
    }

    @Override
    public int getItemCount() {
        return lista.size();
    }

    /**
     * The launch goes through the activity rather than the context, which is why no new-task flag
     * is added here, unlike the row adapters.
     */
    private void abrir(MANGAOBJ capitulo, String url) {
        Intent navegador = new Intent(context, navegador());
        navegador.putExtra("url", url);
        navegador.putExtra("id", capitulo.getId());
        navegador.putExtra("tipo", capitulo.getTipo());
        activity.startActivity(navegador);
    }

    class CapituloViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView txtnombre;
        private TextView txtnuevo;

        CapituloViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_viewmanitem);
            txtnombre = itemView.findViewById(R.id.txtnombre);
            txtnuevo = itemView.findViewById(R.id.txtnuevop4);
        }

        void setCapitulo(final MANGAOBJ capitulo) {
            txtnombre.setText(capitulo.getNombre());
            // The badge shows only for exactly "S"; null or any other value hides it. Setting it
            // both ways clears state left over from a recycled row.
            txtnuevo.setVisibility("S".equals(capitulo.getNuevos()) ? View.VISIBLE : View.GONE);
            try {
                Glide.with(context).load(capitulo.getImagen()).into(imageView);
            } catch (Exception e) {

            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map = capitulo.getMap();
                    // Null and empty maps both mean a single source, so the episode's own url
                    // opens without asking.
                    if (map == null || map.isEmpty()) {
                        abrir(capitulo, capitulo.getUrl());
                        return;
                    }
                    // One pass over entrySet fills both arrays, so the same index pairs a label
                    // with its url, in the map's iteration order. String.valueOf turns a null
                    // value into the text "null" instead of throwing.
                    final CharSequence[] nombres = new CharSequence[map.size()];
                    final String[] urls = new String[map.size()];
                    int i = 0;
                    for (Map.Entry<String, String> entrada : map.entrySet()) {
                        nombres[i] = entrada.getKey();
                        urls[i] = String.valueOf(entrada.getValue());
                        i++;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(capitulo.getNombre());
                    builder.setIcon(R.drawable.logozo);
                    // which is the index of the tapped label; with two servers, tapping the second
                    // gives which = 1 and opens urls[1].
                    builder.setItems(nombres, (dialog, which) -> abrir(capitulo, urls[which]));
                    // A null listener only closes the dialog and opens nothing.
                    builder.setPositiveButton("SALIR", null);
                    builder.show();
                }
            });
        }
    }
}
