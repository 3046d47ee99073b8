/*
 * Writes into the "push" preferences file through AppContextHolder, so the application context
 * must be set before saveToken runs.
 */
package push;

import android.content.Context;

import letest.ncertbooks.AppContextHolder;

/**
 * Keeps the latest push token in the app's SharedPreferences.
 */
public class TokenStore {

    public static void saveToken(String token) {
        AppContextHolder.getContext().getSharedPreferences("push", Context.MODE_PRIVATE)
                .edit().putString("token", token).apply();
    }
}
