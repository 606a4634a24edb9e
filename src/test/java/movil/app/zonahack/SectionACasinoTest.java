/*
 * Exercises the casino menu and its games against a store seeded with a user holding 100 coins.
 * Screens open through open, and every click drains the looper so coin writes have landed. coins
 * reads the balance back from the store, so each test checks the cost of an action as a difference
 * from 100. The level to play lives in the NIVEL preference of miArchivoPref, which nivel sets
 * before a screen opens; quiz seeds a three-question level 1 and opens it.
 */
package movil.app.zonahack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.util.Arrays;

import movil.app.zonahack.JuegoZonaHack.ActivitySecret;
import movil.app.zonahack.JuegoZonaHack.FacilNivel2;
import movil.app.zonahack.JuegoZonaHack.MenuCasino;
import movil.app.zonahack.JuegoZonaHack.DIFICIL.JuegoZonaHackDificil;
import movil.app.zonahack.JuegoZonaHack.DIFICIL.NivelDificil2;
import movil.app.zonahack.JuegoZonaHack.DIFICIL.NivelDificil3;
import movil.app.zonahack.JuegoZonaHack.FACIL.JuegoFacil2;
import movil.app.zonahack.JuegoZonaHack.FACIL.JuegoZonaHack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Section A, issue 2 item 6: the casino menu and its games. */
@RunWith(RobolectricTestRunner.class)
public class SectionACasinoTest {
    String uid;

    @Before
    public void setUp() {
        // The host's part: the shadow MediaPlayer plays any data source (the games' sounds).
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        Host.reset();
        uid = Host.signIn("Ana");
        // Every coin assertion below counts from this starting balance.
        Host.put("USUARIOS/" + uid, "COINS", 100L);
    }

    static <T extends Activity> T open(Class<T> cls) {
        T a = Robolectric.buildActivity(cls).setup().get();
        Host.idle();
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Host.idle();
    }

