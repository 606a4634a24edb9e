/*
 * Tests the web TV, video TV and radio screens against documents that Host.put writes and the
 * screens read through Firestore: ITEMS filtered by MENU and ESTADO, RADIOS by PAIS and ESTADO,
 * and each radio's CHAT subcollection ordered by FECHA. Every test starts from a reset Host, a
 * signed-in "ana" with 100 COINS, and cleared static player fields. Tests drive the UI by building
 * activities and clicking views, call Host.idle before reading results, then check loaded URLs,
 * grid counts, started intents, coin balances, toasts and dialogs.
 */
package movil.app.zonahack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.android.gms.tasks.Task;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.Date;

import movil.app.zonahack.navegadores.NavegadorKotlin;
import movil.app.zonahack.reproductores.ReproductorJava2;
import movil.app.zonahack.reproductores.ReproductorJava2WEB;
import movil.app.zonahack.reproductores.reproductor2;
import movil.app.zonahack.ui.dashboard.DashboardFragment;

@RunWith(RobolectricTestRunner.class)
public class TvRadioTest {
    /**
     * Id returned by sign-in; it addresses the USUARIOS document whose COINS the screens change.
     */
    private String uid;

    @Before
    public void setUp() {
        Host.reset();
        uid = Host.signIn("ana");
        Host.put("USUARIOS/" + uid, "COINS", 100L);
        // These are static fields, so values left by one test would carry into the next in the
        // same JVM; pais "PE" decides which radios are listed.
        ReproductorJava2WEB.urlglobal = null;
        reproductor2.pais = "PE";
        reproductor2.estado = false;
        DashboardFragment.idRadio = "";
    }

    private static void item(String id, String menu, String estado) {
        Host.put("ITEMS/" + id, "MENU", menu, "ESTADO", estado, "URL", "http://" + id, "NOMBRE", "Canal " + id,
                "IMAGENBANER", "img", "SUBMENU", "N");
    }

