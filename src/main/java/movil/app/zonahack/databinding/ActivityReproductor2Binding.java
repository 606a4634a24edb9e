/*
 * Binds the activity_reproductor2 layout, a ConstraintLayout root holding an AdView, a
 * LottieAnimationView, a BottomNavigationView, a WebView, an ImageView, two LinearLayouts and four
 * TextViews. bind resolves these children by id in a fixed order and reuses the root itself for
 * the container field. It constructs the binding only when all lookups succeed; otherwise it
 * throws a NullPointerException naming the first missing id. Both inflate overloads finish by
 * calling bind on the inflated root.
 */
package movil.app.zonahack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import movil.app.zonahack.R;

public final class ActivityReproductor2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView btnestado;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgRadio;

  @NonNull
  public final LottieAnimationView imgSlide6;

  @NonNull
  public final LinearLayout lydetalleradio;

  @NonNull
  public final LinearLayout lydetalles;

  /**
   * Looked up under R.id.nav_view, not under an id spelled like the field.
   */
  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final TextView txtRadio;

  @NonNull
  public final TextView txtciudadr;

  @NonNull
  public final TextView txtfrecuencia;

  @NonNull
  public final WebView webview2;

  /**
   * Private, because instances are created only by bind after its lookups, so none of these
   * references is null.
   */
  private ActivityReproductor2Binding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull TextView btnestado, @NonNull ConstraintLayout container,
      @NonNull ImageView imgRadio, @NonNull LottieAnimationView imgSlide6,
      @NonNull LinearLayout lydetalleradio, @NonNull LinearLayout lydetalles,
      @NonNull BottomNavigationView navView, @NonNull TextView txtRadio,
      @NonNull TextView txtciudadr, @NonNull TextView txtfrecuencia, @NonNull WebView webview2) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnestado = btnestado;
    this.container = container;
    this.imgRadio = imgRadio;
    this.imgSlide6 = imgSlide6;
    this.lydetalleradio = lydetalleradio;
    this.lydetalles = lydetalles;
    this.navView = navView;
    this.txtRadio = txtRadio;
    this.txtciudadr = txtciudadr;
    this.txtfrecuencia = txtfrecuencia;
    this.webview2 = webview2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReproductor2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReproductor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout parameters from it,
    // while the optional addView below does the attaching. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reproductor2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReproductor2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out of this labeled block to the error path.
    // For example, if imgRadio is absent, adView and btnestado have already been found, id becomes
    // R.id.imgRadio, and the remaining eight lookups are skipped.
    missingId: {
      AdView adView = ViewBindings.findChildViewById(rootView, R.id.adView);
      if (adView == null) {
        id = R.id.adView;
        break missingId;
      }
      TextView btnestado = ViewBindings.findChildViewById(rootView, R.id.btnestado);
      if (btnestado == null) {
        id = R.id.btnestado;
        break missingId;
      }
      // The root layout itself is the container
      ConstraintLayout container = (ConstraintLayout) rootView;
      // The container cast above involves no lookup, so it cannot send control to the error path.
      // A root that is not a ConstraintLayout fails there with ClassCastException instead.
      ImageView imgRadio = ViewBindings.findChildViewById(rootView, R.id.imgRadio);
      if (imgRadio == null) {
        id = R.id.imgRadio;
        break missingId;
      }
      LottieAnimationView imgSlide6 = ViewBindings.findChildViewById(rootView, R.id.imgSlide6);
      if (imgSlide6 == null) {
        id = R.id.imgSlide6;
        break missingId;
      }
      LinearLayout lydetalleradio = ViewBindings.findChildViewById(rootView, R.id.lydetalleradio);
      if (lydetalleradio == null) {
        id = R.id.lydetalleradio;
        break missingId;
      }
      LinearLayout lydetalles = ViewBindings.findChildViewById(rootView, R.id.lydetalles);
      if (lydetalles == null) {
        id = R.id.lydetalles;
        break missingId;
      }
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, R.id.nav_view);
      if (navView == null) {
        id = R.id.nav_view;
        break missingId;
      }
      TextView txtRadio = ViewBindings.findChildViewById(rootView, R.id.txtRadio);
      if (txtRadio == null) {
        id = R.id.txtRadio;
        break missingId;
      }
      TextView txtciudadr = ViewBindings.findChildViewById(rootView, R.id.txtciudadr);
      if (txtciudadr == null) {
        id = R.id.txtciudadr;
        break missingId;
      }
      TextView txtfrecuencia = ViewBindings.findChildViewById(rootView, R.id.txtfrecuencia);
      if (txtfrecuencia == null) {
        id = R.id.txtfrecuencia;
        break missingId;
      }
      WebView webview2 = ViewBindings.findChildViewById(rootView, R.id.webview2);
      if (webview2 == null) {
        id = R.id.webview2;
        break missingId;
      }
      return new ActivityReproductor2Binding((ConstraintLayout) rootView, adView, btnestado,
          container, imgRadio, imgSlide6, lydetalleradio, lydetalles, navView, txtRadio, txtciudadr,
          txtfrecuencia, webview2);
    }
    // Only reachable through a break, so id is definitely assigned. getResourceName gives the
    // package-qualified name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
