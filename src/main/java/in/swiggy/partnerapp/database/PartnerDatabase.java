/*
 * SQLiteOpenHelper for the on-device "partner" database, which has an orders table keyed by
 * orderid and a restaurants table keyed by rest_id. Both tables replace the existing row when a
 * duplicate key is inserted. Android calls onCreate on first open and onUpgrade when the stored
 * version is below DATABASE_VERSION. Most upgrade steps drop and recreate orders and reset a
 * stored value through SharedUtils, using the context kept by the constructor. deletetables clears
 * orders through PartnerDatabaseHelper's static database handle rather than a handle passed in.
 */
package in.swiggy.partnerapp.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import in.swiggy.partnerapp.util.SharedUtils;

@Instrumented
public class PartnerDatabase extends SQLiteOpenHelper {
    /**
     * Fills 13 placeholders: the table name, eleven column names, then rest_id again for the
     * UNIQUE clause. Each "%s TYPE" piece must stay paired with its argument at the same position.
     * TABLE_RESTAURANTS is static, so it is already "restaurants" when this instance field is
     * built. Under ON CONFLICT REPLACE, inserting a second row with an existing rest_id deletes
     * the old row first.
     */
    private final String CREATE_TABLE_RESTAURANTS = String.format(
            "CREATE TABLE IF NOT EXISTS %s (" +
                    "%s INTEGER PRIMARY KEY, " +
                    "%s INTEGER, " +
                    "%s TEXT, " +
                    "%s INTEGER, " +
                    "%s TEXT, " +
                    "%s INTEGER, " +
                    "%s TEXT, " +
                    "%s TEXT, " +
                    "%s TEXT, " +
                    "%s BOOLEAN, " +
                    "%s DOUBLE, " +
                    "UNIQUE (%s) ON CONFLICT REPLACE)",
            PartnerDatabase.TABLE_RESTAURANTS, "_id", "rest_id",
            "rest_name", "area_id", "area_name",
            "city_id", "city_name", "locality",
            "tier", "assured", "rating", "rest_id");

    private static String TABLE_RESTAURANTS = "restaurants";
    private static String DATABASE_NAME = "partner";
    /**
     * Android compares this with the stored version to decide on onUpgrade. Each upgrade block
     * matches newVersion - N, so raising this value shifts which countdown value reaches each
     * block.
     */
    private static int DATABASE_VERSION = 16;
    private Context mContext;

    /**
     * Passes a null cursor factory, so the default cursors are used; the context is stored for the
     * SharedUtils calls during upgrades.
     */
    public PartnerDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // db is declared as SQLiteDatabase, so this test holds for any non-null db and the
        // instrumented wrapper runs the statement. The orders table keeps one row per orderid and
        // replaces it on a duplicate.
        if (db instanceof SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(db, "create table if not exists orders(orderid text, status integer, time text, order_json text, expiry_time text, rid text, UNIQUE (orderid) ON CONFLICT REPLACE);");
        } else {
            db.execSQL("create table if not exists orders(orderid text, status integer, time text, order_json text, expiry_time text, rid text, UNIQUE (orderid) ON CONFLICT REPLACE);");
        }

