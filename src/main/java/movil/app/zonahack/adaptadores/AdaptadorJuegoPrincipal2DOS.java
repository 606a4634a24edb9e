/*
 * Shows a RecyclerView row of games, each a flat String array, in the shared itemmenuprueba layout
 * with its badge hidden. Binding shows index 0 as the name and loads index 1 as the image through
 * Glide. A tap starts DETALLEJUEGOS with the array's last element as the "id" extra.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import movil.app.zonahack.R;
import movil.app.zonahack.juegos.DETALLEJUEGOS;

/**
 * Row of games, each [nombre, imagen, ..., id]; a tap opens DETALLEJUEGOS with the id (the last
 * element).
 */
public class AdaptadorJuegoPrincipal2DOS extends RecyclerView.Adapter<AdaptadorJuegoPrincipal2DOS.ViewHolder> {

    private ArrayList<String[]> lista;
    private Context context;
    private Activity activity;
    public AdaptadorJuegoPrincipal2DOS(ArrayList<String[]> lista, Context context, Activity activity) {
        this.lista = lista;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(
                R.layout.itemmenuprueba,
                parent,
                false
            )
        );
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The array is captured by the listener, so a tap sends the id of the row bound to this
        // holder; a recycled holder gets a new listener on its next bind.
        String[] juego = lista.get(position);
        holder.txtnombre.setText(juego[0]);
        Glide.with(context).load(juego[1]).into(holder.imagen);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DETALLEJUEGOS.class);
                // Taking the last element lets rows of any length keep the id at the end; for a
                // four-element row [nombre, imagen, url, id], length - 1 = 3 picks the id.
                intent.putExtra("id", juego[juego.length - 1]);
                // The adapter's context need not be an Activity, and starting an activity from a
                // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lista.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imagen;
        TextView txtnombre;
        ViewHolder(View itemView) {
            super(itemView);
            imagen = itemView.findViewById(R.id.image_viewmanitem);
            txtnombre = itemView.findViewById(R.id.txtnombre);
            // Game rows never use the layout's "new" badge, so it is hidden once when the holder
            // is created rather than on every bind.
            itemView.findViewById(R.id.txtnuevop4).setVisibility(View.GONE);
        }
    }
}
