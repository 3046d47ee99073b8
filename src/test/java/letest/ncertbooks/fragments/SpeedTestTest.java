/*
 * Robolectric tests of the category menu's speed-test button, run against a local HTTP server that
 * a fresh test instance starts before each test and stops after it. speedTest launches the menu
 * for category 4615, clicks the button and waits for the progress dialog to close. The tests then
 * check the questions stored through DbHelper, the play intent that was started, and the error
 * path for an unreachable host. play and level carry on from a started session: play answers and
 * submits it, and level reads the menu's level label afterwards, so a score of at least half is
 * shown to raise the level.
 */
package letest.ncertbooks.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mcq.bean.MCQMockHomeBean;
import com.sun.net.httpserver.HttpServer;

import gk.mokerlib.paid.util.DbHelper;

import letest.ncertbooks.MainActivity;
import letest.ncertbooks.MainActivityTest;
import letest.ncertbooks.R;
import letest.ncertbooks.mcq.activity.MCQPlayActivity;

import mcqserver.McqServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which speedTest() reads back through
        // getAddress, so tests never clash over a fixed port.
        server = McqServer.start(0);
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    /** Clicks Speed test on category 4615 at host and runs the main looper until the dialog is gone. */
    private static ActivityController<MainActivity> speedTest(String host) throws InterruptedException {
        ActivityController<MainActivity> menu = CategoryMenuFragmentTest.launch(4615, host, false);
        menu.get().findViewById(R.id.btn_cat_speed_test).performClick();
        // Polls at most 200 times 50 ms, about 10 seconds. Each pass idles the main looper so that
        // work queued to it, such as closing the dialog, can run. The loop ends early once the
        // dialog is no longer showing.
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return menu;
    }

    private ActivityController<MainActivity> speedTest() throws InterruptedException {
        return speedTest("http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Opens the session that was started, picks the option at each index, submits; gives the result. */
    private static String play(int... choices) {
        // getNextStartedActivity removes the intent from the queue, unlike
        // peekNextStartedActivity, so only one play call can consume a given session.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MCQPlayActivity session = Robolectric.buildActivity(MCQPlayActivity.class, intent).setup().get();
        // The session's views are reached as the first child of content and then that view's first
        // child. Its children are scanned in order, with each RadioGroup taken as the next
        // question.
        ViewGroup list = (ViewGroup) ((ViewGroup) session.findViewById(android.R.id.content)).getChildAt(0);
        list = (ViewGroup) list.getChildAt(0);
        int question = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // A RadioGroup takes the option at the next index in choices, and any Button is
            // clicked as a submit. More RadioGroups than choices would overrun the array.
            if (child instanceof RadioGroup) ((RadioGroup) child).getChildAt(choices[question++]).performClick();
            else if (child instanceof Button) child.performClick();
        }
        // Checks that every choice was used, so the layout had exactly one RadioGroup per given
        // answer.
        assertEquals(choices.length, question);
        // After submission the result text is read from the last child of the list.
        return ((TextView) list.getChildAt(list.getChildCount() - 1)).getText().toString();
    }

    private static String level(ActivityController<MainActivity> menu) {
        // Cycling the menu through pause and resume gives it the chance to refresh tvLevel after
        // the session before the label is read.
        menu.pause().resume();
        return ((TextView) menu.get().findViewById(R.id.tvLevel)).getText().toString();
    }

    @Test
    public void downloadStoresQuestionsAndOpensLevelSession() throws Exception {
        speedTest();
        try (DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
             Cursor rows = db.getMcqs(DbHelper.COLUMN_CAT_ID + "=4615")) {
            // The server answers only the rows of category 4615, so four rows here means every
            // served question was stored.
            assertEquals(4, rows.getCount());
        }
        // Peeking leaves the intent queued, so the same intent can still be used to build the
        // session below.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        MCQMockHomeBean bean = (MCQMockHomeBean) intent.getSerializableExtra("bean");
        assertEquals(36, bean.getTestTime());
        MCQPlayActivity session = Robolectric.buildActivity(MCQPlayActivity.class, intent).setup().get();
        assertEquals("Level 1", session.getTitle().toString());
        assertTrue(MainActivityTest.texts(session.findViewById(android.R.id.content)).contains("Which of these is a noble gas?"));
    }

    @Test
    public void noServerShowsErrorAndClosesDialog() throws Exception {
        // Nothing listens on port 1, so the download fails and the error toast must appear and the
        // dialog must close.
        speedTest("http://localhost:1/");
        assertEquals("Error , Please try later", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void passedSessionRaisesLevel() throws Exception {
        ActivityController<MainActivity> menu = speedTest();
        // Two of the four right (answers 1, 2, 0, 1) is half: a pass.
        assertTrue(play(1, 2, 1, 0).startsWith("Score: 2.0 / 4"));
        assertEquals("Current level : 2", level(menu));
    }

    @Test
    public void failedSessionKeepsLevel() throws Exception {
        ActivityController<MainActivity> menu = speedTest();
        // Against answers 1, 2, 0, 1 only the first choice is right: 1 of 4 is below half, so the
        // level stays at 1.
        assertTrue(play(1, 0, 1, 0).startsWith("Score: 1.0 / 4"));
        assertEquals("Current level : 1", level(menu));
    }
}
