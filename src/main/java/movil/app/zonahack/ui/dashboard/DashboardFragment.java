/*
 * Shows a live chat for the radio selected through the static idRadio. It listens to the ten
 * newest messages in that radio's CHAT subcollection in Firestore and posts new ones under a
 * nickname kept in a static field. onCreateView binds the views, starts the listener, and shows
 * either a placeholder image or the chat panel depending on whether idRadio is set. A message is
 * sent only when there is text and a nick, and a dialog asks for the nick when none is set. The
 * listener is removed in onDestroyView so snapshot events stop reaching a fragment whose views are
 * gone.
 */
package movil.app.zonahack.ui.dashboard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import movil.app.zonahack.R;
import movil.app.zonahack.adaptadores.AdaptadorChat;
import movil.app.zonahack.databinding.FragmentDashboardBinding;

public class DashboardFragment extends Fragment {

    private FragmentDashboardBinding binding;
    private DashboardViewModel dashboardViewModel;
    FirebaseFirestore db=FirebaseFirestore.getInstance();
    RecyclerView recicler;
    /**
     * Static and read during onCreateView both for the listener path and for the choice of panel,
     * so it must already hold the radio before the view is created.
     */
    public static String idRadio="";
    private View root;
    private EditText et_message;
    private Button btnsend;
    private String datos[][];
    /**
     * Each entry is a 1x9 array whose first row holds the name, message and formatted time; the
     * other cells stay null.
     */
    private ArrayList<String[][]> listaDatos;
    /**
     * Static, so a nick chosen once is kept for every later instance of this fragment within the
     * same process.
     */
    private static String nick="";
    public LinearLayout lyimg;
    public RelativeLayout rlchat;
    private ListenerRegistration registroChat;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);

        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        root = binding.getRoot();
        recicler=binding.recicler;
        btnsend=binding.btsend;
        lyimg=binding.lyimg;
        rlchat=binding.rlchat;
        et_message=root.findViewById(R.id.etMessage);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(getContext());
        // Stacking from the end keeps the newest messages, which sit last in the list, at the
        // bottom next to the input.
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recicler.setLayoutManager(linearLayoutManager);


        dashboardViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {

            }
        });
        ListarChat();

        btnsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With text but no nick the method returns before the field is cleared, so the
                // typed message is kept until a nick is saved and send is tapped again; empty
                // input just clears the field.
                if(!et_message.getText().toString().isEmpty()){
                    if(nick.isEmpty()){
                        dialogoCorrecto();
                        return;
                    }else {
                        enviarmensaje();
                    }
                }
                et_message.setText("");
            }
        });
        if(idRadio.isEmpty()){
            lyimg.setVisibility(View.VISIBLE);
            rlchat.setVisibility(View.GONE);
        }else{
            lyimg.setVisibility(View.GONE);
            rlchat.setVisibility(View.VISIBLE);
            // Asks for a nick as soon as the chat panel is shown, if none has been chosen yet.
            if(nick.isEmpty()){
                dialogoCorrecto();
            }
        }



        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (registroChat != null) {
            registroChat.remove();
        }
        // binding is set to null after the listener is removed, so the fragment keeps no views
        // past their lifecycle.
        binding = null;
    }
    public void ListarChat(){
        // Any exception while building the query or attaching the listener is swallowed, which
        // leaves the chat empty.
        try{
            listaDatos = new ArrayList<>();
            // The query takes the ten newest messages by FECHA, so the first snapshot delivers
            // them newest first; only ADDED changes are handled, and the list keeps every message
            // it has received.
            registroChat = db.collection("RADIOS").document(idRadio).collection("CHAT").orderBy("FECHA", Query.Direction.DESCENDING).limit(10).addSnapshotListener(new EventListener<QuerySnapshot>() {
                @Override
                public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException e) {
                    if (e != null) {
                        return;
                    }

                    for (DocumentChange dc : value.getDocumentChanges()) {
                        switch (dc.getType()) {
                            case ADDED:

                                datos = new String[1][9];
                                datos[0][0] = dc.getDocument().getData().get("NOMBRE").toString();
                                datos[0][1] = dc.getDocument().getData().get("MENSAJE").toString();
                                // A message just written from this device arrives before the
                                // server sets its timestamp, so FECHA is null and the current
                                // device time is shown instead; minutes are zero-padded, giving
                                // 9:05 rather than 9:5.
                                if(dc.getDocument().getData().get("FECHA")!=null){
                                    Timestamp timestamp=dc.getDocument().getTimestamp("FECHA");
                                    datos[0][2]=String.valueOf(timestamp.toDate().getHours())+":"+String.format("%02d", timestamp.toDate().getMinutes());
                                }else{
                                    Date date=new Date();
                                    datos[0][2]=String.valueOf(date.getHours())+":"+String.format("%02d", date.getMinutes());
                                }

                                listaDatos.add(datos);
                                break;
                        }
                   }
                    // Only the first snapshot is reversed: C, B, A becomes A, B, C, and a later D
                    // is appended to give A, B, C, D, so the order stays oldest to newest.
                    if(recicler.getAdapter()==null){
                        Collections.reverse(listaDatos);
                    }
                    // A new adapter is built from the whole list on every snapshot event.
                    AdaptadorChat adapter = new AdaptadorChat(listaDatos, getContext(),getActivity());
                    recicler.setAdapter(adapter);

                }
            });
        }catch (Exception ex){

        }
    }
    public void enviarmensaje(){
        try{
            Map<String, Object> map=new HashMap<>();
            map.put("NOMBRE",nick);
            // The server timestamp is the field the listener orders by, so messages sort by server
            // time rather than by each device's clock.
            map.put("FECHA", FieldValue.serverTimestamp());
            map.put("MENSAJE",et_message.getText().toString());
            db.collection("RADIOS").document(idRadio).collection("CHAT").add(map);
        }catch (Exception ex){

        }
    }
    public void dialogoCorrecto(){
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle("INGRESE UN NICK");

        // Set an EditText view to get user input
        final EditText input = new EditText(getContext());
        // Nicks are limited to ten characters, and the dialog cannot be dismissed by tapping
        // outside it or pressing back.
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
        input.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        alert.setView(input);
        alert.setCancelable(false);
        alert.setPositiveButton("GUARDAR", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // An empty entry shows a warning and leaves nick empty, so the dialog appears
                // again on the next send.
                if(!input.getText().toString().isEmpty()){
                    nick=input.getText().toString();
                }else{
                    Toast.makeText(getContext(),"INGRESE UN NICK VALIDO",Toast.LENGTH_LONG).show();

                }
            }
        });

        alert.setNegativeButton("CANCELAR", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });

        alert.show();
    }
}
