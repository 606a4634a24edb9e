/*
 * Builds the movie home screen: a rotating image slider, horizontal carousels of recent movies,
 * series, anime, releases and the signed-in user's favorites, a movie grid paged by name, and a
 * search box that swaps the movie and series grids for search results. onCreateView binds every
 * view first and then starts the queries, because each query callback writes straight into those
 * views when its result arrives. The carousels come from one-time Firestore reads, while the
 * slider, the Firestore searches and the coin counter use snapshot listeners that stay live until
 * they are replaced or onDestroyView removes them. Grid paging ties consultarPeliculas, buscar and
 * the scroll listener together through the ultimonombre cursor and the isLoading flag, and a
 * stored preference picks Firestore or Algolia for search.
 */
package movil.app.zonahack.peliculas;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.Client;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Query;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import movil.app.zonahack.R;
import movil.app.zonahack.adaptadores.AdaptadorAnimeInicio;
import movil.app.zonahack.adaptadores.AdaptadorFavoritos;
import movil.app.zonahack.adaptadores.AdaptadorPeliculaInicio;
import movil.app.zonahack.adaptadores.AdaptadorPeliculaInicio2;
import movil.app.zonahack.adaptadores.AdaptadorSerieInicioPRUEBA;
import movil.app.zonahack.adaptadores.AdapterViewPeliculas;
import movil.app.zonahack.adaptadores.AdapterViewSerie;
import movil.app.zonahack.zpendientes.SliderAdapter;
import movil.app.zonahack.zpendientes.SliderItems;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.content.Context.MODE_PRIVATE;

