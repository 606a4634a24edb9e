/*
 * Maps the views of the activity_detalle_pelicula_kotlin layout onto typed public fields and
 * returns them as one object. Control flows from either inflate overload into bind, or straight
 * into bind for a tree the caller already has. bind checks twenty-two child ids one after another
 * and either returns a fully populated binding or throws a NullPointerException that names the
 * first id it could not find. Unlike the activity_detalle_pelicula binding, this one has no
 * mainContent field and holds three plain Buttons plus the coins and textView32 text views. Here
 * bntverpeli is a plain Button rather than an ExtendedFloatingActionButton.
 */
package movil.app.zonahack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import movil.app.zonahack.R;

public final class ActivityDetallePeliculaKotlinBinding implements ViewBinding {
  /**
   * The layout root; the only route to it is getRoot, as no public field refers to the root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared with a leading capital to match its id, R.id.Buttonview, and looked up first in bind.
   */
  @NonNull
  public final Button Buttonview;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as a plain Button here, so code shared with ActivityDetallePeliculaBinding cannot treat
   * both bntverpeli fields as the same class.
   */
  @NonNull
  public final Button bntverpeli;

  @NonNull
  public final Button btncangear;

  @NonNull
  public final TextView coins;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Button comprarpuntos;

  @NonNull
  public final ShapeableImageView imageView2;

  @NonNull
  public final ImageView imageViewmanitem;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final LinearLayout lylike;

  @NonNull
  public final LinearLayout lysugerido;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtcategoria;

  @NonNull
  public final TextView txtdetallep;

  @NonNull
  public final TextView txtfavoritos2;

  @NonNull
  public final TextView txtfecha;

  @NonNull
  public final TextView txtnombre;

  @NonNull
  public final TextView txtsugerido;

  /**
   * Private, so the only way to get an instance is through bind or inflate, and every argument has
   * passed a null check.
   */
  private ActivityDetallePeliculaKotlinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button Buttonview, @NonNull AppBarLayout appbar, @NonNull Button bntverpeli,
      @NonNull Button btncangear, @NonNull TextView coins,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Button comprarpuntos,
      @NonNull ShapeableImageView imageView2, @NonNull ImageView imageViewmanitem,
      @NonNull RelativeLayout loadingPanel, @NonNull LinearLayout lylike,
      @NonNull LinearLayout lysugerido, @NonNull TextView textView3, @NonNull TextView textView32,
      @NonNull TextView textView5, @NonNull Toolbar toolbar, @NonNull TextView txtcategoria,
      @NonNull TextView txtdetallep, @NonNull TextView txtfavoritos2, @NonNull TextView txtfecha,
      @NonNull TextView txtnombre, @NonNull TextView txtsugerido) {
    this.rootView = rootView;
    this.Buttonview = Buttonview;
    this.appbar = appbar;
    this.bntverpeli = bntverpeli;
    this.btncangear = btncangear;
    this.coins = coins;
    this.collapsingToolbar = collapsingToolbar;
    this.comprarpuntos = comprarpuntos;
    this.imageView2 = imageView2;
    this.imageViewmanitem = imageViewmanitem;
    this.loadingPanel = loadingPanel;
    this.lylike = lylike;
    this.lysugerido = lysugerido;
    this.textView3 = textView3;
    this.textView32 = textView32;
    this.textView5 = textView5;
    this.toolbar = toolbar;
    this.txtcategoria = txtcategoria;
    this.txtdetallep = txtdetallep;
    this.txtfavoritos2 = txtfavoritos2;
    this.txtfecha = txtfecha;
    this.txtnombre = txtnombre;
    this.txtsugerido = txtsugerido;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetallePeliculaKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetallePeliculaKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root for bind
    // to search, and parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_detalle_pelicula_kotlin, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetallePeliculaKotlinBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Every lookup jumps out of this labeled block on null, and the block can only end by
    // returning. Because the checks are sequential, a layout missing both coins and toolbar
    // reports only coins, the earlier of the two.
    missingId: {
      id = R.id.Buttonview;
      // findChildViewById looks only beneath rootView and casts its result to the declared type,
      // so a same-id view of the wrong class throws ClassCastException instead of yielding null.
      Button Buttonview = ViewBindings.findChildViewById(rootView, id);
      if (Buttonview == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bntverpeli;
      Button bntverpeli = ViewBindings.findChildViewById(rootView, id);
      if (bntverpeli == null) {
        break missingId;
      }

      id = R.id.btncangear;
      Button btncangear = ViewBindings.findChildViewById(rootView, id);
      if (btncangear == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.comprarpuntos;
      Button comprarpuntos = ViewBindings.findChildViewById(rootView, id);
      if (comprarpuntos == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ShapeableImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image_viewmanitem;
      ImageView imageViewmanitem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewmanitem == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      RelativeLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.lylike;
      LinearLayout lylike = ViewBindings.findChildViewById(rootView, id);
      if (lylike == null) {
        break missingId;
      }

      id = R.id.lysugerido;
      LinearLayout lysugerido = ViewBindings.findChildViewById(rootView, id);
      if (lysugerido == null) {
        break missingId;
      }

      // textView3, textView32 and textView5 are separate ids, each checked on its own; a missing
      // textView32 stops the run before textView5 is tried.
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtcategoria;
      TextView txtcategoria = ViewBindings.findChildViewById(rootView, id);
      if (txtcategoria == null) {
        break missingId;
      }

      id = R.id.txtdetallep;
      TextView txtdetallep = ViewBindings.findChildViewById(rootView, id);
      if (txtdetallep == null) {
        break missingId;
      }

      id = R.id.txtfavoritos2;
      TextView txtfavoritos2 = ViewBindings.findChildViewById(rootView, id);
      if (txtfavoritos2 == null) {
        break missingId;
      }

      id = R.id.txtfecha;
      TextView txtfecha = ViewBindings.findChildViewById(rootView, id);
      if (txtfecha == null) {
        break missingId;
      }

      id = R.id.txtnombre;
      TextView txtnombre = ViewBindings.findChildViewById(rootView, id);
      if (txtnombre == null) {
        break missingId;
      }

      id = R.id.txtsugerido;
      TextView txtsugerido = ViewBindings.findChildViewById(rootView, id);
      if (txtsugerido == null) {
        break missingId;
      }

      // All twenty-two views were found. The root is cast to CoordinatorLayout only here, so a
      // root of another type throws ClassCastException after every lookup has already passed.
      return new ActivityDetallePeliculaKotlinBinding((CoordinatorLayout) rootView, Buttonview,
          appbar, bntverpeli, btncangear, coins, collapsingToolbar, comprarpuntos, imageView2,
          imageViewmanitem, loadingPanel, lylike, lysugerido, textView3, textView32, textView5,
          toolbar, txtcategoria, txtdetallep, txtfavoritos2, txtfecha, txtnombre, txtsugerido);
    }
    // id still holds the value of the failed lookup, because each assignment comes before its
    // search; getResourceName converts it to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so a layout that lost or renamed a view is identified
    // in the stack trace rather than by a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
