/*
 * Binds chat messages to item_chat rows of a RecyclerView. Each list element is a two-dimensional
 * array whose first inner array carries nick, message and time, copied into three TextViews looked
 * up once per holder. The list is kept by reference, so after adding messages the owner has to
 * call the adapter's notify methods for them to appear.
 */
package movil.app.zonahack.adaptadores;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import movil.app.zonahack.R;

/**
 * Chat messages of a radio; each row holds [0][0] nick, [0][1] message, [0][2] time.
 */
public class AdaptadorChat extends RecyclerView.Adapter<AdaptadorChat.ChatViewHolder> {

    private ArrayList<String[][]> lista;
    private Context context;
    private Activity activity;

    public AdaptadorChat(ArrayList<String[][]> lista, Context context, Activity activity) {
        this.lista = lista;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_chat,
                parent,
                false
            )
        );
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        // Only the first inner array is read, and it needs at least three elements; any further
        // inner arrays of a message are ignored.
        holder.txtnick.setText(lista.get(position)[0][0]);
        holder.txtmensaje.setText(lista.get(position)[0][1]);
        holder.txthora.setText(lista.get(position)[0][2]);
    }

    @Override
    public int getItemCount() {
        return lista.size();
    }

    class ChatViewHolder extends RecyclerView.ViewHolder {
        TextView txtnick, txtmensaje, txthora;

        /**
         * The three lookups happen once when the row view is created, so each bind only sets text.
         */
        ChatViewHolder(View itemView) {
            super(itemView);
            txtnick = itemView.findViewById(R.id.txtNickChat);
            txtmensaje = itemView.findViewById(R.id.txtMensajeChat);
            txthora = itemView.findViewById(R.id.txtHoraChat);
        }
    }
}
