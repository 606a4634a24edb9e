/*
 * Inflates the activity_nivel_dificil3 layout and binds its one LottieAnimationView, failing with
 * a NullPointerException that names the id when the view is missing.
 */
package movil.app.zonahack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import movil.app.zonahack.R;

public final class ActivityNivelDificil3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView harry;

  private ActivityNivelDificil3Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView harry) {
    this.rootView = rootView;
    this.harry = harry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNivelDificil3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNivelDificil3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root. When attachToParent is true, the
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nivel_dificil3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNivelDificil3Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The view must be a descendant of the root, carry this id and be of Lottie's view class. A
      // view of a different class fails the cast on assignment.
      id = R.id.harry;
      LottieAnimationView harry = ViewBindings.findChildViewById(rootView, id);
      if (harry == null) {
        break missingId;
      }

      return new ActivityNivelDificil3Binding((ConstraintLayout) rootView, harry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
