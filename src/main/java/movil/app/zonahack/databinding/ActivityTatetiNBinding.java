/*
 * Binds the activity_tateti_n layout, a LinearLayout root holding a restart button, an inner
 * LinearLayout and one text view, so callers reach them through fields instead of findViewById.
 * inflate builds the tree and passes it to bind. bind returns a binding only when all three ids
 * are found and otherwise throws, naming the first missing id.
 */
package movil.app.zonahack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movil.app.zonahack.R;

public final class ActivityTatetiNBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button reiniciarPartida;

  @NonNull
  public final LinearLayout tableroLayout;

  @NonNull
  public final TextView textView34;

  private ActivityTatetiNBinding(@NonNull LinearLayout rootView,
      @NonNull Button reiniciarPartida, @NonNull LinearLayout tableroLayout,
      @NonNull TextView textView34) {
    this.rootView = rootView;
    this.reiniciarPartida = reiniciarPartida;
    this.tableroLayout = tableroLayout;
    this.textView34 = textView34;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTatetiNBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached, and the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTatetiNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the view is added to the parent only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tateti_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTatetiNBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Checked first, so a layout missing both reiniciarPartida and textView34 is reported as
      // missing reiniciarPartida.
      id = R.id.reiniciarPartida;
      Button reiniciarPartida = ViewBindings.findChildViewById(rootView, id);
      if (reiniciarPartida == null) {
        break missingId;
      }

      id = R.id.tableroLayout;
      LinearLayout tableroLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableroLayout == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityTatetiNBinding((LinearLayout) rootView, reiniciarPartida, tableroLayout,
          textView34);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
