/*
 * Binds the views of the activity_detalle_pelicula layout to typed, final fields so callers can
 * reach them without doing their own id lookups. A caller either uses inflate, which builds the
 * view tree from the layout and passes its root to bind, or calls bind directly on a tree inflated
 * elsewhere. bind resolves each required child in a fixed order and builds an instance only when
 * every lookup succeeds; otherwise it throws, so a returned binding never holds a null view. The
 * root has to be a CoordinatorLayout, and the same object is exposed through both getRoot and the
 * mainContent field.
 */
package movil.app.zonahack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import movil.app.zonahack.R;

public final class ActivityDetallePeliculaBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; mainContent holds the same object publicly.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ExtendedFloatingActionButton bntverpeli;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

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

  /**
   * Not looked up by id: bind fills this with the root view itself, so mainContent and getRoot()
   * are one object.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView textView3;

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
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityDetallePeliculaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ExtendedFloatingActionButton bntverpeli,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ShapeableImageView imageView2,
      @NonNull ImageView imageViewmanitem, @NonNull RelativeLayout loadingPanel,
      @NonNull LinearLayout lylike, @NonNull LinearLayout lysugerido,
      @NonNull CoordinatorLayout mainContent, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull Toolbar toolbar, @NonNull TextView txtcategoria,
      @NonNull TextView txtdetallep, @NonNull TextView txtfavoritos2, @NonNull TextView txtfecha,
      @NonNull TextView txtnombre, @NonNull TextView txtsugerido) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bntverpeli = bntverpeli;
    this.collapsingToolbar = collapsingToolbar;
    this.imageView2 = imageView2;
    this.imageViewmanitem = imageViewmanitem;
    this.loadingPanel = loadingPanel;
    this.lylike = lylike;
    this.lysugerido = lysugerido;
    this.mainContent = mainContent;
    this.textView3 = textView3;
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

  /**
   * Passes no parent and no attach, so the root gets no layout params from a container until the
   * caller places it somewhere.
   */
  @NonNull
  public static ActivityDetallePeliculaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetallePeliculaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attaching, so parent only supplies layout params for
    // the root; with true the inflater would return the parent and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.activity_detalle_pelicula, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetallePeliculaBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the error path below, and a normal run leaves
    // it only through the return. Lookups run in this order, so only the first missing view is
    // reported: if both toolbar and txtfecha are absent, the message names toolbar.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches beneath rootView rather than rootView itself, and its result is
      // cast to the declared type, so a view of another class under this id fails with
      // ClassCastException here.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bntverpeli;
      ExtendedFloatingActionButton bntverpeli = ViewBindings.findChildViewById(rootView, id);
      if (bntverpeli == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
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

      // A cast instead of a lookup, because the root serves as mainContent; a root that is not a
      // CoordinatorLayout throws ClassCastException here, after the first eight lookups have
      // succeeded.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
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

      // Reached only when all seventeen lookups returned non-null; the root is passed twice, once
      // as rootView and once as mainContent.
      return new ActivityDetallePeliculaBinding((CoordinatorLayout) rootView, appbar, bntverpeli,
          collapsingToolbar, imageView2, imageViewmanitem, loadingPanel, lylike, lysugerido,
          mainContent, textView3, textView5, toolbar, txtcategoria, txtdetallep, txtfavoritos2,
          txtfecha, txtnombre, txtsugerido);
    }
    // id still holds the value that failed, because every assignment comes before its lookup;
    // getResourceName turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here surfaces a mismatch between layout and binding when bind is called, not later
    // when some field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
