/*
 * Checks the manga screens against documents written to the store before each screen opens. The
 * start list and the full grid open a manga's detail by id, and the detail shows its chapters and
 * opens one in the browser. Destroyed screens are expected to ignore later writes. Rows are
 * checked by binding a fresh holder or cell rather than by laying out the list, so their texts and
 * click listeners can be read directly.
 */
package movil.app.zonahack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;

import java.util.Date;

import movil.app.zonahack.manga.DETALLEMANGA;
import movil.app.zonahack.manga.MangasInicio;
import movil.app.zonahack.manga.TodosManga;
import movil.app.zonahack.manga.ui.main.SectionsPagerAdapter;
import movil.app.zonahack.navegadores.NavegadorKotlin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Section F: the manga row, a manga's detail with its chapters, the tabs. */
@RunWith(RobolectricTestRunner.class)
public class MangaTest {
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000), used to date chapters relative to the current
     * time.
     */
    static final long DIA = 86400000L;

    @Before
    public void setUp() {
        Host.reset();
        Host.signIn("Mia");
    }

    /**
     * Creates a holder of view type 0 from the list's own adapter and binds the given position, so
     * one row's view can be checked and clicked without a layout pass. It assumes every row uses
     * type 0, and the raw adapter type is why the unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    static View fila(Activity a, int rvId, int pos) {
        RecyclerView rv = a.findViewById(rvId);
        RecyclerView.Adapter ad = rv.getAdapter();
        RecyclerView.ViewHolder h = ad.createViewHolder(rv, 0);
        ad.bindViewHolder(h, pos);
        return h.itemView;
    }

    static String txt(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void inicioMuestraTodosLosMangasYAbreDetalle() {
        Host.put("MANGA/m1", "NOMBRE", "Akira", "IMAGEN", "http://a.png");
        Host.put("MANGA/m2", "NOMBRE", "Berserk", "IMAGEN", "http://b.png");
        MangasInicio a = Robolectric.buildActivity(MangasInicio.class).setup().get();
        // Drains the looper again so the store's first snapshot reaches the adapter before the
        // rows are counted.
        Host.idle();
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recyclerviewrecomendados)).getAdapter().getItemCount());
        View v = fila(a, R.id.recyclerviewrecomendados, 1);
        assertEquals("Berserk", txt(v, R.id.txtnombre));
        v.performClick();
        // getNextStartedActivity removes the intent it returns, so each launch can be checked only
        // once.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(DETALLEMANGA.class.getName(), i.getComponent().getClassName());
        assertEquals("m2", i.getStringExtra("id"));
    }

    @Test
    public void detalleMuestraMangaCapitulosNuevosYAbreCapitulo() {
        long now = System.currentTimeMillis();
        Host.put("MANGA/m1", "NOMBRE", "Akira", "DETALLE", "Neo Tokio", "IMAGEN", "http://a.png");
        // c1 is three days old and c2 one day old. The asserts below expect only c2 to be marked
        // new, so the screen's cutoff must fall between one and three days.
        Host.put("MANGA/m1/CAPITULOS/c1", "NOMBRE", "Cap 1", "URL", "http://c1", "FECHA", new Timestamp(new Date(now - 3 * DIA)));
        Host.put("MANGA/m1/CAPITULOS/c2", "NOMBRE", "Cap 2", "URL", "http://c2", "FECHA", new Timestamp(new Date(now - DIA)));
        DETALLEMANGA a = Robolectric.buildActivity(DETALLEMANGA.class, new Intent().putExtra("id", "m1")).setup().get();
        Host.idle();
        assertEquals("Akira", txt(a.getWindow().getDecorView(), R.id.nombrejuego));
        assertEquals("Neo Tokio", txt(a.getWindow().getDecorView(), R.id.txtdetallenuevo));
        assertEquals(View.GONE, fila(a, R.id.gridmaga, 0).findViewById(R.id.txtnuevop4).getVisibility());
        View nuevo = fila(a, R.id.gridmaga, 1);
        assertEquals("Cap 2", txt(nuevo, R.id.txtnombre));
        assertEquals(View.VISIBLE, nuevo.findViewById(R.id.txtnuevop4).getVisibility());
        nuevo.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(NavegadorKotlin.class.getName(), i.getComponent().getClassName());
        assertEquals("http://c2", i.getStringExtra("url"));
    }

    @Test
    public void cerradasDejanDeSeguirLosDatos() {
        Host.put("MANGA/m1", "NOMBRE", "Akira", "DETALLE", "Neo Tokio", "IMAGEN", "http://a.png");
        Host.put("MANGA/m1/CAPITULOS/c1", "NOMBRE", "Cap 1", "URL", "http://c1");
        ActivityController<MangasInicio> inicio = Robolectric.buildActivity(MangasInicio.class).setup();
        ActivityController<DETALLEMANGA> detalle = Robolectric.buildActivity(DETALLEMANGA.class, new Intent().putExtra("id", "m1")).setup();
        // Both screens get their first data here. After destroy, each Host.put below drains the
        // looper itself, so any listener still registered would already have changed the counts
        // and the name checked at the end.
        Host.idle();
        inicio.destroy();
        detalle.destroy();
        Host.put("MANGA/m1", "NOMBRE", "Akira 2", "DETALLE", "Neo Tokio", "IMAGEN", "http://a.png");
        Host.put("MANGA/m2", "NOMBRE", "Berserk", "IMAGEN", "http://b.png");
        Host.put("MANGA/m1/CAPITULOS/c2", "NOMBRE", "Cap 2", "URL", "http://c2");
        assertEquals(1, ((RecyclerView) inicio.get().findViewById(R.id.recyclerviewrecomendados)).getAdapter().getItemCount());
        assertEquals("Akira", txt(detalle.get().getWindow().getDecorView(), R.id.nombrejuego));
        assertEquals(1, ((RecyclerView) detalle.get().findViewById(R.id.gridmaga)).getAdapter().getItemCount());
    }

    @Test
    public void todosMangaMuestraLosMangasYPestanasMuestranSuSeccion() {
        Host.put("MANGA/m1", "NOMBRE", "Akira", "IMAGEN", "http://a.png", "URL", "http://m1");
        TodosManga a = Robolectric.buildActivity(TodosManga.class).setup().get();
        Host.idle();
        GridView grid = a.findViewById(R.id.gridview);
        assertEquals(1, grid.getAdapter().getCount());
        View v = grid.getAdapter().getView(0, null, grid);
        assertEquals("Akira", txt(v, R.id.txtnombre));
        // The click goes to the cell's inner layout rather than to the cell, because that is where
        // the opening of the detail is expected.
        v.findViewById(R.id.lyPelicula2).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(DETALLEMANGA.class.getName(), i.getComponent().getClassName());
        assertEquals("m1", i.getStringExtra("id"));
        // The tab adapter is built directly, not taken from the activity's pager. Index 1 is the
        // second tab, so its fragment is expected to label itself section 2.
        SectionsPagerAdapter tabs = new SectionsPagerAdapter(a, a.getSupportFragmentManager());
        assertEquals(2, tabs.getCount());
        assertEquals(a.getString(R.string.tab_text_2), tabs.getPageTitle(1).toString());
        Fragment f = tabs.getItem(1);
        // commitNow runs the transaction at once, so the fragment's view exists for the next line.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertEquals("Hello world from section: 2", txt(f.getView(), R.id.section_label));
    }
}
