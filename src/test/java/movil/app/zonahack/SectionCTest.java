/*
 * Covers the movies home (rows, slider, favourites, paged grids, search and coins) and the browse
 * screen that lists one collection by premiere. Tests seed titles through put and titles, open
 * Peliculas2 with home or ActivityCuandoBuscaAlgo with browse, and keep the controller in c so
 * that later steps can destroy it. Both a and c are overwritten on each open. Paging is driven by
 * calling the grid's own scroll listener. The looper is then run task by task, so a load that
 * never stops shows up as a failed idle instead of a hung test. Badges are checked against a
 * naming rule: titles whose name ends in 9 are dated today.
 */
package movil.app.zonahack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.Timestamp;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import movil.app.zonahack.peliculas.*;
import movil.app.zonahack.zpendientes.DetalleAnimeKotlin;
import movil.app.zonahack.zpendientes.DetalleSerieKotlin;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Section C: the movies home (rows, slider, grid, search) and the browse screen. */
@RunWith(RobolectricTestRunner.class)
public class SectionCTest {
    /**
     * Holds the JSON files that the Algolia test points the app at.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    String uid;
    Activity a;
    ActivityController<?> c;

    @Before
    public void setUp() {
        Host.reset();
        uid = Host.signIn("Ana");
    }

    static void settle() {
        // The home screen fans out several queries, so this waits 1500 ms instead of the 500 ms
        // used in SectionBTest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /** A title: NOMBRE, IMG, IMAGEN, FECHA some days ago, FECHAR, plus extra fields. */
    static void put(String path, String nombre, int dias, String fechar, Object... extra) {
        // The days are multiplied as a long, so 86400000L keeps the product out of int overflow.
        // IMG and IMAGEN become "i" and "b" plus the name, so the slider test can expect bP0 for
        // P0.
        Object[] kv = {"NOMBRE", nombre, "IMG", "i" + nombre, "IMAGEN", "b" + nombre, "URL", "u",
                "FECHA", new Timestamp(new Date(System.currentTimeMillis() - dias * 86400000L)), "FECHAR", fechar};
        // extra pairs are appended after the defaults, so callers can add fields such as FECHAM or
        // CATEGORIA, or repeat IMAGEN.
        Object[] all = java.util.Arrays.copyOf(kv, kv.length + extra.length);
        System.arraycopy(extra, 0, all, kv.length, extra.length);
        Host.put(path, all);
    }

    void home() {
        // Keeps the controller so that tests can destroy the screen later.
        a = (c = Robolectric.buildActivity(Peliculas2.class).setup()).get();
        settle();
    }

    void browse(String tipo) {
        a = (c = Robolectric.buildActivity(ActivityCuandoBuscaAlgo.class, new Intent().putExtra("tipo", tipo)).setup()).get();
        settle();
    }

    <T extends View> T v(int id) {
        return a.findViewById(id);
    }

    static View row(RecyclerView rv, int n) {
        RecyclerView.ViewHolder vh = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(vh, n);
        return vh.itemView;
    }

    static View cell(GridView g, int n) {
        return g.getAdapter().getView(n, null, g);
    }

    static String name(View item) {
        return ((TextView) item.findViewById(R.id.txtnombre)).getText().toString();
    }

    static boolean badge(View item) {
        return item.findViewById(R.id.txtnuevop4).getVisibility() == View.VISIBLE;
    }

    static Intent opens(View item, Class<?> cls, String id) {
        item.performClick();
        // Reads the next start from the application shadow, then asserts the target class, the id
        // extra, and that nombre and imagen are present.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getStringExtra("id"));
        assertNotNull(i.getStringExtra("nombre"));
        assertNotNull(i.getStringExtra("imagen"));
        return i;
    }

    static void tapOpens(View item, Class<?> cls, String id) {
        // The nombre extra must equal the name shown on the tapped item.
        assertEquals(name(item), opens(item, cls, id).getStringExtra("nombre"));
    }

