/*
 * Builds a vertical panel in code, with no layout file, from the MCQCategoryProperty passed under
 * "cat_property" in its arguments; requireArguments throws if no arguments were set.
 */
package com.mcq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mcq.bean.MCQCategoryProperty;

import java.util.Map;

/**
 * The play option panel of a category ("cat_property"): its image, then one row for each title of
 * its title map, with the icon at the same index of its image map.
 */
public class MCQPlayOptionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MCQCategoryProperty category = (MCQCategoryProperty) requireArguments().getSerializable("cat_property");
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        // A resource id of 0 means there is no image, so the image view is left out.
        if (category.getImageResId() != 0) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(category.getImageResId());
            panel.addView(image);
        }
        // One group of rows per key of titleRes; HashMap iteration gives no defined order, so
        // groups may not appear in key order.
        for (Map.Entry<Integer, String[]> entry : category.getTitleRes().entrySet()) {
            int[] icons = category.getImageRes().get(entry.getKey());
            for (int i = 0; i < entry.getValue().length; i++) {
                TextView row = new TextView(getContext());
                row.setText(entry.getValue()[i]);
                // The icon at index i of the same key's imageRes array goes to the left of the
                // title.
                row.setCompoundDrawablesWithIntrinsicBounds(icons[i], 0, 0, 0);
                panel.addView(row);
            }
        }
        return panel;
    }
}
