/*
 * Binds the fragment_mangas_menu_inicio202 layout: a ConstraintLayout root whose one required
 * child is the section_label TextView. The one-argument inflate passes no parent, the
 * three-argument one inflates and may attach, and both hand the root to bind, which checks for the
 * label before building the binding.
 */
package movil.app.zonahack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movil.app.zonahack.R;

/**
 * Binding for fragment_mangas_menu_inicio202: a ConstraintLayout root holding one required TextView.
 */
public final class FragmentMangasMenuInicio202Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionLabel;

  private FragmentMangasMenuInicio202Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMangasMenuInicio202Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMangasMenuInicio202Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added by hand, so a parent must then be given.
    View root = inflater.inflate(R.layout.fragment_mangas_menu_inicio202, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMangasMenuInicio202Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.section_label;
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        // Without the label the code skips the constructor and reaches the throw below.
        break missingId;
      }

      return new FragmentMangasMenuInicio202Binding((ConstraintLayout) rootView, sectionLabel);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
