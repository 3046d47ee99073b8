/*
 * Runs once per process before any activity: it records itself and the application context for
 * static readers, then sets up Firebase. openMcqWithQuery passes its inputs as extras under the
 * keys MCQPlayActivity reads, so the key names must match on both sides.
 */
package letest.ncertbooks;

import android.app.Application;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.mcq.bean.MCQMockHomeBean;

import letest.ncertbooks.mcq.activity.MCQPlayActivity;
import letest.ncertbooks.model.CategoryProperty;

public class McqApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    private static McqApplication instance;

    public static McqApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.setContext(this);
        FirebaseApp.initializeApp(this);
    }

    /**
     * Starts an MCQ session on the downloaded questions that query selects. A practice session
     * has no time limit; passing a play-level session raises the category's level.
     */
    public void openMcqWithQuery(CategoryProperty category, int catId, String query, MCQMockHomeBean bean,
                                 boolean isPractice, boolean isPlayLevel) {
        Intent intent = new Intent(this, MCQPlayActivity.class);
        intent.putExtra("cat_property", category);
        intent.putExtra("cat_id", catId);
        intent.putExtra("query", query);
        intent.putExtra("bean", bean);
        intent.putExtra("is_practice", isPractice);
        intent.putExtra("is_play_level", isPlayLevel);
        // The start comes from the application context rather than an activity, and Android
        // requires the new task flag for that.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
