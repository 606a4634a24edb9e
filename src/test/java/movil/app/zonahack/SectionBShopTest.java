/*
 * Drives the in-app browsers and the coin shop under Robolectric and checks the coin balance and
 * toasts each flow leaves behind. Every test starts from Host.reset and a signed-in user, and that
 * user's uid builds the USUARIOS path that coins reads. Browser tests first set the ad type on
 * MENU/000 and then open NavegadorKotlin with a fixed url. Shop tests either click buy with no
 * store connected, or call deliver, which injects TestStore and pushes a finished purchase into
 * the shop.
 */
package movil.app.zonahack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.android.billingclient.api.*;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.lang.reflect.Field;
import java.util.Arrays;

import movil.app.zonahack.navegadores.*;
import movil.app.zonahack.tiendapuntos.TiendaComprarPuntos;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Section B: the browsers (ads, rewards) and the coin shop. */
@RunWith(RobolectricTestRunner.class)
public class SectionBShopTest {
    /**
     * Set from Host.signIn in setUp; every user document path in these tests is built from it.
     */
    String uid;

    @Before
    public void setUp() {
        Host.reset();
        uid = Host.signIn("Ana");
    }

    static <T extends Activity> T open(Class<T> cls) {
        return SectionBTest.open(cls, new Intent().putExtra("url", "http://v/x"));
    }

    /**
     * Returns the last URL the shadow WebView was asked to load, which proves the browser used the
     * intent extra.
     */
    static String loaded(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadedUrl();
    }

    /**
     * Host.get gives null when the user document is absent, so this throws unless COINS was seeded
     * first.
     */
    long coins() {
        return ((Number) Host.get("USUARIOS/" + uid).get("COINS")).longValue();
    }

    @Test
    public void browserWithRewardedAdAddsTheRewardToCoins() {
        Host.put("MENU/000", "PUBLICIDADTIPO", "recompesado");
        Host.put("USUARIOS/" + uid, "COINS", 100L);
        assertEquals("http://v/x", loaded(open(NavegadorKotlin.class)));
        // The expected balance is the seeded 100 plus the amount carried by the library's unit
        // reward item, so the test does not hard-code that number.
        assertEquals(100L + RewardItem.UNIT_REWARD.getAmount(), coins());
    }

    @Test
    public void rewardWithoutUserDocumentSaysNotRegistered() {
        Host.put("MENU/000", "PUBLICIDADTIPO", "recompesado");
        open(NavegadorKotlin.class);
        assertEquals("No se encuentra registrado", ShadowToast.getTextOfLatestToast());
        // Besides the toast, granting the reward must not create the missing user document.
        assertNull(Host.get("USUARIOS/" + uid));
    }

    @Test
    public void browserWithInterstitialGivesNoCoins() {
        Host.put("MENU/000", "PUBLICIDADTIPO", "intersticial");
        Host.put("USUARIOS/" + uid, "COINS", 100L);
        assertEquals("http://v/x", loaded(open(NavegadorKotlin.class)));
        assertEquals(100L, coins());
    }

    @Test
    public void closedBrowserShowsNoAdOnALaterMenuChange() {
        Host.put("MENU/000", "PUBLICIDADTIPO", "intersticial");
        Host.put("USUARIOS/" + uid, "COINS", 100L);
        ActivityController<NavegadorKotlin> c = Robolectric.buildActivity(NavegadorKotlin.class,
                new Intent().putExtra("url", "http://v/x")).setup();
        Host.idle();
        // Once the activity is destroyed, its MENU/000 listener must be detached. A later switch
        // to recompesado would otherwise show a rewarded ad and credit coins, and the balance must
        // stay at 100.
        c.destroy();
        Host.put("MENU/000", "PUBLICIDADTIPO", "recompesado");
        assertEquals(100L, coins());
    }

    @Test
    public void keyAndSpecialBrowsersLoadTheUrl() {
        assertEquals("http://v/x", loaded(open(NavegadorLlave.class)));
        assertEquals("http://v/x", loaded(open(NavegadorEspecial.class)));
    }

    @Test
    public void shopGreetsShowsCoinsAndWithNoStoreStaysUnpaid() {
        Host.put("USUARIOS/" + uid, "COINS", 300L);
        TiendaComprarPuntos a = open(TiendaComprarPuntos.class);
        assertTrue(SectionBTest.text(a, R.id.textView26).startsWith("Hola Ana "));
        assertEquals("En este momento tienes: 300 puntos", SectionBTest.text(a, R.id.coins));
        // No billing connection is set up here, so the click must leave the 300 coins untouched.
        SectionBTest.click(a, R.id.compraaa);
        assertEquals(300L, coins());
    }

    /** Test code plays the store: a purchase of 2 units arrives and its consumption succeeds. */
    static void deliver(TiendaComprarPuntos a) throws Exception {
        // Swaps the activity's private billingClient by reflection, so the consume step reaches
        // TestStore instead of a real store connection.
        Field f = TiendaComprarPuntos.class.getDeclaredField("billingClient");
        f.setAccessible(true);
        f.set(a, new TestStore());
        // The purchase JSON has quantity 2 and purchaseState 0. The shop credits per unit, which
        // deliveredPurchaseAdds5000PerUnit checks as 300 + 2 × 5000 = 10300.
        a.onPurchasesUpdated(TestStore.OK, Arrays.asList(new Purchase(
                "{\"productId\":\"comprar_puntos_app\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"quantity\":2}", "sig")));
        // Lets the posted database writes and toasts run before the caller asserts.
        SectionBTest.settle();
    }

    @Test
    public void deliveredPurchaseAdds5000PerUnit() throws Exception {
        Host.put("USUARIOS/" + uid, "COINS", 300L);
        deliver(open(TiendaComprarPuntos.class));
        assertEquals(10300L, coins());
    }

    @Test
    public void purchaseWithoutUserDocumentSaysNotRegistered() throws Exception {
        deliver(open(TiendaComprarPuntos.class));
        assertEquals("No se encuentra registrado", ShadowToast.getTextOfLatestToast());
        assertNull(Host.get("USUARIOS/" + uid));
    }

    /**
     * Minimal store: consumeAsync answers at once with OK and hands back the purchase token,
     * connection and readiness checks report ready, and the remaining calls do nothing.
     */
    static class TestStore extends BillingClient {
        static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
        public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { l.onConsumeResponse(OK, p.getPurchaseToken()); }
        public int getConnectionState() { return ConnectionState.CONNECTED; }
        public BillingResult isFeatureSupported(String s) { return OK; }
        public BillingResult launchBillingFlow(Activity a, BillingFlowParams p) { return OK; }
        public Purchase.PurchasesResult queryPurchases(String s) { return null; }
        public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) { }
        public void endConnection() { }
        public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) { }
        public void queryPurchaseHistoryAsync(String s, PurchaseHistoryResponseListener l) { }
        public void queryPurchasesAsync(String s, PurchasesResponseListener l) { }
        public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { }
        public void startConnection(BillingClientStateListener l) { }
        public boolean isReady() { return true; }
    }
}
