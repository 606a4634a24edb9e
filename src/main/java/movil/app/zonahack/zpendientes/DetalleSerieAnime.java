/*
 * Shows the detail screen for one anime series, whose id comes from the "id" intent extra, and
 * keeps it in sync with live Firestore snapshot listeners. DetalleSERIE fills the text, the
 * suggestion row and the season spinner from the series document. Each spinner selection calls
 * ListarCapitulos, which moves the episode listener to the chosen season and rebuilds the
 * RecyclerView. For a signed-in user, consultafav watches the favourite document and sets
 * estadoverificacion, which the favourites button reads to choose between delete and set.
 * onDestroy removes the three listener registrations that are kept in fields.
 */
package movil.app.zonahack.zpendientes;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.transition.Transition;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import movil.app.zonahack.R;
import movil.app.zonahack.adaptadores.AdaptadorReciclerListaAnimee;
import movil.app.zonahack.manga.MANGAOBJ;

public class DetalleSerieAnime extends AppCompatActivity {

    TextView txtfav,txtnombre,txtcategoria,txtfecha,txtdetallep,txtsugerido ;
    FirebaseStorage storage = FirebaseStorage.getInstance();
    FirebaseFirestore db=FirebaseFirestore.getInstance();
    public static final String EXTRA_NAME = "nombre";
    public static final String EXTRA_IMAGE = "imagen";
    /**
     * Replaced in onCreate by the "id" extra, or by null if that extra is absent. It is the ANIME
     * document id, and with an "an" prefix it is the favourite document id.
     */
    String idSeries="";
    private String[][] datos;
    /**
     * A new list is built for every episode snapshot rather than cleared, so the list handed to
     * the previous adapter is not changed here.
     */
    private ArrayList<MANGAOBJ> listaDatos;
    private Spinner spinner;
    /**
     * Mirrors whether the favourite document exists. The consultafav listener sets it, and the
     * favourites button flips it before its write resolves.
     */
    Boolean    estadoverificacion=false ;
    private ImageView image_view,image_view2;
    private LinearLayout lysugerido;
    RecyclerView recicler;
    private Toolbar toolbar;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Set to null once the ad is dismissed or fails to show, so showRewardedVideo returns early
     * until another ad is assigned.
     */
    private RewardedAd rewardedAd;

    /**
     * Filled from the series document's URL field on each snapshot.
     */
    private String url;