    /** Scrolls the grid to its end as a finger does (onScroll comes more than once), then runs the main thread; false if it never idles. */
    static boolean scrollToEnd(GridView g) {
        int n = g.getAdapter().getCount();
        g.setSelection(n - 1);
        // Calls the grid's private scroll listener directly, twice, as a real fling does. A
        // listener that loads only once per reach of the end is exercised that way.
        AbsListView.OnScrollListener s = ReflectionHelpers.getField(g, "mOnScrollListener");
        s.onScroll(g, 0, n, n);
        s.onScroll(g, 0, n, n);
        ShadowLooper l = shadowOf(Looper.getMainLooper());
        // Runs at most 2000 tasks, so a load that keeps reposting itself ends the loop with isIdle
        // false instead of hanging.
        for (int k = 0; k < 2000 && !l.isIdle(); k++) l.runOneTask();
        return l.isIdle();
    }

    /** Scrolls to the end until nothing more comes; the main thread idles after each page. Returns the names shown. */
    static List<String> scrollUntilTheLast(GridView g) {
        int n;
        do {
            n = g.getAdapter().getCount();
            assertTrue("the main thread idles", scrollToEnd(g));
        } while (g.getAdapter().getCount() > n);
        List<String> names = new ArrayList<>();
        for (int k = 0; k < n; k++) names.add(name(cell(g, k)));
        return names;
    }

    /** New titles (FECHA today) end in 9; every cell's badge says so. */
    static void badgesOnNewTitles(GridView g) {
        for (int k = 0; k < g.getAdapter().getCount(); k++) {
            View c = cell(g, k);
            // For example, M09 and M19 must show the badge and M10 must not. The name is the
            // assertion message.
            assertEquals(name(c), name(c).endsWith("9"), badge(c));
        }
    }

    void refresh() {
        SwipeRefreshLayout s = v(R.id.swipeRefresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(s, "mListener")).onRefresh();
        settle();
    }

    void type(String text) {
        EditText e = v(R.id.edtbuscar3);
        // Focus comes before setText, so a watcher that only reacts while the box is focused still
        // fires.
        e.requestFocus();
        e.setText(text);
        settle();
    }

    /**
     * "Ma" matches Matrix and Mandalorian only, giving one movie and one series.
     */
    void seedSearch() {
        put("PELICULAS/p1", "Matrix", 9, "2020");
        put("PELICULAS/p2", "Alien", 9, "2020");
        put("SERIES/s1", "Mandalorian", 9, "2020");
        put("SERIES/s2", "Dark", 9, "2020");
        home();
    }

    @Test
    public void rowsShowTheirTitlesAndOpenTheirDetailScreens() {
        put("SERIES/s1", "Serie", 1, "2020");
        put("PELICULAS/p1", "Nueva", 1, "2023");
        put("PELICULAS/p2", "Vieja", 5, "2019");
        put("ANIME/a1", "Anime", 1, "2020");
        home();
        RecyclerView movies = v(R.id.reciclerA), estrenos = v(R.id.reciclereestrenos);
        // Both movies appear in the main row. Among the premieres only p1 (2023, one day old) is
        // shown; p2 (2019, five days old) is not.
        assertEquals(2, movies.getAdapter().getItemCount());
        tapOpens(row(movies, 0), DetallePeliculaKotlin.class, "p1");
        assertEquals(1, estrenos.getAdapter().getItemCount());
        tapOpens(row(estrenos, 0), DetallePeliculaKotlin.class, "p1");
        tapOpens(row(v(R.id.reciclerR), 0), DetalleSerieKotlin.class, "s1");
        tapOpens(row(v(R.id.reciclerAnime), 0), DetalleAnimeKotlin.class, "a1");
        v(R.id.vermaanime).performClick();
        assertEquals("ANIME", shadowOf(a).getNextStartedActivity().getStringExtra("tipo"));
    }

