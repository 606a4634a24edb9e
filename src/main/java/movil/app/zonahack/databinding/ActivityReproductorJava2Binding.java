/*
 * Binds the activity_reproductor_java2 layout, whose ConstraintLayout root holds a LinearLayout, a
 * GridView, a Button, two TextViews and an ExoMedia VideoView. inflate creates the view tree and
 * passes its root to bind. bind finds the six children one by one and either returns a binding
 * with every field set or stops at the first missing id and throws a NullPointerException naming
 * it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

import movil.app.zonahack.R;

public final class ActivityReproductorJava2Binding implements ViewBinding {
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
   * This VideoView is the ExoMedia widget from com.devbrackets, not android.widget.VideoView, and
   * it is found under R.id.video_view.
   */
  @NonNull
  public final VideoView videoView;

  private ActivityReproductorJava2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout escondermensaje, @NonNull GridView gridprueba10,
      @NonNull Button pruebaboton1, @NonNull TextView textView20, @NonNull TextView textView23,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.escondermensaje = escondermensaje;
    this.gridprueba10 = gridprueba10;
    this.pruebaboton1 = pruebaboton1;
    this.textView20 = textView20;
    this.textView23 = textView23;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReproductorJava2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root receives no layout parameters from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReproductorJava2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The attach is done by addView,
    // which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_reproductor_java2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReproductorJava2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and break out with id set at the first null. For instance, a
    // layout without textView20 leaves id as R.id.textView20 and skips textView23 and video_view.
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
      VideoView videoView = ViewBindings.findChildViewById(rootView, R.id.video_view);
      if (videoView == null) {
        id = R.id.video_view;
        break missingId;
      }
      // A root that is not a ConstraintLayout fails this cast with ClassCastException rather than
      // with the missing-view exception.
      return new ActivityReproductorJava2Binding((ConstraintLayout) rootView, escondermensaje,
          gridprueba10, pruebaboton1, textView20, textView23, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