    /**
     * While true, dispatchTouchEvent consumes every touch, and the app bar reaching offset 0 runs
     * the superclass back handling.
     */
    private boolean back = false;
    private ListenerRegistration serieListener, favListener, capitulosListener;
    /**
     * Read once when the activity object is constructed. A null value means signed out, which
     * hides the favourites button and skips consultafav.
     */
    FirebaseUser currentUser= FirebaseAuth.getInstance().getCurrentUser();


    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBarLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_serie_anime);



        txtfav=findViewById(R.id.txtfavoritos2);
        txtnombre=findViewById(R.id.txtnombre);
        txtcategoria=findViewById(R.id.txtcategoria);
        txtfecha=findViewById(R.id.txtfecha);
        txtdetallep=findViewById(R.id.txtdetallep);
        txtsugerido=findViewById(R.id.txtsugerido);
        image_view=findViewById(R.id.image_viewmanitem);
        lysugerido=findViewById(R.id.lysugerido);

        recicler=findViewById(R.id.recicler);
        spinner = findViewById(R.id.spinner);
        image_view2=findViewById(R.id.image_view2);


        // getStringExtra returns null when the extra is missing, and that null then flows into
        // every document path built from idSeries.
        idSeries=getIntent().getStringExtra("id");


        // A view set to GONE receives no clicks, so the click handler below, which dereferences
        // currentUser, can only run for a signed-in user.
        if (currentUser==null){
            txtfav.setVisibility(View.GONE);

        }
        else{

            consultafav();
            txtfav.setVisibility(View.VISIBLE);
        }
        txtfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The delete path updates the button at once without waiting for the delete, while
                // the add path changes the button only in its success listener.
                if (estadoverificacion){

                    estadoverificacion=false;
                    db.collection("USUARIOS").document(currentUser.getUid())
                            . collection("FAVORITOS").document("an"+idSeries) .delete();
                    Toast.makeText(getApplicationContext(),"Eliminado de Favoritos",Toast.LENGTH_SHORT).show();
                    txtfav.setText("Agregar Favoritos");
                    txtfav.setBackgroundResource(R.drawable.botonfacebook);

                }
                else{
                    // Because the flag flips before the write finishes, a second tap during the
                    // write takes the delete path. consultafav's listener later resets the flag
                    // from the document itself.
                    estadoverificacion=true;

                    // The document id "an"+idSeries must match the one read in consultafav, or
                    // the button state and the stored favourite drift apart.
                    Map<String, Object> actualizar = new HashMap<>();
                    actualizar.put("id",idSeries);
                    actualizar.put("TIPO","anime");
                    // The server fills this at commit time, so the stored date does not depend on
                    // the device clock.
                    actualizar.put("FECHA", FieldValue.serverTimestamp());

                    actualizar.put("ESTADO",true);

                    db.collection("USUARIOS")
                            .document(currentUser.getUid()).collection("FAVORITOS")
                            .document("an"+idSeries)
                            .set(actualizar)

                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {

                                    txtfav.setBackgroundResource(R.drawable.botonfacebookeliminar);
                                    txtfav.setText("Eliminar de Favoritos");

                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    Toast.makeText(getApplicationContext(),"No se pudo agregar a Favoritos",Toast.LENGTH_SHORT).show();
                                }
                            });

                }

            }
        });


    // Snapshot callbacks run later on the main thread, so the spinner's selection listener set
    // below is already attached when the spinner gets its adapter.
    DetalleSERIE();






        recicler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL,false));



        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // Non-null here because setSupportActionBar has just installed the toolbar as the action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        // Opens the SUGERIDOLINK value stored in the tag. That tag is set only when SUGERIDO
        // exists, which is also the only case where this row is visible.
        txtsugerido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();

                intent.setAction(Intent.ACTION_VIEW);
                // Needed because the activity is started from the application context, not from
                // this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    intent.setData(Uri.parse(txtsugerido.getTag().toString()));
                getApplicationContext().startActivity(intent);
            }
        });

        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        appBarLayout = findViewById(R.id.appbar);



        // SRC_ATOP paints the yellow only where the background drawable has pixels, so the
        // drawable keeps its shape.
        spinner.getBackground().setColorFilter(getResources().getColor(R.color.md_yellow_A700), PorterDuff.Mode.SRC_ATOP);


                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {

                        ((TextView) adapter.getChildAt(0)).setTextColor(Color.WHITE);


                        // The season name shown in the spinner is used directly as the
                        // subcollection name for the episode query.
                        ListarCapitulos(spinner.getSelectedItem().toString());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


        // Name and backdrop come from intent extras, so the header shows before Firestore answers.
        // loadBackdrop also resumes the postponed enter transition.
        loadBackdrop(getIntent().getStringExtra(EXTRA_IMAGE),getIntent().getStringExtra(EXTRA_NAME));

// Shared element transition
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Manage the hero animation through the enter transition
            getWindow().getEnterTransition().addListener(new TransitionAdapter());
        } else {
            // Without the transition, set the title right away
            collapsingToolbar.setTitleEnabled(true);
            collapsingToolbar.setTitle(getIntent().getStringExtra(EXTRA_NAME));
        }

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded.
                if (verticalOffset == 0 && back) {
                    DetalleSerieAnime.super.onBackPressed();
                }
            }
        });

    }


    /**
     * Listens to ANIME/idSeries and refreshes the screen on every change. The try only covers
     * registering the listener, because onEvent runs later outside it. NOMBRE, CATEGORIA, FECHAR,
     * DETALLE and URL are read with toString, so each must be present.
     */
    public  void DetalleSERIE(){
        try{
            final DocumentReference docRef = db.collection("ANIME").document(idSeries);
            serieListener = docRef.addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override
                public void onEvent(@Nullable DocumentSnapshot snapshot,
                                    @Nullable FirebaseFirestoreException e) {
                    // On a listen error the screen keeps whatever it showed last.
                    if (e != null) {
                        Log.e("TAG", "Listen failed.", e);
                        return;
                    }

                    // A missing document is only logged. The name and backdrop from the extras
                    // stay on screen.
                    if (snapshot != null && snapshot.exists()) {
                        Map<String, Object> map;
                        map = snapshot.getData();

                        txtnombre.setText(map.get("NOMBRE").toString());
                        txtcategoria.setText(map.get("CATEGORIA").toString());
                        txtfecha.setText(map.get("FECHAR").toString());
                        txtdetallep.setText(map.get("DETALLE").toString());

                         url =map.get("URL").toString();

                        // When SUGERIDO is present, SUGERIDOLINK and IMG are also read with
                        // toString, so all three must exist together.
                        if (map.get("SUGERIDO")!=null){
                            lysugerido.setVisibility(View.VISIBLE);
                            txtsugerido.setText(map.get("SUGERIDO").toString());




                            // Underlines the whole text, from index 0 to its length, so it reads
                            // as a link.
                            SpannableString content = new SpannableString(map.get("SUGERIDO").toString());
                            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

                            txtsugerido.setText(content);
                            txtsugerido.setTag(map.get("SUGERIDOLINK").toString());
                            cargarImagen( map.get("IMG").toString(), image_view);
                        }
                        else{
                            lysugerido.setVisibility(View.GONE);
                        }

                        // TEMPORADAS is cast to a list of CharSequence. Its entries become both
                        // the spinner items and the subcollection names used by ListarCapitulos.
                        ArrayAdapter<CharSequence> spinnerAdapter= new ArrayAdapter(getApplicationContext(),
                                android.R.layout.simple_spinner_dropdown_item, (List<CharSequence>)map.get("TEMPORADAS"));

                        spinner.setAdapter(spinnerAdapter);

                    }
                    else {

                        Log.e("TAG", "Current data: null");

                    }
                }
            });


        }catch (Exception e){
            Snackbar.make(findViewById(android.R.id.content), "Error al consultar, Error: "+ e.toString(), Snackbar.LENGTH_LONG).show();

        }

    }


    /**
     * Shows the rewarded ad if one is held. When the reward is earned, it adds the reward amount
     * to the user's COINS and stamps FECHACOIN. For example, COINS 15 and a reward of 10 write 25,
     * and with no COINS field a reward of 10 writes 10.
     */
    private void showRewardedVideo() {
        if (rewardedAd == null) {
            return;
        }

        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {

                // The ad object is not kept after a failure or dismissal, so the same ad is not
                // offered again.
                rewardedAd = null;


            }

            @Override
            public void onAdDismissedFullScreenContent() {

                rewardedAd = null;


            }


        });

        rewardedAd.show(DetalleSerieAnime.this, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {

                int rewardAmount = rewardItem.getAmount();
                String rewardType = rewardItem.getType();

                if (currentUser!=null){

                    db.collection("USUARIOS").document(currentUser.getUid()).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                            if (task.isSuccessful()) {
                                DocumentSnapshot document = task.getResult();
                                if (document.exists()) {

                                    // toString followed by parseInt accepts COINS stored either as
                                    // an integer number or as a digit string.
                                    int coins=(document.get("COINS")==null?0:Integer.parseInt(document.get("COINS").toString()));

                                    db.collection("USUARIOS").document(currentUser.getUid()).update("COINS",coins+rewardAmount);

                                    // A separate update from the COINS write, timestamped by the
                                    // server.
                                    db.collection("USUARIOS").document(currentUser.getUid()).
                                            update("FECHACOIN", FieldValue.serverTimestamp());


                                } else {


                                    Toast.makeText(getApplicationContext(),"No se encuentra registrado",Toast.LENGTH_SHORT).show();

                                }
                            } else {
                                Toast.makeText(getApplicationContext(),"Error al leer registro",Toast.LENGTH_SHORT).show();

                            }
                        }
                    });

                }

            }
        });






    }


    /**
     * Removes the previous episode listener first, so only the selected season feeds the list. It
     * then listens to documents in the subcollection named temporada whose ESTADO equals "A", and
     * rebuilds the whole list and a new adapter on every snapshot.
     */
    public void ListarCapitulos( String temporada){


        Log.e("asd","hasta acqui-anime");
        try{
            if (capitulosListener != null) capitulosListener.remove();
            capitulosListener = db.collection("ANIME").document(idSeries)
                    .collection(temporada)
                    .whereEqualTo("ESTADO", "A")
                    .addSnapshotListener(new EventListener<QuerySnapshot>() {
                @Override
                public void onEvent(@Nullable QuerySnapshot value,
                                    @Nullable FirebaseFirestoreException e) {
                    if (e != null) {
                        Log.w("SEGFUNO", "Listen failed.", e);
                        return;
                    }

                    listaDatos = new ArrayList<>();

                    // value is non-null whenever e is null. NOMBRE, DETALLE, IMG and URL are read
                    // with toString, so each episode document must have them.
                    for (QueryDocumentSnapshot doc : value) {
                        MANGAOBJ entidad = new MANGAOBJ();
                        entidad.setId(doc.getId());
                        entidad.setNombre(doc.getData().get("NOMBRE").toString());
                        entidad.setDetalle(doc.getData().get("DETALLE").toString());
                        entidad.setImagen(doc.getData().get("IMG").toString());
                        entidad.setUrl(doc.getData().get("URL").toString());
                        entidad.setIdserie(idSeries);
                        entidad.setTemporadas(temporada);
                        entidad.setTipo("ANIME");


                        if (doc.getTimestamp("FECHA")!=null) {
                            Date now = new Date();
                            long timeagregado = doc.getTimestamp("FECHA").toDate().getTime();
                            // Dividing by a double keeps the fraction before floor. For example,
                            // 36 hours ago gives 1.5, which becomes 1 day and marks the episode
                            // "S", while 50 hours gives about 2.08, which becomes 2 days and marks
                            // it "N". A timestamp ahead of the device clock gives negative days,
                            // which also marks it "S".
                            long days = (long) Math.floor((now.getTime() - timeagregado) / (1000 * 60 * 60 * 24d));

                            if (days<2){
                                entidad.setNuevos("S");
                            }else{
                                entidad.setNuevos("N");
                            }

                        }else{


                            // An episode with no FECHA timestamp is never marked as new.
                            entidad.setNuevos("N");
                        }


                        listaDatos.add(entidad);

                    }

                    // The adapter receives the activity as well as the application context, and a
                    // new adapter replaces the old one on each snapshot.
                    AdaptadorReciclerListaAnimee adaptador= new AdaptadorReciclerListaAnimee(  listaDatos,getApplicationContext(), DetalleSerieAnime.this);

                    recicler.setAdapter(adaptador);


                }



            });

        }catch (Exception e){


        }

    }

    /**
     * Shows the name and backdrop passed in, then lets any postponed enter transition start.
     */
    private void loadBackdrop(String url, String Nombre) {

        txtnombre.setText(Nombre);
        Glide.with(this).load(url).into(image_view2);
        supportStartPostponedEnterTransition();

    }



    /**
     * Loads an image URL into the given view with Glide, tied to this activity's lifecycle.
     */
    private void cargarImagen(final String urlfinal,ImageView view ){

        Glide.with(DetalleSerieAnime.this).load(urlfinal).into(view);

    }


    /**
     * Removing the listeners stops callbacks from reaching views of a destroyed activity. Each one
     * is null-checked, because favListener exists only for a signed-in user and capitulosListener
     * only after a season is selected.
     */
    @Override
    protected void onDestroy() {
        if (serieListener != null) serieListener.remove();
        if (favListener != null) favListener.remove();
        if (capitulosListener != null) capitulosListener.remove();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While back is true it returns true without dispatching, so no view receives touches.
        return back ? back : super.dispatchTouchEvent(ev);
    }

    /**
     * Hides the toolbar and the collapsing title while the enter transition runs, restores both
     * when it ends, and then unregisters itself. On cancel it only unregisters.
     */
    private class TransitionAdapter implements Transition.TransitionListener {
        @Override
        public void onTransitionStart(Transition transition) {
            collapsingToolbar.setTitleEnabled(false);
            toolbar.setVisibility(View.GONE);
        }

        @Override
        public void onTransitionEnd(Transition transition) {
            collapsingToolbar.setTitleEnabled(true);
            collapsingToolbar.setTitle(getIntent().getStringExtra(EXTRA_NAME));
            toolbar.setVisibility(View.VISIBLE);
            getWindow().getEnterTransition().removeListener(this);
        }

        @Override
        public void onTransitionCancel(Transition transition) {
            transition.removeListener(this);
        }

        @Override
        public void onTransitionPause(Transition transition) {
        }

        @Override
        public void onTransitionResume(Transition transition) {
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Delegates to onBackPressed and returns false.
        onBackPressed();
        return false;
    }

    public void onClick(View view) {

        switch (view.getId()){

        }

    }
    /**
     * Requires a non-null currentUser. Listens to FAVORITOS/"an"+idSeries and sets the button's
     * look, its text and estadoverificacion from whether that document exists.
     */
    private void consultafav(){


        favListener = db.collection("USUARIOS").document(currentUser.getUid()).collection("FAVORITOS").

                document("an"+ idSeries).
                addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot,
                                        @Nullable FirebaseFirestoreException e) {
                        // On a listen error the button keeps its last state.
                        if (e != null) {
                            return;
                        }

                        String source = snapshot != null && snapshot.getMetadata().hasPendingWrites()
                                ? "Local" : "Server";

                        if (snapshot != null && snapshot.exists()) {


                            txtfav.setBackgroundResource(R.drawable.botonfacebookeliminar);
                            txtfav.setText("Eliminar de Favoritos");
                            estadoverificacion=true;
                        } else {
                            txtfav.setBackgroundResource(R.drawable.botonfacebook);
                            txtfav.setText("Agregar a Favoritos");
                            estadoverificacion=false;
                        }

                    }
                });


    }
}
