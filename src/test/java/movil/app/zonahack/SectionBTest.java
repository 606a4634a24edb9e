/*
 * Checks the movie, series and anime detail screens under Robolectric: the fields shown, language
 * dialogs, favourites, coin-gated VIP buttons, series purchase and season episode lists. Static
 * helpers seed documents through Host, open an activity and let the main looper settle, click
 * views, pick dialog entries and render RecyclerView rows by hand. SectionBShopTest and
 * SectionCTest reuse several of these helpers. serie seeds the same series layout that both the
 * Kotlin and the older screens read. switchSeasonThenClose is a shared scenario proving that a
 * screen stops following the database after a season change and after destroy.
 */
package movil.app.zonahack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.time.Duration;
import java.util.*;

import movil.app.zonahack.adaptadores.*;
import movil.app.zonahack.navegadores.*;
import movil.app.zonahack.peliculas.DetallePeliculaKotlin;
import movil.app.zonahack.tiendapuntos.TiendaComprarPuntos;
import movil.app.zonahack.zpendientes.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** Section B: detail screens of movies, series and anime, with their episode lists. */
@RunWith(RobolectricTestRunner.class)
public class SectionBTest {
    String uid;

    @Before
    public void setUp() {
        Host.reset();
        uid = Host.signIn("Ana");
    }

    /**
     * Half a second of main-looper time is enough for the posted callbacks of the Host listeners
     * to run. Every open and click ends with this call so that assertions see the settled UI.
     */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static <T extends Activity> T open(Class<T> cls, Intent i) {
        T a = Robolectric.buildActivity(cls, i).setup().get();
        settle();
        return a;
    }

