/*
 * The only state is a static field; getContext returns null until McqApplication.onCreate has
 * called setContext.
 */
package letest.ncertbooks;

import android.content.Context;

/**
 * Holds the application context, set by McqApplication, for code that has no context at hand.
 */
public class AppContextHolder {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppContextHolder.context = context;
    }
}
