/*
 * Exposes the activity_puntos_pruena_java layout through typed fields: the TextViews coins,
 * textView26 and textView27 and the Button compraaa, under a ConstraintLayout root returned by
 * getRoot. The static inflate methods create the tree and pass its root to bind, which can also be
 * called on a root inflated elsewhere. bind performs the four lookups in order and throws on the
 * first miss instead of returning a partial binding.
 */
package movil.app.zonahack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import movil.app.zonahack.R;

public final class ActivityPuntosPruenaJavaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coins;

  @NonNull
  public final Button compraaa;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  /**
   * Private so that instances come only from bind, after all four lookups have succeeded.
   */
  private ActivityPuntosPruenaJavaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coins, @NonNull Button compraaa, @NonNull TextView textView26,
      @NonNull TextView textView27) {
    this.rootView = rootView;
    this.coins = coins;
    this.compraaa = compraaa;
    this.textView26 = textView26;
    this.textView27 = textView27;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuntosPruenaJavaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuntosPruenaJavaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters here, so attachToParent true requires a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_puntos_pruena_java, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPuntosPruenaJavaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView coins = ViewBindings.findChildViewById(rootView, R.id.coins);
      if (coins == null) {
        id = R.id.coins;
        break missingId;
      }
      Button compraaa = ViewBindings.findChildViewById(rootView, R.id.compraaa);
      if (compraaa == null) {
        id = R.id.compraaa;
        break missingId;
      }
      TextView textView26 = ViewBindings.findChildViewById(rootView, R.id.textView26);
      if (textView26 == null) {
        id = R.id.textView26;
        break missingId;
      }
      TextView textView27 = ViewBindings.findChildViewById(rootView, R.id.textView27);
      if (textView27 == null) {
        id = R.id.textView27;
        break missingId;
      }
      return new ActivityPuntosPruenaJavaBinding((ConstraintLayout) rootView, coins, compraaa,
          textView26, textView27);
    }
    // Reached only through a break, so id holds the first missing id. For example, a layout
    // lacking compraaa ends here with R.id.compraaa, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
