/*
 * Inflates the activity_menu_principal layout, whose root is a CoordinatorLayout, and binds its
 * eleven required views to typed public fields. These include three Buttons, a GridView, a
 * GifImageView and two Lottie views. inflate delegates to bind, which verifies each id in turn and
 * builds the binding through the private constructor, or throws a NullPointerException naming the
 * first id it could not find.
 */
package movil.app.zonahack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import movil.app.zonahack.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityMenuPrincipalBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, matching the cast in bind. getRoot returns it with that type, so
   * callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button botonfutbol;

  @NonNull
  public final Button btnMovies;

  @NonNull
  public final Button btntele;

  @NonNull
  public final TextView coinusuario;

  @NonNull
  public final LottieAnimationView futbool;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final GifImageView imagenprincipal2;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView nomusuario;

  @NonNull
  public final TextView textView28;

  /**
   * Reached only from bind, with every argument already checked for null.
   */
  private ActivityMenuPrincipalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button botonfutbol, @NonNull Button btnMovies, @NonNull Button btntele,
      @NonNull TextView coinusuario, @NonNull LottieAnimationView futbool,
      @NonNull GridView gridview, @NonNull ImageView imageView10,
      @NonNull GifImageView imagenprincipal2, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView nomusuario, @NonNull TextView textView28) {
    this.rootView = rootView;
    this.botonfutbol = botonfutbol;
    this.btnMovies = btnMovies;
    this.btntele = btntele;
    this.coinusuario = coinusuario;
    this.futbool = futbool;
    this.gridview = gridview;
    this.imageView10 = imageView10;
    this.imagenprincipal2 = imagenprincipal2;
    this.lottieAnimationView = lottieAnimationView;
    this.nomusuario = nomusuario;
    this.textView28 = textView28;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment. The caller is responsible for
    // placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuPrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the inflated root and not
    // parent. The optional addView below then attaches that same view.
    View root = inflater.inflate(R.layout.activity_menu_principal, parent, false);
    // A null parent with attachToParent true ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuPrincipalBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Every lookup writes id first, so the code after the block can report whichever view caused
    // the break.
    missingId: {
      id = R.id.botonfutbol;
      Button botonfutbol = ViewBindings.findChildViewById(rootView, id);
      if (botonfutbol == null) {
        break missingId;
      }

      // Ids written with underscores map to camelCase fields: btn_movies becomes btnMovies and,
      // further down, lottie_animation_view becomes lottieAnimationView. Searching the layout XML
      // by field name will miss them.
      id = R.id.btn_movies;
      Button btnMovies = ViewBindings.findChildViewById(rootView, id);
      if (btnMovies == null) {
        break missingId;
      }

      id = R.id.btntele;
      Button btntele = ViewBindings.findChildViewById(rootView, id);
      if (btntele == null) {
        break missingId;
      }

      id = R.id.coinusuario;
      TextView coinusuario = ViewBindings.findChildViewById(rootView, id);
      if (coinusuario == null) {
        break missingId;
      }

      id = R.id.futbool;
      LottieAnimationView futbool = ViewBindings.findChildViewById(rootView, id);
      if (futbool == null) {
        break missingId;
      }

      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imagenprincipal2;
      // GifImageView comes from the pl.droidsonroids gif library, and this lookup needs the XML
      // element to be that class.
      GifImageView imagenprincipal2 = ViewBindings.findChildViewById(rootView, id);
      if (imagenprincipal2 == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.nomusuario;
      TextView nomusuario = ViewBindings.findChildViewById(rootView, id);
      if (nomusuario == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      return new ActivityMenuPrincipalBinding((CoordinatorLayout) rootView, botonfutbol, btnMovies,
          btntele, coinusuario, futbool, gridview, imageView10, imagenprincipal2,
          lottieAnimationView, nomusuario, textView28);
    }
    // Converts the numeric id into its resource name so the exception text identifies the missing
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