    @Test
    public void premieresLeaveOutATitleWhoseYearIsNull() {
        put("PELICULAS/p1", "Nueva", 1, "2023");
        // new String keeps the value from being the interned literal, so a check by reference
        // would miss it while equals does not.
        put("PELICULAS/p2", "Sin", 1, new String("null")); // text as read from the server, not the literal's object
        home();
        assertEquals(1, ((RecyclerView) v(R.id.reciclereestrenos)).getAdapter().getItemCount());
    }

    @Test
    public void favouritesResolveByTipo() {
        put("PELICULAS/p1", "Peli", 1, "2020");
        put("SERIES/s1", "Serie", 1, "2020");
        put("ANIME/a1", "Anime", 1, "2020");
        String fav = "USUARIOS/" + uid + "/FAVORITOS/";
        Host.put(fav + "f1", "TIPO", "peliculas", "id", "p1");
        Host.put(fav + "f2", "TIPO", "series", "id", "s1");
        Host.put(fav + "f3", "TIPO", "anime", "id", "a1");
        // f4 points to a series that does not exist, so only 3 favourites resolve.
        Host.put(fav + "f4", "TIPO", "series", "id", "borrada");
        home();
        RecyclerView favs = v(R.id.reciclerDr);
        assertEquals(3, favs.getAdapter().getItemCount());
        for (int n = 0; n < 3; n++) {
            View item = row(favs, n);
            String nombre = name(item);
            Class<?> cls = nombre.equals("Peli") ? DetallePeliculaKotlin.class
                    : nombre.equals("Serie") ? DetalleSerieKotlin.class : DetalleAnimeKotlin.class;
            tapOpens(item, cls, nombre.equals("Peli") ? "p1" : nombre.equals("Serie") ? "s1" : "a1");
        }
    }

    @Test
    public void sliderHoldsTenMoviesFiveSeriesThreeAnimeNewestMovieFirst() {
        // 12 movies, 6 series and 4 anime. The slider takes 10 + 5 + 3 = 18. p0, dated today, is
        // the newest movie.
        for (int k = 0; k < 12; k++) put("PELICULAS/p" + k, "P" + k, k, "2020");
        for (int k = 0; k < 6; k++) put("SERIES/s" + k, "S" + k, k, "2020");
        for (int k = 0; k < 4; k++) put("ANIME/a" + k, "A" + k, k, "2020");
        home();
        refresh();
        // Rewriting p5 after a refresh makes the listeners fire again. The count stays 18, so the
        // slider does not gain duplicates.
        put("PELICULAS/p5", "P5", 5, "2020", "IMAGEN", "otra"); // a change that the listeners see
        settle();
        ViewPager2 vp = v(R.id.viewPagerImageSlider);
        RecyclerView inner = (RecyclerView) vp.getChildAt(0);
        assertEquals(18, inner.getAdapter().getItemCount());
        String tipos = "";
        for (int n = 0; n < 18; n++) tipos += ((TextView) row(inner, n).findViewById(R.id.tipotxt)).getText() + ",";
        assertTrue(tipos.startsWith("PELICULA,"));
        // Splitting with limit −1 keeps the trailing empty piece, so pieces minus one equals the
        // number of PELICULA entries.
        assertEquals(10, tipos.split("PELICULA,", -1).length - 1);
        assertEquals(5, tipos.split("SERIE,", -1).length - 1);
        assertEquals(3, tipos.split("ANIME,", -1).length - 1);
        assertEquals("bP0", opens(row(inner, 0).findViewById(R.id.imageSlide), DetallePeliculaKotlin.class, "p0")
                .getStringExtra("imagen"));
    }

