// Stand-in for async-storage's next.StorageModule (an npm module built with React Native, which
// can't run on the JVM): gives the "next" AsyncStorage store, a SQLite database "AsyncStorage" with
// the table Storage(key, value).
package com.reactnativecommunity.asyncstorage.next

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Holds the application's "next" store. */
object StorageModule {

    private var storage: SqliteStorage? = null

    /** The application's store; a new application (as in each test) gets its own. */
    @JvmStatic
    @Synchronized
    fun getStorageInstance(ctx: Context): AsyncStorageAccess {
        val appContext = ctx.applicationContext
        val current = storage
        if (current != null && current.appContext === appContext) {
            return current
        }
        return SqliteStorage(appContext).also { storage = it }
    }
}

/** The "next" store in SQLite. */
private class SqliteStorage(val appContext: Context) :
    SQLiteOpenHelper(appContext, "AsyncStorage", null, 1), AsyncStorageAccess {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE Storage (key TEXT PRIMARY KEY NOT NULL, value TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // There is only version 1.
    }

    override suspend fun getValues(keys: List<String?>): List<Entry> {
        val entries = ArrayList<Entry>()
        for (key in keys) {
            if (key == null) {
                continue
            }
            readableDatabase.query("Storage", arrayOf("value"), "key = ?", arrayOf(key), null, null, null)
                .use { cursor ->
                    if (cursor.moveToFirst()) {
                        entries.add(Entry(key, cursor.getString(0)))
                    }
                }
        }
        return entries
    }

    override suspend fun setValues(entries: List<Entry>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            for (entry in entries) {
                val row = ContentValues()
                row.put("key", entry.key)
                row.put("value", entry.value)
                db.insertWithOnConflict("Storage", null, row, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override suspend fun clear() {
        writableDatabase.delete("Storage", null, null)
    }
}
