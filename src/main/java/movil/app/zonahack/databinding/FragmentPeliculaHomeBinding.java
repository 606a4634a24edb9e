/*
 * Binds the fragment_pelicula_home layout, a ConstraintLayout root holding nineteen views: a
 * LinearLayout and an EditText, two GridViews, five RecyclerViews, eight TextViews, a
 * SwipeRefreshLayout and a ViewPager2. The inflate overloads create the tree and hand it to bind,
 * which looks up every view by id in field order and returns a binding only when all nineteen are
 * present. If any lookup fails, the method stops at that view and throws a NullPointerException
 * carrying its resource name. Each field is final, so a binding never points at views from a
 * different inflation.
 */
package movil.app.zonahack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import movil.app.zonahack.R;

public final class FragmentPeliculaHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aparecebuscador;

  @NonNull
  public final TextView coinusuario;

  @NonNull
  public final EditText edtbuscar3;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final GridView gridviewserie;

  @NonNull
  public final TextView nomusuario;

  @NonNull
  public final RecyclerView reciclerA;

  @NonNull
  public final RecyclerView reciclerAnime;

  @NonNull
  public final RecyclerView reciclerDr;

  @NonNull
  public final RecyclerView reciclerR;

  @NonNull
  public final RecyclerView reciclereestrenos;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textHome;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView vermaanime;

  @NonNull
  public final TextView vermaspeliculas;

  @NonNull
  public final TextView vermasserie;

  @NonNull
  public final ViewPager2 viewPagerImageSlider;

  /**
   * Takes the views in the same order as the fields; bind is the only caller, since the
   * constructor is private.
   */
  private FragmentPeliculaHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aparecebuscador, @NonNull TextView coinusuario,
      @NonNull EditText edtbuscar3, @NonNull GridView gridview, @NonNull GridView gridviewserie,
      @NonNull TextView nomusuario, @NonNull RecyclerView reciclerA,
      @NonNull RecyclerView reciclerAnime, @NonNull RecyclerView reciclerDr,
      @NonNull RecyclerView reciclerR, @NonNull RecyclerView reciclereestrenos,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textHome, @NonNull TextView txt1,
      @NonNull TextView txt2, @NonNull TextView vermaanime, @NonNull TextView vermaspeliculas,
      @NonNull TextView vermasserie, @NonNull ViewPager2 viewPagerImageSlider) {
    this.rootView = rootView;
    this.aparecebuscador = aparecebuscador;
    this.coinusuario = coinusuario;
    this.edtbuscar3 = edtbuscar3;
    this.gridview = gridview;
    this.gridviewserie = gridviewserie;
    this.nomusuario = nomusuario;
    this.reciclerA = reciclerA;
    this.reciclerAnime = reciclerAnime;
    this.reciclerDr = reciclerDr;
    this.reciclerR = reciclerR;
    this.reciclereestrenos = reciclereestrenos;
    this.swipeRefresh = swipeRefresh;
    this.textHome = textHome;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.vermaanime = vermaanime;
    this.vermaspeliculas = vermaspeliculas;
    this.vermasserie = vermasserie;
    this.viewPagerImageSlider = viewPagerImageSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeliculaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters come from a container; the caller adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeliculaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters; attachment happens solely through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pelicula_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeliculaHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Lookups follow field order; with nineteen checks, a layout missing both txt1 and
      // viewPagerImageSlider reports txt1, because it comes first.
      id = R.id.aparecebuscador;
      LinearLayout aparecebuscador = ViewBindings.findChildViewById(rootView, id);
      if (aparecebuscador == null) {
        break missingId;
      }

      id = R.id.coinusuario;
      TextView coinusuario = ViewBindings.findChildViewById(rootView, id);
      if (coinusuario == null) {
        break missingId;
      }

      id = R.id.edtbuscar3;
      EditText edtbuscar3 = ViewBindings.findChildViewById(rootView, id);
      if (edtbuscar3 == null) {
        break missingId;
      }

      // gridview and text_home are the same ids that FragmentHomeBinding looks up; each lookup is
      // confined to the rootView passed in, so the two layouts do not interfere.
      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.gridviewserie;
      GridView gridviewserie = ViewBindings.findChildViewById(rootView, id);
      if (gridviewserie == null) {
        break missingId;
      }

      id = R.id.nomusuario;
      TextView nomusuario = ViewBindings.findChildViewById(rootView, id);
      if (nomusuario == null) {
        break missingId;
      }

      // A missing reciclerDr stops the block before reciclerR, reciclereestrenos and every later
      // view are searched, so only the first gap is ever reported.
      id = R.id.reciclerA;
      RecyclerView reciclerA = ViewBindings.findChildViewById(rootView, id);
      if (reciclerA == null) {
        break missingId;
      }

      id = R.id.reciclerAnime;
      RecyclerView reciclerAnime = ViewBindings.findChildViewById(rootView, id);
      if (reciclerAnime == null) {
        break missingId;
      }

      id = R.id.reciclerDr;
      RecyclerView reciclerDr = ViewBindings.findChildViewById(rootView, id);
      if (reciclerDr == null) {
        break missingId;
      }

      id = R.id.reciclerR;
      RecyclerView reciclerR = ViewBindings.findChildViewById(rootView, id);
      if (reciclerR == null) {
        break missingId;
      }

      id = R.id.reciclereestrenos;
      RecyclerView reciclereestrenos = ViewBindings.findChildViewById(rootView, id);
      if (reciclereestrenos == null) {
        break missingId;
      }

      // swipeRefresh is resolved by id like any other child, so bind does not depend on where it
      // sits in the tree.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_home;
      TextView textHome = ViewBindings.findChildViewById(rootView, id);
      if (textHome == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.vermaanime;
      TextView vermaanime = ViewBindings.findChildViewById(rootView, id);
      if (vermaanime == null) {
        break missingId;
      }

      id = R.id.vermaspeliculas;
      TextView vermaspeliculas = ViewBindings.findChildViewById(rootView, id);
      if (vermaspeliculas == null) {
        break missingId;
      }

      id = R.id.vermasserie;
      TextView vermasserie = ViewBindings.findChildViewById(rootView, id);
      if (vermasserie == null) {
        break missingId;
      }

      id = R.id.viewPagerImageSlider;
      ViewPager2 viewPagerImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImageSlider == null) {
        break missingId;
      }

      // Reached only after all nineteen checks pass; the arguments must match the constructor's
      // parameter order, and the cast throws ClassCastException for any other root type.
      return new FragmentPeliculaHomeBinding((ConstraintLayout) rootView, aparecebuscador,
          coinusuario, edtbuscar3, gridview, gridviewserie, nomusuario, reciclerA, reciclerAnime,
          reciclerDr, reciclerR, reciclereestrenos, swipeRefresh, textHome, txt1, txt2, vermaanime,
          vermaspeliculas, vermasserie, viewPagerImageSlider);
    }
    // id still holds the constant from the failed check, so getResourceName yields that view's
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
