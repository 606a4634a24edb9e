/*
 * Plays a list of channels taken from Firestore. onCreate binds the layout and publishes the
 * VideoView and button through static fields. It then queries ITEMS for MENU equal to "ZTV" and
 * fills the grid with AdapterReproductor. The first result starts playing as soon as the query
 * returns, and tapping a tile swaps the source through the same static VideoView. A live listener
 * on the signed-in user's USUARIOS document hides a message panel once COINS passes 5000, and it
 * is removed in onDestroy.
 */
package movil.app.zonahack.reproductores;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;

import movil.app.zonahack.R;
import movil.app.zonahack.adaptadores.MenuObj;
import movil.app.zonahack.navegadores.NavegadorKotlin;

public class ReproductorJava2 extends AppCompatActivity {



    GridView gridItems;
    /**
     * Static so AdapterReproductor can change the source. It holds the view of the most recently
     * created instance of this activity.
     */
    public static VideoView video;
    /**
     * URL of what is playing now. It is set by the first query result and by each tile tap, and
     * read by the browser button.
     */
    public static String urlglobal;
    public static Button boton;


    FirebaseFirestore db = FirebaseFirestore.getInstance();
    Integer puntos=0;
    /**
     * Read once when the activity object is built. usuarios() calls getUid on it, so a user must
     * be signed in before this screen opens.
     */
    FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
    private ListenerRegistration registroUsuario;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reproductor_java2);
        VideoView  videoView = findViewById(R.id.video_view);
        video=videoView;

        Button   boton1 = findViewById(R.id.pruebaboton1);
        boton=boton1;

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.latido);
        boton1.startAnimation(animation);

         // Both calls only register asynchronous callbacks. video must already be assigned above,
         // because the query callback starts playback through it.
         listarItems();
         usuarios();

        boton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Passes the current URL. Before the query returns, this is whatever an earlier
                // screen left in the static field, possibly null.
                Intent intent = new Intent(ReproductorJava2.this, NavegadorKotlin.class);
                intent.putExtra("url", urlglobal);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ReproductorJava2.this.startActivity(intent);
                Log.e("boton","boton");
            }
        });



    }

    @Override
    protected void onDestroy() {
        // Stops the snapshot listener so it no longer updates this destroyed activity's views. The
        // field is null if usuarios() never registered a listener.
        if (registroUsuario != null) {
            registroUsuario.remove();
        }
        super.onDestroy();
    }
    private void listarItems() {
        gridItems = findViewById(R.id.gridprueba10);
        ArrayList<MenuObj> lista = new ArrayList<>();



            // A one-time fetch, not a live query, so new items appear only when the activity is
            // created again.
            db.collection("ITEMS")
                    .whereEqualTo("MENU","ZTV")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            int posicion = 0;
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                String imagen = "";
                                String nombre = "";
                                String submenu = "";
                                String url = "";
                                String id = "";

                                MenuObj menuObj = new MenuObj();
                                // the first item starts playing right away
                                if (posicion == 0) {
                                    urlglobal = document.getData().get("URL").toString();
                                    video.setVideoURI(Uri.parse(document.getData().get("URL").toString()));
                                    video.requestFocus();
                                    video.start();
                                }
                                posicion++;
                                // Every document needs URL, NOMBRE, IMAGENBANER and SUBMENU. A
                                // missing field makes get return null, and toString then throws
                                // inside this callback.
                                url = document.getData().get("URL").toString();
                                nombre = document.getData().get("NOMBRE").toString();
                                imagen = document.getData().get("IMAGENBANER").toString();
                                submenu = document.getData().get("SUBMENU").toString();
                                id = document.getId();



                                menuObj.setUrl(url);
                                menuObj.setNombre(nombre);
                                menuObj.setImagen(imagen);
                                menuObj.setSubmenu(submenu);
                                menuObj.setId(id);
                                lista.add(menuObj);

                            }
                        } else {
                            Log.d("ContentValues", "Error getting documents: ", task.getException());
                        }
                        Log.e("qwe", "dskjsdgbkjsdfkjgbkdlfsjbgkjdfsbgkljdf");

                        // The adapter is attached on failure too. In that case the list is empty
                        // and the grid shows nothing.
                        AdapterReproductor adapter = new AdapterReproductor(getApplicationContext(), lista);
                        gridItems.setAdapter(adapter);


                    }
                });



    }
    private void usuarios() {
        LinearLayout escondermensaje=findViewById(R.id.escondermensaje);

        final DocumentReference docRef = db.collection("USUARIOS").document(currentUser.getUid());
        registroUsuario = docRef.addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot snapshot,
                                FirebaseFirestoreException e) {
                // An error leaves the panel's visibility as it is.
                if (e != null) {
                    return;
                }

                if (snapshot != null && snapshot.exists()) {

                    // Firestore returns whole numbers as Long. A Long's hashCode equals its value
                    // from 0 up to 2^31-1, so 5001 coins hides the panel and 5000 keeps it.
                    if (snapshot.get("COINS") != null && snapshot.get("COINS").hashCode()>5000 ){
                        escondermensaje.setVisibility(View.GONE);
                    }

                }
            }
        });
    }
}
