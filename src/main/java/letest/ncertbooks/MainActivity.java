/*
 * Builds the arguments Bundle for CategoryMenuFragment from the launching Intent and puts the
 * fragment over the whole content area. When no "data" category came in, it fills "data", "cat_id"
 * and "tag_download" together, so the fragment always gets a category and its matching id.
 */
package letest.ncertbooks;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import letest.ncertbooks.fragments.CategoryMenuFragment;
import letest.ncertbooks.model.CategoryProperty;

/**
 * The launcher: shows CategoryMenuFragment with this Intent's extras as its arguments. Without a
 * "data" category it shows the default category from res/values.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager brings the fragment back itself, so the fragment
        // is added only on first creation.
        if (savedInstanceState != null) return;
        Bundle arguments = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        if (arguments.getSerializable("data") == null) {
            CategoryProperty category = new CategoryProperty();
            category.setId(getResources().getInteger(R.integer.default_cat_id));
            category.setTitle(getString(R.string.default_cat_title));
            category.setHost(getString(R.string.mcq_host));
            arguments.putInt("cat_id", category.getId());
            arguments.putString("tag_download", "Home");
            arguments.putSerializable("data", category);
        }
        CategoryMenuFragment fragment = CategoryMenuFragment.newInstance();
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
