/*
 * RecyclerView adapter for horizontal content rows. Each element's first inner array supplies
 * name, image and id, and a tap starts the screen returned by detalle with id, nombre and imagen
 * extras. Subclasses override only detalle, so the anime, series and favourites rows share this
 * binding, the 120dp item width and the hidden badge.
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
import movil.app.zonahack.peliculas.DetallePeliculaKotlin;

/**
 * Row of movies, each [0][0] name, [0][1] image, [0][2] id, [0][3] url; a tap opens the movie's
 * detail screen with id, nombre and imagen.
 */
public class AdaptadorPeliculaInicio extends RecyclerView.Adapter<AdaptadorPeliculaInicio.ViewHolder> {

    private ArrayList<String[][]> lista;
    private Context context;
    private Activity activity;
    public AdaptadorPeliculaInicio(ArrayList<String[][]> lista, Context context, Activity activity) {
        this.lista = lista;
        this.context = context;
        this.activity = activity;
    }

    /** The screen that a tap on this row opens. */
    protected Class<?> detalle(String[] fila) {
        // Receives the bound row, so a subclass can choose per row, as the favourites row does
        // with index 4.
        return DetallePeliculaKotlin.class;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemmenuprueba, parent, false);
        // A row shows several posters side by side.
        item.getLayoutParams().width = (int) (120 * parent.getResources().getDisplayMetrics().density);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the first inner array is used, and it needs indices 0 to 2; index 3 is not read
        // here.
        String[] fila = lista.get(position)[0];
        holder.txtnombre.setText(fila[0]);
        Glide.with(context).load(fila[1]).into(holder.imagen);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // detalle is called at tap time with the captured row, so the target follows the
                // row bound to this holder.
                Intent intent = new Intent(context, detalle(fila));
                intent.putExtra("id", fila[2]);
                intent.putExtra("nombre", fila[0]);
                intent.putExtra("imagen", fila[1]);
                // Required because the adapter may start the activity from a non-Activity context.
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
            itemView.findViewById(R.id.txtnuevop4).setVisibility(View.GONE);
        }
    }
}
