/*
 * Casts the "cat_property" extra to CategoryProperty and shows its title, so the starter must put
 * a CategoryProperty there, as SupportUtil.callMcqListActivity does.
 */
package letest.ncertbooks.mcq.activity;

import android.app.Activity;
import android.os.Bundle;

import letest.ncertbooks.model.CategoryProperty;

/**
 * The MCQ list of a category, a screen of the larger program; here it only shows the category's
 * title.
 */
public class MCQListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(((CategoryProperty) getIntent().getSerializableExtra("cat_property")).getTitle());
    }
}
