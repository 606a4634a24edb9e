/*
 * Feeds messages to the app's messaging service and inspects what reaches the NotificationManager.
 * Each notification's click action should pick the screen its content intent opens and decide
 * which data fields travel as extras. A message without a notification part should post nothing.
 * The last test only checks that several layouts inflate through their generated bindings.
 */
package movil.app.zonahack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import movil.app.zonahack.databinding.*;
import movil.app.zonahack.futbol.FutbolenVivo;
import movil.app.zonahack.menuprincipal.MenuPrincipal;
import movil.app.zonahack.navegadores.NavegadorEspecial;
import movil.app.zonahack.navegadores.NavegadorKotlin;
import movil.app.zonahack.peliculas.DetallePeliculaKotlin;
import movil.app.zonahack.zpendientes.DetalleAnimeKotlin;
import movil.app.zonahack.zpendientes.DetalleSerieKotlin;
import movil.app.zonahack.zpendientes.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Section H: a push message posts a notification that opens the screen its click action names; binding-only layouts bind. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * A mutable copy, since Map.of is immutable and aLaterMessageForTheSameScreenOpensItsOwnItem
     * changes the id between messages.
     */
    final Map<String, String> data = new HashMap<>(Map.of("url", "http://u", "id", "i1", "imagen", "img", "nombre", "Nom"));

    /**
     * Starts a new service instance per message and hands it a message built from data plus the
     * given notification part. It returns the manager the notifications are posted to.
     */
    NotificationManager receive(RemoteMessage.Notification notification) {
        FirebaseMessagingService service = Robolectric.setupService(FirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(data, notification));
        return (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void eachClickActionOpensItsScreenWithItsExtras() {
        // Each row holds the click action, the screen it should open and the space-separated
        // extras expected. An unknown action and a null one both fall back to the main menu.
        Object[][] cases = {
                {".Navegador", NavegadorKotlin.class, "url id"},
                {".NavegadorEspecial", NavegadorEspecial.class, "url id"},
                {".DetalleSerieN", DetalleSerieKotlin.class, "nombre imagen id"},
                {".FutbolPrincipal", FutbolenVivo.class, ""},
                {".DetallePeliculaN", DetallePeliculaKotlin.class, "nombre imagen id"},
                {".DetalleAnime", DetalleAnimeKotlin.class, "nombre imagen id"},
                {".Otra", MenuPrincipal.class, ""},
                {null, MenuPrincipal.class, ""}};
        for (Object[] c : cases) {
            NotificationManager nm = receive(new RemoteMessage.Notification("Estreno", "Ya disponible", (String) c[0]));
            // Looking up id 0 expects the service to post under that id with no tag.
            Notification n = shadowOf(nm).getNotification(0);
            assertEquals("12345", n.getChannelId());
            assertEquals("Estreno", n.extras.getString(Notification.EXTRA_TITLE));
            Intent open = shadowOf(n.contentIntent).getSavedIntent();
            assertEquals(((Class<?>) c[1]).getName(), open.getComponent().getClassName());
            // The empty check matters: "".split(" ") yields one empty key, which would demand an
            // extra named "" and a count of 1.
            String[] keys = ((String) c[2]).isEmpty() ? new String[0] : ((String) c[2]).split(" ");
            // Comparing the count makes any extra keys beyond the expected ones fail too. A null
            // bundle counts as none.
            assertEquals(keys.length, open.getExtras() == null ? 0 : open.getExtras().size());
            for (String key : keys) assertEquals(data.get(key), open.getStringExtra(key));
        }
    }

    @Test
    public void aLaterMessageForTheSameScreenOpensItsOwnItem() {
        receive(new RemoteMessage.Notification("Estreno", "Ya disponible", ".DetalleSerieN"));
        // The same action arrives with a new id, and the posted intent must carry i2, not the
        // extras of the earlier message.
        data.put("id", "i2");
        NotificationManager nm = receive(new RemoteMessage.Notification("Estreno", "Ya disponible", ".DetalleSerieN"));
        assertEquals("i2", shadowOf(shadowOf(nm).getNotification(0).contentIntent).getSavedIntent().getStringExtra("id"));
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        // A null notification part leaves a data-only message.
        NotificationManager nm = receive(null);
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void bindingOnlyLayoutsBind() {
        // Wrapping the application in the app theme lets theme attributes in the layouts resolve
        // during inflation.
        LayoutInflater in = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ZonaHack));
        assertNotNull(ActivityDetalleItemsBinding.inflate(in).videoView);
        assertNotNull(ActivityDetallePeliculaBinding.inflate(in).bntverpeli);
        assertNotNull(ActivityDetallejuegos2Binding.inflate(in).adView2);
        assertNotNull(ActivityPremiosBinding.inflate(in).dridpremios);
        assertNotNull(ActivityTatetiNBinding.inflate(in).tableroLayout);
        assertNotNull(ActivityPartidosCategoriaBinding.inflate(in).gridpartidos);
        assertNotNull(ActivityMenuPrincipalBinding.inflate(in).gridview);
        assertNotNull(ActivityPerfilUsuariosBinding.inflate(in).dridpremios);
    }
}
