/*
 * Binds the views of the activity_detalle_items layout to typed final fields so callers need no
 * lookups of their own. Both inflate methods end in bind, and bind also accepts a root inflated
 * elsewhere. bind looks up twenty-three child views by id in a fixed order and builds the object
 * only when every one is found. The first absent id ends the walk and is reported by resource name
 * in a NullPointerException.
 */
package movil.app.zonahack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import movil.app.zonahack.R;

public final class ActivityDetalleItemsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind casts the root it is given to
   * CoordinatorLayout, so a root of any other class throws ClassCastException instead of being
   * stored.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btncangear;

  @NonNull
  public final Button btncomprarpuntos;

  @NonNull
  public final TextView coins;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout escondermensaje;

  /**
   * This field and the two after it are separate RecyclerViews under their own ids, each checked
   * on its own, so the layout must declare all three for bind to succeed.
   */
  @NonNull
  public final RecyclerView gridviewdetalleitem;

  @NonNull
  public final RecyclerView gridviewdetalleitem1;

  @NonNull
  public final RecyclerView gridviewdetalleitem2;

  @NonNull
  public final ImageView imageViewmanitem;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final TextView nombreitem;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView191;

  @NonNull
  public final TextView textView193;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView txtdetallep;

  @NonNull
  public final TextView txtdetallep1;

  @NonNull
  public final TextView txtdetallep2;

  @NonNull
  public final Button veritemconpublicidad;

  /**
   * The field is typed WebView, and bind assigns it the view under R.id.video_view. That view must
   * be a WebView or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final WebView videoView;

  /**
   * Private, so instances come only from bind, which passes each view only after its null check;
   * the constructor checks nothing itself.
   */
  private ActivityDetalleItemsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btncangear, @NonNull Button btncomprarpuntos,
      @NonNull TextView coins, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout escondermensaje, @NonNull RecyclerView gridviewdetalleitem,
      @NonNull RecyclerView gridviewdetalleitem1, @NonNull RecyclerView gridviewdetalleitem2,
      @NonNull ImageView imageViewmanitem, @NonNull RelativeLayout loadingPanel,
      @NonNull TextView nombreitem, @NonNull TextView textView19, @NonNull TextView textView191,
      @NonNull TextView textView193, @NonNull TextView textView20, @NonNull TextView textView23,
      @NonNull TextView textView25, @NonNull TextView txtdetallep, @NonNull TextView txtdetallep1,
      @NonNull TextView txtdetallep2, @NonNull Button veritemconpublicidad,
      @NonNull WebView videoView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btncangear = btncangear;
    this.btncomprarpuntos = btncomprarpuntos;
    this.coins = coins;
    this.collapsingToolbar = collapsingToolbar;
    this.escondermensaje = escondermensaje;
    this.gridviewdetalleitem = gridviewdetalleitem;
    this.gridviewdetalleitem1 = gridviewdetalleitem1;
    this.gridviewdetalleitem2 = gridviewdetalleitem2;
    this.imageViewmanitem = imageViewmanitem;
    this.loadingPanel = loadingPanel;
    this.nombreitem = nombreitem;
    this.textView19 = textView19;
    this.textView191 = textView191;
    this.textView193 = textView193;
    this.textView20 = textView20;
    this.textView23 = textView23;
    this.textView25 = textView25;
    this.txtdetallep = txtdetallep;
    this.txtdetallep1 = txtdetallep1;
    this.txtdetallep2 = txtdetallep2;
    this.veritemconpublicidad = veritemconpublicidad;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetalleItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetalleItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from the parent without adding it. The add below is then the only attach, made at most once.
    View root = inflater.inflate(R.layout.activity_detalle_items, parent, false);
    // Attaching here rather than through inflate keeps root equal to the layout's own root view.
    // With attachToRoot true, LayoutInflater would return the parent instead, and bind would
    // search and cast the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetalleItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the failing id,
    // while success returns from inside and never reaches the throw. For example, with appbar
    // present and btncangear absent, id stays R.id.btncangear and no later id is tried.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btncangear;
      Button btncangear = ViewBindings.findChildViewById(rootView, id);
      if (btncangear == null) {
        break missingId;
      }

      id = R.id.btncomprarpuntos;
      Button btncomprarpuntos = ViewBindings.findChildViewById(rootView, id);
      if (btncomprarpuntos == null) {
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

      id = R.id.escondermensaje;
      LinearLayout escondermensaje = ViewBindings.findChildViewById(rootView, id);
      if (escondermensaje == null) {
        break missingId;
      }

      id = R.id.gridviewdetalleitem;
      RecyclerView gridviewdetalleitem = ViewBindings.findChildViewById(rootView, id);
      if (gridviewdetalleitem == null) {
        break missingId;
      }

      id = R.id.gridviewdetalleitem1;
      RecyclerView gridviewdetalleitem1 = ViewBindings.findChildViewById(rootView, id);
      if (gridviewdetalleitem1 == null) {
        break missingId;
      }

      id = R.id.gridviewdetalleitem2;
      RecyclerView gridviewdetalleitem2 = ViewBindings.findChildViewById(rootView, id);
      if (gridviewdetalleitem2 == null) {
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

      id = R.id.nombreitem;
      TextView nombreitem = ViewBindings.findChildViewById(rootView, id);
      if (nombreitem == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView191;
      TextView textView191 = ViewBindings.findChildViewById(rootView, id);
      if (textView191 == null) {
        break missingId;
      }

      id = R.id.textView193;
      TextView textView193 = ViewBindings.findChildViewById(rootView, id);
      if (textView193 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.txtdetallep;
      TextView txtdetallep = ViewBindings.findChildViewById(rootView, id);
      if (txtdetallep == null) {
        break missingId;
      }

      id = R.id.txtdetallep1;
      TextView txtdetallep1 = ViewBindings.findChildViewById(rootView, id);
      if (txtdetallep1 == null) {
        break missingId;
      }

      id = R.id.txtdetallep2;
      TextView txtdetallep2 = ViewBindings.findChildViewById(rootView, id);
      if (txtdetallep2 == null) {
        break missingId;
      }

      id = R.id.veritemconpublicidad;
      Button veritemconpublicidad = ViewBindings.findChildViewById(rootView, id);
      if (veritemconpublicidad == null) {
        break missingId;
      }

      id = R.id.video_view;
      WebView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned non-null; this cast is the only check
      // on the root's type.
      return new ActivityDetalleItemsBinding((CoordinatorLayout) rootView, appbar, btncangear,
          btncomprarpuntos, coins, collapsingToolbar, escondermensaje, gridviewdetalleitem,
          gridviewdetalleitem1, gridviewdetalleitem2, imageViewmanitem, loadingPanel, nombreitem,
          textView19, textView191, textView193, textView20, textView23, textView25, txtdetallep,
          txtdetallep1, txtdetallep2, veritemconpublicidad, videoView);
    }
    // Turns the int id into its qualified resource name in package:type/entry form, so an absent
    // btncangear shows as a name ending in id/btncangear rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need not catch it. An incomplete layout fails here at
    // bind time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
