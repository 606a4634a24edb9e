/*
 * Feeds a ViewPager2 carousel from a list of SliderItems: each page shows the item's image through
 * Glide and a type label, and tapping the image opens a movie, series or anime detail screen with
 * a shared-element transition. The list is shared with the pager and grows while the user scrolls.
 * Binding the second-to-last page posts a task that appends the list to itself, so the carousel
 * keeps finding pages ahead.
 */
package movil.app.zonahack.zpendientes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import movil.app.zonahack.R;
import movil.app.zonahack.peliculas.DetallePeliculaKotlin;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderViewHolder> {

    /**
     * The adapter mutates this backing list in place; the runnable doubles it, so its size is not
     * fixed after construction.
     */
    private List<SliderItems> sliderItems;
    private ViewPager2 viewPager2;
    /**
     * context loads images and starts the detail screens, while activity is what the scene
     * transition animation is built from; every click needs both.
     */
    private Context context;
    private Activity activity;
    public SliderAdapter(List<SliderItems> sliderItems, ViewPager2 viewPager2, Context context, Activity activity) {
        this.sliderItems = sliderItems;
        this.viewPager2 = viewPager2;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SliderViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(
                R.layout.slideitem,
                parent,
                false
            )
        );
    }

    @Override
    public void onBindViewHolder(SliderViewHolder holder, int position) {

        holder.setImage(sliderItems.get(position));
        // Example: with 5 items, binding position 3 posts the growth, so the list reaches 10
        // before the pager gets to the last page. Posting to the pager defers the data change
        // until after the current bind instead of changing the adapter while it is binding.
        if (position == sliderItems.size() -2){
            viewPager2.post(runnable);
        }
    }

    @Override
    public int getItemCount() {
        return sliderItems.size();
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Appends every current item once more, doubling the size (5 becomes 10, then 20),
            // then refreshes all pages because the whole range is treated as changed.
            sliderItems.addAll(sliderItems);
            notifyDataSetChanged();
        }
    };


    class SliderViewHolder extends RecyclerView.ViewHolder{
        private RoundedImageView imageView;
        /**
         * The image view is looked up once per holder, while the label view is looked up again on
         * each bind.
         */
        SliderViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageSlide);
        }

        void setImage(final SliderItems sliderItem){
            // A failure thrown by the Glide call is caught and ignored, so the label and click
            // handler are still set for this page.
            try {
                Glide.with(context).load(sliderItem.getImage()).into(imageView);
            }catch (Exception e){

            }
            final  String imagen = sliderItem.getImage();

            final TextView tipo = itemView.findViewById(R.id.tipotxt);
            // Only SERIE and ANIME get their own background; any other type sets the text and
            // clears the background a reused page may still have.
            if(sliderItem.getTipo().equals("SERIE")){
                tipo.setBackgroundResource(R.drawable.fondofecha);
                tipo.setText(sliderItem.getTipo());
            }
            else if(sliderItem.getTipo().equals("ANIME")){
                tipo.setBackgroundResource(R.drawable.fondoregistro);
                tipo.setText(sliderItem.getTipo());
            }
            else{
                tipo.setBackgroundResource(0);
                tipo.setText(sliderItem.getTipo());
            }


            // The listener is replaced on every bind so that it captures the item this reused
            // holder now shows. Types other than PELICULA, SERIE and ANIME leave the tap without
            // effect.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sliderItem.getTipo().equals("PELICULA")){
                        // Each detail screen receives the same three extras: the fixed name
                        // DETALLE, the image string and the item id.
                        Intent detail = new Intent(context,DetallePeliculaKotlin.class);
                        detail.putExtra("nombre","DETALLE");
                        detail.putExtra("imagen",imagen);
                        detail.putExtra("id",sliderItem.getId());
                        // NEW_TASK lets startActivity run from a context that is not an Activity.
                        detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The pager image is shared with the detail screen under the transition
                        // name imagenbaner; series and anime use avatar instead.
                        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,imageView,"imagenbaner");
                        context.startActivity(detail,compat.toBundle());

                    }

                    if (sliderItem.getTipo().equals("SERIE")){
                        Intent detail = new Intent(context,DetalleSerieKotlin.class);
                        detail.putExtra("nombre","DETALLE");
                        detail.putExtra("imagen",imagen);
                        detail.putExtra("id",sliderItem.getId());
                        detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,imageView,"avatar");
                        context.startActivity(detail,compat.toBundle());
                    }
                    if (sliderItem.getTipo().equals("ANIME")){
                        Intent detail = new Intent(context,DetalleAnimeKotlin.class);
                        detail.putExtra("nombre","DETALLE");
                        detail.putExtra("imagen",imagen);
                        detail.putExtra("id",sliderItem.getId());
                        detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ActivityOptionsCompat compatA = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, "avatar");
                        context.startActivity(detail,compatA.toBundle());
                    }
                }
            });
        }

    }
}