        // Creating restaurants here as well means a fresh install gets both tables without passing
        // through onUpgrade.
        String sql = this.CREATE_TABLE_RESTAURANTS;
        if (db instanceof SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    /**
     * Empties orders but keeps the table. It works on the static PartnerDatabaseHelper.database,
     * so that handle must be assigned and open before this call.
     */
    public void deletetables() {
        if (PartnerDatabaseHelper.database instanceof SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(PartnerDatabaseHelper.database, "delete from orders");
        } else {
            PartnerDatabaseHelper.database.execSQL("delete from orders");
        }
        // delete with a null where clause and null arguments also targets every row in orders.
        if (PartnerDatabaseHelper.database instanceof SQLiteDatabase) {
            SQLiteInstrumentation.delete(PartnerDatabaseHelper.database, "orders", null, null);
        } else {
            PartnerDatabaseHelper.database.delete("orders", null, null);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Worked example with newVersion 16: from 14, migrations runs 2 then 1, matching the
        // newVersion - 14 block and then the newVersion - 15 block. From 5, it runs 11 down to 1.
        // Values 11, 10 and 9 match nothing, and 8 through 1 run the blocks from newVersion - 8 to
        // newVersion - 15 in that order. If oldVersion is at least newVersion, the loop body never
        // runs.
        int migrations = newVersion - oldVersion;

        // Counts down through the pending steps; each step equal to newVersion - N runs that migration
        while (migrations > 0) {
            // Builds restaurants with the same CREATE TABLE IF NOT EXISTS statement as onCreate.
            // With newVersion 16, this block runs only for upgrades that start at version 8 or
            // lower.
            if(migrations == newVersion - 8) {
                String sql;
            sql = this.CREATE_TABLE_RESTAURANTS;
            if (db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(db, sql);
            } else {
                db.execSQL(sql);
            }
            }

            // Drops orders, discarding every stored order, then recreates it with the onCreate
            // schema. With newVersion 16, this block is reached from version 9 or lower.
            if (migrations == newVersion - 9) {
                if (db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS orders");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS orders");
                }
                // Sets a stored value through SharedUtils to a fixed string between the drop and
                // the recreate.
                SharedUtils.updateLastUpdatedTime(mContext, "2015-07-31T19:20:01");

                if (db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(db, "create table if not exists orders(orderid text, status integer, time text, order_json text, expiry_time text, rid text, UNIQUE (orderid) ON CONFLICT REPLACE);");
                } else {
                    db.execSQL("create table if not exists orders(orderid text, status integer, time text, order_json text, expiry_time text, rid text, UNIQUE (orderid) ON CONFLICT REPLACE);");
                }
            }

            // Same drop, reset and recreate sequence; with newVersion 16 it is reached from
            // version 10 or lower.
            if (migrations == newVersion - 10) {
                if (db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS orders");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS orders");
                }
                SharedUtils.updateLastUpdatedTime(mContext, "2015-07-31T19:20:01");

                if (db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(db, "create table if not exists orders(orderid text, status integer, time text, order_json text, expiry_time text, rid text, UNIQUE (orderid) ON CONFLICT REPLACE);");
                } else {
                    db.execSQL("create table if not exists orders(orderid text, status integer, time text, order_json text, expiry_time text, rid text, UNIQUE (orderid) ON CONFLICT REPLACE);");
                }
            }

            // Same sequence again; with newVersion 16 it is reached from version 11 or lower.
            if (migrations == newVersion - 11) {
                if (db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS orders");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS orders");
                }
                SharedUtils.updateLastUpdatedTime(mContext, "2015-07-31T19:20:01");

                if (db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(db, "create table if not exists orders(orderid text, status integer, time text, order_json text, expiry_time text, rid text, UNIQUE (orderid) ON CONFLICT REPLACE);");
                } else {
                    db.execSQL("create table if not exists orders(orderid text, status integer, time text, order_json text, expiry_time text, rid text, UNIQUE (orderid) ON CONFLICT REPLACE);");
                }
            }

            // Same sequence; with newVersion 16 it is reached from version 12 or lower.
            if (migrations == newVersion - 12) {
                if (db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS orders");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS orders");
                }
                SharedUtils.updateLastUpdatedTime(mContext, "2015-07-31T19:20:01");

                if (db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(db, "create table if not exists orders(orderid text, status integer, time text, order_json text, expiry_time text, rid text, UNIQUE (orderid) ON CONFLICT REPLACE);");
                } else {
                    db.execSQL("create table if not exists orders(orderid text, status integer, time text, order_json text, expiry_time text, rid text, UNIQUE (orderid) ON CONFLICT REPLACE);");
                }
            }

            // Same sequence; with newVersion 16 it is reached from version 13 or lower.
            if (migrations == newVersion - 13) {
                if (db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS orders");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS orders");
                }
                SharedUtils.updateLastUpdatedTime(mContext, "2015-07-31T19:20:01");

                if (db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(db, "create table if not exists orders(orderid text, status integer, time text, order_json text, expiry_time text, rid text, UNIQUE (orderid) ON CONFLICT REPLACE);");
                } else {
                    db.execSQL("create table if not exists orders(orderid text, status integer, time text, order_json text, expiry_time text, rid text, UNIQUE (orderid) ON CONFLICT REPLACE);");
                }
            }

                // Same sequence; with newVersion 16 it is reached from version 14 or lower.
                if (migrations == newVersion - 14) {
                    if (db instanceof SQLiteDatabase) {
                        SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS orders");
                    } else {
                        db.execSQL("DROP TABLE IF EXISTS orders");
                    }
                    SharedUtils.updateLastUpdatedTime(mContext, "2015-07-31T19:20:01");

                    if (db instanceof SQLiteDatabase) {
                        SQLiteInstrumentation.execSQL(db, "create table if not exists orders(orderid text, status integer, time text, order_json text, expiry_time text, rid text, UNIQUE (orderid) ON CONFLICT REPLACE);");
                    } else {
                        db.execSQL("create table if not exists orders(orderid text, status integer, time text, order_json text, expiry_time text, rid text, UNIQUE (orderid) ON CONFLICT REPLACE);");
                    }
                }

            // Matches when migrations is 1, which every upgrade with oldVersion below newVersion
            // passes through. So every such upgrade ends with an empty, recreated orders table.
            if (migrations == newVersion - 15) {
                if (db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS orders");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS orders");
                }
                SharedUtils.updateLastUpdatedTime(mContext, "2015-07-31T19:20:01");

                if (db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(db, "create table if not exists orders(orderid text, status integer, time text, order_json text, expiry_time text, rid text, UNIQUE (orderid) ON CONFLICT REPLACE);");
                } else {
                    db.execSQL("create table if not exists orders(orderid text, status integer, time text, order_json text, expiry_time text, rid text, UNIQUE (orderid) ON CONFLICT REPLACE);");
                }
            }
            // Each countdown value is visited once, so every block runs at most once per upgrade
            // and the loop ends when the count reaches zero.
            migrations--;
        }
    }
}
