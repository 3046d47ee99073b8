/*
 * print and MainActivityTest.texts share the same visible-text walk, so both report the same
 * screen contents.
 */
package letest.ncertbooks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README): runs MainActivity under Robolectric, the host here, and prints its screen.
 * With -Dclick=TEXT it clicks the button with that text, waits up to 10 s for a screen or a toast,
 * and prints them.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(activity);
        String click = System.getProperty("click");
        // Without the property, the run ends after the first screen.
        if (click == null) return;
        ArrayList<View> buttons = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(buttons, click, View.FIND_VIEWS_WITH_TEXT);
        // The first view whose text matches is pressed; with no match, get(0) throws and the run
        // fails.
        buttons.get(0).performClick();
        Intent next = null;
        // At most 100 rounds of 100 ms each, stopping early once a screen starts or a toast
        // appears.
        for (int i = 0; i < 100 && next == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(100);
            // Each round flushes the main looper so that posted callbacks, such as a download
            // result, can run.
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity.getApplication()).getNextStartedActivity();
        }
        if (ShadowToast.getLatestToast() != null) System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        // The next screen is built from the started Intent's class name and with that Intent, so
        // it sees the same extras.
        if (next != null) print(Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        for (String text : MainActivityTest.texts((ViewGroup) activity.getWindow().getDecorView()))
            System.out.println("  " + text);
    }
}
