/*
 * Robolectric tests of how AppStyle picks designs by package name, using a context wrapper that
 * reports any chosen package. One group of packages gets the MCQ style 10003, the self-study
 * design and the reversed side menu, while others get 10002 and neither. Other tests show the
 * package lists match names exactly and by case. The state-board check takes its package from
 * AppContextHolder, and setStatusBarDarkMode replaces the decor's UI flags only when asked.
 */
package letest.ncertbooks.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import letest.ncertbooks.AppContextHolder;
import letest.ncertbooks.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStyleTest {

    /**
     * Wraps the Robolectric application and overrides only getPackageName, so each package list
     * can be checked without a separate app.
     */
    private static Context app(String packageName) {
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return packageName;
            }
        };
    }

    @Test
    public void listedPackagesGetNewStyleSelfStudyAndReversedMenu() {
        Context listed = app("jee.iit.latest");
        Context other = app("letest.ncertbooks");
        assertEquals(10003, AppStyle.getMCQStyle(listed));
        assertEquals(10002, AppStyle.getMCQStyle(other));
        assertTrue(AppStyle.isApplySelfStudyDesign(listed) && AppStyle.isApplyReverseSideMenuItems(listed));
        assertFalse(AppStyle.isApplySelfStudyDesign(other) || AppStyle.isApplyReverseSideMenuItems(other));
    }

    @Test
    public void packageListsMatchExactly() {
        assertTrue(AppStyle.isJeeNeetDesign(app("satexam.com")));
        // Differs from the line above only in case and is rejected, so the comparison is
        // case-sensitive.
        assertFalse(AppStyle.isJeeNeetDesign(app("SATEXAM.com")));
        assertTrue(AppStyle.isApplyNewLoginMobileProcess(app("letest.ncertbooks")));
        assertFalse(AppStyle.isApplyNewLoginMobileProcess(app("satexam.com")));
        // The app's own package, handed on by McqApplication.
        assertFalse(AppStyle.isStateBoardResultDesign());
        // isStateBoardResultDesign takes no context and reads the package from AppContextHolder.
        // Swapping the holder's context is the only way to reach the listed package here.
        AppContextHolder.setContext(app("tamilnadu.Board.textbooks"));
        assertTrue(AppStyle.isStateBoardResultDesign());
    }

    @Test
    public void darkStatusBarSetsTheFlagOnlyWhenAsked() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        // Starting from FULLSCREEN shows what each call does to flags that are already set.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        AppStyle.setStatusBarDarkMode(activity, false);
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, decor.getSystemUiVisibility());
        AppStyle.setStatusBarDarkMode(activity, true);
        // Only LIGHT_STATUS_BAR is left afterwards, so the dark-mode call replaces the whole flag
        // set instead of adding to it, and FULLSCREEN is cleared.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility());
    }
}
