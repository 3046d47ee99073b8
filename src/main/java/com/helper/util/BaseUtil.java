/*
 * Keeps at most one progress dialog in a static field. showDialog first dismisses any current one
 * through hideDialog, so repeated calls never stack dialogs. hideDialog clears the field even when
 * nothing is showing.
 */
package com.helper.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.webkit.URLUtil;

public class BaseUtil {

    private static ProgressDialog dialog;

    public static void showDialog(Activity activity, String message, boolean cancelable) {
        hideDialog();
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void hideDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }

    public static boolean isValidUrl(String url) {
        return URLUtil.isValidUrl(url);
    }
}