    /** Once the screen is closed, its live listeners stop: slider, search grids and coins stay as they were. */
    @Test
    public void aClosedHomeNoLongerFollowsTheDatabase() {
        Host.put("USUARIOS/" + uid, "COINS", 100L);
        seedSearch();
        type("Ma");
        ViewPager2 vp = v(R.id.viewPagerImageSlider);
        GridView g = v(R.id.gridview), gs = v(R.id.gridviewserie);
        TextView coins = v(R.id.coinusuario);
        // The adapters are captured as objects, so assertSame can show that no listener replaced
        // them after destroy.
        Object slider = vp.getAdapter(), pelis = g.getAdapter(), series = gs.getAdapter();
        c.destroy();
        put("PELICULAS/p3", "Mango", 0, "2020");
        put("SERIES/s3", "Manhattan", 0, "2020");
        Host.put("USUARIOS/" + uid, "COINS", 150L);
        settle();
        assertSame(slider, vp.getAdapter());
        assertSame(pelis, g.getAdapter());
        assertSame(series, gs.getAdapter());
        // Still 100 after the balance became 150, which proves the coin listener was removed.
        assertEquals("100 Puntos", coins.getText().toString());
    }

    /** n titles of a collection named letter00 up; those ending in 9 are new, and FECHAR rises with the number. */
    static void titles(String coleccion, String letra, int n) {
        for (int k = 0; k < n; k++) {
            // The file id is the collection's first letter in lower case plus k, e.g. p7. k % 10
            // == 9 dates a title today and the rest ten days back. FECHAR is 2000 + k, so higher
            // numbers are newer premieres.
            put(coleccion + "/" + coleccion.toLowerCase().charAt(0) + k, String.format("%s%02d", letra, k), k % 10 == 9 ? 0 : 10, "" + (2000 + k));
        }
    }

    void hundredMovies() {
        titles("PELICULAS", "M", 100);
        home();
    }

    @Test
    public void gridPagesByNombreToTheEndEachTitleOnceAndMarksNewMovies() {
        hundredMovies();
        GridView g = v(R.id.gridview);
        // The home grid shows 45 titles first. Scrolling loads the rest, all 100 distinct, ordered
        // by NOMBRE so that cell 0 is M00 (p0).
        assertEquals(45, g.getAdapter().getCount());
        List<String> names = scrollUntilTheLast(g);
        assertEquals(100, names.size());
        assertEquals(100, new HashSet<>(names).size());
        badgesOnNewTitles(g);
        tapOpens(cell(g, 0), DetallePeliculaKotlin.class, "p0");
    }

    @Test
    public void coinsLabelFollowsTheUser() {
        Host.put("USUARIOS/" + uid, "COINS", 100L);
        put("PELICULAS/p1", "Peli", 1, "2020");
        home();
        assertEquals("Ana", ((TextView) v(R.id.nomusuario)).getText().toString());
        assertEquals("100 Puntos", ((TextView) v(R.id.coinusuario)).getText().toString());
        Host.put("USUARIOS/" + uid, "COINS", 150L);
        // Asserted with no settle after the write: the label updates as soon as the user document
        // changes.
        assertEquals("150 Puntos", ((TextView) v(R.id.coinusuario)).getText().toString());
    }

    @Test
    public void aSignedOutVisitorSeesTheMovies() {
        Host.reset();
        put("PELICULAS/p1", "Peli", 1, "2020");
        home();
        assertEquals(1, ((GridView) v(R.id.gridview)).getAdapter().getCount());
    }

    @Test
    public void pullToRefreshReloadsTheRows() {
        put("PELICULAS/p1", "Peli", 1, "2020");
        home();
        put("PELICULAS/p2", "Otra", 0, "2020");
        refresh();
        assertEquals(2, ((RecyclerView) v(R.id.reciclerA)).getAdapter().getItemCount());
        // The spinner must be switched off once the reload finishes.
        assertFalse(((SwipeRefreshLayout) v(R.id.swipeRefresh)).isRefreshing());
    }

    @Test
    public void typingSearchesMoviesAndSeriesByPrefix() {
        seedSearch();
        type("Ma");
        assertEquals(View.VISIBLE, v(R.id.aparecebuscador).getVisibility());
        GridView g = v(R.id.gridview), gs = v(R.id.gridviewserie);
        assertEquals(1, g.getAdapter().getCount());
        tapOpens(cell(g, 0), DetallePeliculaKotlin.class, "p1");
        assertEquals(1, gs.getAdapter().getCount());
        tapOpens(cell(gs, 0), DetalleSerieKotlin.class, "s1");
    }

