/*
 * Hands out one lazily created PartnerDatabaseHelper and opens it for read or write on each
 * request. Every get call raises the helper's static open count, so callers balance it with
 * close() on the returned helper or with closePartnerDatabase.
 */
package in.swiggy.partnerapp.database;

import android.content.Context;

import in.swiggy.partnerapp.MainApplication;

public class PartnerDatabaseUtils {

    private PartnerDatabaseHelper partnerDbHelper = null;
    private static PartnerDatabaseUtils partnerDatabaseUtils;

    private PartnerDatabaseUtils() {
        partnerDbHelper = new PartnerDatabaseHelper(getApplicationContext());
    }

    /**
     * Creates the instance on first use and returns that same object on every later call.
     */
    public static PartnerDatabaseUtils getInstance() {
        if (partnerDatabaseUtils == null) {
            partnerDatabaseUtils = new PartnerDatabaseUtils();
        }
        return partnerDatabaseUtils;
    }

    private Context getApplicationContext() {
        return MainApplication.getmContext();
    }

    /**
     * Each call opens again and raises the count even when the connection is already open.
     */
    public PartnerDatabaseHelper getPartnerDatabaseForRead() {
        if (partnerDbHelper == null) {
            partnerDbHelper = new PartnerDatabaseHelper(getApplicationContext());
        }
        partnerDbHelper.openForRead();
        return partnerDbHelper;
    }

    public PartnerDatabaseHelper getPartnerDatabaseForWrite() {
        if (partnerDbHelper == null) {
            partnerDbHelper = new PartnerDatabaseHelper(getApplicationContext());
        }
        partnerDbHelper.openForWrite();
        return partnerDbHelper;
    }

    /**
     * Does nothing when no connection is open; otherwise it defers to the helper's counted close.
     */
    public void closePartnerDatabase() {
        StringBuilder closeDB = new StringBuilder("Closing DB: ").append(PartnerDatabaseHelper.openCounter);
        StringBuilder openConnections = new StringBuilder("Current open connections: ").append(PartnerDatabaseHelper.openCounter);
        if (partnerDbHelper.isOpen()) {
            partnerDbHelper.close();
        }
    }

    public void clearDB() {
        // Opens for write, which raises the open count, and drops the tables through the helper's
        // database object.
        getPartnerDatabaseForWrite().partnerDatabase.deletetables();
    }
}
