/*
 * Inflates the activity_nivel_dificil2 layout and binds eleven required views: three Buttons, a
 * GifImageView, a TextView and six ConstraintLayout Guidelines. Both inflate overloads pass the
 * root to bind, which resolves each id in order and calls the private constructor only when all
 * are present. The first absent id is reported in a NullPointerException.
 */
package movil.app.zonahack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movil.app.zonahack.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityNivelDificil2Binding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnno;

  @NonNull
  public final Button btnsecreto;

  @NonNull
  public final Button btnsi;

  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final Guideline guideline43;

  @NonNull
  public final Guideline guideline46;

  @NonNull
  public final Guideline guideline51;

  @NonNull
  public final Guideline guideline52;

  @NonNull
  public final Guideline guideline53;

  @NonNull
  public final Guideline guideline54;

  @NonNull
  public final TextView textView2;

  /**
   * Only bind invokes this, so every field is set once and is never null.
   */
  private ActivityNivelDificil2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnno, @NonNull Button btnsecreto, @NonNull Button btnsi,
      @NonNull GifImageView gifImageView, @NonNull Guideline guideline43,
      @NonNull Guideline guideline46, @NonNull Guideline guideline51,
      @NonNull Guideline guideline52, @NonNull Guideline guideline53,
      @NonNull Guideline guideline54, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnno = btnno;
    this.btnsecreto = btnsecreto;
    this.btnsi = btnsi;
    this.gifImageView = gifImageView;
    this.guideline43 = guideline43;
    this.guideline46 = guideline46;
    this.guideline51 = guideline51;
    this.guideline52 = guideline52;
    this.guideline53 = guideline53;
    this.guideline54 = guideline54;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNivelDificil2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNivelDificil2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflater attachment stays off so the returned view is the layout root itself. Attaching, if
    // requested, happens through addView with a parent that must not be null.
    View root = inflater.inflate(R.layout.activity_nivel_dificil2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNivelDificil2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // A break leaves id at the value assigned just before the failed lookup. Falling through to
    // the return means all eleven views were found.
    missingId: {
      id = R.id.btnno;
      Button btnno = ViewBindings.findChildViewById(rootView, id);
      if (btnno == null) {
        break missingId;
      }

      id = R.id.btnsecreto;
      Button btnsecreto = ViewBindings.findChildViewById(rootView, id);
      if (btnsecreto == null) {
        break missingId;
      }

      id = R.id.btnsi;
      Button btnsi = ViewBindings.findChildViewById(rootView, id);
      if (btnsi == null) {
        break missingId;
      }

      id = R.id.gifImageView;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      // Guidelines are layout helpers, yet bind treats them like any other view. Deleting or
      // renaming one of these six in the XML makes bind throw, even though the code here only
      // stores them.
      id = R.id.guideline43;
      Guideline guideline43 = ViewBindings.findChildViewById(rootView, id);
      if (guideline43 == null) {
        break missingId;
      }

      id = R.id.guideline46;
      Guideline guideline46 = ViewBindings.findChildViewById(rootView, id);
      if (guideline46 == null) {
        break missingId;
      }

      id = R.id.guideline51;
      Guideline guideline51 = ViewBindings.findChildViewById(rootView, id);
      if (guideline51 == null) {
        break missingId;
      }

      id = R.id.guideline52;
      Guideline guideline52 = ViewBindings.findChildViewById(rootView, id);
      if (guideline52 == null) {
        break missingId;
      }

      id = R.id.guideline53;
      Guideline guideline53 = ViewBindings.findChildViewById(rootView, id);
      if (guideline53 == null) {
        break missingId;
      }

      id = R.id.guideline54;
      Guideline guideline54 = ViewBindings.findChildViewById(rootView, id);
      if (guideline54 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new ActivityNivelDificil2Binding((ConstraintLayout) rootView, btnno, btnsecreto, btnsi,
          gifImageView, guideline43, guideline46, guideline51, guideline52, guideline53, guideline54,
          textView2);
    }
    // Resolves id to its resource name so the exception message names the missing entry, for
    // example one ending in id/guideline52.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
