package movil.app.zonahack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import movil.app.zonahack.juegos.DETALLEJUEGOS;
import movil.app.zonahack.navegadores.NavegadorKotlin;
import movil.app.zonahack.zpendientes.GalletaFortuna;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Section G: sign-up, the main menu and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    String uid;

    @Before
    public void setUp() {
        Host.reset();
        uid = Host.signIn("Ana");
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        Host.idle();
        return a;
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static void tapRow(RecyclerView rv, int position) {
        RecyclerView.ViewHolder vh = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(vh, position);
        vh.itemView.performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void gameDetailShowsGamePlaysSharesAndListsRelated() {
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
    public void fortuneCookieGivesOneFortuneADay() {
        GalletaFortuna a = open(GalletaFortuna.class, new Intent());
        assertEquals("Toca la Galleta!", text(a, R.id.textogalleta));
        a.findViewById(R.id.galleta).performClick();
        String fortune = text(a, R.id.textogalleta);
        assertNotEquals("Toca la Galleta!", fortune);
        GalletaFortuna again = open(GalletaFortuna.class, new Intent());
        assertEquals(fortune, text(again, R.id.textogalleta));
        again.findViewById(R.id.galleta).performClick();
        assertEquals("Solo puedes ver tu suerte una sola ves en el dia!", ShadowToast.getTextOfLatestToast());
        assertEquals(fortune, text(again, R.id.textogalleta));
    }
}
