/*
 * Holds typed references to the views of the activity_partidos_categoria layout: a
 * ConstraintLayout root and the GridView gridpartidos. Callers either inflate the layout, which
 * then delegates to bind, or hand an already inflated root straight to bind. bind looks the grid
 * up and, when it is absent, throws a NullPointerException naming the id.
 */
package movil.app.zonahack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movil.app.zonahack.R;

public final class ActivityPartidosCategoriaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView gridpartidos;

  private ActivityPartidosCategoriaBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView gridpartidos) {
    this.rootView = rootView;
    this.gridpartidos = gridpartidos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartidosCategoriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartidosCategoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is left false here and done by the addView below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_partidos_categoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartidosCategoriaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      GridView gridpartidos = ViewBindings.findChildViewById(rootView, R.id.gridpartidos);
      if (gridpartidos == null) {
        id = R.id.gridpartidos;
        break missingId;
      }
      return new ActivityPartidosCategoriaBinding((ConstraintLayout) rootView, gridpartidos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
