/*
 * Stores MCQs in one SQLite table at schema version 1. SupportUtil.downloadMCQWithGrandCatID fills
 * it through replaceMcqs, and MCQPlayActivity reads it through getMcqs. Both methods take a raw
 * SQL where clause from the caller, so the same string selects the rows to replace and later the
 * rows to play.
 */
package gk.mokerlib.paid.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * The downloaded MCQs: each row a question, its four options, the index (0 to 3) of the right one,
 * and its category.
 */
public class DbHelper extends SQLiteOpenHelper {

    public static final String TABLE_MCQ = "mcq";
    public static final String COLUMN_CAT_ID = "cat_id";
    public static final String COLUMN_QUESTION = "question";
    public static final String[] COLUMN_OPTIONS = {"option_a", "option_b", "option_c", "option_d"};
    public static final String COLUMN_ANSWER = "answer";

    public DbHelper(Context context) {
        super(context, "mcq.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // String.join puts " TEXT, " only between the options, giving option_a TEXT, option_b
        // TEXT, option_c TEXT, option_d; the next literal supplies the last " TEXT, ".
        db.execSQL("CREATE TABLE " + TABLE_MCQ + " (_id INTEGER PRIMARY KEY, " + COLUMN_QUESTION + " TEXT, "
                + String.join(" TEXT, ", COLUMN_OPTIONS) + " TEXT, " + COLUMN_ANSWER + " INTEGER, "
                + COLUMN_CAT_ID + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Replaces the rows that where selects with rows, in one transaction.
     */
    public void replaceMcqs(String where, List<ContentValues> rows) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // A null where deletes every row. If an insert throws, endTransaction runs without the
            // success mark and the deleted rows come back.
            db.delete(TABLE_MCQ, where, null);
            for (ContentValues row : rows) db.insertOrThrow(TABLE_MCQ, null, row);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public Cursor getMcqs(String where) {
        return getReadableDatabase().query(TABLE_MCQ, null, where, null, null, null, "_id");
    }
}