    /**
     * The detail screens read id, nombre and imagen from the intent. nombre is a fixed "N", which
     * is what serieBuy later finds stored under SERIECOMPRADA.
     */
    static <T extends Activity> T open(Class<T> cls, String id) {
        return open(cls, new Intent().putExtra("id", id).putExtra("nombre", "N").putExtra("imagen", ""));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    /**
     * Clicks the item of the latest dialog whose text equals label. If no item matches, nothing is
     * clicked, and the following next call then fails on a null intent.
     */
    static void choose(String label) {
        ListView l = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < l.getCount(); i++) if (l.getAdapter().getItem(i).toString().equals(label)) l.performItemClick(null, i, i);
        settle();
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each call sees the next
     * activity started. The class assertion gives a clear failure message when the wrong screen
     * opens.
     */
    static Intent next(Activity a, Class<?> cls) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    static RecyclerView.Adapter list(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recicler)).getAdapter();
    }

    static View row(Activity a, int n) {
        // Renders row n without a layout pass: it creates a holder of view type 0 and binds it, so
        // the adapter's own bind logic, badges and click handlers, is what gets tested.
        RecyclerView.ViewHolder vh = list(a).createViewHolder(a.findViewById(R.id.recicler), 0);
        list(a).bindViewHolder(vh, n);
        return vh.itemView;
    }

    /**
     * Keys Latino and Sub are the labels that choose later looks for in the language dialog.
     */
    static Map<String, String> langs() {
        Map<String, String> m = new HashMap<>();
        m.put("Latino", "http://v/lat");
        m.put("Sub", "http://v/sub");
        return m;
    }

    long coins() {
        return ((Number) Host.get("USUARIOS/" + uid).get("COINS")).longValue();
    }

    /**
     * idiomas may be null, giving a movie with no language map.
     */
    static void peli(Object idiomas) {
        Host.put("PELICULAS/p1", "NOMBRE", "Peli Uno", "CATEGORIA", "Accion", "FECHAR", "2021", "DETALLE", "d",
                "URL", "http://v/p1", "IDIOMAS", idiomas);
    }

    /**
     * langField is IDIOMAS for series and SERVIDORES for anime. Season T1 gets e1, dated now with
     * languages, and e2, dated 10 × 86400000 ms = ten days ago with no language map. It also gets
     * e3 with ESTADO B, which the screens leave out, so lists show 2 rows. T2 stays empty.
     */
    static void serie(String col, String langField) {
        Host.put(col + "/s1", "IMAGEN", "", "NOMBRE", "Serie Uno", "CATEGORIA", "Drama", "FECHAR", "2020", "DETALLE", "d",
                "URL", "u", "TEMPORADAS", Arrays.asList("T1", "T2"));
        String t = col + "/s1/T1/";
        Host.put(t + "e1", "NOMBRE", "Cap 1", "DETALLE", "d", "IMG", "", "URL", "http://v/e1", "ESTADO", "A",
                "FECHA", new Timestamp(new Date()), langField, langs());
        Host.put(t + "e2", "NOMBRE", "Cap 2", "DETALLE", "d", "IMG", "", "URL", "http://v/e2", "ESTADO", "A",
                "FECHA", new Timestamp(new Date(System.currentTimeMillis() - 10L * 86400000)));
        Host.put(t + "e3", "NOMBRE", "Oculto", "DETALLE", "d", "IMG", "", "URL", "x", "ESTADO", "B");
    }

    /** Switches s1 to season T2 (empty), adds an episode to T1, closes the screen, adds one to T2 and renames s1: nothing shows. */
    static Activity switchSeasonThenClose(String col, Class<? extends Activity> cls) {
        serie(col, "IDIOMAS");
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls,
                new Intent().putExtra("id", "s1").putExtra("nombre", "N").putExtra("imagen", "")).setup();
        settle();
        ((Spinner) c.get().findViewById(R.id.spinner)).setSelection(1, false);
        settle();
        // A new T1 episode must not appear, because the list now follows T2 only.
        Host.put(col + "/s1/T1/e4", "NOMBRE", "Cap 4", "DETALLE", "d", "IMG", "", "URL", "u", "ESTADO", "A");
        assertEquals(0, list(c.get()).getItemCount());
        c.destroy();
        // After destroy, even the selected season's listener must be gone.
        Host.put(col + "/s1/T2/e5", "NOMBRE", "Cap 5", "DETALLE", "d", "IMG", "", "URL", "u", "ESTADO", "A");
        assertEquals(0, list(c.get()).getItemCount());
        // Writes through Firestore rather than Host and then drains Host, so the rename reaches
        // any listener still attached. The title staying "Serie Uno" proves none is.
        FirebaseFirestore.getInstance().collection(col).document("s1").update("NOMBRE", "Otra");
        Host.idle();
        assertEquals("Serie Uno", text(c.get(), R.id.txtnombre));
        return c.get();
    }

    @Test
    public void peliculaShowsDetailsAndVerPicksALanguage() {
        peli(langs());
        DetallePeliculaKotlin a = open(DetallePeliculaKotlin.class, "p1");
        assertEquals("Peli Uno", text(a, R.id.txtnombre));
        assertEquals("Accion", text(a, R.id.txtcategoria));
        click(a, R.id.bntverpeli);
        choose("Sub");
        assertEquals("http://v/sub", next(a, NavegadorKotlin.class).getStringExtra("url"));
    }

    @Test
    public void peliculaFavouriteToggles() {
        peli(null);
        DetallePeliculaKotlin a = open(DetallePeliculaKotlin.class, "p1");
        click(a, R.id.txtfavoritos2);
        assertEquals("peliculas", Host.get("USUARIOS/" + uid + "/FAVORITOS/pep1").get("TIPO"));
        assertEquals("Eliminar de Favoritos", text(a, R.id.txtfavoritos2));
        click(a, R.id.txtfavoritos2);
        assertNull(Host.get("USUARIOS/" + uid + "/FAVORITOS/pep1"));
    }

    @Test
    public void peliculaVipWithEnoughCoinsOpensKeyBrowserAndTakes100() {
        peli(null);
        Host.put("USUARIOS/" + uid, "COINS", 2500L);
        DetallePeliculaKotlin a = open(DetallePeliculaKotlin.class, "p1");
        // 2500 coins in, so the later cost of 100 leaves 2400.
        assertEquals("Mis ZonaCoin: 2500", text(a, R.id.coins));
        click(a, R.id.btncangear);
        choose("Toca Aqui =)");
        assertEquals("http://v/p1", next(a, NavegadorLlave.class).getStringExtra("url"));
        assertEquals(2400L, coins());
    }

    @Test
    public void peliculaVipWithFewCoinsSaysSo() {
        peli(null);
        Host.put("USUARIOS/" + uid, "COINS", 1999L);
        DetallePeliculaKotlin a = open(DetallePeliculaKotlin.class, "p1");
        click(a, R.id.btncangear);
        assertEquals("😔 No Tienes Suficientes Puntos 😔", ShadowToast.getTextOfLatestToast());
        // 1999 is refused, so the threshold lies above it. No activity is started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void peliculaShopAndTvButtons() {
        peli(null);
        DetallePeliculaKotlin a = open(DetallePeliculaKotlin.class, "p1");
        click(a, R.id.comprarpuntos);
        next(a, TiendaComprarPuntos.class);
        click(a, R.id.Buttonview);
        // The TV option starts an intent aimed at an external package with the movie URL as data,
        // instead of an in-app browser.
        choose("Toca Aqui =)");
        Intent tv = shadowOf(a).getNextStartedActivity();
        assertEquals("com.instantbits.cast.webvideo", tv.getPackage());
        assertEquals("http://v/p1", tv.getDataString());
    }

    @Test
    public void peliculaOpensForASignedOutVisitor() {
        // Clears the signed-in user from setUp, so the screen must load for a visitor and hide the
        // favourite button.
        Host.reset();
        peli(null);
        DetallePeliculaKotlin a = open(DetallePeliculaKotlin.class, "p1");
        assertEquals("Peli Uno", text(a, R.id.txtnombre));
        assertEquals(View.GONE, a.findViewById(R.id.txtfavoritos2).getVisibility());
    }

    /** Once the screen is closed, its live listeners stop: title, coins and favourite stay as they were. */
    @Test
    public void aClosedPeliculaScreenNoLongerFollowsTheDatabase() {
        peli(null);
        Host.put("USUARIOS/" + uid, "COINS", 2500L);
        ActivityController<DetallePeliculaKotlin> c = Robolectric.buildActivity(DetallePeliculaKotlin.class,
                new Intent().putExtra("id", "p1").putExtra("imagen", "")).setup();
        settle();
        // Destroyed before the changes below, so title, coins and favourite label must keep their
        // first values.
        c.destroy();
        Host.put("PELICULAS/p1", "NOMBRE", "Otra");
        Host.put("USUARIOS/" + uid, "COINS", 100L);
        Host.put("USUARIOS/" + uid + "/FAVORITOS/pep1", "TIPO", "peliculas", "id", "p1");
        settle();
        assertEquals("Peli Uno", text(c.get(), R.id.txtnombre));
        assertEquals("Mis ZonaCoin: 2500", text(c.get(), R.id.coins));
        assertEquals("Agregar a Favoritos", text(c.get(), R.id.txtfavoritos2));
    }

    @Test
    public void serieListsActiveEpisodesOfTheSeasonAndOpensTheChosenLanguage() {
        serie("SERIES", "IDIOMAS");
        DetalleSerieKotlin a = open(DetalleSerieKotlin.class, "s1");
        assertEquals("Serie Uno", text(a, R.id.txtnombre));
        assertEquals(AdaptadorReciclerListaSerie.class, list(a).getClass());
        // 2 rows: e3 with ESTADO B is left out. Row 0 (e1, dated now) shows the new badge; row 1
        // (e2, ten days old) does not.
        assertEquals(2, list(a).getItemCount());
        View r = row(a, 0);
        assertEquals("Cap 1", ((TextView) r.findViewById(R.id.txtnombre)).getText().toString());
        assertEquals(View.VISIBLE, r.findViewById(R.id.txtnuevop4).getVisibility());
        assertEquals(View.GONE, row(a, 1).findViewById(R.id.txtnuevop4).getVisibility());
        r.performClick();
        choose("Latino");
        Intent i = next(a, NavegadorKotlin.class);
        assertEquals("http://v/lat", i.getStringExtra("url"));
        // The episode browser also receives tipo SERIE alongside the chosen language URL.
        assertEquals("SERIE", i.getStringExtra("tipo"));
    }

    @Test
    public void serieBuyTakes1000AndUnlocksTheKeyBrowser() {
        serie("SERIES", "IDIOMAS");
        Host.put("USUARIOS/" + uid, "COINS", 1200L);
        DetalleSerieKotlin a = open(DetalleSerieKotlin.class, "s1");
        click(a, R.id.comprarserie);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(200L, coins());
        assertEquals("N", Host.get("USUARIOS/" + uid + "/SERIECOMPRADA/ses1").get("SERIECOMPRADA"));
        assertEquals("SERIE COMPRADA", text(a, R.id.comprarserie));
        // After buying, the screen switches to the purchased-series adapter, whose rows open
        // NavegadorLlave directly.
        assertEquals(AdaptadorReciclerListaSerieComprada.class, list(a).getClass());
        row(a, 1).performClick();
        assertEquals("http://v/e2", next(a, NavegadorLlave.class).getStringExtra("url"));
        click(a, R.id.comprarserie);
        // A second press only shows the already-bought toast.
        assertEquals("🚀🚀 YA COMPRASTE ESTA SERIE 🚀🚀", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serieBuyRefusedBelow1000() {
        serie("SERIES", "IDIOMAS");
        Host.put("USUARIOS/" + uid, "COINS", 999L);
        DetalleSerieKotlin a = open(DetalleSerieKotlin.class, "s1");
        click(a, R.id.comprarserie);
        assertEquals("😔 No Tienes Suficientes Puntos 😔", ShadowToast.getTextOfLatestToast());
        // 999 coins is below the 1000 price, so no purchase document is written.
        assertNull(Host.get("USUARIOS/" + uid + "/SERIECOMPRADA/ses1"));
    }

    @Test
    public void serieKeepsToTheChosenSeasonAndStopsWhenClosed() {
        switchSeasonThenClose("SERIES", DetalleSerieKotlin.class);
    }

    @Test
    public void animeKeepsToTheChosenSeasonAndStopsWhenClosed() {
        switchSeasonThenClose("ANIME", DetalleAnimeKotlin.class);
    }

    @Test
    public void serieAndAnimeOpenForASignedOutVisitor() {
        serie("SERIES", "IDIOMAS");
        serie("ANIME", "SERVIDORES");
        // Signs out through FirebaseAuth instead of Host.reset, keeping the seeded series and
        // anime in place.
        FirebaseAuth.getInstance().signOut();
        for (Class<? extends Activity> cls : Arrays.asList(DetalleSerieKotlin.class, DetalleAnimeKotlin.class)) {
            Activity a = open(cls, "s1");
            assertEquals("Serie Uno", text(a, R.id.txtnombre));
            assertEquals(2, list(a).getItemCount());
            assertEquals(View.GONE, a.findViewById(R.id.txtfavoritos2).getVisibility());
        }
    }

    @Test
    public void animeBoughtListsServersInTheKeyBrowser() {
        serie("ANIME", "SERVIDORES");
        // Seeding the purchase document before opening makes the anime screen start in bought
        // mode, with its server dialog leading to NavegadorLlave.
        Host.put("USUARIOS/" + uid + "/SERIECOMPRADA/ans1", "SERIECOMPRADA", "N");
        DetalleAnimeKotlin a = open(DetalleAnimeKotlin.class, "s1");
        assertEquals("Serie Uno", text(a, R.id.txtnombre));
        assertEquals(AdaptadorReciclerListaAnimeeComprado.class, list(a).getClass());
        row(a, 0).performClick();
        choose("Sub");
        assertEquals("http://v/sub", next(a, NavegadorLlave.class).getStringExtra("url"));
        click(a, R.id.txtfavoritos2);
        assertEquals("anime", Host.get("USUARIOS/" + uid + "/FAVORITOS/ans1").get("TIPO"));
    }

    @Test
    public void olderSerieScreenShowsDetailsAndFavourite() {
        serie("SERIES", "IDIOMAS");
        DetalleSerie a = open(DetalleSerie.class, "s1");
        assertEquals("Drama", text(a, R.id.txtcategoria));
        click(a, R.id.txtfavoritos2);
        assertEquals("series", Host.get("USUARIOS/" + uid + "/FAVORITOS/ses1").get("TIPO"));
    }

    @Test
    public void olderSerieScreenListsTheSeasonsEpisodes() {
        serie("SERIES", "IDIOMAS");
        DetalleSerie a = open(DetalleSerie.class, "s1");
        assertEquals(2, list(a).getItemCount());
        assertEquals("Cap 1", ((TextView) row(a, 0).findViewById(R.id.txtnombre)).getText().toString());
    }

    @Test
    public void olderSerieScreenKeepsToTheChosenSeasonAndStopsWhenClosed() {
        Activity a = switchSeasonThenClose("SERIES", DetalleSerie.class);
        // Added after destroy: the older screen must not pick up the new favourite and keeps its
        // label.
        Host.put("USUARIOS/" + uid + "/FAVORITOS/ses1", "TIPO", "series");
        assertEquals("Agregar a Favoritos", text(a, R.id.txtfavoritos2));
    }

    @Test
    public void olderAnimeScreenListsEpisodesNewOnlyWhenRecent() {
        serie("ANIME", "SERVIDORES");
        DetalleSerieAnime a = open(DetalleSerieAnime.class, "s1");
        assertEquals("Serie Uno", text(a, R.id.txtnombre));
        assertEquals(2, list(a).getItemCount());
        assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.txtnuevop4).getVisibility());
        assertEquals(View.GONE, row(a, 1).findViewById(R.id.txtnuevop4).getVisibility());
        // e2 has no server map, and the older anime screen opens its URL straight in
        // NavegadorKotlin.
        row(a, 1).performClick();
        assertEquals("http://v/e2", next(a, NavegadorKotlin.class).getStringExtra("url"));
    }

    @Test
    public void olderAnimeScreenKeepsToTheChosenSeasonAndStopsWhenClosed() {
        switchSeasonThenClose("ANIME", DetalleSerieAnime.class);
    }
}
