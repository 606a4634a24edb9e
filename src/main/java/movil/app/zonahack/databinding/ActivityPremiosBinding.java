/*
 * Wraps the activity_premios layout, a ConstraintLayout root holding the GridView dridpremios and
 * the TextViews mispuntosreg and textView17. inflate builds the view tree and hands it to bind.
 * bind checks the three children in field order and either returns a fully populated binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package movil.app.zonahack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movil.app.zonahack.R;

public final class ActivityPremiosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView dridpremios;

  @NonNull
  public final TextView mispuntosreg;

  @NonNull
  public final TextView textView17;

  private ActivityPremiosBinding(@NonNull ConstraintLayout rootView, @NonNull GridView dridpremios,
      @NonNull TextView mispuntosreg, @NonNull TextView textView17) {
    this.rootView = rootView;
    this.dridpremios = dridpremios;
    this.mispuntosreg = mispuntosreg;
    this.textView17 = textView17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout parameters while leaving the add
    // to the branch below.
    View root = inflater.inflate(R.layout.activity_premios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiosBinding bind(@NonNull View rootView) {
    int id;
    // If dridpremios exists but mispuntosreg does not, id is set to R.id.mispuntosreg and the
    // break skips both the textView17 lookup and the constructor.
    missingId: {
      GridView dridpremios = ViewBindings.findChildViewById(rootView, R.id.dridpremios);
      if (dridpremios == null) {
        id = R.id.dridpremios;
        break missingId;
      }
      TextView mispuntosreg = ViewBindings.findChildViewById(rootView, R.id.mispuntosreg);
      if (mispuntosreg == null) {
        id = R.id.mispuntosreg;
        break missingId;
      }
      TextView textView17 = ViewBindings.findChildViewById(rootView, R.id.textView17);
      if (textView17 == null) {
        id = R.id.textView17;
        break missingId;
      }
      // The root is cast rather than looked up, so a root that is not a ConstraintLayout makes
      // this throw ClassCastException.
      return new ActivityPremiosBinding((ConstraintLayout) rootView, dridpremios, mispuntosreg,
          textView17);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