public class InicioPFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;
    private LinearLayout aparecebuscador;
    private EditText edtbuscar;
    private boolean isSearchVisible = false;
    /**
     * Write index shared by consultarPeliculas and both Firestore search listeners. Each of them
     * sets it back to 0 before it fills its arrays and advances it once per document.
     */
    private int i = 0;
    private int contprivado = 0;
    private Spinner spinner;
    private View root;
    /**
     * Paging cursor: the NOMBRE of the last movie put in the grid. buscar asks only for names
     * strictly after it. It starts empty, and consultarPeliculas rewrites it.
     */
    private String ultimonombre = "";
    GridView gridview;
    GridView gridviewserie;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Running sum of the page sizes that buscar has appended. consultarPeliculas does not reset
     * it.
     */
    private int totalLoadedItemCount = 0;
    /**
     * buscar sets this to true before its read and back to false when the read completes, on
     * success or failure. The scroll listener asks for no page while it is true.
     */
    private boolean isLoading = false;
    private TextView txt1,txt2,txt3;
    private TextView CoinUsuario,Nombreusuario;


    RecyclerView reciclerR;
    RecyclerView reciclerA;
    RecyclerView reciclerfav;
    RecyclerView reciclerAnime;
    RecyclerView reciclerEstrenos;
    /**
     * One Firestore instance serves every query and listener in the fragment.
     */
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Scratch row reassigned in every carousel callback. Each row is a new 1x9 array, and only
     * slots 0 to 4 are ever filled: 0 name, 1 image, 2 document id, 3 URL, 4 favorite type.
     */
    private String[][] datos;
    private ArrayList<String[][]> listaDatos;
    private ArrayList<String[][]> listaDatosanime;
    private ArrayList<String[][]> listaFav;
    private ArrayList<String[][]> listaDatosSerieR;
    private ArrayList<String[][]> prueba;

    private ArrayList<String[][]> listaesteno;
    TextView vermasserie;


    private ViewPager2 viewPager2;
    /**
     * Posts sliderRunnable for the slider's automatic advance. onPageSelected cancels and reposts
     * it.
     */
    private Handler sliderHandler = new Handler();
    /**
     * Working list for one slider pass. consultarEstrenosSlider rebuilds it and then shuffles all
     * but its first item.
     */
    List<SliderItems> sliderItems = new ArrayList<>();
    /**
     * The list actually handed to SliderAdapter, with the pass's first item kept in front and the
     * shuffled rest after it.
     */
    List<SliderItems> ItemsUltimoSubido = new ArrayList<>();
    /**
     * Read once, when the fragment object is created. A sign-in or sign-out after that is not seen
     * by this instance, and every user-specific call checks this value for null.
     */
    FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
    /**
     * The live listeners: each search or slider pass removes its previous one before it adds a new
     * one, and all are removed when the view is destroyed.
     */
    private ListenerRegistration busquedaPeliculas, busquedaSeries, sliderPeliculas, sliderSeries, sliderAnime, usuario;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay and take no arguments.
     */
    public InicioPFragment() {



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        root = inflater.inflate(R.layout.fragment_pelicula_home, container, false);

        gridview= root.findViewById(R.id.gridview);
        gridviewserie= root.findViewById(R.id.gridviewserie);
        reciclerR =root.findViewById(R.id.reciclerR);
        reciclerA =root.findViewById(R.id.reciclerA);
        reciclerfav =root.findViewById(R.id.reciclerDr);
        reciclerAnime =root.findViewById(R.id.reciclerAnime);
        reciclerEstrenos =root.findViewById(R.id.reciclereestrenos);
        txt1 = root.findViewById(R.id.txt1);
        txt2= root.findViewById(R.id.txt2);
        txt3 = root.findViewById(R.id.txt3);
        aparecebuscador = root.findViewById(R.id.aparecebuscador);
        edtbuscar = root.findViewById(R.id.edtbuscar3);
        // All five carousels scroll sideways, each with its own layout manager, since a
        // RecyclerView cannot share one.
        reciclerR.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false));
        reciclerfav.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false));
        reciclerA.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false));
        reciclerAnime.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false));
        reciclerEstrenos.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false));

        viewPager2 = root.findViewById(R.id.viewPagerImageSlider);
        Nombreusuario=root.findViewById(R.id.nomusuario);
        CoinUsuario =root.findViewById(R.id.coinusuario);
        // Signed out, the name view keeps the text from the layout.
        if(currentUser!=null){
            Nombreusuario.setText(currentUser.getDisplayName());
        }

        // These reads run in parallel. Each callback sets only its own adapter, so the order in
        // which they finish does not matter.
        consultarNuevasSeries();
        consultarNuevas();
        // usuarios and Favoritos both call currentUser.getUid(), so they may only run for a
        // signed-in user.
        if(currentUser!=null){
            usuarios();
        }
        consultarestrenos();

        if(currentUser!=null)
        {
            Favoritos();
        }
        consultarNuevosAnime();


        // One Animation object is set on both titles, so the two play together with the 800 ms
        // duration that overrides the resource's own.
        Animation  animation = AnimationUtils.loadAnimation(root.getContext(),R.anim.animacionitems);
        animation.setDuration(800);
        txt1.setAnimation(animation);
        txt2.setAnimation(animation);
        // The slider starts before the pager is set up below. Its adapter is only set once all
        // three nested listeners have delivered, so this order does no harm.
        consultarEstrenosSlider();
        refreshLayout = root.findViewById(R.id.swipeRefresh);
        // A pull reloads the slider, new movies, series, anime and favorites. It does not reload
        // the release carousel or the paged grid.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                consultarEstrenosSlider();
                consultarNuevas();
                consultarNuevasSeries();
                consultarNuevosAnime();
                if(currentUser!=null)
                {
                    Favoritos();
                }
                // The spinner is hidden after a fixed 1000 ms, whether or not the reloads have
                // finished by then.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                },1000);
            }
        });

        // Turning off clipping lets the neighbouring pages show at the edges. The offscreen limit
        // keeps up to three pages on each side laid out, so they are ready when the slider moves.
        viewPager2.setClipToPadding(false);
        viewPager2.setClipChildren(false);
        viewPager2.setOffscreenPageLimit(3);
        // Child 0 of a ViewPager2 is its inner RecyclerView. Turning off its overscroll removes
        // the edge glow when the first or last slide is dragged.
        viewPager2.getChildAt(0).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // Puts a 40-pixel gap between adjacent slides.
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        compositePageTransformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
            // r is 1 for the centred page and 0 one page away. The height scale 0.85 + 0.15r
            // therefore gives 1.0 at the centre, 0.925 half a page off and 0.85 for a neighbour.
            float r = 1 - Math.abs(position);
            page.setScaleY(0.85f +r*0.15f);
            }
        });

        viewPager2.setPageTransformer(compositePageTransformer);

        // Each page change, by swipe or by the runnable, restarts a 4-second timer. A manual swipe
        // therefore pushes back the next automatic advance, and each advance schedules the one
        // after it.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                sliderHandler.removeCallbacks(sliderRunnable);
                sliderHandler.postDelayed(sliderRunnable,4000);
            }
        });
        // Fills the grid with its first page. Scroll paging cannot start until this page has
        // arrived with more than 40 items.
        consultarPeliculas();

        // Focus shows the search container. Losing focus does not hide it again.
        edtbuscar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b){
                   aparecebuscador.setVisibility(View.VISIBLE);
                }
            }
        });

        // Any exception while the watcher is attached is caught and dropped without a message.
        try {
            edtbuscar.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // Blank or whitespace-only text stops the search listeners and returns the grid
                    // to the paged movie list. Any other text runs both the movie search and the
                    // series search on every keystroke.
                    if (edtbuscar.getText().toString().trim().isEmpty()) {
                        if(busquedaPeliculas!=null) busquedaPeliculas.remove();
                        if(busquedaSeries!=null) busquedaSeries.remove();
                        consultarPeliculas();

                    } else {
                        buscarPelicula();
                        BuscarSerie();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {


                }
            });
        }catch (Exception e){

        }

        gridview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Paging only starts once the grid holds more than 40 items and its last row is
                // visible. A full first page from consultarPeliculas has 45, so a short first page
                // never triggers buscar. While a page is loading, buscar asks for no other. Search
                // results are not paged.
                if(totalItemCount>40 && !isLoading && edtbuscar.getText().toString().trim().isEmpty()){
                    // Fires only when the last item is on screen. For example, with 45 items, the
                    // first visible at 36 and 9 visible, 36 + 9 = 45 loads the next page.
                    if(firstVisibleItem+visibleItemCount==totalItemCount)
                    {
                        buscar();
                    }

                }
            }
        });

        TextView vermasserie=root.findViewById(R.id.vermasserie);
        TextView vermaspeli=root.findViewById(R.id.vermaspeliculas);
        TextView vermaanime=root.findViewById(R.id.vermaanime);

        // The three "see more" links open the same activity, which is told which catalogue to show
        // by the "tipo" extra: SERIES, PELICULAS or ANIME.
        vermasserie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            Intent intent = new Intent(getActivity(), ActivityCuandoBuscaAlgo.class);
            intent.putExtra("tipo","SERIES");
            startActivity(intent);

            }
        });

        vermaspeli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActivityCuandoBuscaAlgo.class);
                intent.putExtra("tipo","PELICULAS");
                startActivity(intent);
            }
        });

        vermaanime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActivityCuandoBuscaAlgo.class);
                intent.putExtra("tipo","ANIME");
                startActivity(intent);
            }
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes each of the six live registrations that has been started. Ones never created,
        // such as usuario when signed out, are still null and are skipped. One-time get() reads
        // are not covered by this.
        for (ListenerRegistration r : new ListenerRegistration[]{busquedaPeliculas, busquedaSeries, sliderPeliculas, sliderSeries, sliderAnime, usuario}) {
            if (r != null) r.remove();
        }
    }


    /**
     * Moves the slider one page forward. It runs only when posted from onPageSelected.
     */
    private Runnable sliderRunnable = new Runnable() {
        @Override
        public void run() {
            viewPager2.setCurrentItem(viewPager2.getCurrentItem()+1);
        }
    };


    /**
     * Appends the next page of up to 40 movies, those with names after ultimonombre, to the
     * current grid adapter. Firestore orders an inequality query by the filtered field, so the
     * pages follow NOMBRE order without an explicit orderBy.
     */
    public void buscar(){
        // Set before the read starts, so scroll events during the wait cannot start a second page
        // for the same cursor.
        isLoading = true;
        db.collection("PELICULAS")
                .whereGreaterThan("NOMBRE",ultimonombre)
                .limit(40) // Especificamos que queremos 40 elementos adicionales
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        // Cleared before the success check, so a failed read also lets paging
                        // retry on the next scroll.
                        isLoading = false;
                        if (task.isSuccessful()) {
                            int newItemCount = task.getResult().size();
                            String[] nombres = new String[newItemCount];
                            String[] idd=new String[newItemCount];
                            String[] imagen=new String[newItemCount];
                            // estado follows the same 2-day FECHA rule as consultarPeliculas.
                            String[] estado=new String[newItemCount];
                            int i=0;

                            for(QueryDocumentSnapshot doc:task.getResult()){
                                // Each document needs NOMBRE, IMG and FECHA. Calling toString() on
                                // a missing field throws inside this callback.
                                nombres[i]=doc.getData().get("NOMBRE").toString();
                                imagen[i]=doc.getData().get("IMG").toString();
                                idd[i] = doc.getId();
                                // Integer division drops partial days. 47 hours gives 1 day and
                                // "N"; 48 hours gives 2 days and "S". A FECHA later than now gives
                                // a negative count and so "N".
                                long dias = (new Date().getTime() - doc.getTimestamp("FECHA").toDate().getTime())/(1000*60*60*24);
                                estado[i] = dias<2 ? "N" : "S";
                                i++;
                            }
                            // This is whichever adapter consultarPeliculas or a search last set on
                            // the grid. Search results are added to it only if the text was
                            // cleared first, because the scroll listener requires an empty search
                            // box.
                            AdapterViewPeliculas adapter=(AdapterViewPeliculas) gridview.getAdapter();
                            // An empty page (the end of the list) leaves the grid as it is, so it
                            // is not laid out again and does not ask for another page.
                            if(adapter!=null && newItemCount>0){
                                adapter.addItems(nombres,idd,imagen,estado);
                                adapter.notifyDataSetChanged();
                            }

                            // The cursor moves to the page's last name, so the next buscar
                            // continues right after it. On an empty page it stays put.
                            totalLoadedItemCount += newItemCount;
                            if(newItemCount>0){
                                ultimonombre=nombres[newItemCount-1];
                            }
                        }
                    }
                });
    }




    /**
     * This replaces the grid with the first 45 movies by name, and leaves the cursor on the last
     * of them. Each item gets status "N" if its FECHA is under 2 whole days old, otherwise "S".
     */
    public void consultarPeliculas(){
        db.collection("PELICULAS")
                .whereGreaterThan("NOMBRE","")
                .limit(45)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if(task.isSuccessful()){
                            // The shared index goes back to 0 here because it may hold the count
                            // left over from a search listener.
                            i=0;


                            String[] nombres = new String[task.getResult().size()];
                            String[] img2 = new String[task.getResult().size()];
                            String[] idds=new String[task.getResult().size()];
                            String[] est=new String[task.getResult().size()];
                            for(QueryDocumentSnapshot doc:task.getResult()){

                                nombres[i]=doc.getData().get("NOMBRE").toString();
                                img2[i]=doc.getData().get("IMG").toString();
                                idds[i] = doc.getId();
                                Date date = new Date();
                                // The cursor ends on the page's last name, as in buscar.
                                ultimonombre=doc.getData().get("NOMBRE").toString();
                                Timestamp timestamp=doc.getTimestamp("FECHA");

                                long milliseconds = timestamp.toDate().getTime();
                                // The long division already truncates, so Math.floor changes
                                // nothing. For example, 1.5 days becomes 1, which gives "N".
                                int dias = (int) Math.floor((date.getTime() - milliseconds)/(1000*60*60*24));

                                if(dias<2){
                                    est[i]="N";
                                }else {
                                    est[i]="S";
                                }

                                i++;

                            }
                            // A new adapter replaces the grid's contents, including any pages that
                            // buscar appended. Together with the reset cursor above, paging starts
                            // over from the first page.
                            AdapterViewPeliculas adapter = new AdapterViewPeliculas(root.getContext(), nombres,idds,img2,est,getActivity(),"");
                            gridview.setAdapter(adapter);
                        }
                    }
                });

    }


    /**
     * Rebuilds the movie grid from the search box text. A stored value of "ALGOLIA" sends the
     * query to the Algolia index BuscarPeliculas; any other value, or none at all, uses a
     * Firestore prefix listener on PELICULAS.
     */
    public void buscarPelicula(){

        try {
        // requireActivity throws once the fragment is detached. The outer catch turns that, and
        // any other exception raised here, into a toast.
        SharedPreferences archivo =requireActivity().getSharedPreferences("buscarpeli",MODE_PRIVATE);
        String forma=archivo.getString("buscarpeli","");

        // The text is trimmed, so leading or trailing spaces do not change the prefix or the
        // Algolia query.
        String txt=edtbuscar.getText().toString().trim();

        if(forma.equals("ALGOLIA")){

            // A new client and index are created on every keystroke. The request runs
            // asynchronously, and its callback replaces the grid.
            Client client = new Client("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_MOVIES_SEARCH_KEY");
            // Returns at most 30 hits, each carrying only NOMBRE, CATEGORIA and IMG plus the
            // objectID that Algolia always includes.
            Query query = new Query(txt).setAttributesToRetrieve("NOMBRE", "CATEGORIA", "IMG").setHitsPerPage(30);
            com.algolia.search.saas.Index index = client.getIndex("BuscarPeliculas");
            index.searchAsync(query, new CompletionHandler() {
                @Override
                public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {
                    if(e == null)
                    {
                        try {
                            JSONArray hits = jsonObject.getJSONArray("hits");
                            Log.e("hits",hits.toString());
                            String[] nomb=new String[hits.length()];
                            String[] idd=new String[hits.length()];
                            String[] imagenes=new String[hits.length()];
                            String[] categoria=new String[hits.length()];
                            for(int i = 0; i < hits.length(); i++)
                            {
                                JSONObject hit= hits.getJSONObject(i);
                                Log.e("prueb",hit.toString()+"asdasdasdasdasdasd");

                                nomb[i]=hit.getString("NOMBRE");
                                Log.e("prueb",nomb[i]);
                                imagenes[i]=hit.getString("IMG");
                                Log.e("prueb1",imagenes[i]);
                                // The Algolia objectID takes the place of the Firestore document
                                // id in the grid.
                                idd[i]=hit.getString("objectID");
                                Log.e("prueb2",idd[i]);


                            }


                            // The Algolia path passes "PELICULAS" as the adapter's last argument,
                            // where the Firestore path passes an empty string.
                            AdapterViewPeliculas adapter = new AdapterViewPeliculas(root.getContext(), nomb,idd,imagenes,categoria, getActivity(), "PELICULAS");
                            gridview.setAdapter(adapter);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            });



        }else {

            // This registers a snapshot listener, not a one-time read. The grid is rebuilt
            // whenever a matching document changes, until the next search removes it.
            if(busquedaPeliculas!=null) busquedaPeliculas.remove();
            // A prefix match: ordered by NOMBRE, from txt up to txt followed by U+F8FF, a code
            // point above ordinary characters. "Av" therefore matches "Avatar" and "Avengers" but
            // not "Aw". The comparison is case-sensitive.
            busquedaPeliculas = db.collection("PELICULAS")
                    .orderBy("NOMBRE")
                    .startAt(txt)                                       /*Comienza a ser igual,mayor a ALGO*/
                    .endAt(txt + '\uf8ff')
                    .addSnapshotListener(new EventListener<QuerySnapshot>() {
                        @Override
                        public void onEvent(QuerySnapshot snapshots, FirebaseFirestoreException e) {
                            // On a listen error the grid keeps whatever it showed before.
                            if (e != null) {
                                Log.w("SEGFUNO", "Listen failed.", e);
                                return;
                            }
                            i = 0;

                            // The arrays are sized from each snapshot, so every change event
                            // rebuilds the whole grid from the full current result.
                            String[] nombres = new String[snapshots.size()];
                            String[] img2 = new String[snapshots.size()];
                            String[] idds = new String[snapshots.size()];
                            String[] est = new String[snapshots.size()];

                            for (QueryDocumentSnapshot doc : snapshots) {
                                nombres[i] = doc.getData().get("NOMBRE").toString();
                                img2[i] = doc.getData().get("IMG").toString();
                                idds[i] = doc.getId();
                                Date date = new Date();
                                Timestamp timestamp = doc.getTimestamp("FECHA");
                                long milliseconds = timestamp.toDate().getTime();
                                // The same 2-day rule as the paged grid: under 2 whole days since
                                // FECHA gives "N", otherwise "S".
                                int dias = (int) Math.floor((date.getTime() - milliseconds) / (1000 * 60 * 60 * 24));

                                if (dias < 2) {
                                    est[i] = "N";
                                } else {
                                    est[i] = "S";
                                }
                                i++;
                            }

                            AdapterViewPeliculas adapter = new AdapterViewPeliculas(root.getContext(), nombres, idds, img2, est, getActivity(), "");
                            gridview.setAdapter(adapter);
                        }
                    });

        }
        }catch (Exception e){
            Toast.makeText(root.getContext(), "¡Error al consultar !"+e.toString(), Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * The series counterpart of buscarPelicula. It reads the same stored preference and fills
     * gridviewserie from the Algolia index BusquedaSeries or from a Firestore prefix listener on
     * SERIES.
     */
    public void BuscarSerie(){

        try {
            SharedPreferences archivo =requireActivity().getSharedPreferences("buscarpeli",MODE_PRIVATE);
            String forma=archivo.getString("buscarpeli","");

            String txt=edtbuscar.getText().toString().trim();

            if(forma.equals("ALGOLIA")){

                // This uses a different key and index from the movie search, again with a new
                // client for each keystroke.
                Client client = new Client("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_SERIES_SEARCH_KEY");
                Query query = new Query(txt).setAttributesToRetrieve("NOMBRE", "CATEGORIA", "IMG").setHitsPerPage(30);
                com.algolia.search.saas.Index index = client.getIndex("BusquedaSeries");
                index.searchAsync(query, new CompletionHandler() {
                    @Override
                    public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {
                        if(e == null)
                        {
                            try {
                                JSONArray hits = jsonObject.getJSONArray("hits");
                                Log.e("hits",hits.toString());
                                String[] nomb=new String[hits.length()];
                                String[] idd=new String[hits.length()];
                                String[] imagenes=new String[hits.length()];
                                String[] categoria=new String[hits.length()];
                                String[] estadofecha=new String[hits.length()];
                                String[] temporada=new String[hits.length()];

                                for(int i = 0; i < hits.length(); i++)
                                {
                                    JSONObject hit= hits.getJSONObject(i);
                                    Log.e("prueb",hit.toString()+"asdasdasdasdasdasd");

                                    nomb[i]=hit.getString("NOMBRE");
                                    Log.e("prueb",nomb[i]);
                                    imagenes[i]=hit.getString("IMG");
                                    Log.e("prueb1",imagenes[i]);
                                    idd[i]=hit.getString("objectID");
                                    Log.e("prueb2",idd[i]);


                                }


                                AdapterViewSerie adapter = new AdapterViewSerie(root.getContext(), nomb,idd,imagenes,categoria, estadofecha,temporada,getActivity(), "SERIE");
                                gridviewserie.setAdapter(adapter);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });



            }else {

                // The previous series listener is removed first, so only the latest text has a
                // live listener.
                if(busquedaSeries!=null) busquedaSeries.remove();
                busquedaSeries = db.collection("SERIES")
                        .orderBy("NOMBRE")
                        .startAt(txt)                                       /*Comienza a ser igual,mayor a ALGO*/
                        .endAt(txt + '\uf8ff')
                        .addSnapshotListener(new EventListener<QuerySnapshot>() {
                            @Override
                            public void onEvent(QuerySnapshot snapshots, FirebaseFirestoreException e) {
                                if (e != null) {
                                    Log.w("SEGFUNO", "Listen failed.", e);
                                    return;
                                }
                                i = 0;

                                String[] nombres = new String[snapshots.size()];
                                String[] img2 = new String[snapshots.size()];
                                String[] idds = new String[snapshots.size()];
                                String[] est = new String[snapshots.size()];
                                String[] estadom = new String[snapshots.size()];
                                String[] temporada = new String[snapshots.size()];

                                for (QueryDocumentSnapshot doc : snapshots) {
                                    nombres[i] = doc.getData().get("NOMBRE").toString();
                                    img2[i] = doc.getData().get("IMG").toString();
                                    idds[i] = doc.getId();
                                    Date date = new Date();
                                    Timestamp timestamp = doc.getTimestamp("FECHA");
                                    long milliseconds = timestamp.toDate().getTime();
                                    int dias = (int) Math.floor((date.getTime() - milliseconds) / (1000 * 60 * 60 * 24));

                                    if (dias < 2) {
                                        est[i] = "N";
                                    } else {
                                        est[i] = "S";
                                    }


                                    // FECHAM is optional. When it is missing the second status is
                                    // "S"; when it is present the same 2-day rule applies to it as
                                    // to FECHA.
                                    if(doc.getTimestamp("FECHAM")!=null){
                                        Timestamp timestampM = doc.getTimestamp("FECHAM");
                                        long millisecondsM = timestampM.toDate().getTime();
                                        int diasm = (int) Math.floor((date.getTime() - millisecondsM) / (1000 * 60 * 60 * 24));

                                        if (diasm < 2) {
                                            estadom[i] = "N";
                                        } else {
                                            estadom[i] = "S";
                                        }

                                    }else{
                                        estadom[i] = "S";
                                    }

                                    i++;
                                }

                                AdapterViewSerie adapter = new AdapterViewSerie(root.getContext(), nombres, idds, img2, est, temporada,estadom,getActivity(), "");
                                gridviewserie.setAdapter(adapter);
                            }
                        });

            }
        }catch (Exception e){
            Toast.makeText(root.getContext(), "¡Error al consultar !"+e.toString(), Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Loads up to 15 movies whose field named by busqueda equals categoria and whose ESTADO is "A"
     * into the given recycler. It reuses the shared listaDatos and datos fields, just as
     * consultarNuevas does.
     */
    public void consultarRecomendado(String busqueda, String categoria,RecyclerView recicler){
        db.collection("PELICULAS")
                .whereEqualTo(busqueda,categoria)
                .whereEqualTo("ESTADO","A")
                .limit(15)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if(task.isSuccessful()){
                            listaDatos = new ArrayList<>();
                            for (QueryDocumentSnapshot doc : task.getResult()) {
                                datos = new String[1][9];
                                datos[0][0] = doc.getString("NOMBRE");

                                datos[0][1] = doc.getString("IMG");
                                datos[0][3] = doc.getString("URL");
                                datos[0][2] = doc.getId();

                                listaDatos.add(datos);


                            }

                            AdaptadorPeliculaInicio adapterR = new AdaptadorPeliculaInicio(listaDatos, getContext(),getActivity());


                            recicler.setAdapter(adapterR);
                        }
                    }
                });

    }


    /**
     * Shows the 15 movies with the latest FECHA in reciclerA, newest first and unshuffled. A
     * Firestore orderBy leaves out documents that lack the field, so movies without FECHA never
     * appear here.
     */
    public void consultarNuevas(){

        db.collection("PELICULAS")
                .orderBy("FECHA", com.google.firebase.firestore.Query.Direction.DESCENDING)
                .limit(15)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            listaDatos = new ArrayList<>();
                            for (QueryDocumentSnapshot doc : task.getResult()) {
                                datos = new String[1][9];
                                datos[0][0] = doc.getString("NOMBRE");

                                datos[0][1] = doc.getString("IMG");
                                datos[0][2] = doc.getId();
                                datos[0][3] = doc.getString("URL");
                                listaDatos.add(datos);


                            }

                            AdaptadorPeliculaInicio adapterR = new AdaptadorPeliculaInicio(listaDatos, getContext(),getActivity());


                            reciclerA.setAdapter(adapterR);
                        }
                    }
                });

    }

    /**
     * Each call first removes the previous movie listener, so a refresh replaces the slider chain
     * rather than adding a second one.
     */
    public void consultarEstrenosSlider(){
        if(sliderPeliculas!=null) sliderPeliculas.remove();
        sliderPeliculas = db.collection("PELICULAS")
                .orderBy("FECHA",com.google.firebase.firestore.Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                        if(e!=null){
                            return;
                        }
                        // The three listeners are nested so the adapter is built only after
                        // movies, then series, then anime have all been appended. The slider holds
                        // at most 10 + 5 + 3 = 18 items per pass, read from the IMAGEN field
                        // rather than IMG. Each pass builds its lists afresh, from the snapshots that
                        // it is given, so a refresh or a change adds no slide twice.
                        List<SliderItems> peliculas = new ArrayList<>();
                        for(QueryDocumentSnapshot doc : snapshot){
                            peliculas.add(new SliderItems(doc.getString("IMAGEN"),doc.getId(),"PELICULA"));
                        }
                        // Every movie event tears down and re-registers the series listener, which
                        // does the same to the anime listener. A change in any of the three
                        // collections therefore rebuilds the slider.
                        if(sliderSeries!=null) sliderSeries.remove();
                        sliderSeries = db.collection("SERIES")
                                .orderBy("FECHA",com.google.firebase.firestore.Query.Direction.DESCENDING)
                                .limit(5)
                                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                                    @Override
                                    public void onEvent(@Nullable QuerySnapshot snapshot1, @Nullable FirebaseFirestoreException e) {
                                        if(e!=null){
                                            return;
                                        }
                                        // A copy of the movie list, so each series event starts
                                        // again from this pass's movies.
                                        List<SliderItems> series = new ArrayList<>(peliculas);
                                        for(QueryDocumentSnapshot doc : snapshot1){
                                            series.add(new SliderItems(doc.getString("IMAGEN"),doc.getId(),"SERIE"));
                                        }
                                        if(sliderAnime!=null) sliderAnime.remove();
                                        sliderAnime = db.collection("ANIME")
                                                .orderBy("FECHA",com.google.firebase.firestore.Query.Direction.DESCENDING)
                                                .limit(3)
                                                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                                                    @Override
                                                    public void onEvent(@Nullable QuerySnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                                                        if(e!=null){
                                                            return;
                                                        }
                                                        // The list is built from a copy of series, so
                                                        // repeated anime events do not pile up on the same
                                                        // base.
                                                        sliderItems = new ArrayList<>(series);
                                                        for(QueryDocumentSnapshot doc : snapshot){
                                                            sliderItems.add(new SliderItems(doc.getString("IMAGEN"),doc.getId(),"ANIME"));
                                                        }

                                                        // The first item is the newest movie, or the newest
                                                        // series when there are no movies, and it stays at
                                                        // the front while the rest are shuffled. For
                                                        // example, 10 + 5 + 3 gives one fixed slide and 17
                                                        // shuffled ones. There must be at least one item, or
                                                        // get(0) throws.
                                                        SliderItems temp = sliderItems.get(0); // Obtener el primer elemento
                                                        ItemsUltimoSubido = new ArrayList<>();
                                                        ItemsUltimoSubido.add(temp); // Agregarlo a la nueva lista
                                                        sliderItems.remove(temp); // Eliminarlo de la lista original
                                                        Collections.shuffle(sliderItems);
                                                        ItemsUltimoSubido.addAll(sliderItems);
                                                        // A new adapter is set on every event, so the pager
                                                        // shows a freshly shuffled list each time any of the
                                                        // three collections changes.
                                                        viewPager2.setAdapter(new SliderAdapter(ItemsUltimoSubido,viewPager2,getContext(), getActivity()));
                                                    }
                                                });
                                    }
                                });
                    }
                });
    }

    /**
     * Shows the 10 newest series in reciclerR, shuffled so the carousel is not in date order.
     * Series rows take their image from IMAGEN, not IMG.
     */
    public void consultarNuevasSeries(){
        db.collection("SERIES")
                .orderBy("FECHA",com.google.firebase.firestore.Query.Direction.DESCENDING)
                .limit(10)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if(task.isSuccessful()){
                            listaDatosSerieR = new ArrayList<>();
                            for (QueryDocumentSnapshot doc : task.getResult()) {
                                datos = new String[1][9];
                                datos[0][0] = doc.getString("NOMBRE");
                                datos[0][1] = doc.getString("IMAGEN");
                                datos[0][3] = doc.getString("URL");
                                datos[0][2] = doc.getId();
                                listaDatosSerieR.add(datos);
                            }
                            // Only these 10 are shuffled. Older series never enter the carousel.
                            Collections.shuffle(listaDatosSerieR);
                            AdaptadorSerieInicioPRUEBA adapterR = new AdaptadorSerieInicioPRUEBA(listaDatosSerieR, getContext(), getActivity());
                            reciclerR.setAdapter(adapterR);
                        }
                    }
                });

    }

    /**
     * Shows the 5 newest anime, by FECHA, in reciclerAnime, shuffled. The image comes from IMG.
     */
    public void consultarNuevosAnime(){

        db.collection("ANIME")
                .orderBy("FECHA",com.google.firebase.firestore.Query.Direction.DESCENDING)
                .limit(5)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if(task.isSuccessful()){
                            listaDatosanime = new ArrayList<>();
                            for (QueryDocumentSnapshot doc : task.getResult()) {
                                datos = new String[1][9];
                                datos[0][0] = doc.getString("NOMBRE");
                                datos[0][1] = doc.getString("IMG");
                                datos[0][3] = doc.getString("URL");
                                datos[0][2] = doc.getId();
                                listaDatosanime.add(datos);
                            }
                            Collections.shuffle(listaDatosanime);
                            AdaptadorAnimeInicio adapterR = new AdaptadorAnimeInicio(listaDatosanime,getContext(),getActivity());
                            reciclerAnime.setAdapter(adapterR);
                        }
                    }
                });

    }

    /**
     * Fills the release carousel with recent movies from the 20 with the highest FECHAR, keeping
     * only those whose FECHAR parses to a year of 2022 or later. FECHAR is read as a string, so
     * the ordering is lexicographic, which matches numeric order for four-digit years such as
     * "2023" > "2022" > "2017".
     */
    public void consultarestrenos(){
        db.collection("PELICULAS")
                .orderBy("FECHAR",com.google.firebase.firestore.Query.Direction.DESCENDING)
                .limit(20)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if(task.isSuccessful()){
                            listaesteno = new ArrayList<>();
                            for (QueryDocumentSnapshot doc : task.getResult()) {
                                datos = new String[1][9];
                                datos[0][0]=doc.getString("NOMBRE");
                                datos[0][1]=doc.getString("IMG");
                                datos[0][3] = doc.getString("URL");
                                String estreno = doc.getString("FECHAR");
                                datos[0][2] = doc.getId();

                                // Skips a missing FECHAR and the literal text "null". A blank
                                // value becomes "2017", so it is left out as well.
                                if(!"null".equals(estreno) && estreno!=null){
                                    if (estreno.trim().isEmpty()) {
                                        estreno="2017";
                                    }
                                    // parseInt receives the untrimmed string, so any value that is
                                    // not a plain integer throws inside this callback. An exact
                                    // "2022" is kept.
                                    if(Integer.parseInt(estreno)>=2022){
                                        listaesteno.add(datos);
                                    }

                                }

                            }


                            // The adapter is set even when no movie passes the filter, which
                            // empties the carousel.
                            AdaptadorPeliculaInicio2 adapterN=new AdaptadorPeliculaInicio2(listaesteno,getContext(),getActivity());

                            reciclerEstrenos.setAdapter(adapterN);

                        }
                    }
                });

    }

    /**
     * Reads up to 15 favorites of the signed-in user. Each one holds TIPO and id, and the
     * referenced document is fetched from PELICULAS, SERIES or ANIME. Each fetch appends its row
     * and rebuilds the adapter, so the carousel grows as fetches finish, in completion order.
     */
    public void Favoritos(){
        db.collection("USUARIOS").document(currentUser.getUid()).collection("FAVORITOS").limit(15)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if(task.isSuccessful()){
                            // The list is replaced at the start of each call. The per-item
                            // callbacks add to whatever list the field holds when they run.
                            listaFav=new ArrayList<>();
                            for (QueryDocumentSnapshot doc : task.getResult()) {
                                // TIPO must be "peliculas", "series" or "anime" to be shown. Any
                                // other value is skipped, and a missing TIPO throws on equals.
                                if(doc.getString("TIPO").equals("peliculas")){
                                    db.collection("PELICULAS").document(doc.getString("id")).get()
                                            .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                @Override
                                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                                    if(task.isSuccessful()){
                                                        DocumentSnapshot document = task.getResult();
                                                        // Favorites whose target document no longer exists
                                                        // are left out silently.
                                                        if(document.exists()){
                                                            datos = new String[1][9];
                                                            datos[0][0] = document.getString("NOMBRE");
                                                            datos[0][1] = document.getString("IMAGEN");
                                                            datos[0][3] = document.getString("URL");
                                                            // Slot 4 carries the favorite's type to the adapter.
                                                            // Favorite images are read from IMAGEN in all three
                                                            // collections.
                                                            datos[0][4] = doc.getString("TIPO");
                                                            datos[0][2] = document.getId();
                                                            listaFav.add(datos);
                                                            AdaptadorFavoritos adapter = new AdaptadorFavoritos(listaFav,getContext(),getActivity());
                                                            reciclerfav.setAdapter(adapter);
                                                        }
                                                    }
                                                }
                                            });
                                }
                                if(doc.getString("TIPO").equals("series")){
                                    db.collection("SERIES").document(doc.getString("id")).get()
                                            .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                @Override
                                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                                    if(task.isSuccessful()){
                                                        DocumentSnapshot document = task.getResult();
                                                        if(document.exists()){
                                                            datos = new String[1][9];
                                                            datos[0][0] = document.getString("NOMBRE");
                                                            datos[0][1] = document.getString("IMAGEN");
                                                            datos[0][2] = document.getId();
                                                            datos[0][3] = document.getString("URL");
                                                            datos[0][4] = doc.getString("TIPO");
                                                            listaFav.add(datos);
                                                            AdaptadorFavoritos adapter = new AdaptadorFavoritos(listaFav,getContext(),getActivity());
                                                            reciclerfav.setAdapter(adapter);
                                                        }
                                                    }
                                                }
                                            });
                                }
                                if(doc.getString("TIPO").equals("anime")){
                                    db.collection("ANIME").document(doc.getString("id")).get()
                                            .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                                @Override
                                                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                                    if(task.isSuccessful()){
                                                        DocumentSnapshot document = task.getResult();
                                                        if(document.exists()){
                                                            datos = new String[1][9];
                                                            datos[0][0] = document.getString("NOMBRE");
                                                            datos[0][1] = document.getString("IMAGEN");
                                                            datos[0][3] = document.getString("URL");
                                                            datos[0][4] = doc.getString("TIPO");
                                                            datos[0][2] = document.getId();
                                                            listaFav.add(datos);
                                                            AdaptadorFavoritos adapter = new AdaptadorFavoritos(listaFav,getContext(),getActivity());
                                                            reciclerfav.setAdapter(adapter);
                                                        }
                                                    }
                                                }
                                            });
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Keeps the coin counter live through a snapshot listener on the user's document, kept in
     * usuario so onDestroyView can remove it.
     */
    private void usuarios(){
        usuario = db.collection("USUARIOS").document(currentUser.getUid())
            .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
                    // Listen errors are ignored, so the counter keeps its last text.
                    if (e != null) {
                        return;
                    }
                    // If the user document does not exist, the counter keeps its layout text.
                    if (snapshot != null && snapshot.exists()) {
                        // A missing COINS shows a bare "0". Any stored value is shown as text
                        // followed by " Puntos".
                        if (snapshot.get("COINS") == null) {
                            CoinUsuario.setText("0");
                        } else {
                            CoinUsuario.setText(snapshot.get("COINS").toString() + " Puntos");
                        }
                    }
                }
            });
    }
}
