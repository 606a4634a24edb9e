/*
 * Launches MenuPrincipal under Robolectric, first signing in the user named by the system property
 * start.user when it is set. If that screen finishes while starting another activity, the test
 * follows that one hop and launches the next activity with the same intent. The resulting window
 * is laid out at 1080 by 2400 pixels and printed as text: a heading with the activity's simple
 * class name, then its visible fields and labels in tree order.
 */
package movil.app.zonahack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import movil.app.zonahack.menuprincipal.MenuPrincipal;

/** The README's start: the host starts the launcher (and the screen it hands on to) and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        String user = System.getProperty("start.user");
        // Sign-in is skipped when the property is unset.
        if (user != null) {
            Host.signIn(user);
        }
        Activity screen = Robolectric.buildActivity(MenuPrincipal.class).setup().get();
        Host.idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The launcher is followed only when it both finishes and started something, and only
        // once; otherwise the launcher itself is printed.
        if (screen.isFinishing() && next != null) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            Host.idle();
        }
        View root = screen.getWindow().getDecorView();
        // Exact measure specs force a full measure and layout at a fixed phone size before the
        // tree is read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        print(root);
    }

    /**
     * Depth-first in child order; an INVISIBLE or GONE view hides its whole subtree. EditText is
     * tested before TextView because it is a TextView, so fields print as "[text | hint]" even
     * when empty. A TextView with empty text prints nothing.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            System.out.println("[" + ((EditText) view).getText() + " | " + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
