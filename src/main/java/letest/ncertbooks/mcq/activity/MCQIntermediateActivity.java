/*
 * Sets the window title from the "title" extra; the menu tests open this screen and read that
 * title back.
 */
package letest.ncertbooks.mcq.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * A screen of the larger program; here it only shows the title it is given.
 */
public class MCQIntermediateActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
    }
}
