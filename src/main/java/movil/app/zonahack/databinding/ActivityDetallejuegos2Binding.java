/*
 * Holds typed references to the views of the activity_detallejuegos2 layout, whose root is a
 * CoordinatorLayout and which includes an AdView. Both inflate methods end in bind, which can also
 * take an already inflated root. bind checks every required child by id, starting with the ad
 * view, and builds the binding only when all are found. A missing view surfaces as a
 * NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import movil.app.zonahack.R;

public final class ActivityDetallejuegos2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Required like every other field: a layout without this AdView cannot be bound, and bind
   * reports it before any other view because it is looked up first.
   */
  @NonNull
  public final AdView adView2;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnjuego;

  /**
   * Typed as TextView rather than Button. A view with this id that is not a TextView makes bind
   * fail with ClassCastException at the assignment.
   */
  @NonNull
  public final TextView btnshare;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView descripcionjuego;

  @NonNull
  public final RecyclerView gridmaga;

  @NonNull
  public final ImageView imageViewmanitem;

  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final LinearLayout lylike;

  @NonNull
  public final TextView nombrejuego;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance; it just stores views already checked
   * for null.
   */
  private ActivityDetallejuegos2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AdView adView2, @NonNull AppBarLayout appbar, @NonNull Button btnjuego,
      @NonNull TextView btnshare, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView descripcionjuego, @NonNull RecyclerView gridmaga,
      @NonNull ImageView imageViewmanitem, @NonNull RelativeLayout loadingPanel,
      @NonNull LinearLayout lylike, @NonNull TextView nombrejuego, @NonNull TextView textView7,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adView2 = adView2;
    this.appbar = appbar;
    this.btnjuego = btnjuego;
    this.btnshare = btnshare;
    this.collapsingToolbar = collapsingToolbar;
    this.descripcionjuego = descripcionjuego;
    this.gridmaga = gridmaga;
    this.imageViewmanitem = imageViewmanitem;
    this.loadingPanel = loadingPanel;
    this.lylike = lylike;
    this.nombrejuego = nombrejuego;
    this.textView7 = textView7;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetallejuegos2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetallejuegos2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only provides layout params; addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detallejuegos2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetallejuegos2Binding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // A break skips the return and falls through to the throw below, so the first missing view in
    // this order is reported and later ones are not checked.
    missingId: {
      id = R.id.adView2;
      AdView adView2 = ViewBindings.findChildViewById(rootView, id);
      if (adView2 == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnjuego;
      Button btnjuego = ViewBindings.findChildViewById(rootView, id);
      if (btnjuego == null) {
        break missingId;
      }

      id = R.id.btnshare;
      TextView btnshare = ViewBindings.findChildViewById(rootView, id);
      if (btnshare == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.descripcionjuego;
      TextView descripcionjuego = ViewBindings.findChildViewById(rootView, id);
      if (descripcionjuego == null) {
        break missingId;
      }

      id = R.id.gridmaga;
      RecyclerView gridmaga = ViewBindings.findChildViewById(rootView, id);
      if (gridmaga == null) {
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

      id = R.id.nombrejuego;
      TextView nombrejuego = ViewBindings.findChildViewById(rootView, id);
      if (nombrejuego == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast here throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityDetallejuegos2Binding((CoordinatorLayout) rootView, adView2, appbar,
          btnjuego, btnshare, collapsingToolbar, descripcionjuego, gridmaga, imageViewmanitem,
          loadingPanel, lylike, nombrejuego, textView7, toolbar);
    }
    // Builds the message from the failing id's resource name. For example, if textView7 is the
    // first view missing, the message ends with a name of the form package:id/textView7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
