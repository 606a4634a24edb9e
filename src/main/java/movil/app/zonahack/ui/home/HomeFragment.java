/*
 * Shows a grid of radio stations for the current country and keeps it live with a Firestore
 * snapshot listener. onCreateView inflates the binding, ties the view model's text to a label,
 * stores the grid and then calls listarRadio. listarRadio filters RADIOS by ESTADO "A" and by the
 * country in reproductor2.pais. Each snapshot rebuilds parallel arrays of station fields and hands
 * them to a new AdapterViewRadios on the grid. onDestroyView removes the registration so no later
 * snapshot reaches the torn-down view.
 */
package movil.app.zonahack.ui.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import movil.app.zonahack.R;
import movil.app.zonahack.adaptadores.AdapterViewRadios;
import movil.app.zonahack.databinding.FragmentHomeBinding;
import movil.app.zonahack.reproductores.reproductor2;

public class HomeFragment extends Fragment {
    private View root;
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    private HomeViewModel homeViewModel;
    private FragmentHomeBinding binding;
    GridView  gridview;
    /**
     * Write cursor into the per-snapshot arrays; it is reset to 0 at the start of every snapshot
     * so each fill starts at index 0.
     */
    private int i=0;
    /**
     * Registration returned by addSnapshotListener; onDestroyView removes it when it was set.
     */
    private ListenerRegistration registroRadios;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        root = binding.getRoot();

        final TextView textView = binding.textHome;
        homeViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        // The grid must be assigned before listarRadio, because the listener's callback sets the
        // grid's adapter.
        gridview=root.findViewById(R.id.gridview);
        // The country filter takes the value of reproductor2.pais at this call; the registered
        // query keeps that value even if the field changes later.
        listarRadio();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the case where listarRadio's try block failed before a
        // registration was stored.
        if (registroRadios != null) {
            registroRadios.remove();
        }
        binding = null;
    }
    public void listarRadio() {
        try {
            registroRadios = db.collection("RADIOS")
                    .whereEqualTo("ESTADO", "A")
                    .whereEqualTo("PAIS", reproductor2.pais)
                    .addSnapshotListener(new EventListener<QuerySnapshot>() {
                        @Override
                        public void onEvent(@Nullable QuerySnapshot values,
                                            @Nullable FirebaseFirestoreException e) {
                            if (e != null) {
                                Log.w("SEGFUNO", "Listen failed.", e);
                                return;
                            }
                            // The arrays are sized from values.size(), so each matching document
                            // fills one slot; for example, three stations give arrays of length 3,
                            // and i ends at 3.
                            i=0;
                            String []nombre= new String[values.size()];
                            String []ciudad= new String[values.size()];
                            String []id= new String[values.size()];
                            String []imagen= new String[values.size()];
                            String []ipst= new String[values.size()];
                            String []frecuencia= new String[values.size()];
                            String []detalle= new String[values.size()];
                            for (QueryDocumentSnapshot doc : values) {
                                // Each matching document is expected to carry NOMBRE, CIUDAD, IMG,
                                // IPST, FRECUENCIA and DETALLE, since toString is called on every
                                // one of them.
                                nombre[i] = doc.getData().get("NOMBRE").toString();
                                ciudad[i] = doc.getData().get("CIUDAD").toString();
                                imagen[i] = doc.getData().get("IMG").toString();
                                id[i] = doc.getId();
                                ipst[i] = doc.getData().get("IPST").toString();
                                frecuencia[i] = doc.getData().get("FRECUENCIA").toString();
                                detalle[i] = doc.getData().get("DETALLE").toString();
                                i++;
                            }

                            // A new adapter is built on every snapshot, so the grid is replaced as
                            // a whole. Index k in every array belongs to the same document, and
                            // the id array holds the document ids.
                            AdapterViewRadios adapterViewRadios = new AdapterViewRadios(root.getContext(),nombre,ciudad,id,imagen,ipst,getActivity(),reproductor2.pais,frecuencia,detalle);
                            gridview.setAdapter(adapterViewRadios);


                        }
                    });
        } catch (Exception e) {
        }

    }
}
