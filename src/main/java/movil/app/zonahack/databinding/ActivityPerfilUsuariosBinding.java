/*
 * Binds the activity_perfil_usuarios layout, whose root is a CoordinatorLayout, to two Buttons,
 * five TextViews, a GridView and a LinearLayout. Both inflate overloads end in bind, which
 * resolves the nine children in a fixed order. The object is built only once every lookup has
 * returned a view, so the public fields are set once and are not null afterwards. A missing child
 * stops the lookups at the first absent id and becomes a NullPointerException carrying that id's
 * resource name.
 */
package movil.app.zonahack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movil.app.zonahack.R;

public final class ActivityPerfilUsuariosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button VOLVERALDIRECTO;

  @NonNull
  public final Button botonbuscar2;

  @NonNull
  public final TextView coinsusuario;

  @NonNull
  public final GridView dridpremios;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView miid;

  @NonNull
  public final TextView miid2;

  @NonNull
  public final TextView perfil;

  @NonNull
  public final TextView textView13;

  private ActivityPerfilUsuariosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button VOLVERALDIRECTO, @NonNull Button botonbuscar2,
      @NonNull TextView coinsusuario, @NonNull GridView dridpremios,
      @NonNull LinearLayout linearLayout2, @NonNull TextView miid, @NonNull TextView miid2,
      @NonNull TextView perfil, @NonNull TextView textView13) {
    this.rootView = rootView;
    this.VOLVERALDIRECTO = VOLVERALDIRECTO;
    this.botonbuscar2 = botonbuscar2;
    this.coinsusuario = coinsusuario;
    this.dridpremios = dridpremios;
    this.linearLayout2 = linearLayout2;
    this.miid = miid;
    this.miid2 = miid2;
    this.perfil = perfil;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfilUsuariosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfilUsuariosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only supplies layout parameters,
    // and attaching happens through addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_perfil_usuarios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfilUsuariosBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it with id
    // set, so reaching the return means all nine views were found. Example: if miid is absent, the
    // first five lookups succeed, id becomes R.id.miid, and miid2, perfil and textView13 are not
    // searched.
    missingId: {
      Button VOLVERALDIRECTO = ViewBindings.findChildViewById(rootView, R.id.VOLVERALDIRECTO);
      if (VOLVERALDIRECTO == null) {
        id = R.id.VOLVERALDIRECTO;
        break missingId;
      }
      Button botonbuscar2 = ViewBindings.findChildViewById(rootView, R.id.botonbuscar2);
      if (botonbuscar2 == null) {
        id = R.id.botonbuscar2;
        break missingId;
      }
      TextView coinsusuario = ViewBindings.findChildViewById(rootView, R.id.coinsusuario);
      if (coinsusuario == null) {
        id = R.id.coinsusuario;
        break missingId;
      }
      GridView dridpremios = ViewBindings.findChildViewById(rootView, R.id.dridpremios);
      if (dridpremios == null) {
        id = R.id.dridpremios;
        break missingId;
      }
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, R.id.linearLayout2);
      if (linearLayout2 == null) {
        id = R.id.linearLayout2;
        break missingId;
      }
      TextView miid = ViewBindings.findChildViewById(rootView, R.id.miid);
      if (miid == null) {
        id = R.id.miid;
        break missingId;
      }
      TextView miid2 = ViewBindings.findChildViewById(rootView, R.id.miid2);
      if (miid2 == null) {
        id = R.id.miid2;
        break missingId;
      }
      TextView perfil = ViewBindings.findChildViewById(rootView, R.id.perfil);
      if (perfil == null) {
        id = R.id.perfil;
        break missingId;
      }
      TextView textView13 = ViewBindings.findChildViewById(rootView, R.id.textView13);
      if (textView13 == null) {
        id = R.id.textView13;
        break missingId;
      }
      // Casting the root to CoordinatorLayout throws ClassCastException if bind is given a view of
      // another type.
      return new ActivityPerfilUsuariosBinding((CoordinatorLayout) rootView, VOLVERALDIRECTO,
          botonbuscar2, coinsusuario, dridpremios, linearLayout2, miid, miid2, perfil, textView13);
    }
    // getResourceName turns the numeric id back into its package-qualified name, so the exception
    // text identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