    /**
     * The row is freshly inflated from the adapter and its lyPelicula2 child is clicked, rather
     * than going through the GridView's item click.
     */
    private static void tap(GridView grid, int position) {
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.lyPelicula2).performClick();
    }

    private static Intent web(String menu, String publicidad) {
        return new Intent(RuntimeEnvironment.getApplication(), ReproductorJava2WEB.class)
                .putExtra("menu", menu).putExtra("publicidad", publicidad);
    }

    /**
     * Of five items, d is excluded by ESTADO "I" and e by its menu, while b's ddaTvInfantil is
     * listed under tv1, giving 3. The third item, c, loads first. After the browser button, COINS
     * has gone from 100 to 110 and the message is shown; raising COINS to 6000 hides it live.
     */
    @Test
    public void webTvPlaysThirdItemSwitchesOpensBrowserAndRewardsCoins() {
        item("a", "tv1", "A");
        item("b", "ddaTvInfantil", "A");
        item("c", "tv1", "A");
        item("d", "tv1", "I");
        item("e", "otro", "A");
        ReproductorJava2WEB act = Robolectric.buildActivity(ReproductorJava2WEB.class, web("tv1", "mucha")).setup().get();
        Host.idle();
        GridView grid = act.findViewById(R.id.gridprueba10);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("http://c", shadowOf(ReproductorJava2WEB.video).getLastLoadedUrl());
        tap(grid, 0);
        assertEquals("http://a", shadowOf(ReproductorJava2WEB.video).getLastLoadedUrl());
        act.findViewById(R.id.pruebaboton1).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(NavegadorKotlin.class.getName(), next.getComponent().getClassName());
        assertEquals("http://a", next.getStringExtra("url"));
        assertEquals(110L, ((Number) Host.get("USUARIOS/" + uid).get("COINS")).longValue());
        View mensaje = act.findViewById(R.id.escondermensaje);
        assertEquals(View.VISIBLE, mensaje.getVisibility());
        Host.put("USUARIOS/" + uid, "COINS", 6000L);
        Host.idle();
        assertEquals(View.GONE, mensaje.getVisibility());
    }

    @Test
    public void webTvWithFewerThanThreeItemsKeepsNoEarlierPage() {
        // A value set before launch must not be reused: with only two items nothing autoplays, and
        // the browser button starts no activity.
        ReproductorJava2WEB.urlglobal = "http://antes";
        item("a", "tv1", "A");
        item("b", "tv1", "A");
        ReproductorJava2WEB act = Robolectric.buildActivity(ReproductorJava2WEB.class, web("tv1", "poca")).setup().get();
        Host.idle();
        assertNull(shadowOf(ReproductorJava2WEB.video).getLastLoadedUrl());
        act.findViewById(R.id.pruebaboton1).performClick();
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    /**
     * Under bPaginasFutbol the ddaTvInfantil item is left out, so only a is counted, and COINS
     * stays at 100.
     */
    @Test
    public void footballPagesLeaveOutChildrenTvAndShowNoRewardedAd() {
        item("a", "bPaginasFutbol", "A");
        item("b", "ddaTvInfantil", "A");
        ReproductorJava2WEB act = Robolectric.buildActivity(ReproductorJava2WEB.class, web("bPaginasFutbol", "poca")).setup().get();
        Host.idle();
        assertEquals(1, ((GridView) act.findViewById(R.id.gridprueba10)).getAdapter().getCount());
        assertEquals(100L, ((Number) Host.get("USUARIOS/" + uid).get("COINS")).longValue());
    }

    /**
     * Only the two ZTV items are listed, and x starts playing. Pausing before the tap shows that
     * the prepared listener, not the tap, restarts playback on y. Passing null to onPrepared works
     * because the VideoView wrapper ignores the media player argument.
     */
    @Test
    public void videoTvPlaysFirstSwitchesOnTapAndOpensBrowser() {
        item("x", "ZTV", "A");
        item("y", "ZTV", "A");
        item("z", "otro", "A");
        ReproductorJava2 act = Robolectric.buildActivity(ReproductorJava2.class).setup().get();
        Host.idle();
        ShadowVideoView video = shadowOf((android.widget.VideoView) ReproductorJava2.video);
        assertEquals("http://x", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        GridView grid = act.findViewById(R.id.gridprueba10);
        assertEquals(2, grid.getAdapter().getCount());
        ReproductorJava2.video.pause();
        tap(grid, 1);
        assertEquals("http://y", video.getVideoURIString());
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        act.findViewById(R.id.pruebaboton1).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(NavegadorKotlin.class.getName(), next.getComponent().getClassName());
        assertEquals("http://y", next.getStringExtra("url"));
    }

    /**
     * IPST is the stream URL the radio screen loads into its WebView.
     */
    private static void radio(String id, String pais, String estado) {
        Host.put("RADIOS/" + id, "PAIS", pais, "ESTADO", estado, "NOMBRE", "Radio " + id, "CIUDAD", "Lima",
                "IMG", "img", "IPST", "http://stream/" + id, "FRECUENCIA", "99.1", "DETALLE", "d");
    }

    @Test
    public void radioListsCountryRadiosPlaysTappedOneAndToggles() {
        radio("r1", "PE", "A");
        radio("r2", "PE", "I");
        radio("r3", "AR", "A");
        reproductor2 act = Robolectric.buildActivity(reproductor2.class).setup().get();
        Host.idle();
        assertEquals(View.GONE, reproductor2.lydetalleradio.getVisibility());
        GridView grid = act.findViewById(R.id.gridview);
        assertEquals(1, grid.getAdapter().getCount());
        tap(grid, 0);
        WebView web = reproductor2.webview2;
        assertEquals("http://stream/r1", shadowOf(web).getLastLoadedUrl());
        assertEquals("Radio r1", ((TextView) act.findViewById(R.id.txtRadio)).getText().toString());
        assertEquals("99.1", ((TextView) act.findViewById(R.id.txtfrecuencia)).getText().toString());
        assertEquals(View.VISIBLE, reproductor2.lydetalleradio.getVisibility());
        assertEquals("r1", DashboardFragment.idRadio);
        act.findViewById(R.id.btnestado).performClick();
        assertEquals("chrome://newtab/", shadowOf(web).getLastLoadedUrl());
        act.findViewById(R.id.btnestado).performClick();
        assertEquals("http://stream/r1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void closedRadioNoLongerFollowsRadiosOrChat() {
        DashboardFragment.idRadio = "r1";
        radio("r1", "PE", "A");
        Host.put("RADIOS/r1/CHAT/m1", "NOMBRE", "n", "MENSAJE", "m1", "FECHA", new Timestamp(new Date(60000L)));
        // The controller is kept so the activity can be destroyed later.
        ActivityController<reproductor2> c = Robolectric.buildActivity(reproductor2.class).setup();
        Host.idle();
        GridView grid = c.get().findViewById(R.id.gridview);
        ((BottomNavigationView) c.get().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        Host.idle();
        RecyclerView chat = c.get().findViewById(R.id.recicler);
        // Grid and chat were captured before destroy; after it, the new radio r2 and message m2
        // must leave both counts at 1, showing that the listeners stop with the activity.
        c.destroy();
        radio("r2", "PE", "A");
        Host.put("RADIOS/r1/CHAT/m2", "NOMBRE", "n", "MENSAJE", "m2", "FECHA", new Timestamp(new Date(120000L)));
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(1, chat.getAdapter().getItemCount());
    }

    @Test
    public void chatShowsLastTenAsksNickRefusesEmptyAndSends() {
        DashboardFragment.idRadio = "r1";
        radio("r1", "PE", "A");
        // FECHA is m minutes, so m1 is the oldest of eleven messages.
        for (int m = 1; m <= 11; m++) {
            Host.put("RADIOS/r1/CHAT/m" + m, "NOMBRE", "n", "MENSAJE", "m" + m, "FECHA", new Timestamp(new Date(m * 60000L)));
        }
        reproductor2 act = Robolectric.buildActivity(reproductor2.class).setup().get();
        ((BottomNavigationView) act.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        Host.idle();
        RecyclerView chat = act.findViewById(R.id.recicler);
        // Only ten are shown, and the first row is m2: the oldest is dropped and the rest are in
        // ascending time order.
        assertEquals(10, chat.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = chat.getAdapter().createViewHolder(chat, 0);
        chat.getAdapter().bindViewHolder(row, 0);
        assertEquals("m2", ((TextView) row.itemView.findViewById(R.id.txtMensajeChat)).getText().toString());

        // Opening the chat asks for a nick. Confirming it empty only raises the toast.
        AlertDialog nick = ShadowAlertDialog.getLatestAlertDialog();
        nick.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals("INGRESE UN NICK VALIDO", ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.etMessage)).setText("hola");
        act.findViewById(R.id.btsend).performClick();
        // Sending without a nick reopens the dialog; "Ana" is then entered and confirmed before
        // sending again.
        nick = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(nick).getView()).setText("Ana");
        nick.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        act.findViewById(R.id.btsend).performClick();
        Host.idle();

        // Querying the store directly confirms that the message was written with the chosen nick.
        Task<QuerySnapshot> sent = FirebaseFirestore.getInstance().collection("RADIOS").document("r1")
                .collection("CHAT").whereEqualTo("NOMBRE", "Ana").get();
        Host.idle();
        assertEquals(1, sent.getResult().size());
        assertEquals("hola", sent.getResult().getDocuments().get(0).getString("MENSAJE"));
        // The live list grows to eleven once the sent message arrives, and the input field is
        // cleared after sending.
        assertEquals(11, chat.getAdapter().getItemCount());
        assertEquals("", ((EditText) act.findViewById(R.id.etMessage)).getText().toString());
    }
}