    /**
     * Fails with an exception when nothing was started, since getNextStartedActivity then returns
     * null.
     */
    static void next(Activity a, Class<?> cls) {
        assertEquals(cls.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    long coins() {
        return ((Number) Host.get("USUARIOS/" + uid).get("COINS")).longValue();
    }

    static void nivel(String n) {
        // commit writes synchronously, so the screen opened next already reads the new level.
        RuntimeEnvironment.getApplication().getSharedPreferences("miArchivoPref", Context.MODE_PRIVATE)
                .edit().putString("NIVEL", n).commit();
    }

    @Test
    public void menuShowsCoinsAndPrizesAndOpensBothModes() {
        // PUNTOS is stored as text and is expected to show unchanged in the cell's txtnuevop4.
        Host.put("JUEGOZONA/PREMIOS/IMAGENES/p1", "IMAGEN", "", "NOMBRE", "Gorra", "PUNTOS", "500");
        MenuCasino a = open(MenuCasino.class);
        assertEquals("ZonaCoin : 100", text(a, R.id.mispuntosreg));
        GridView grid = a.findViewById(R.id.dridpremios);
        assertEquals(1, grid.getAdapter().getCount());
        View item = grid.getAdapter().getView(0, null, grid);
        assertEquals("Gorra", ((TextView) item.findViewById(R.id.txtnombre)).getText().toString());
        assertEquals("500", ((TextView) item.findViewById(R.id.txtnuevop4)).getText().toString());
        click(a, R.id.textfacil1);
        next(a, ActivitySecret.class);
        click(a, R.id.textdificil1);
        next(a, JuegoZonaHackDificil.class);
    }

    @Test
    public void secretPicksTheLevelFromThePreference() {
        ActivitySecret a = open(ActivitySecret.class);
        // With no NIVEL stored, level 1 is shown and leads to JuegoZonaHack. Storing 2 switches
        // both the label and the target.
        assertEquals("NIVEL 1", text(a, R.id.textdificil1));
        click(a, R.id.botonbuscar);
        next(a, JuegoZonaHack.class);
        nivel("2");
        a = open(ActivitySecret.class);
        assertEquals("NIVEL 2", text(a, R.id.textdificil1));
        click(a, R.id.botonbuscar);
        next(a, JuegoFacil2.class);
    }

    JuegoZonaHack quiz() {
        // NIVELES is written as text, and quizPastTheLastLevelClosesLevelsCountAsNumbers checks
        // that it is still compared as a number.
        Host.put("JUEGOZONA/BOTONES", "NIVELES", "3");
        // Juego1 is read for level 1 because no NIVEL is stored. The three lists line up by index,
        // with one image, answer and help per question.
        Host.put("JUEGOZONA/Juego1", "IMAGENES", Arrays.asList("", "", ""), "RESPUESTAS", Arrays.asList("uno", "dos", "tres"),
                "AYUDAS", Arrays.asList("a1", "a2", "a3"), "PREGUNTAS", "Que es?");
        JuegoZonaHack a = open(JuegoZonaHack.class);
        assertEquals("Que es?", text(a, R.id.textpregunta));
        assertEquals("Mis Puntos: 100", text(a, R.id.mispuntos));
        return a;
    }

    void answer(Activity a, String s) {
        ((EditText) a.findViewById(R.id.editrespuesta)).setText(s);
        click(a, R.id.btnaceptar);
    }

    @Test
    public void quizRightAnswerAdvancesWrongCostsOne() {
        JuegoZonaHack a = quiz();
        // Padding spaces still count as right, the field is cleared and no coins move. The
        // question then advances to dos, so a second uno is wrong and costs one coin, taking 100
        // to 99.
        answer(a, " uno ");
        assertEquals("Muy Bien", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.editrespuesta));
        assertEquals(100, coins());
        answer(a, "uno");
        assertEquals("Muy Mal", ShadowToast.getTextOfLatestToast());
        assertEquals(99, coins());
    }

    @Test
    public void quizEmptyAnswerIsRefusedAndCostsNothing() {
        JuegoZonaHack a = quiz();
        // Spaces alone count as empty, so the answer is refused before any coin is taken.
        answer(a, "   ");
        assertEquals("Ingrese una Respuesta...", ShadowToast.getTextOfLatestToast());
        assertEquals(100, coins());
    }

    @Test
    public void quizHelpCostsTenAndAnswerFifty() {
        JuegoZonaHack a = quiz();
        // Help shows the first help text for 10 coins (100 to 90). Revealing the answer fills both
        // the hint and the edit field for 50 more (90 to 40).
        click(a, R.id.btnayuda);
        assertEquals("a1", text(a, R.id.textorespuesta));
        assertEquals(90, coins());
        click(a, R.id.btnrespuesta);
        assertEquals("uno", text(a, R.id.textorespuesta));
        assertEquals("uno", text(a, R.id.editrespuesta));
        assertEquals(40, coins());
    }

    @Test
    public void quizHelpAndAnswerBeforeTheLevelLoadsCostNothing() {
        // No Juego1 document is written, so the level never loads and both buttons are expected to
        // leave the balance at 100.
        Host.put("JUEGOZONA/BOTONES", "NIVELES", "3");
        JuegoZonaHack a = open(JuegoZonaHack.class);
        click(a, R.id.btnayuda);
        click(a, R.id.btnrespuesta);
        assertEquals(100, coins());
    }

    @Test
    public void quizLastAnswerIsCheckedThenAdds1000SavesNextLevelAndOpensLevel2() {
        JuegoZonaHack a = quiz();
        answer(a, "uno");
        answer(a, "dos");
        // On the last question an empty answer is refused and a wrong one costs one coin without
        // ending the game. The right one adds 1000, so 100 - 1 + 1000 = 1099.
        answer(a, "");
        assertEquals("Ingrese una Respuesta...", ShadowToast.getTextOfLatestToast());
        answer(a, "cuatro");
        assertEquals("Muy Mal", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        answer(a, "tres");
        assertEquals(1099, coins());
        assertEquals("2", a.getSharedPreferences("miArchivoPref", Context.MODE_PRIVATE).getString("NIVEL", ""));
        next(a, JuegoFacil2.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void quizPastTheLastLevelClosesLevelsCountAsNumbers() {
        // Level 4 with only 3 levels should close the screen at once.
        nivel("4");
        Host.put("JUEGOZONA/BOTONES", "NIVELES", "3");
        assertTrue(open(JuegoZonaHack.class).isFinishing());
        nivel("2");
        // Level 2 with 10 levels must stay open. Compared as strings, "2" would sort after "10"
        // and close the screen, so the counts are expected to be parsed as numbers.
        Host.put("JUEGOZONA/BOTONES", "NIVELES", "10");
        Host.put("JUEGOZONA/Juego2", "IMAGENES", Arrays.asList(""), "RESPUESTAS", Arrays.asList("x"),
                "AYUDAS", Arrays.asList("a"), "PREGUNTAS", "Nivel dos");
        JuegoZonaHack a = open(JuegoZonaHack.class);
        assertFalse(a.isFinishing());
        assertEquals("Nivel dos", text(a, R.id.textpregunta));
    }

    @Test
    public void levelScreensOpen() {
        assertNotNull(open(JuegoFacil2.class).findViewById(R.id.tragamoneda));
        assertNotNull(open(FacilNivel2.class).findViewById(R.id.tragamoneda));
        assertNotNull(open(NivelDificil3.class).findViewById(R.id.harry));
    }

    @Test
    public void dificilShowsCoinsAndTitleLongPressOpensLevel2() {
        JuegoZonaHackDificil a = open(JuegoZonaHackDificil.class);
        assertEquals("Mis Puntos: 100", text(a, R.id.mispuntos1));
        // A long press on the title is expected to skip straight to level 2.
        a.findViewById(R.id.textotitulo).performLongClick();
        next(a, NivelDificil2.class);
    }

    @Test
    public void dificilTypingTheKeyOpensLevel2() {
        JuegoZonaHackDificil a = open(JuegoZonaHackDificil.class);
        ((EditText) a.findViewById(R.id.editText9)).setText("Relog");
        next(a, NivelDificil2.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void dificil2YesThenNextOpensLevel3() {
        NivelDificil2 a = open(NivelDificil2.class);
        // Order matters: btnsecreto starts nothing until btnsi has been pressed, and btnsi also
        // changes textView2.
        click(a, R.id.btnsecreto);
        assertNull(shadowOf(a).getNextStartedActivity());
        click(a, R.id.btnsi);
        assertEquals("\uD83E\uDD17 ME ALEGRO \uD83E\uDD17", text(a, R.id.textView2));
        click(a, R.id.btnsecreto);
        next(a, NivelDificil3.class);
    }
}
