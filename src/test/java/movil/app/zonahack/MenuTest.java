/*
 * Drives sign-up, the main menu and the screens it launches, with every screen reading documents
 * written through Host before it opens. The MENU collection holds both the grid entries and a
 * settings document 000, whose fields steer search, publicity and the main image's target. Each
 * helper opens a screen fully and drains the looper so the first snapshots have arrived. Launched
 * screens are never run; tests pop the recorded intent and check its class and extras. Several
 * tests destroy a screen, write again, and expect the old values to stay on screen.
 */
package movil.app.zonahack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Date;

import movil.app.zonahack.JuegoZonaHack.MenuCasino;
import movil.app.zonahack.futbol.FutbolenVivo;
import movil.app.zonahack.juegos.DETALLEJUEGOS;
import movil.app.zonahack.manga.MangasInicio;
import movil.app.zonahack.menuprincipal.MenuPrincipal;
import movil.app.zonahack.navegadores.NavegadorKotlin;
import movil.app.zonahack.peliculas.Peliculas2;
import movil.app.zonahack.perfilusuarios.PerfilUsuarios;
import movil.app.zonahack.pruebas.PruebaVistaGeneral;
import movil.app.zonahack.reproductores.ReproductorJava2;
import movil.app.zonahack.reproductores.ReproductorJava2WEB;
import movil.app.zonahack.reproductores.reproductor2;
import movil.app.zonahack.zpendientes.GalletaFortuna;
import movil.app.zonahack.zpendientes.Registro;
import movil.app.zonahack.zpendientes.Submenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Section G: sign-up, the main menu and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Id of the user signed in as Ana before each test; that user's coins live at USUARIOS/<uid>.
     */
    String uid;

    @Before
    public void setUp() {
        Host.reset();
        uid = Host.signIn("Ana");
    }

    /**
     * setup takes the activity through its start-up lifecycle, and the idle that follows lets the
     * store deliver its first results.
     */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        Host.idle();
        return a;
    }

    /**
     * Returns null when nothing was started, which signUpRefusesAnEmptyName relies on.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Binds a fresh holder of view type 0 at the position and clicks it, so the row's own click
     * listener fires without a layout pass.
     */
    static void tapRow(RecyclerView rv, int position) {
        RecyclerView.ViewHolder vh = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(vh, position);
        vh.itemView.performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Each call pops one intent, so consecutive calls check consecutive launches in order. The
     * intent is returned for extra checks.
     */
    static Intent opens(Activity a, int id, Class<?> screen) {
        a.findViewById(id).performClick();
        Intent i = next(a);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * With no view to reuse, the adapter has to build the cell from scratch each time.
     */
    static View cell(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    static void menu(String id, String tipo, String submenu) {
        Host.put("MENU/" + id, "ESTADO2023", true, "NOMBRE", "Menu " + id, "IMAGENBANER", "i", "URL", "http://" + id,
                "SUBMENU", submenu, "TIPO", tipo);
    }

    @Test
    public void signUpWithANameReachesTheMenuWithThatNameAndNoCoins() {
        // Signs out the setUp user so that sign-up has to create a new account.
        Host.reset();
        Registro r = open(Registro.class, new Intent());
        ((EditText) r.findViewById(R.id.txtnombreregistro)).setText("Luis");
        r.findViewById(R.id.btnregistro).performClick();
        Host.idle();
        Intent i = next(r);
        assertEquals(MenuPrincipal.class.getName(), i.getComponent().getClassName());
        String id = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Read through Number so the stored count compares as a long, whatever numeric type comes
        // back.
        assertEquals(0L, ((Number) Host.get("USUARIOS/" + id).get("COINS")).longValue());
        MenuPrincipal m = open(MenuPrincipal.class, i);
        assertEquals("Luis", text(m, R.id.nomusuario));
        assertEquals("0 ZonaCoin", text(m, R.id.coinusuario));
    }

    @Test
    public void signUpRefusesAnEmptyName() {
        Host.reset();
        Registro r = open(Registro.class, new Intent());
        r.findViewById(R.id.btnregistro).performClick();
        Host.idle();
        assertEquals("Escribe tu nombre", ShadowToast.getTextOfLatestToast());
        // No account may be created when the name is empty.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(next(r));
    }

    @Test
    public void menuWithoutAUserSendsToSignUp() {
        Host.reset();
        MenuPrincipal m = open(MenuPrincipal.class, new Intent());
        assertEquals(Registro.class.getName(), next(m).getComponent().getClassName());
        // Without a signed-in user, the menu is expected both to launch Registro and to finish
        // itself.
        assertTrue(m.isFinishing());
    }

    @Test
    public void menuShowsUserActiveEntriesSettingsAndButtons() {
        Host.put("USUARIOS/" + uid, "COINS", 150L);
        // 000 carries the settings. BUSQUEDAPELICULAS should land in the buscarpeli preferences
        // and PUBLICIDAD in the movies intent, while VARIABLEZONAHACK A sends the main image to
        // the profile.
        Host.put("MENU/000", "ESTADO2023", true, "BUSQUEDAPELICULAS", "algolia", "PUBLICIDAD", "mucha", "VARIABLEZONAHACK", "A");
        menu("a", "ITEMS", "N");
        Host.put("MENU/b", "ESTADO2023", false, "NOMBRE", "Oculto");
        MenuPrincipal m = open(MenuPrincipal.class, new Intent());
        assertEquals("Ana", text(m, R.id.nomusuario));
        assertEquals("150 ZonaCoin", text(m, R.id.coinusuario));
        // Entry b is inactive and 000 is the settings document, so only entry a should become a
        // cell even though 000 is also marked active.
        assertEquals(1, ((GridView) m.findViewById(R.id.gridview)).getAdapter().getCount());
        assertEquals("algolia", m.getSharedPreferences("buscarpeli", Context.MODE_PRIVATE).getString("buscarpeli", null));
        assertEquals("mucha", opens(m, R.id.btn_movies, Peliculas2.class).getStringExtra("publicidad"));
        assertEquals("cPaginasTv", opens(m, R.id.btntele, ReproductorJava2WEB.class).getStringExtra("menu"));
        opens(m, R.id.botonfutbol, FutbolenVivo.class);
        opens(m, R.id.imageView10, MenuCasino.class);
        opens(m, R.id.imagenprincipal2, PerfilUsuarios.class);
        // Rewriting 000 while the menu is open switches the main image to the casino, so the menu
        // is expected to follow that document live. put replaces the document, which drops
        // PUBLICIDAD and the other settings.
        Host.put("MENU/000", "ESTADO2023", true, "VARIABLEZONAHACK", "B");
        opens(m, R.id.imagenprincipal2, MenuCasino.class);
        m.findViewById(R.id.nomusuario).performLongClick();
        ClipboardManager cb = m.getSystemService(ClipboardManager.class);
        assertEquals(uid, cb.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void menuEntryOpensTheScreenOfItsType() {
        Host.put("MENU/000", "ESTADO2023", true, "PUBLICIDAD", "poca", "VARIABLEZONAHACK", "A");
        // Entry a is RADIO with SUBMENU S and is expected to open Submenu. The other entries have
        // SUBMENU N, and each TIPO maps to its own screen.
        menu("a", "RADIO", "S");
        menu("b", "WEB", "N");
        menu("c", "ITEMS", "N");
        menu("d", "VIDEO", "N");
        menu("e", "MANGA", "N");
        menu("f", "GALLETA", "N");
        menu("g", "LINK", "N");
        MenuPrincipal m = open(MenuPrincipal.class, new Intent());
        GridView grid = m.findViewById(R.id.gridview);
        // The screens line up with entries a to g, so the grid is expected to list the entries in
        // id order.
        Class<?>[] screens = {Submenu.class, ReproductorJava2WEB.class, PruebaVistaGeneral.class, ReproductorJava2.class,
                MangasInicio.class, GalletaFortuna.class, NavegadorKotlin.class};
        Intent[] sent = new Intent[screens.length];
        for (int p = 0; p < screens.length; p++) {
            cell(grid, p).performClick();
            sent[p] = next(m);
            assertEquals(screens[p].getName(), sent[p].getComponent().getClassName());
        }
        // Submenu gets the entry's id, name and type, and the web player gets the entry id as menu
        // plus the publicity setting from 000. The link opens its URL.
        assertEquals("a", sent[0].getStringExtra("id"));
        assertEquals("Menu a", sent[0].getStringExtra("nombre"));
        assertEquals("RADIO", sent[0].getStringExtra("tipo"));
        assertEquals("b", sent[1].getStringExtra("menu"));
        assertEquals("poca", sent[1].getStringExtra("publicidad"));
        assertEquals("c", sent[2].getStringExtra("menu"));
        assertEquals("http://g", sent[6].getStringExtra("url"));
    }

    @Test
    public void submenuListsActiveEntriesOrSaysThereAreNone() {
        Host.put("MENU/m/SUBMENU/x", "ESTADO", "I", "NOMBRE", "Chile", "IMG", "i", "DETALLE", "d");
        Submenu s = open(Submenu.class, new Intent().putExtra("id", "m").putExtra("nombre", "Radios").putExtra("tipo", "RADIO"));
        RecyclerView list = s.findViewById(R.id.recicler);
        assertEquals(View.VISIBLE, s.findViewById(R.id.lymensaje).getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
        // Written after the screen opened: the message is expected to hide and the row to appear
        // without reopening the screen.
        Host.put("MENU/m/SUBMENU/r", "ESTADO", "A", "NOMBRE", "Peru", "IMG", "i", "DETALLE", "d");
        assertEquals(View.GONE, s.findViewById(R.id.lymensaje).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        tapRow(list, 0);
        assertEquals(reproductor2.class.getName(), next(s).getComponent().getClassName());
        // The tapped country is expected in the static field reproductor2.pais. Because the field
        // is static, it keeps that value after this screen is gone.
        assertEquals("Peru", reproductor2.pais);
        // Entry r is still in the store, so the ITEMS submenu lists it at position 0. It is
        // expected to pass both the menu id and the entry id onward.
        Submenu items = open(Submenu.class, new Intent().putExtra("id", "m").putExtra("tipo", "ITEMS"));
        tapRow(items.findViewById(R.id.recicler), 0);
        Intent i = next(items);
        assertEquals(PruebaVistaGeneral.class.getName(), i.getComponent().getClassName());
        assertEquals("m", i.getStringExtra("menu"));
        assertEquals("r", i.getStringExtra("submenu"));
    }

    @Test
    public void closedSubmenuStopsFollowingItsEntries() {
        // The screen opens on an empty submenu, and after destroy the write below must not add a
        // row.
        ActivityController<Submenu> c = Robolectric.buildActivity(Submenu.class, new Intent().putExtra("id", "m").putExtra("tipo", "RADIO")).setup();
        Host.idle();
        c.destroy();
        Host.put("MENU/m/SUBMENU/r", "ESTADO", "A", "NOMBRE", "Peru", "IMG", "i", "DETALLE", "d");
        assertEquals(0, ((RecyclerView) c.get().findViewById(R.id.recicler)).getAdapter().getItemCount());
    }

    @Test
    public void itemsScreenMarksNewItemsAndOpensTheGameDetail() {
        Host.put("USUARIOS/" + uid, "COINS", 150L);
        Host.put("ITEMS/g1", "ESTADO", "A", "MENU", "aJuegos", "NOMBRE", "Pac", "FECHA", Timestamp.now(), "RECO", "S",
                "IMAGENBANER", "i", "URL", "u");
        Host.put("ITEMS/g2", "ESTADO", "A", "MENU", "aJuegos", "NOMBRE", "Golf",
                "FECHA", new Timestamp(new Date(System.currentTimeMillis() - 10L * 86400000)));
        Host.put("ITEMS/g3", "ESTADO", "A", "MENU", "otro", "NOMBRE", "Otro", "FECHA", Timestamp.now());
        // The menu extra ends in a space, yet g1 and g2 are expected to match aJuegos, so
        // surrounding spaces must be ignored. g3 stays out.
        PruebaVistaGeneral a = open(PruebaVistaGeneral.class, new Intent().putExtra("menu", "aJuegos "));
        assertEquals("150 Puntos", text(a, R.id.coinusuario));
        GridView grid = a.findViewById(R.id.gridwreco);
        // Cell 0 is g1, marked new, and cell 1 is g2, too old to be marked. Only g1 has RECO S, so
        // the recommendation list holds one row.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, cell(grid, 0).findViewById(R.id.txtnuevop4).getVisibility());
        assertEquals(View.GONE, cell(grid, 1).findViewById(R.id.txtnuevop4).getVisibility());
        cell(grid, 1).performClick();
        assertEquals("g2", next(a).getStringExtra("id"));
        RecyclerView reco = a.findViewById(R.id.recyclergeneral);
        assertEquals(1, reco.getAdapter().getItemCount());
        tapRow(reco, 0);
        Intent i = next(a);
        assertEquals(DETALLEJUEGOS.class.getName(), i.getComponent().getClassName());
        assertEquals("g1", i.getStringExtra("id"));
    }

    @Test
    public void profileShowsUidCoinsAndPrizesAndCopiesTheUid() {
        Host.put("USUARIOS/" + uid, "COINS", 150L);
        // The prize path has four segments, so Host resolves it as collection JUEGOZONA, document
        // PREMIOS, collection IMAGENES, document p1.
        Host.put("JUEGOZONA/PREMIOS/IMAGENES/p1", "NOMBRE", "Gorra", "IMAGEN", "i", "PUNTOS", "500");
        PerfilUsuarios p = open(PerfilUsuarios.class, new Intent());
        assertEquals(uid, text(p, R.id.miid));
        assertEquals("ZonaCoin 150", text(p, R.id.coinsusuario));
        assertEquals(1, ((GridView) p.findViewById(R.id.dridpremios)).getAdapter().getCount());
        p.findViewById(R.id.botonbuscar2).performClick();
        assertEquals(uid, p.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void closedProfileNoLongerFollowsCoinsOrPrizes() {
        Host.put("USUARIOS/" + uid, "COINS", 150L);
        ActivityController<PerfilUsuarios> c = Robolectric.buildActivity(PerfilUsuarios.class).setup();
        Host.idle();
        c.destroy();
        // Both writes happen after destroy, so the coin text and the empty prize grid must keep
        // what the screen showed before.
        Host.put("USUARIOS/" + uid, "COINS", 200L);
        Host.put("JUEGOZONA/PREMIOS/IMAGENES/p1", "NOMBRE", "Gorra", "IMAGEN", "i", "PUNTOS", "500");
        assertEquals("ZonaCoin 150", text(c.get(), R.id.coinsusuario));
        assertEquals(0, ((GridView) c.get().findViewById(R.id.dridpremios)).getAdapter().getCount());
    }

    @Test
    public void gameDetailShowsGamePlaysSharesAndListsRelated() {
        // g1 and g2 share SUBMENU arcade while g3 is deporte. The related list expects only g2,
        // leaving out both the other submenu and the game on show.
        Host.put("ITEMS/g1", "NOMBRE", "Pac", "DETALLE", "Come puntos", "IMAGENBANER", "i", "URL", "http://pac",
                "SUBMENU", "arcade", "MENU", "aJuegos");
        Host.put("ITEMS/g2", "NOMBRE", "Tetris", "IMAGENBANER", "i", "SUBMENU", "arcade", "MENU", "aJuegos");
        Host.put("ITEMS/g3", "NOMBRE", "Golf", "IMAGENBANER", "i", "SUBMENU", "deporte", "MENU", "aJuegos");
        DETALLEJUEGOS a = open(DETALLEJUEGOS.class, new Intent().putExtra("id", "g1"));
        assertEquals("Pac", text(a, R.id.nombrejuego));
        assertEquals("Come puntos", text(a, R.id.descripcionjuego));
        a.findViewById(R.id.btnjuego).performClick();
        Intent jugar = next(a);
        assertEquals(NavegadorKotlin.class.getName(), jugar.getComponent().getClassName());
        assertEquals("http://pac", jugar.getStringExtra("url"));
        a.findViewById(R.id.btnshare).performClick();
        // Sharing starts a chooser. The ACTION_SEND intent it wraps sits in EXTRA_INTENT, and its
        // text must mention the game's name.
        Intent share = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Pac"));
        RecyclerView related = a.findViewById(R.id.gridmaga);
        assertEquals(1, related.getAdapter().getItemCount());
        tapRow(related, 0);
        Intent otro = next(a);
        assertEquals(DETALLEJUEGOS.class.getName(), otro.getComponent().getClassName());
        assertEquals("g2", otro.getStringExtra("id"));
    }

    @Test
    public void itemsAndGameScreensStopFollowingTheDataWhenDestroyed() {
        Host.put("USUARIOS/" + uid, "COINS", 150L);
        // g1 has RECO S and SUBMENU arcade, so it fills the grid and the recommendation row and is
        // the game on the detail screen. Its related list stays empty because g1 is the only
        // arcade item.
        Host.put("ITEMS/g1", "ESTADO", "A", "MENU", "aJuegos", "NOMBRE", "Pac", "FECHA", Timestamp.now(), "RECO", "S", "SUBMENU", "arcade");
        ActivityController<PruebaVistaGeneral> items = Robolectric.buildActivity(PruebaVistaGeneral.class,
                new Intent().putExtra("menu", "aJuegos")).setup();
        ActivityController<DETALLEJUEGOS> juego = Robolectric.buildActivity(DETALLEJUEGOS.class, new Intent().putExtra("id", "g1")).setup();
        Host.idle();
        items.destroy();
        juego.destroy();
        // After both screens are destroyed, these writes change the coins, rename g1 and add g2.
        // Every assert below expects the values from before.
        Host.put("USUARIOS/" + uid, "COINS", 90L);
        Host.put("ITEMS/g1", "ESTADO", "A", "MENU", "aJuegos", "NOMBRE", "Pac 2", "FECHA", Timestamp.now(), "RECO", "S", "SUBMENU", "arcade");
        Host.put("ITEMS/g2", "ESTADO", "A", "MENU", "aJuegos", "NOMBRE", "Golf", "FECHA", Timestamp.now(), "RECO", "S", "SUBMENU", "arcade");
        assertEquals("150 Puntos", text(items.get(), R.id.coinusuario));
        assertEquals(1, ((GridView) items.get().findViewById(R.id.gridwreco)).getAdapter().getCount());
        assertEquals(1, ((RecyclerView) items.get().findViewById(R.id.recyclergeneral)).getAdapter().getItemCount());
        assertEquals("Pac", text(juego.get(), R.id.nombrejuego));
        assertEquals(0, ((RecyclerView) juego.get().findViewById(R.id.gridmaga)).getAdapter().getItemCount());
    }

    @Test
    public void fortuneCookieGivesOneFortuneADay() {
        GalletaFortuna a = open(GalletaFortuna.class, new Intent());
        assertEquals("Toca la Galleta!", text(a, R.id.textogalleta));
        a.findViewById(R.id.galleta).performClick();
        String fortune = text(a, R.id.textogalleta);
        assertNotEquals("Toca la Galleta!", fortune);
        // A second screen, opened fresh, is expected to show the same fortune, so the fortune has
        // to be kept outside the first screen. A second tap then only brings the once-a-day toast.
        GalletaFortuna again = open(GalletaFortuna.class, new Intent());
        assertEquals(fortune, text(again, R.id.textogalleta));
        again.findViewById(R.id.galleta).performClick();
        assertEquals("Solo puedes ver tu suerte una sola ves en el dia!", ShadowToast.getTextOfLatestToast());
        assertEquals(fortune, text(again, R.id.textogalleta));
    }
}
