// Stand-in for async-storage's ReactDatabaseSupplier (an npm module built with React Native, which
// can't run on the JVM): the legacy AsyncStorage store, a SQLite database "RKStorage" with the table
// catalystLocalStorage(key, value) that JavaScript writes and the app reads.
package com.reactnativecommunity.asyncstorage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The legacy key-value store's database, one per application. */
public class ReactDatabaseSupplier extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "RKStorage";
    public static final String TABLE_CATALYST = "catalystLocalStorage";
    private static final int DATABASE_VERSION = 1;

    private static ReactDatabaseSupplier instance;

    private final Context appContext;

    private ReactDatabaseSupplier(Context appContext) {
        super(appContext, DATABASE_NAME, null, DATABASE_VERSION);
        this.appContext = appContext;
    }

    /** The application's supplier; a new application (as in each test) gets its own. */
    public static synchronized ReactDatabaseSupplier getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new ReactDatabaseSupplier(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_CATALYST + " (key TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is only version 1.
    }
}
