/*
 * Robolectric tests for the football screens: the coming-matches grid, a match's detail with its
 * channels sheet, and the World Cup detail with its paid channels. Each test writes documents
 * through the Host helper, builds an activity, lets pending work finish with Host.idle and then
 * checks views, started intents and stored coins. Times are set relative to the current clock.
 */
package movil.app.zonahack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.firebase.Timestamp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import movil.app.zonahack.MUNDIAL.DetalleMundial;
import movil.app.zonahack.futbol.DetallePartidoFutbol;
import movil.app.zonahack.futbol.FutbolenVivo;
import movil.app.zonahack.futbol.ModalBottomMundial;
import movil.app.zonahack.futbol.ui.main.PlaceholderFragment;
import movil.app.zonahack.navegadores.NavegadorKotlin;
import movil.app.zonahack.navegadores.NavegadorLlave;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Section D: the coming matches, a match's detail and channels, the World Cup detail. The device is in Lima, matches in Qatar. */
@RunWith(RobolectricTestRunner.class)
public class FutbolTest {
    /**
     * Captured when the class loads, before setUp changes the default, so tearDown can put it
     * back.
     */
    static final TimeZone ORIGINAL = TimeZone.getDefault();
    /**
     * One minute in milliseconds; 1440 minutes is a day, 2880 two days.
     */
    static final long MIN = 60000L;
    String uid;

    @Before
    public void setUp() {
        // Lima is UTC-5 and Qatar UTC+3, eight hours apart, so a Qatar time read in the wrong zone
        // lands eight hours off.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Lima"));
        // Host is reset before each test, then a user is signed in; its uid keys the USUARIOS
        // document in the coin tests.
        Host.reset();
        uid = Host.signIn("Leo");
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(ORIGINAL);
    }

    /**
     * Formats an instant as wall-clock text in a chosen zone; both the stored date strings and the
     * expected screen texts come from it.
     */
    static String texto(String patron, String zona, long millis) {
        SimpleDateFormat f = new SimpleDateFormat(patron);
        f.setTimeZone(TimeZone.getTimeZone(zona));
        return f.format(new Date(millis));
    }

    /** A match kicking off at millis, FECHAP written in Qatar time. */
    static void partido(String id, long millis, Object... mas) {
        // FECHA holds the instant as a Timestamp while FECHAP holds the same instant as Qatar
        // wall-clock text, so code reading FECHAP must apply ZONAH to get the right moment.
        List<Object> kv = new ArrayList<>(Arrays.asList("FECHA", new Timestamp(new Date(millis)),
                "FECHAP", texto("yyyy/MM/dd HH:mm:ss", "Asia/Qatar", millis), "ZONAH", "Asia/Qatar",
                "EQUIPO1", id + "-1", "EQUIPO2", id + "-2", "GRUPO", "A", "ESTADIO", "Lusail"));
        // The extra pairs follow the defaults; vivoSaltaElPartidoConFechaIlegible repeats FECHAP
        // and expects the unreadable value to be the one read.
        kv.addAll(Arrays.asList(mas));
        Host.put("PARTIDOSFUTBOL/" + id, kv.toArray());
    }

