/*
 * Stores per-category play levels in one private SharedPreferences file, under keys built from the
 * category id, so catId 7 uses play_level_7; apply writes to disk in the background.
 */
package letest.ncertbooks.utils.pref;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    /**
     * The play level of a category, 1 until a play-level session is passed.
     */
    public static int getPlayLevel(Context context, int catId) {
        return preferences(context).getInt("play_level_" + catId, 1);
    }

    public static void setPlayLevel(Context context, int catId, int level) {
        preferences(context).edit().putInt("play_level_" + catId, level).apply();
    }
}
