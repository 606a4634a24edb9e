/*
 * Holds typed references to the views of the activity_secret layout: a ConstraintLayout root with
 * four numbered buttons, a search button, one text field and three text views. The two inflate
 * methods build the view tree and hand it to bind. bind looks up every child by id and returns a
 * binding only when all nine are present; otherwise it throws, naming the first missing id. The
 * fields are final and set once in the private constructor, so a binding always refers to one
 * inflated tree, and callers use getRoot for the view to show.
 */
package movil.app.zonahack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movil.app.zonahack.R;

public final class ActivitySecretBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button boton01;

  @NonNull
  public final Button boton02;

  @NonNull
  public final Button boton03;

  @NonNull
  public final Button boton04;

  @NonNull
  public final Button botonbuscar;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final TextView textdificil;

  @NonNull
  public final TextView textdificil1;

  @NonNull
  public final TextView textollaves;

  private ActivitySecretBinding(@NonNull ConstraintLayout rootView, @NonNull Button boton01,
      @NonNull Button boton02, @NonNull Button boton03, @NonNull Button boton04,
      @NonNull Button botonbuscar, @NonNull EditText edittext, @NonNull TextView textdificil,
      @NonNull TextView textdificil1, @NonNull TextView textollaves) {
    this.rootView = rootView;
    this.boton01 = boton01;
    this.boton02 = boton02;
    this.boton03 = boton03;
    this.boton04 = boton04;
    this.botonbuscar = botonbuscar;
    this.edittext = edittext;
    this.textdificil = textdificil;
    this.textdificil1 = textdificil1;
    this.textollaves = textollaves;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecretBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always done by hand below, so a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_secret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecretBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Lookups run in field order, so if boton03 and edittext were both missing, id would still
      // hold R.id.boton03 when the block is left, and the message names only that one.
      id = R.id.boton01;
      Button boton01 = ViewBindings.findChildViewById(rootView, id);
      if (boton01 == null) {
        break missingId;
      }

      id = R.id.boton02;
      Button boton02 = ViewBindings.findChildViewById(rootView, id);
      if (boton02 == null) {
        break missingId;
      }

      id = R.id.boton03;
      Button boton03 = ViewBindings.findChildViewById(rootView, id);
      if (boton03 == null) {
        break missingId;
      }

      id = R.id.boton04;
      Button boton04 = ViewBindings.findChildViewById(rootView, id);
      if (boton04 == null) {
        break missingId;
      }

      id = R.id.botonbuscar;
      Button botonbuscar = ViewBindings.findChildViewById(rootView, id);
      if (botonbuscar == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.textdificil;
      TextView textdificil = ViewBindings.findChildViewById(rootView, id);
      if (textdificil == null) {
        break missingId;
      }

      id = R.id.textdificil1;
      TextView textdificil1 = ViewBindings.findChildViewById(rootView, id);
      if (textdificil1 == null) {
        break missingId;
      }

      id = R.id.textollaves;
      TextView textollaves = ViewBindings.findChildViewById(rootView, id);
      if (textollaves == null) {
        break missingId;
      }

      // Reached only once all nine lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivitySecretBinding((ConstraintLayout) rootView, boton01, boton02, boton03,
          boton04, botonbuscar, edittext, textdificil, textdificil1, textollaves);
    }
    // getResourceName turns the int id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
