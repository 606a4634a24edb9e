/*
 * Binds the fragment_dashboard layout: a ConstraintLayout root holding a Google Mobile Ads AdView,
 * a Lottie animation view, a message field with a send button, a RecyclerView and several layout
 * containers. The two inflate overloads create the tree and delegate to bind. bind resolves all
 * nine children by id in field order and either returns the binding or throws a
 * NullPointerException naming the first id it could not find. The fields never change after
 * construction, so each binding stays tied to the one view tree it was built from.
 */
package movil.app.zonahack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;

import movil.app.zonahack.R;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btsend;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final LottieAnimationView imgSlide;

  @NonNull
  public final LinearLayout lyimg;

  @NonNull
  public final RecyclerView recicler;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlchat;

  @NonNull
  public final TextView textView2;

  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull Button btsend, @NonNull EditText etMessage, @NonNull LottieAnimationView imgSlide,
      @NonNull LinearLayout lyimg, @NonNull RecyclerView recicler, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlchat, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.adView = adView;
    this.btsend = btsend;
    this.etMessage = etMessage;
    this.imgSlide = imgSlide;
    this.lyimg = lyimg;
    this.recicler = recicler;
    this.rlBottom = rlBottom;
    this.rlchat = rlchat;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the result is detached, and the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that attaching happens only through addView below, and
    // only when requested.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // The ad view is looked up first, so if it is absent the error names adView even when later
      // views are also missing.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btsend;
      Button btsend = ViewBindings.findChildViewById(rootView, id);
      if (btsend == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.imgSlide;
      LottieAnimationView imgSlide = ViewBindings.findChildViewById(rootView, id);
      if (imgSlide == null) {
        break missingId;
      }

      id = R.id.lyimg;
      LinearLayout lyimg = ViewBindings.findChildViewById(rootView, id);
      if (lyimg == null) {
        break missingId;
      }

      id = R.id.recicler;
      RecyclerView recicler = ViewBindings.findChildViewById(rootView, id);
      if (recicler == null) {
        break missingId;
      }

      // The id is rl_bottom in the layout while the field is rlBottom, so searching for the field
      // name will not find the id.
      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlchat;
      RelativeLayout rlchat = ViewBindings.findChildViewById(rootView, id);
      if (rlchat == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // All nine lookups passed; the cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, adView, btsend, etMessage,
          imgSlide, lyimg, recicler, rlBottom, rlchat, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