    /** Only the latest search fills the grids; clearing the box stops searching. */
    @Test
    public void anEarlierSearchNoLongerReplacesTheGrids() {
        seedSearch();
        type("Ma");
        type("Mat");
        // Mango and Manhattan match "Ma" but not "Mat". If the first search's listeners were still
        // live they would replace the grids, so counts of 1 and 0 prove only "Mat" is followed.
        put("PELICULAS/p3", "Mango", 9, "2020");
        put("SERIES/s3", "Manhattan", 9, "2020");
        GridView g = v(R.id.gridview), gs = v(R.id.gridviewserie);
        assertEquals(1, g.getAdapter().getCount());
        assertEquals(0, gs.getAdapter().getCount());
        type("");
        // Mateo would match "Mat". The first cell being Alien shows the grid is back to the plain
        // listing rather than that search.
        put("PELICULAS/p4", "Mateo", 9, "2020");
        assertEquals("Alien", name(cell(g, 0)));
    }

    @Test
    public void clearingTheBoxBringsTheFirstPageBack() {
        hundredMovies();
        GridView g = v(R.id.gridview);
        assertTrue(scrollToEnd(g));
        // Taken after one page was loaded. Clearing the box must show exactly the first 45 again,
        // M00 to M44.
        type("M0");
        type("");
        assertEquals(45, g.getAdapter().getCount());
        assertEquals("M00", name(cell(g, 0)));
        assertEquals("M44", name(cell(g, 44)));
    }

    @Test
    public void searchResultsAreNotPaged() {
        titles("PELICULAS", "M", 50);
        home();
        // "M" matches all 50 titles, more than the 45 of a first page. The count stays 50 after
        // scrolling because search results are shown whole.
        type("M");
        GridView g = v(R.id.gridview);
        assertTrue(scrollToEnd(g));
        assertEquals(50, g.getAdapter().getCount());
    }

    @Test
    public void searchWithNoMatchShowsNothing() {
        seedSearch();
        type("Zzz");
        assertEquals(0, ((GridView) v(R.id.gridview)).getAdapter().getCount());
        assertEquals(0, ((GridView) v(R.id.gridviewserie)).getAdapter().getCount());
    }

    @Test
    public void algoliaPreferenceAsksTheHostedIndices() throws Exception {
        File dir = tmp.getRoot();
        Files.write(new File(dir, "BuscarPeliculas.json").toPath(), ("[{\"objectID\":\"p9\",\"NOMBRE\":\"The Matrix\",\"IMG\":\"i9\"},"
                + "{\"objectID\":\"p8\",\"NOMBRE\":\"Alien\",\"IMG\":\"i8\"}]").getBytes());
        Files.write(new File(dir, "BusquedaSeries.json").toPath(), "[{\"objectID\":\"s9\",\"NOMBRE\":\"Mad Men\",\"IMG\":\"i\"}]".getBytes());
        // algolia.dir points the search at the temp folder's files, and the buscarpeli preference
        // set to ALGOLIA selects that path over the database.
        System.setProperty("algolia.dir", dir.getPath());
        RuntimeEnvironment.getApplication().getSharedPreferences("buscarpeli", Context.MODE_PRIVATE).edit()
                .putString("buscarpeli", "ALGOLIA").commit();
        put("PELICULAS/p1", "Zeta", 1, "2020");
        home();
        type("ma");
        GridView g = v(R.id.gridview), gs = v(R.id.gridviewserie);
        // Only The Matrix comes back for "ma", and its id p9 comes from objectID. The local p1
        // Zeta is not among the results.
        assertEquals(1, g.getAdapter().getCount());
        tapOpens(cell(g, 0), DetallePeliculaKotlin.class, "p9");
        assertEquals("Mad Men", name(cell(gs, 0)));
    }

