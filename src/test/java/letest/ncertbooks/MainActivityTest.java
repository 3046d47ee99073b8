/*
 * Checks the first screen MainActivity shows when started with no extras, running under
 * Robolectric; texts is also used by StartApp to print screens.
 */
package letest.ncertbooks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The texts of the shown TextViews under view, in order. */
    public static List<String> texts(ViewGroup view) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            // A hidden group is skipped along with all its children, so hidden buttons never reach
            // the list.
            if (child.getVisibility() != View.VISIBLE) continue;
            // Buttons extend TextView, so their labels are collected too.
            if (child instanceof ViewGroup) texts.addAll(texts((ViewGroup) child));
            else if (child instanceof TextView) texts.add(((TextView) child).getText().toString());
        }
        return texts;
    }

    @Test
    public void startShowsDefaultCategoryMenuWithPlayPanelAndLevel() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted to the main looper, such as fragment setup, before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Only visible texts under the container count, in view order.
        assertEquals(Arrays.asList("Practice Mode", "Training Mode", "Challenge Mode", "Play Game",
                "Play By Category", "Speed Test"), texts(activity.findViewById(R.id.container)));
        assertEquals("Current level : 1", ((TextView) activity.findViewById(R.id.tvLevel)).getText().toString());
        // 4615, the default category, shows both of its buttons.
        assertEquals(ViewGroup.VISIBLE, activity.findViewById(R.id.btn_cat_misc).getVisibility());
    }
}
