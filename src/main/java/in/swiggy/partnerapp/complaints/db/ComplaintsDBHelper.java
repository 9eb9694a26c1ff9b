/*
 * Manages the local SQLite database "complaints" (version 2) through one shared helper instance
 * that holds two tables, complaints and ratings. onCreate builds both tables. onUpgrade drops both
 * and rebuilds them, so a version change empties them. getComplaintsFromDB reads three columns of
 * the complaints table into "rid/complaintId/polledTime" strings, and the two clear methods delete
 * every row from one table while keeping the table. Every SQL statement is routed through New
 * Relic's SQLiteInstrumentation whenever the database object is non-null.
 */
package in.swiggy.partnerapp.complaints.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.facebook.react.bridge.ReadableArray;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class ComplaintsDBHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "complaints";
    // Database Version
    private static final int DATABASE_VERSION = 2;
    // Table Names
    private static final String COMPLAINTS = "complaints";
    private static final String RATINGS = "ratings";
    /**
     * Created lazily by getInstance; the synchronized method ensures that concurrent first calls
     * share one helper and one connection.
     */
    private static ComplaintsDBHelper sInstance;

/*
 *Here we have created two tables one is for complaints and other for ratings.
 *
 */

    private ComplaintsDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized ComplaintsDBHelper getInstance(Context context) {
        if (sInstance == null) {
            // Keeps the application context, so the long-lived singleton never holds on to the
            // Activity or other short-lived context passed in.
            sInstance = new ComplaintsDBHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // complaintId is the primary key, so a second row with the same id fails the insert. Every
        // column, including the polled time, is stored as TEXT.
        String CREATE_COMPLAINTS_TABLE = "CREATE TABLE IF NOT EXISTS " + COMPLAINTS + " ("
                + "complaintId" + " TEXT PRIMARY KEY,"
                + "orderid" + " TEXT,"
                + "complaint_json" + " TEXT,"
                + "complaintPolledTime" + " TEXT,"
                + "rid" + " TEXT "
                + ")";

        // A non-null SQLiteDatabase always passes this instanceof check, so the instrumented
        // branch is the one that runs.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(CREATE_COMPLAINTS_TABLE);
        } else {
            SQLiteInstrumentation.execSQL(db, CREATE_COMPLAINTS_TABLE);
        }

        // The ratings table uses the same complaintId primary key and rid column, and keeps the
        // latest and past ratings as text.
        String CREATE_RATINGS_TABLE = "CREATE TABLE IF NOT EXISTS " + RATINGS + " ("
                + "complaintId" + " TEXT PRIMARY KEY,"
                + "orderid" + " TEXT,"
                + "latestRating" + " TEXT,"
                + "latestRatingEpoch" + " TEXT,"
                + "pastRating" + " TEXT,"
                + "customerName" + " TEXT,"
                + "rid" + " TEXT "
                + ")";

        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(CREATE_RATINGS_TABLE);
        } else {
            SQLiteInstrumentation.execSQL(db, CREATE_RATINGS_TABLE);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase myDB, int oldVersion, int newVersion) {
        // Any version difference drops both tables, e.g. from 1 to 2, so all stored complaints and
        // ratings are lost, not migrated.
        if (oldVersion != newVersion) {
            String DROP_COMPLAINTS = "DROP TABLE IF EXISTS " + COMPLAINTS;
            if (!(myDB instanceof SQLiteDatabase)) {
                myDB.execSQL(DROP_COMPLAINTS);
            } else {
                SQLiteInstrumentation.execSQL(myDB, DROP_COMPLAINTS);
            }
            String DROP_RATINGS = "DROP TABLE IF EXISTS " + RATINGS;
            if (!(myDB instanceof SQLiteDatabase)) {
                myDB.execSQL(DROP_RATINGS);
            } else {
                SQLiteInstrumentation.execSQL(myDB, DROP_RATINGS);
            }
            // Rebuilds both tables with the version-2 schema; IF NOT EXISTS makes a repeat run
            // harmless.
            onCreate(myDB);
        }
    }

    public List<String> getComplaintsFromDB(ReadableArray rids) {
        // An empty array returns at once without opening the database. Any non-empty array leads
        // to the same unfiltered query, so every row comes back whatever rids it holds.
        if (rids.size() == 0) return new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // getColumnIndexOrThrow below needs each of these columns in the projection, and the
        // contract names must match the column names used in onCreate.
        String[] projection = {
                ComplaintsDbContract.ComplaintsEntry.COLUMN_NAME_RID,
                ComplaintsDbContract.ComplaintsEntry.COLUMN_NAME_COMPLAINT_ID,
                ComplaintsDbContract.ComplaintsEntry.COLUMN_NAME_COMPLAINT_POLLED_TIME,
        };

        //TODO: separate queries for each rid and use WHERE rid = ? watch out for TODO from react-native-sqlite

        Cursor cursor;
        if (!(db instanceof SQLiteDatabase)) {
            cursor = db.query(
                    ComplaintsDbContract.ComplaintsEntry.TABLE_NAME,   // The table to query
                    projection,             // The array of columns to return (pass null to get all)
                    null,              // The columns for the WHERE clause
                    null,          // The values for the WHERE clause
                    null,           // don't group the rows
                    null,            // don't filter by row groups
                    null               // The sort order
            );
        } else {
            cursor = SQLiteInstrumentation.query(
                    db,
                    ComplaintsDbContract.ComplaintsEntry.TABLE_NAME,   // The table to query
                    projection,             // The array of columns to return (pass null to get all)
                    null,              // The columns for the WHERE clause
                    null,          // The values for the WHERE clause
                    null,           // don't group the rows
                    null,            // don't filter by row groups
                    null               // The sort order
            );
        }

        List<String> complaintsList = new ArrayList<>();
        // The cursor starts before the first row, so an empty table skips the loop and yields an
        // empty list.
        while (cursor.moveToNext()) {
            String complaintId = cursor.getString(
                    cursor.getColumnIndexOrThrow(ComplaintsDbContract.ComplaintsEntry.COLUMN_NAME_COMPLAINT_ID));
            String rid = cursor.getString(
                    cursor.getColumnIndexOrThrow(ComplaintsDbContract.ComplaintsEntry.COLUMN_NAME_RID));
            String complaintPolledTime = cursor.getString(
                    cursor.getColumnIndexOrThrow(ComplaintsDbContract.ComplaintsEntry.COLUMN_NAME_COMPLAINT_POLLED_TIME));
            // String concatenation turns a null column into the text "null", e.g. rid "5", id "C1"
            // and no polled time give "5/C1/null".
            complaintsList.add(rid + "/" + complaintId + "/" + complaintPolledTime);
        }
        // Closing releases the cursor's window; the returned strings do not depend on it.
        cursor.close();
        return complaintsList;
    }

    /**
     * Removes every complaint row but keeps the table, so later inserts work without calling
     * onCreate again.
     */
    public void clearComplaintsDb() {
        SQLiteDatabase db = getWritableDatabase();
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("DELETE FROM " + COMPLAINTS);
        } else {
            SQLiteInstrumentation.execSQL(db, "DELETE FROM " + COMPLAINTS);
        }
    }

    /**
     * Clears only the ratings table, so ratings can be reset without touching complaints.
     */
    public void clearRatingsDb() {
        SQLiteDatabase db = getWritableDatabase();
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("DELETE FROM " + RATINGS);
        } else {
            SQLiteInstrumentation.execSQL(db, "DELETE FROM " + RATINGS);
        }
    }

}