    static String txt(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static DetallePartidoFutbol detalle(String id) {
        DetallePartidoFutbol a = Robolectric.buildActivity(DetallePartidoFutbol.class,
                new Intent().putExtra("id", id)).setup().get();
        Host.idle();
        return a;
    }

    @Test
    public void vivoListaPartidosDesdeHoyOrdenadosYAbreDetalle() {
        long now = System.currentTimeMillis();
        partido("tarde", now + 2880 * MIN);
        partido("viejo", now - 2880 * MIN);
        partido("pronto", now + 1440 * MIN);
        FutbolenVivo a = Robolectric.buildActivity(FutbolenVivo.class).setup().get();
        Host.idle();
        GridView g = a.findViewById(R.id.gridpartidos);
        // Of three matches, the one two days ago is dropped, leaving pronto (in one day) and tarde
        // (in two).
        assertEquals(2, g.getAdapter().getCount());
        View v = g.getAdapter().getView(0, null, g);
        // Position 0 is pronto although it was written last, so the grid is ordered by kick-off.
        assertEquals("pronto-1", ((TextView) v.findViewById(R.id.txtequipo1)).getText().toString());
        v.findViewById(R.id.lypartido).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(DetallePartidoFutbol.class.getName(), i.getComponent().getClassName());
        assertEquals("pronto", i.getStringExtra("id"));
    }

    @Test
    public void vivoSaltaElPartidoConFechaIlegible() {
        long now = System.currentTimeMillis();
        // "14/06/2024" does not fit the yyyy/MM/dd HH:mm:ss form, so this match is left out rather
        // than stopping the list.
        partido("malo", now + 1440 * MIN, "FECHAP", "14/06/2024");
        partido("bueno", now + 2880 * MIN);
        FutbolenVivo a = Robolectric.buildActivity(FutbolenVivo.class).setup().get();
        Host.idle();
        GridView g = a.findViewById(R.id.gridpartidos);
        assertEquals(1, g.getAdapter().getCount());
        View v = g.getAdapter().getView(0, null, g);
        assertEquals("bueno-1", ((TextView) v.findViewById(R.id.txtequipo1)).getText().toString());
    }

    @Test
    public void detalleProximoEnZonaDelEquipoCuentaYCanalAbreNavegador() {
        long t = System.currentTimeMillis() + 2880 * MIN;
        partido("p", t, "URL", Collections.singletonMap("Canal 1", "http://c1"));
        DetallePartidoFutbol a = detalle("p");
        // The match is stored in Qatar time but shown in the device's Lima time.
        assertEquals(texto("HH:mm", "America/Lima", t), txt(a, R.id.horapartido));
        assertEquals(texto("yyyy/MM/dd HH:mm", "America/Lima", t), txt(a, R.id.dciudad));
        // With no CIUDAD field the place shows "--"; detalleJugadoTerminadoConGoles sets it to
        // Doha.
        assertEquals("--", txt(a, R.id.destadioc));
        // Kick-off is 48 hours away minus the seconds the test takes, so the countdown reads 1 day
        // 23:59 and some seconds; only that prefix is stable.
        assertTrue(txt(a, R.id.countDown), txt(a, R.id.countDown).startsWith("Faltan 1 dias 23:59:"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lyfechas).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.lygoles).getVisibility());

        a.findViewById(R.id.extended_fab2).performClick();
        Host.idle();
        Fragment sheet = a.getSupportFragmentManager().findFragmentByTag("TV en VIVO");
        LinearLayout canales = ((ModalBottomMundial) sheet).getView().findViewById(R.id.lycanales);
        // Index 1 is checked as the Canal 1 button, so lycanales holds one other view before the
        // added buttons.
        TextView canal = (TextView) canales.getChildAt(1);
        assertEquals("Canal 1", canal.getText().toString());
        canal.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(NavegadorKotlin.class.getName(), i.getComponent().getClassName());
        assertEquals("http://c1", i.getStringExtra("url"));
    }

