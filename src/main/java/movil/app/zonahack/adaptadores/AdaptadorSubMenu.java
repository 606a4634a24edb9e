/*
 * Binds submenu entries into the shared item layout with its badge hidden. Each entry is the first
 * inner array of a list element and has eight fields. A tap on an entry whose tipo at index 6 is
 * "RADIO" stores the entry's name in a static field of reproductor2 and opens that player. Any
 * other entry opens PruebaVistaGeneral with the menu and entry ids from indices 4 and 5.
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
import movil.app.zonahack.pruebas.PruebaVistaGeneral;
import movil.app.zonahack.reproductores.reproductor2;

/**
 * Rows of a submenu (0 NOMBRE, 1 IMG, 2 ESTADO, 3 DETALLE, 4 menu id, 5 entry id, 6 tipo,
 * 7 IMAGENEXT or "N"); a tap opens the radio player for "RADIO", else the entry's items.
 */
public class AdaptadorSubMenu extends RecyclerView.Adapter<AdaptadorSubMenu.ViewHolder> {

    private ArrayList<String[][]> listaDatos;
    private Context context;
    private Activity activity;
    public AdaptadorSubMenu(ArrayList<String[][]> listaDatos, Context context, Activity activity) {
        this.listaDatos = listaDatos;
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
        String[] fila = listaDatos.get(position)[0];
        holder.txtnombre.setText(fila[0]);
        // IMAGENEXT when the entry has one, else IMG
        String imagen = fila[7].equals("N") ? fila[1] : fila[7];
        Glide.with(context).load(imagen).into(holder.imagen);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Comparing from the literal sends a null tipo to the else branch instead of
                // throwing.
                if ("RADIO".equals(fila[6])) {
                    // The static field is written before the player is started, so the value is
                    // already there when the player opens.
                    reproductor2.pais = fila[0];
                    intent = new Intent(context, reproductor2.class);
                } else {
                    intent = new Intent(context, PruebaVistaGeneral.class);
                    intent.putExtra("menu", fila[4]);
                    intent.putExtra("submenu", fila[5]);
                }
                // Applies to both branches, because the context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listaDatos.size();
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