    @Test
    public void browseMoviesNewestPremiereFirstAndPagesOnScroll() {
        titles("PELICULAS", "P", 52);
        browse("PELICULAS");
        GridView g = v(R.id.gridview);
        // The first page is 50 titles by newest FECHAR, so P51 (2051) leads. The four-digit years
        // sort the same as text or as numbers.
        assertEquals(50, g.getAdapter().getCount());
        tapOpens(cell(g, 0), DetallePeliculaKotlin.class, "p51");
        // Later pages go on after the first page's last title, in the same order, each title once.
        assertTrue(scrollToEnd(g));
        assertEquals(52, g.getAdapter().getCount());
        // The next page continues with the two oldest, P01 then P00.
        assertEquals("P01", name(cell(g, 50)));
        assertEquals("P00", name(cell(g, 51)));
        badgesOnNewTitles(g);
    }

    /** The first page is the 50 newest premieres; later pages go on in that order. An old title with a new episode is marked. */
    @Test
    public void browseSeriesPagesByPremiereToTheEnd() {
        titles("SERIES", "S", 60);
        // Overrides s9, which titles dated today, with a ten-day-old FECHA and a FECHAM of today.
        // S09 still ends in 9, so badgesOnNewTitles expects a badge that can come only from
        // FECHAM.
        put("SERIES/s9", "S09", 10, "2009", "FECHAM", new Timestamp(new Date()));
        browse("SERIES");
        GridView g = v(R.id.gridview);
        assertEquals(50, g.getAdapter().getCount());
        List<String> names = scrollUntilTheLast(g);
        assertEquals(60, names.size());
        // Order is by premiere, newest first: S59 down to S00 across every page.
        for (int k = 0; k < 60; k++) assertEquals(String.format("S%02d", 59 - k), names.get(k));
        badgesOnNewTitles(g);
    }

    @Test
    public void browseSeriesMarksNewEpisodes() {
        put("SERIES/s1", "Vieja", 10, "2020", "FECHAM", new Timestamp(new Date()));
        put("SERIES/s2", "Otra", 10, "2021");
        browse("SERIES");
        GridView g = v(R.id.gridview);
        // Otra (2021) comes first and has no badge. Vieja (2020) is marked by its recent FECHAM.
        assertFalse(badge(cell(g, 0)));
        assertTrue(badge(cell(g, 1)));
        tapOpens(cell(g, 1), DetalleSerieKotlin.class, "s1");
    }

    @Test
    public void browseAnimeOpensTheAnimeScreen() {
        put("ANIME/a1", "Anime", 0, "2020", "CATEGORIA", "Shonen");
        browse("ANIME");
        GridView g = v(R.id.gridview);
        // a1 is dated today, so its cell carries the badge.
        assertTrue(badge(cell(g, 0)));
        tapOpens(cell(g, 0), DetalleAnimeKotlin.class, "a1");
    }

    @Test
    public void browseAnimeLoadMoreKeepsTheFirstPageAndGoesOn() {
        titles("ANIME", "A", 60);
        put("ANIME/a9", "A09", 10, "2009", "FECHAM", new Timestamp(new Date()));
        browse("ANIME");
        GridView g = v(R.id.gridview);
        assertEquals(50, g.getAdapter().getCount());
        List<String> names = scrollUntilTheLast(g);
        assertEquals(60, names.size());
        for (int k = 0; k < 60; k++) assertEquals(String.format("A%02d", 59 - k), names.get(k));
        badgesOnNewTitles(g);
    }

    @Test
    public void aClosedBrowseScreenNoLongerFollowsTheAnime() {
        put("ANIME/a1", "Anime", 0, "2020");
        browse("ANIME");
        GridView g = v(R.id.gridview);
        Object adapter = g.getAdapter();
        c.destroy();
        put("ANIME/a2", "Otro", 0, "2021");
        // a2 is written after destroy, and the grid keeps the same adapter instance.
        assertSame(adapter, g.getAdapter());
    }
}
