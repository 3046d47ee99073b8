/*
 * Reads the questions once in onCreate, builds one RadioGroup per row in code, and keeps each
 * row's right index; showResult later compares each group's checked button with it. Unless
 * "is_practice" is true, the bean's time sets a countdown; in practice no timer exists and only
 * Submit ends the session. A passed play-level session writes the next level to AppPreferences
 * under "cat_id".
 */
package letest.ncertbooks.mcq.activity;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mcq.bean.MCQMockHomeBean;

import gk.mokerlib.paid.util.DbHelper;

import java.util.ArrayList;

import letest.ncertbooks.utils.pref.AppPreferences;

/**
 * An MCQ session on the downloaded questions that "query" selects, under the rules of "bean".
 * Submit, or the end of the time, shows the score; a passed play-level session (at least half the
 * questions right) raises the category's level by one.
 */
public class MCQPlayActivity extends Activity {

    /**
     * questions and answers are index-aligned: entry i of each comes from the same database row.
     */
    private final ArrayList<RadioGroup> questions = new ArrayList<>();
    private final ArrayList<Integer> answers = new ArrayList<>();
    private MCQMockHomeBean bean;
    private CountDownTimer timer;
    private Button submit;
    private TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bean = (MCQMockHomeBean) getIntent().getSerializableExtra("bean");
        setTitle(bean.getTitle());
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView time = addText(list, bean.getTestTime() + " minutes");
        // Resources close in reverse order, the cursor before the helper; a null query selects
        // every stored row.
        try (DbHelper db = new DbHelper(this); Cursor cursor = db.getMcqs(getIntent().getStringExtra("query"))) {
            while (cursor.moveToNext()) {
                addText(list, cursor.getString(cursor.getColumnIndexOrThrow(DbHelper.COLUMN_QUESTION)));
                RadioGroup options = new RadioGroup(this);
                for (String column : DbHelper.COLUMN_OPTIONS) {
                    RadioButton option = new RadioButton(this);
                    option.setText(cursor.getString(cursor.getColumnIndexOrThrow(column)));
                    options.addView(option);
                }
                list.addView(options);
                questions.add(options);
                // The index of the right option, 0 to 3, matching the child order of the four
                // buttons added above.
                answers.add(cursor.getInt(cursor.getColumnIndexOrThrow(DbHelper.COLUMN_ANSWER)));
            }
        }
        submit = new Button(this);
        submit.setText("Submit");
        submit.setOnClickListener(v -> showResult());
        list.addView(submit);
        result = addText(list, "");
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        if (!getIntent().getBooleanExtra("is_practice", false)) {
            // Converts minutes to milliseconds with a long multiply and ticks once a second.
            timer = new CountDownTimer(bean.getTestTime() * 60000L, 1000) {
                @Override
                public void onTick(long left) {
                    // With 125000 ms left, 125000 / 60000 is 2 and 125000 / 1000 % 60 is 5, so it
                    // shows 2:05 left.
                    time.setText(String.format("%d:%02d left", left / 60000, left / 1000 % 60));
                }

                @Override
                public void onFinish() {
                    time.setText("Time is up");
                    showResult();
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    private TextView addText(LinearLayout list, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        list.addView(view);
        return view;
    }

    private void showResult() {
        // Cancelling stops onFinish from calling this again after Submit, and disabling Submit
        // blocks a second click, so scoring and the level rise happen at most once.
        if (timer != null) timer.cancel();
        submit.setEnabled(false);
        int right = 0;
        int wrong = 0;
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < questions.size(); i++) {
            RadioGroup options = questions.get(i);
            // With nothing checked the id is -1, findViewById finds no view and indexOfChild gives
            // -1, so the question counts as neither right nor wrong.
            int chosen = options.indexOfChild(options.findViewById(options.getCheckedRadioButtonId()));
            if (chosen == answers.get(i)) right++;
            else if (chosen >= 0) wrong++;
            if (bean.isSeeAnswer())
                text.append("\nQ").append(i + 1).append(": ").append(((RadioButton) options.getChildAt(answers.get(i))).getText());
        }
        // For example, 10 questions with 6 right, 2 wrong and 2 blank, at 2 marks each and 0.5
        // negative marking, give 12 - 1.0 = 11.0 out of 20.
        double score = right * bean.getQuestMarks() - wrong * bean.getNegativeMarking();
        result.setText("Score: " + score + " / " + questions.size() * bean.getQuestMarks() + text);
        int catId = getIntent().getIntExtra("cat_id", 0);
        // The empty check keeps a session with no questions from passing, since 0 * 2 >= 0; with
        // 10 questions, 5 right is enough.
        if (getIntent().getBooleanExtra("is_play_level", false) && !questions.isEmpty() && right * 2 >= questions.size())
            AppPreferences.setPlayLevel(this, catId, AppPreferences.getPlayLevel(this, catId) + 1);
    }
}
