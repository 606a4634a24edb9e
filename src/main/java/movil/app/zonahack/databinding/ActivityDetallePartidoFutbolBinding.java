/*
 * Holds typed references to twenty-eight child views of the activity_detalle_partido_futbol
 * layout, under a ConstraintLayout root. inflate loads the layout without attaching it, adds it to
 * a parent on request, and passes the root to bind; bind also works on a root inflated elsewhere.
 * bind resolves the ids one after another and stops at the first absent one, throwing a
 * NullPointerException that carries that id's resource name. Otherwise it hands every view to the
 * private constructor, and the object keeps nothing beyond these final references.
 */
package movil.app.zonahack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import movil.app.zonahack.R;

public final class ActivityDetallePartidoFutbolBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. It is set only through bind's cast to ConstraintLayout,
   * which throws ClassCastException for a root of another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView dcapacidad;

  @NonNull
  public final TextView dciudad;

  @NonNull
  public final TextView destadio;

  @NonNull
  public final TextView destadioc;

  @NonNull
  public final TextView estadopartido;

  /**
   * A Material components ExtendedFloatingActionButton found under R.id.extended_fab2. The view at
   * that id must be that class or a subclass, or the assignment in bind throws.
   */
  @NonNull
  public final ExtendedFloatingActionButton extendedFab2;

  @NonNull
  public final TextView fechapartido;

  @NonNull
  public final TextView gole1;

  @NonNull
  public final TextView gole2;

  @NonNull
  public final TextView horapartido;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgpartido1;

  @NonNull
  public final ImageView imgpartido2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout lyestadio;

  @NonNull
  public final LinearLayout lyfechas;

  @NonNull
  public final LinearLayout lygoles;

  @NonNull
  public final LinearLayout lygrupo;

  @NonNull
  public final TextView nombreequipo1;

  @NonNull
  public final TextView nombreequipo2;

  @NonNull
  public final TextView npartido;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView56;

  /**
   * Typed as plain View, as is view8. Any widget under these ids is accepted, and only absence can
   * make their lookups fail.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view8;

  /**
   * Only bind calls this, and only after every argument has passed its null check, so the non-null
   * annotations hold for each field without further checks here.
   */
  private ActivityDetallePartidoFutbolBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countDown, @NonNull TextView dcapacidad, @NonNull TextView dciudad,
      @NonNull TextView destadio, @NonNull TextView destadioc, @NonNull TextView estadopartido,
      @NonNull ExtendedFloatingActionButton extendedFab2, @NonNull TextView fechapartido,
      @NonNull TextView gole1, @NonNull TextView gole2, @NonNull TextView horapartido,
      @NonNull ImageView imageView5, @NonNull ImageView imgpartido1,
      @NonNull ImageView imgpartido2, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout lyestadio, @NonNull LinearLayout lyfechas,
      @NonNull LinearLayout lygoles, @NonNull LinearLayout lygrupo, @NonNull TextView nombreequipo1,
      @NonNull TextView nombreequipo2, @NonNull TextView npartido, @NonNull TextView textView34,
      @NonNull TextView textView40, @NonNull TextView textView46, @NonNull TextView textView56,
      @NonNull View view3, @NonNull View view8) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.dcapacidad = dcapacidad;
    this.dciudad = dciudad;
    this.destadio = destadio;
    this.destadioc = destadioc;
    this.estadopartido = estadopartido;
    this.extendedFab2 = extendedFab2;
    this.fechapartido = fechapartido;
    this.gole1 = gole1;
    this.gole2 = gole2;
    this.horapartido = horapartido;
    this.imageView5 = imageView5;
    this.imgpartido1 = imgpartido1;
    this.imgpartido2 = imgpartido2;
    this.linearLayout = linearLayout;
    this.lyestadio = lyestadio;
    this.lyfechas = lyfechas;
    this.lygoles = lygoles;
    this.lygrupo = lygrupo;
    this.nombreequipo1 = nombreequipo1;
    this.nombreequipo2 = nombreequipo2;
    this.npartido = npartido;
    this.textView34 = textView34;
    this.textView40 = textView40;
    this.textView46 = textView46;
    this.textView56 = textView56;
    this.view3 = view3;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetallePartidoFutbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetallePartidoFutbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params for the root, and
    // the returned view is the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.activity_detalle_partido_futbol, parent, false);
    // Adding manually after inflation attaches the root exactly once, and root still names the
    // layout's top view, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetallePartidoFutbolBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed check leaves this labeled block by break, carrying the failing id to the throw
    // below; success returns from inside. The check order decides which id is reported. If both
    // gole1 and view8 are absent, the message names gole1, since the walk stops there.
    missingId: {
      id = R.id.countDown;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.dcapacidad;
      TextView dcapacidad = ViewBindings.findChildViewById(rootView, id);
      if (dcapacidad == null) {
        break missingId;
      }

      id = R.id.dciudad;
      TextView dciudad = ViewBindings.findChildViewById(rootView, id);
      if (dciudad == null) {
        break missingId;
      }

      id = R.id.destadio;
      TextView destadio = ViewBindings.findChildViewById(rootView, id);
      if (destadio == null) {
        break missingId;
      }

      id = R.id.destadioc;
      TextView destadioc = ViewBindings.findChildViewById(rootView, id);
      if (destadioc == null) {
        break missingId;
      }

      id = R.id.estadopartido;
      TextView estadopartido = ViewBindings.findChildViewById(rootView, id);
      if (estadopartido == null) {
        break missingId;
      }

      id = R.id.extended_fab2;
      ExtendedFloatingActionButton extendedFab2 = ViewBindings.findChildViewById(rootView, id);
      if (extendedFab2 == null) {
        break missingId;
      }

      id = R.id.fechapartido;
      TextView fechapartido = ViewBindings.findChildViewById(rootView, id);
      if (fechapartido == null) {
        break missingId;
      }

      id = R.id.gole1;
      TextView gole1 = ViewBindings.findChildViewById(rootView, id);
      if (gole1 == null) {
        break missingId;
      }

      id = R.id.gole2;
      TextView gole2 = ViewBindings.findChildViewById(rootView, id);
      if (gole2 == null) {
        break missingId;
      }

      id = R.id.horapartido;
      TextView horapartido = ViewBindings.findChildViewById(rootView, id);
      if (horapartido == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imgpartido1;
      ImageView imgpartido1 = ViewBindings.findChildViewById(rootView, id);
      if (imgpartido1 == null) {
        break missingId;
      }

      id = R.id.imgpartido2;
      ImageView imgpartido2 = ViewBindings.findChildViewById(rootView, id);
      if (imgpartido2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lyestadio;
      LinearLayout lyestadio = ViewBindings.findChildViewById(rootView, id);
      if (lyestadio == null) {
        break missingId;
      }

      id = R.id.lyfechas;
      LinearLayout lyfechas = ViewBindings.findChildViewById(rootView, id);
      if (lyfechas == null) {
        break missingId;
      }

      id = R.id.lygoles;
      LinearLayout lygoles = ViewBindings.findChildViewById(rootView, id);
      if (lygoles == null) {
        break missingId;
      }

      id = R.id.lygrupo;
      LinearLayout lygrupo = ViewBindings.findChildViewById(rootView, id);
      if (lygrupo == null) {
        break missingId;
      }

      id = R.id.nombreequipo1;
      TextView nombreequipo1 = ViewBindings.findChildViewById(rootView, id);
      if (nombreequipo1 == null) {
        break missingId;
      }

      id = R.id.nombreequipo2;
      TextView nombreequipo2 = ViewBindings.findChildViewById(rootView, id);
      if (nombreequipo2 == null) {
        break missingId;
      }

      id = R.id.npartido;
      TextView npartido = ViewBindings.findChildViewById(rootView, id);
      if (npartido == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.view3;
      // findChildViewById is generic, so for this View-typed local the implicit cast always
      // succeeds. A view3 of any class passes as long as the id exists.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups were non-null. The cast here is the single
      // check on the root's class.
      return new ActivityDetallePartidoFutbolBinding((ConstraintLayout) rootView, countDown,
          dcapacidad, dciudad, destadio, destadioc, estadopartido, extendedFab2, fechapartido,
          gole1, gole2, horapartido, imageView5, imgpartido1, imgpartido2, linearLayout, lyestadio,
          lyfechas, lygoles, lygrupo, nombreequipo1, nombreequipo2, npartido, textView34,
          textView40, textView46, textView56, view3, view8);
    }
    // Reads id as left by the break and turns it into the qualified resource name, so the message
    // names the absent view rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares nothing and callers need no try block. A layout
    // missing a required id fails at bind time instead of later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