    @Test
    public void detalleJugadoTerminadoConGoles() {
        // Five hours after kick-off counts as finished; goals stored as Long values show as plain
        // digits.
        partido("t", System.currentTimeMillis() - 300 * MIN, "GOLE1", 3L, "GOLE2", 1L, "CIUDAD", "Doha");
        DetallePartidoFutbol a = detalle("t");
        assertEquals("TERMINADO", txt(a, R.id.estadopartido));
        assertEquals("3", txt(a, R.id.gole1));
        assertEquals("1", txt(a, R.id.gole2));
        assertEquals("Doha", txt(a, R.id.destadioc));
        assertEquals(View.GONE, a.findViewById(R.id.lyfechas).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.lygoles).getVisibility());
    }

    @Test
    public void detalleJugandoDentroDeDosHorasSinGolesCero() {
        // Ninety minutes after kick-off falls within the two hours the test name gives for a live
        // match.
        partido("j", System.currentTimeMillis() - 90 * MIN);
        DetallePartidoFutbol a = detalle("j");
        assertEquals("JUGANDO", txt(a, R.id.estadopartido));
        // A match with no GOLE1 field shows 0.
        assertEquals("0", txt(a, R.id.gole1));
    }

    @Test
    public void detalleCerradoNoSigueLosCambiosDelPartido() {
        long t = System.currentTimeMillis() + 2880 * MIN;
        partido("p", t);
        ActivityController<DetallePartidoFutbol> c = Robolectric.buildActivity(DetallePartidoFutbol.class,
                new Intent().putExtra("id", "p")).setup();
        Host.idle();
        // After destroy the activity must no longer update; a changed EQUIPO1 is written and the
        // old team name must stay.
        c.destroy();
        partido("p", t, "EQUIPO1", "Otro");
        assertEquals("p-1", txt(c.get(), R.id.nombreequipo1));
    }

    @Test
    public void placeholderMuestraSuSeccion() {
        FutbolenVivo a = Robolectric.buildActivity(FutbolenVivo.class).setup().get();
        PlaceholderFragment f = PlaceholderFragment.newInstance(2);
        // commitNow attaches the fragment at once, so its view exists for the assertion.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertEquals("Hello world from section: 2",
                ((TextView) f.getView().findViewById(R.id.section_label)).getText().toString());
    }

    /**
     * Stores the user's coins and the World Cup match URL, then opens DetalleMundial for a final
     * 2910 minutes away, its date given as Qatar wall-clock text.
     */
    DetalleMundial mundial(long coins, Object url) {
        Host.put("USUARIOS/" + uid, "COINS", coins);
        Host.put("00MUNDIALPARTIDOS/m1", "URL", url);
        long t = System.currentTimeMillis() + 2910 * MIN;
        Intent in = new Intent().putExtra("id", "m1").putExtra("nombre", "Final")
                .putExtra("fecha", texto("dd/MM/yyyy HH:mm:ss", "Asia/Qatar", t));
        DetalleMundial a = Robolectric.buildActivity(DetalleMundial.class, in).setup().get();
        Host.idle();
        return a;
    }

    static void elegir() {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the first entry of the most recent dialog's list, the first channel.
        d.getListView().performItemClick(null, 0, 0);
    }

    @Test
    public void mundialCuentaHoraDeQatarYVerAbreNavegador() {
        DetalleMundial a = mundial(5L, "http://uno");
        assertEquals("Final", txt(a, R.id.nombreitem));
        assertTrue(txt(a, R.id.txtFECHA), txt(a, R.id.txtFECHA).startsWith("02:00:2"));
        a.findViewById(R.id.veritemconpublicidad).performClick();
        Host.idle();
        elegir();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(NavegadorKotlin.class.getName(), i.getComponent().getClassName());
        assertEquals("http://uno", i.getStringExtra("url"));
    }

    @Test
    public void mundialVipConPuntosAbreLlaveYCobra30() {
        // With 40 coins the paid channel opens in NavegadorLlave and 30 are charged, leaving 10.
        DetalleMundial a = mundial(40L, Collections.singletonMap("HD", "http://hd"));
        a.findViewById(R.id.btncangear).performClick();
        Host.idle();
        elegir();
        // A second idle lets the coin update and the navigation after the choice complete.
        Host.idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(NavegadorLlave.class.getName(), i.getComponent().getClassName());
        assertEquals("http://hd", i.getStringExtra("url"));
        assertEquals(10L, Host.get("USUARIOS/" + uid).get("COINS"));
    }

    @Test
    public void mundialVipSinPuntosLoDiceYNoCobra() {
        // 20 coins is below the 30 charged, so a toast appears, no screen opens and the balance
        // stays 20.
        DetalleMundial a = mundial(20L, Collections.singletonMap("HD", "http://hd"));
        a.findViewById(R.id.btncangear).performClick();
        Host.idle();
        assertEquals("No Tienes Suficientes Puntos Para Canjear", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(20L, Host.get("USUARIOS/" + uid).get("COINS"));
    }
}
