/*
 * Inflates the activity_mangas_inicio layout and resolves its ten required child views into typed
 * public fields. Both inflate overloads end in bind, which checks each id in a fixed order and
 * calls the private constructor only when every lookup succeeded; otherwise it throws a
 * NullPointerException naming the missing resource. All fields are final and set once, so a
 * binding keeps pointing at the tree it was built from.
 */
package movil.app.zonahack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import movil.app.zonahack.R;

public final class ActivityMangasInicioBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to ConstraintLayout, so a layout with
   * a different top element fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinusuario;

  @NonNull
  public final TextView juegosCartas;

  @NonNull
  public final TextView juegosclasicos;

  @NonNull
  public final TextView nomusuario;

  @NonNull
  public final RecyclerView recyclerviewcomic;

  @NonNull
  public final RecyclerView recyclerviewmanga;

  @NonNull
  public final RecyclerView recyclerviewrecomendados;

  @NonNull
  public final TextView textcarta;

  @NonNull
  public final TextView textoclasico;

  @NonNull
  public final ViewPager2 viewPagerImageSlider;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivityMangasInicioBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coinusuario, @NonNull TextView juegosCartas, @NonNull TextView juegosclasicos,
      @NonNull TextView nomusuario, @NonNull RecyclerView recyclerviewcomic,
      @NonNull RecyclerView recyclerviewmanga, @NonNull RecyclerView recyclerviewrecomendados,
      @NonNull TextView textcarta, @NonNull TextView textoclasico,
      @NonNull ViewPager2 viewPagerImageSlider) {
    this.rootView = rootView;
    this.coinusuario = coinusuario;
    this.juegosCartas = juegosCartas;
    this.juegosclasicos = juegosclasicos;
    this.nomusuario = nomusuario;
    this.recyclerviewcomic = recyclerviewcomic;
    this.recyclerviewmanga = recyclerviewmanga;
    this.recyclerviewrecomendados = recyclerviewrecomendados;
    this.textcarta = textcarta;
    this.textoclasico = textoclasico;
    this.viewPagerImageSlider = viewPagerImageSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMangasInicioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMangasInicioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself. With true, the inflater would
    // return parent, and bind would then search the wrong tree. Passing parent still lets the
    // inflater supply matching layout params.
    View root = inflater.inflate(R.layout.activity_mangas_inicio, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMangasInicioBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each id is stored before its lookup, so after a break it names exactly the view that was not
    // found. Reaching the return means all ten views were present.
    missingId: {
      // Order only decides what is reported. If both coinusuario and nomusuario are absent, this
      // check fails first and nomusuario is never looked up.
      id = R.id.coinusuario;
      TextView coinusuario = ViewBindings.findChildViewById(rootView, id);
      if (coinusuario == null) {
        break missingId;
      }

      id = R.id.juegosCartas;
      TextView juegosCartas = ViewBindings.findChildViewById(rootView, id);
      if (juegosCartas == null) {
        break missingId;
      }

      id = R.id.juegosclasicos;
      TextView juegosclasicos = ViewBindings.findChildViewById(rootView, id);
      if (juegosclasicos == null) {
        break missingId;
      }

      id = R.id.nomusuario;
      TextView nomusuario = ViewBindings.findChildViewById(rootView, id);
      if (nomusuario == null) {
        break missingId;
      }

      id = R.id.recyclerviewcomic;
      RecyclerView recyclerviewcomic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewcomic == null) {
        break missingId;
      }

      id = R.id.recyclerviewmanga;
      RecyclerView recyclerviewmanga = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewmanga == null) {
        break missingId;
      }

      id = R.id.recyclerviewrecomendados;
      RecyclerView recyclerviewrecomendados = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewrecomendados == null) {
        break missingId;
      }

      id = R.id.textcarta;
      TextView textcarta = ViewBindings.findChildViewById(rootView, id);
      if (textcarta == null) {
        break missingId;
      }

      id = R.id.textoclasico;
      TextView textoclasico = ViewBindings.findChildViewById(rootView, id);
      if (textoclasico == null) {
        break missingId;
      }

      id = R.id.viewPagerImageSlider;
      ViewPager2 viewPagerImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImageSlider == null) {
        break missingId;
      }

      return new ActivityMangasInicioBinding((ConstraintLayout) rootView, coinusuario, juegosCartas,
          juegosclasicos, nomusuario, recyclerviewcomic, recyclerviewmanga,
          recyclerviewrecomendados, textcarta, textoclasico, viewPagerImageSlider);
    }
    // getResourceName gives the full package:type/entry form, here ending in something like
    // id/textcarta, so the message names the layout entry rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
