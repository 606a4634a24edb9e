/*
 * Fills a grid of channel tiles from a list of MenuObj entries, one tile per entry, and turns a
 * tap on a tile into playback on the player screen. Each tile shows the entry's name, its banner
 * image loaded with Glide, and a badge when the entry is marked new. A tap writes the entry's URL
 * into ReproductorJava2's static urlglobal and video fields. That activity's onCreate must
 * therefore have run before any tile is tapped.
 */
package movil.app.zonahack.reproductores;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.FirebaseStorage;

import java.util.ArrayList;

import movil.app.zonahack.R;
import movil.app.zonahack.adaptadores.MenuObj;

public class AdapterReproductor extends BaseAdapter {


    private Context context;
    private ArrayList<MenuObj> list;
    FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
    FirebaseStorage storage = FirebaseStorage.getInstance();

    private FirebaseAuth mAuth;

    public AdapterReproductor(Context context, ArrayList<MenuObj> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    /**
     * Length of the entry animation in milliseconds. It grows by one each time a row is bound and
     * never resets, so the first row animates for 50 ms, the second for 51 ms, and rows bound
     * again while scrolling keep getting slower.
     */
    private int duration = 50;
    /**
     * Created on the first getView call and reused for every later row.
     */
    private LayoutInflater inflater=null;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as it is, and only a missing convertView causes a fresh
        // inflate. Every child view is rebound below in both cases.
        View vi=convertView;
        try {
            if(inflater==null)
                inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if(convertView==null)
                vi = inflater.inflate(R.layout.itemmenuprueba, null);
            ImageView imagev = vi.findViewById(R.id.image_viewmanitem);
            TextView txtnombre = vi.findViewById(R.id.txtnombre);
            LinearLayout lyl=vi.findViewById(R.id.lyPelicula2);
            txtnombre.setText(list.get(position).getNombre());


            TextView txtnuevop4 = vi.findViewById(R.id.txtnuevop4);


            // Only the exact string "N" shows the new badge. Null or any other value hides it,
            // which also clears a badge left over on a recycled row.
            if ("N".equals(list.get(position).getFecha())) {
                txtnuevop4.setVisibility(View.VISIBLE);
            } else {
                txtnuevop4.setVisibility(View.GONE);
            }
            Animation animation = AnimationUtils.loadAnimation(context,
                    R.anim.nav_default_pop_exit_anim);
            animation.setDuration(duration);
            lyl.setAnimation(animation);
            duration++;


            // Captured per binding so the click handler plays the entry that this row showed when
            // it was last bound.
            String   url = list.get(position).getUrl();


            lyl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.nav_default_pop_exit_anim);
                    animation.setDuration(500);

                    view.startAnimation(animation);


                    // Stored so the activity's pulsing button can open the same URL in the browser
                    // screen.
                    ReproductorJava2.urlglobal = url;


                    ReproductorJava2.video.setVideoURI(Uri.parse(url));

                    // Playback is started from the prepared callback because the new source has to
                    // load first.
                    ReproductorJava2.video.setOnPreparedListener(new OnPreparedListener() {
                        @Override
                        public void onPrepared() {
                            ReproductorJava2.video.start();
                        }
                    });

                }
            });


            // Glide loads the banner asynchronously. For a recycled row, the new request replaces
            // the one from the row's previous binding.
            Glide.with(vi.getContext())
                .load(list.get(position).getImagen())
                .into(imagev);



        } catch (Exception e) { }

        return vi;
    }

}
