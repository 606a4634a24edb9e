/*
 * Binds the activity_reproductor2_web layout, a ConstraintLayout root with a LinearLayout, a
 * GridView, a Button, two TextViews and a WebView, to public fields. Calls go from either inflate
 * overload into bind, which searches for the six children in declaration order. bind throws a
 * NullPointerException carrying the resource name of the first child it cannot find, and it
 * returns a binding only when all six exist.
 */
package movil.app.zonahack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movil.app.zonahack.R;

public final class ActivityReproductor2WebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout escondermensaje;

  @NonNull
  public final GridView gridprueba10;

  @NonNull
  public final Button pruebaboton1;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView23;

  /**
   * Resolved from R.id.video_viewweb, whose spelling differs from the field name.
   */
  @NonNull
  public final WebView videoViewweb;

  private ActivityReproductor2WebBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout escondermensaje, @NonNull GridView gridprueba10,
      @NonNull Button pruebaboton1, @NonNull TextView textView20, @NonNull TextView textView23,
      @NonNull WebView videoViewweb) {
    this.rootView = rootView;
    this.escondermensaje = escondermensaje;
    this.gridprueba10 = gridprueba10;
    this.pruebaboton1 = pruebaboton1;
    this.textView20 = textView20;
    this.textView23 = textView23;
    this.videoViewweb = videoViewweb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReproductor2WebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReproductor2WebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters during inflation while attaching stays with addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reproductor2_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReproductor2WebBinding bind(@NonNull View rootView) {
    int id;
    // A missing child sets id and breaks out of this block. If gridprueba10 is absent, for
    // example, escondermensaje has already been found, the four later lookups never run, and the
    // message names gridprueba10.
    missingId: {
      LinearLayout escondermensaje = ViewBindings.findChildViewById(rootView, R.id.escondermensaje);
      if (escondermensaje == null) {
        id = R.id.escondermensaje;
        break missingId;
      }
      GridView gridprueba10 = ViewBindings.findChildViewById(rootView, R.id.gridprueba10);
      if (gridprueba10 == null) {
        id = R.id.gridprueba10;
        break missingId;
      }
      Button pruebaboton1 = ViewBindings.findChildViewById(rootView, R.id.pruebaboton1);
      if (pruebaboton1 == null) {
        id = R.id.pruebaboton1;
        break missingId;
      }
      TextView textView20 = ViewBindings.findChildViewById(rootView, R.id.textView20);
      if (textView20 == null) {
        id = R.id.textView20;
        break missingId;
      }
      TextView textView23 = ViewBindings.findChildViewById(rootView, R.id.textView23);
      if (textView23 == null) {
        id = R.id.textView23;
        break missingId;
      }
      WebView videoViewweb = ViewBindings.findChildViewById(rootView, R.id.video_viewweb);
      if (videoViewweb == null) {
        id = R.id.video_viewweb;
        break missingId;
      }
      // Casting to ConstraintLayout throws ClassCastException if bind receives a root of another
      // type.
      return new ActivityReproductor2WebBinding((ConstraintLayout) rootView, escondermensaje,
          gridprueba10, pruebaboton1, textView20, textView23, videoViewweb);
    }
    // id is set on every path into this point, so the name lookup never sees an unassigned value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
