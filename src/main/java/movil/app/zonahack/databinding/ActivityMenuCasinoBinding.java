/*
 * Inflates the activity_menu_casino layout and exposes its thirteen required views, among them a
 * GridView, a LinearLayout and three Lottie animation views, as typed public fields. Callers go
 * through inflate, which hands the new root to bind; bind can also be called directly on an
 * existing tree. It finds each view by id in declaration order and throws on the first one absent.
 * Only when all are found does it build the immutable binding through the private constructor.
 */
package movil.app.zonahack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import movil.app.zonahack.R;

public final class ActivityMenuCasinoBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. It is the view that was inflated or passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView dridpremios;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView mispuntosreg;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView3123;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textViewgg3;

  @NonNull
  public final TextView textdificil1;

  @NonNull
  public final TextView textfacil1;

  @NonNull
  public final LottieAnimationView tragamoneda;

  @NonNull
  public final LottieAnimationView tragamoneda2;

  @NonNull
  public final LottieAnimationView tragamoneda3;

  /**
   * Only bind calls this, after thirteen successful lookups, so every field is non-null from
   * construction on.
   */
  private ActivityMenuCasinoBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView dridpremios, @NonNull LinearLayout linearLayout5,
      @NonNull TextView mispuntosreg, @NonNull TextView textView11, @NonNull TextView textView14,
      @NonNull TextView textView3123, @NonNull TextView textView35, @NonNull TextView textViewgg3,
      @NonNull TextView textdificil1, @NonNull TextView textfacil1,
      @NonNull LottieAnimationView tragamoneda, @NonNull LottieAnimationView tragamoneda2,
      @NonNull LottieAnimationView tragamoneda3) {
    this.rootView = rootView;
    this.dridpremios = dridpremios;
    this.linearLayout5 = linearLayout5;
    this.mispuntosreg = mispuntosreg;
    this.textView11 = textView11;
    this.textView14 = textView14;
    this.textView3123 = textView3123;
    this.textView35 = textView35;
    this.textViewgg3 = textViewgg3;
    this.textdificil1 = textdificil1;
    this.textfacil1 = textfacil1;
    this.tragamoneda = tragamoneda;
    this.tragamoneda2 = tragamoneda2;
    this.tragamoneda3 = tragamoneda3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuCasinoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container. The root is left detached and without
    // parent-derived layout params, ready for the caller to set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuCasinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return parent rather than the
    // new root. When attachment is requested, the addView below performs it on the same view that
    // bind receives.
    View root = inflater.inflate(R.layout.activity_menu_casino, parent, false);
    // Needs a non-null parent when true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuCasinoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The label and the String declared after the block share the name missingId without clashing,
    // because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.dridpremios;
      // findChildViewById is generic, so its result is cast to the declared local type. A view
      // that carries this id but is not a GridView fails here with ClassCastException rather than
      // returning null.
      GridView dridpremios = ViewBindings.findChildViewById(rootView, id);
      if (dridpremios == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.mispuntosreg;
      TextView mispuntosreg = ViewBindings.findChildViewById(rootView, id);
      if (mispuntosreg == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView3123;
      TextView textView3123 = ViewBindings.findChildViewById(rootView, id);
      if (textView3123 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textViewgg3;
      TextView textViewgg3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewgg3 == null) {
        break missingId;
      }

      id = R.id.textdificil1;
      TextView textdificil1 = ViewBindings.findChildViewById(rootView, id);
      if (textdificil1 == null) {
        break missingId;
      }

      id = R.id.textfacil1;
      TextView textfacil1 = ViewBindings.findChildViewById(rootView, id);
      if (textfacil1 == null) {
        break missingId;
      }

      // The three Lottie views are checked last. A layout lacking only tragamoneda2 passes ten
      // checks and tragamoneda, then reports tragamoneda2.
      id = R.id.tragamoneda;
      LottieAnimationView tragamoneda = ViewBindings.findChildViewById(rootView, id);
      if (tragamoneda == null) {
        break missingId;
      }

      id = R.id.tragamoneda2;
      LottieAnimationView tragamoneda2 = ViewBindings.findChildViewById(rootView, id);
      if (tragamoneda2 == null) {
        break missingId;
      }

      id = R.id.tragamoneda3;
      LottieAnimationView tragamoneda3 = ViewBindings.findChildViewById(rootView, id);
      if (tragamoneda3 == null) {
        break missingId;
      }

      return new ActivityMenuCasinoBinding((ConstraintLayout) rootView, dridpremios, linearLayout5,
          mispuntosreg, textView11, textView14, textView3123, textView35, textViewgg3, textdificil1,
          textfacil1, tragamoneda, tragamoneda2, tragamoneda3);
    }
    // id still holds the value set just before the failed lookup, and that value is turned into
    // its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
