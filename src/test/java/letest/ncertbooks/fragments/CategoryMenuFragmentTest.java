/*
 * Checks, under Robolectric, what each CategoryMenuFragment button starts for given category ids.
 * Each test launches MainActivity as the program does, then reads back the started Intent and the
 * opened screen's title. Every helper launches a fresh activity, so tests share no screens.
 */
package letest.ncertbooks.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import letest.ncertbooks.BooksActivity;
import letest.ncertbooks.ChemstryDPPActivity;
import letest.ncertbooks.ClassesActivity;
import letest.ncertbooks.MainActivity;
import letest.ncertbooks.R;
import letest.ncertbooks.SubjectsActivity;
import letest.ncertbooks.mcq.activity.MCQIntermediateActivity;
import letest.ncertbooks.mcq.activity.MCQListActivity;
import letest.ncertbooks.model.CategoryProperty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryMenuFragmentTest {

    /** Starts MainActivity on category catId, titled "Physics", as the program does, and runs the posted panel. */
    public static ActivityController<MainActivity> launch(int catId, String host, boolean disableFirstRow) {
        CategoryProperty category = new CategoryProperty();
        category.setId(catId);
        category.setTitle("Physics");
        category.setHost(host);
        // MainActivity passes these extras on unchanged as the fragment's arguments, since "data"
        // is present.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("cat_id", catId).putExtra("tag_download", "Home")
                .putExtra("isDisableFirstRow", disableFirstRow).putExtra("data", category);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Runs the work the fragment posts to the main looper, so its panel exists before views
        // are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Launches on catId with no host, presses the button, and returns the Intent the activity
     * started, or null if none was started.
     */
    private static Intent click(int catId, int button) {
        MainActivity activity = launch(catId, null, false).get();
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Checks that intent starts screen, opens it and gives its title. */
    private static String titleOf(Intent intent, Class<? extends Activity> screen) {
        // Fails early when the Intent names another screen, before that screen is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get().getTitle().toString();
    }

    /**
     * Visibility is compared as a boolean, so GONE and INVISIBLE both count as hidden.
     */
    private static void assertRow(int catId, boolean dpp, boolean misc) {
        MainActivity activity = launch(catId, null, false).get();
        assertEquals(dpp, activity.findViewById(R.id.btn_cat_dpp).getVisibility() == View.VISIBLE);
        assertEquals(misc, activity.findViewById(R.id.btn_cat_misc).getVisibility() == View.VISIBLE);
    }

    @Test
    public void dppAndMiscButtonsShowPerCategory() {
        // Expected rows: 4615 shows both buttons, 4518 only DPP, and 12 neither.
        assertRow(4615, true, true);
        assertRow(4518, true, false);
        assertRow(12, false, false);
        // isDisableFirstRow set to true is expected to hide view1 as GONE.
        assertEquals(View.GONE, launch(4615, null, true).get().findViewById(R.id.view1).getVisibility());
    }

    @Test
    public void notesOpensSubjectsAndCategoryZeroFinishes() {
        Intent notes = click(4615, R.id.btn_cat_notes);
        // The default Robolectric network counts as connected, so no internet toast is expected.
        assertNull(ShadowToast.getLatestToast());
        assertEquals(4615, notes.getIntExtra("classid", 0));
        assertEquals("Home->Note", notes.getStringExtra("tag_download"));
        // The screen's title comes from its "title" extra, so "Note" confirms what the menu put
        // there.
        assertEquals("Note", titleOf(notes, SubjectsActivity.class));

        MainActivity noCategory = launch(0, null, false).get();
        noCategory.findViewById(R.id.btn_cat_notes).performClick();
        // Category 0 is expected to finish the activity.
        assertTrue(noCategory.isFinishing());
    }

    @Test
    public void dppOpensClassesChemistryDppOrBooks() {
        // 4518 leads to ClassesActivity with langids 6099; tabs_show defaults to true, so a
        // missing extra would fail.
        Intent classes = click(4518, R.id.btn_cat_dpp);
        assertEquals(6099, classes.getIntExtra("langids", 0));
        assertFalse(classes.getBooleanExtra("tabs_show", true));
        assertEquals("DPP", titleOf(classes, ClassesActivity.class));

        // 4615 leads to the chemistry DPP screen, titled with the category's title.
        Intent chemistry = click(4615, R.id.btn_cat_dpp);
        assertEquals(10849, chemistry.getIntExtra("langids", 0));
        assertEquals("Physics", titleOf(chemistry, ChemstryDPPActivity.class));

        Intent books = click(4556, R.id.btn_cat_dpp);
        assertEquals(10851, books.getIntExtra("subjectId", 0));
        assertEquals("Physics", titleOf(books, BooksActivity.class));
    }

    @Test
    public void miscOpensBooks() {
        Intent books = click(4556, R.id.btn_cat_misc);
        assertEquals(43318, books.getIntExtra("subjectId", 0));
        // The tag joins "Home" and the category title.
        assertEquals("Home->Physics", books.getStringExtra("tag_download"));
        assertEquals("Physics", titleOf(books, BooksActivity.class));
    }

    @Test
    public void practiceOpensMcqListWithDefaultIcon() {
        Intent list = click(4615, R.id.btn_cat_practice_mod);
        // The category passed on carries R.drawable.ic_practise as its image, though launch set
        // none.
        assertEquals(R.drawable.ic_practise, ((CategoryProperty) list.getSerializableExtra("cat_property")).getImageResId());
        assertEquals("Physics", titleOf(list, MCQListActivity.class));
    }

    @Test
    public void trainingAndChallengeOpenIntermediate() {
        Intent training = click(4615, R.id.btn_cat_training_mod);
        // The boolean "data" extra tells the two modes apart, true for training and false for
        // challenge; each default is the opposite, so a missing extra fails.
        assertTrue(training.getBooleanExtra("data", false));
        assertEquals(4615, training.getIntExtra("cat_id", 0));
        assertEquals(4615, ((CategoryProperty) training.getSerializableExtra("cat_property")).getId());
        assertEquals("Training", titleOf(training, MCQIntermediateActivity.class));

        Intent challenge = click(4615, R.id.btn_challenge_mod);
        assertFalse(challenge.getBooleanExtra("data", true));
        assertEquals("Challenge", titleOf(challenge, MCQIntermediateActivity.class));
    }

    @Test
    public void offlineShowsInternetToastAndStillOpens() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network is what isNotConnected treats as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Intent notes = click(4615, R.id.btn_cat_notes);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // The screen still starts after the toast.
        assertEquals(SubjectsActivity.class.getName(), notes.getComponent().getClassName());
    }
}
