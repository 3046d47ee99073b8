/*
 * Collects static helpers for connectivity checks, toasts, screen starts and the MCQ download. The
 * download runs the network fetch, JSON parsing and database writes on a new thread, then posts
 * the outcome to a Handler on the main looper, so callers may touch views in the callback. It
 * stores rows through DbHelper with the context from AppContextHolder, so the application must
 * have been created first.
 */
package letest.ncertbooks.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.mcq.listeners.MCQTest;

import gk.mokerlib.paid.util.DbHelper;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Scanner;

import letest.ncertbooks.AppContextHolder;
import letest.ncertbooks.mcq.activity.MCQListActivity;
import letest.ncertbooks.model.CategoryProperty;

import org.json.JSONArray;
import org.json.JSONObject;

public class SupportUtil {

    public static boolean isNotConnected(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // Having no active network at all also counts as not connected.
        return network == null || !network.isConnected();
    }

    public static void showToastInternet(Context context) {
        Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
    }

    public static void showToastCentre(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void callMcqListActivity(Activity activity, CategoryProperty categoryProperty) {
        Intent intent = new Intent(activity, MCQListActivity.class);
        intent.putExtra("cat_property", categoryProperty);
        activity.startActivity(intent);
    }

    /**
     * On a background thread, fetches the category's MCQs (a JSON array of rows keyed by DbHelper's
     * columns) from host and puts them in place of the rows that query selects. callback hears
     * the outcome on the main thread.
     */
    public static void downloadMCQWithGrandCatID(String host, String query, int grandCatId, int catId,
                                                 MCQTest.DownloadWithQuery callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // host is joined as is, so it must end where "mcq" can follow; grandCatId 3 and catId
            // 7 give mcq?grand_cat_id=3&cat_id=7.
            try (InputStream in = new URL(host + "mcq?grand_cat_id=" + grandCatId + "&cat_id=" + catId).openStream()) {
                // The \A delimiter makes the whole stream one token; an empty body makes next
                // throw and ends in the failure callback.
                JSONArray mcqs = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                ArrayList<ContentValues> rows = new ArrayList<>();
                for (int i = 0; i < mcqs.length(); i++) {
                    JSONObject mcq = mcqs.getJSONObject(i);
                    ContentValues row = new ContentValues();
                    for (Iterator<String> keys = mcq.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        // Each JSON key becomes a column name, so a key that is not a DbHelper
                        // column makes insertOrThrow fail and the whole replace roll back.
                        row.put(key, mcq.getString(key));
                    }
                    // Put after the JSON keys, so it overrides any cat_id the server sent.
                    row.put(DbHelper.COLUMN_CAT_ID, catId);
                    rows.add(row);
                }
                try (DbHelper db = new DbHelper(AppContextHolder.getContext())) {
                    db.replaceMcqs(query, rows);
                }
                main.post(() -> callback.openMCQ(true, rows.size() + " questions"));
            } catch (Exception e) {
                // Any failure, whether from the network, the JSON or the database, reaches the
                // callback as false with the exception's text.
                main.post(() -> callback.openMCQ(false, e.toString()));
            }
        }).start();
    }

    /**
     * The id of the daily update section, one below its first class id.
     */
    public static String getDailyUpdateIds() {
        return "39815";
    }
}
