/*
 * Shows the active entries of one menu's SUBMENU collection in Firestore as a vertical list, with
 * a banner ad above it. onCreate reads the menu id, name and type from the launching intent, and
 * it must do so before calling listarMod, which uses the id in the query path. A live snapshot
 * listener rebuilds the row list and a new AdaptadorSubMenu on every change and toggles an
 * empty-state layout. The listener registration is removed in onDestroy.
 */
package movil.app.zonahack.zpendientes;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;

import movil.app.zonahack.R;
import movil.app.zonahack.adaptadores.AdaptadorSubMenu;

public class Submenu extends AppCompatActivity {

    /**
     * These values come from the launching intent; id selects the MENU document and tipo is copied
     * into every row.
     */
    String id,nombre,tipo;
    RecyclerView recicler;
    LinearLayout lymensaje;
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Rows handed to the adapter; each is a 1x9 string array whose columns are filled in onEvent.
     */
    private ArrayList<String[][]> listaDatos;
    private String[][] datos;
    private AdView mAdView;
    private ListenerRegistration subMenuListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submenu);
        recicler = findViewById(R.id.recicler);
        lymensaje = findViewById(R.id.lymensaje);
        recicler.setLayoutManager(new LinearLayoutManager(getApplicationContext(),RecyclerView.VERTICAL,false));
        // banner
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Ad events are only logged, so a failed load leaves the rest of the screen unaffected.
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdClicked() {}
            @Override
            public void onAdClosed() {}
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("bannerP","no"+adError.getMessage().toString());
            }
            @Override
            public void onAdLoaded() {
                Log.e("bannerP","SI");
            }
            @Override
            public void onAdOpened() {}
        });

        // Read before listarMod because the id becomes part of the Firestore path.
        id = getIntent().getStringExtra("id");
        nombre = getIntent().getStringExtra("nombre");
        tipo = getIntent().getStringExtra("tipo");
        listarMod();
    }

    public void listarMod (){
        // If building the query throws, the catch swallows it, no listener is registered and
        // subMenuListener stays null, which onDestroy checks for.
        try {
            // Only documents whose ESTADO is exactly A are delivered, and the listener fires again
            // whenever that result set changes.
            subMenuListener = db.collection("MENU").document(id).collection("SUBMENU")
                    .whereEqualTo("ESTADO","A")
                    .addSnapshotListener(new EventListener<QuerySnapshot>() {
                        @Override
                        public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException e) {
                            // On a listen error the previous list and adapter stay on screen.
                            if (e != null) {
                                Log.w("SEGFUNO", "Listen failed.", e);
                                return;
                            }
                            // A fresh list per snapshot means documents that were removed
                            // disappear from the screen instead of piling up.
                            listaDatos = new ArrayList<>();
                            // The empty-state layout is shown only when no active entry exists.
                            if(value.size()>0){
                                lymensaje.setVisibility(View.GONE);
                            }
                            else{
                                lymensaje.setVisibility(View.VISIBLE);
                            }
                            for (QueryDocumentSnapshot doc : value) {
                                // A new array per document keeps rows from sharing storage through
                                // the reused datos field. Columns: 0 NOMBRE, 1 IMG, 2 ESTADO, 3
                                // DETALLE, 4 menu id, 5 document id, 6 tipo, 7 IMAGENEXT; column 8
                                // is left null.
                                datos = new String[1][9];
                                datos[0][0] = doc.getData().get("NOMBRE").toString();
                                datos[0][1] = doc.getData().get("IMG").toString();
                                datos[0][2] = doc.getData().get("ESTADO").toString();
                                datos[0][3] = doc.getData().get("DETALLE").toString();
                                datos[0][4] = id;
                                datos[0][5] = doc.getId();
                                datos[0][6] = tipo;
                                if (doc.getData().get("IMAGENEXT") != null) {
                                    datos[0][7] = doc.getData().get("IMAGENEXT").toString();
                                } else {
                                    // N marks a document without IMAGENEXT.
                                    datos[0][7] = "N";
                                }
                                listaDatos.add(datos);
                            }
                            // Each snapshot gets a new adapter that replaces the old one, rather
                            // than an update to the old adapter in place.
                            AdaptadorSubMenu adaptador = new AdaptadorSubMenu(listaDatos,getApplicationContext(), Submenu.this);
                            recicler.setAdapter(adaptador);
                        }
                    });

        }catch (Exception e){}
    }

    @Override
    protected void onDestroy() {
        // Removing the registration stops snapshot callbacks once the activity is gone.
        if (subMenuListener != null) subMenuListener.remove();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
