/*
 * Stores polled orders in a local SQLite table named orders and reads them back for listing,
 * lookup and notification decisions. openForRead or openForWrite must run first: they set the
 * static database field that every query method uses, and they raise a shared open count that
 * close() later checks. addOrders inserts a batch in one transaction and compares it against the
 * IDs already in NEW state to find which orders are new. It then logs an analytics event for each
 * new order and raises one notification, whose type becomes 21 when a NEW order carries the bolt
 * tag. The cleanup methods delete rows by expiry time or wipe the whole table.
 */
package in.swiggy.partnerapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import in.swiggy.partnerapp.MainApplication;
import in.swiggy.partnerapp.logger.AnalyticsUtils;
import in.swiggy.partnerapp.notifications.PushNotificationUtils;
import in.swiggy.partnerapp.polling.OrderPoll;
import in.swiggy.partnerapp.polling.entities.Order;
import in.swiggy.partnerapp.util.SharedUtils;
import in.swiggy.partnerapp.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class PartnerDatabaseHelper {

    /**
     * Static, so it counts opens across all helper instances; close() reads it to decide whether
     * to release the underlying database.
     */
    public static int openCounter;
    /**
     * Shared by every helper instance, and each open call replaces it, so all methods act on the
     * most recently opened connection.
     */
    public static SQLiteDatabase database;
    public PartnerDatabase partnerDatabase;
    /**
     * Projection for hasBoltOrder and getUnConfirmedOrderIDs, which read order_json and orderid
     * from it by column name.
     */
    private String[] ordersTableColumns = {
            "orderid", "status",
            "time", "order_json",
            "expiry_time", "rid"
    };

    public PartnerDatabaseHelper(Context mContext) {
        partnerDatabase = new PartnerDatabase(mContext);
    }

    /**
     * Overwrites the status and the stored JSON of one order ID; when the ID is absent no row
     * changes, and the row count is not returned to the caller.
     */
    public void updateOrderJSON(String orderID, String orderJSON, int status) {
        ContentValues cv = new ContentValues();
        cv.put("status", status);
        cv.put("order_json", orderJSON);
        String[] args = new String[1];
        args[0] = orderID;
        int rows = !(database instanceof SQLiteDatabase) ? database.update("orders", cv, "orderid = ? ", args) : SQLiteInstrumentation.update(database, "orders", cv, "orderid = ? ", args);
        new StringBuilder().append("updated: ").append(rows).append(" rows");
    }


    // CleanUp Task
    public int cleanupOldOrders() {
        String[] args = new String[1];
        // Fetching Server Current Time
        long currentTimeInMillis = Utils.getCurrentServerTime(MainApplication.getmContext());
        Date dateObj = new Date(currentTimeInMillis);
        // Locale.ENGLISH keeps the digits ASCII; the formatted value is compared with expiry_time
        // as text, so the order is right only when expiry_time uses this same zero-padded,
        // year-first layout.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        args[0] = simpleDateFormat.format(dateObj);
        // The comparison is strict, so an order expiring in the current second is kept until the
        // next run; the return value is the number of rows removed.
        int rows = !(database instanceof SQLiteDatabase) ? database.delete("orders", "expiry_time < ?", args) : SQLiteInstrumentation.delete(database, "orders", "expiry_time < ?", args);
        new StringBuilder().append("Deleted ").append(rows).append(" orders which have exceeded expiry time");
        return rows;
    }

    // Removes all orders from the local DB
    public int clearAllOrders() {
        // Passing "1" as the where clause matches every row and makes delete report how many rows
        // it removed, which a null clause does not.
        int rows = !(database instanceof SQLiteDatabase) ? database.delete("orders", "1", null) : SQLiteInstrumentation.delete(database, "orders", "1", null);
        new StringBuilder().append("Deleted ").append(rows).append(" orders");
        return rows;
    }

    /**
     * Each call should be paired with close(); the writable handle replaces any read handle
     * already held in the static field.
     */
    public void openForWrite() {
        database = partnerDatabase.getWritableDatabase();
        ++openCounter;
        new StringBuilder().append("Opened new connection. Current count ").append(openCounter);
    }

    public void openForRead() {
        database = partnerDatabase.getReadableDatabase();
        ++openCounter;
        new StringBuilder().append("Opened new connection. Current count ").append(openCounter);
    }

    /**
     * Returns false before any open call, because the static field starts out null.
     */
    public boolean isOpen() {
        return database != null ? database.isOpen() : false;
    }

    /**
     * Works as a reference count: when the count is 1 the call returns and the connection stays
     * open; otherwise it decrements, and the helper is closed only if the count reaches zero.
     */
    public void close() {
        if (openCounter == 1) {
            new StringBuilder().append("Skipping db close. At-least one Open connection needed to support deprecated db calls. Counter:").append(openCounter);
        } else {
            --openCounter;
            if (openCounter == 0) {
                partnerDatabase.close();
                new StringBuilder().append("Closed a connection. Current count ").append(openCounter);
            } else {
                new StringBuilder().append("Skipping db close. Open connections: ").append(openCounter);
            }
        }
    }

    /**
     * Needs a writable connection already opened into database, since the compiled statement and
     * the transaction both use it.
     */
    public void addOrders(List orders, OrderPoll.CallSource source) {
        String selectedRIDs = SharedUtils.getSelectedRIDsForOrderPolling(this.getContext());
        String extrasJSONStr = "";

        // Context for the analytics events; if building the JSON fails, each event carries an
        // empty field1.
        try {
            JSONObject extras = new JSONObject();
            extras.put("selectedRids", selectedRIDs);
            extras.put("source", source.name());
            extrasJSONStr = JSONObjectInstrumentation.toString(extras);
        } catch (JSONException ignored) {
        }

        List cancelledOrderIDs = new ArrayList();
        ArrayList newOrdersList = new ArrayList();
        // Read before inserting so that an order already in NEW state is not counted as new again;
        // reading after the inserts would make every NEW order look old.
        List unconfirmedOrders = this.getUnConfirmedOrderIDs();
        new StringBuilder().append("inserting ").append(orders.size());
        String query = "INSERT INTO orders (orderid,status,time,order_json,expiry_time,rid) VALUES (?,?,?,?,?,?)";
        // One compiled statement is rebound for each row inside a single transaction, so the batch
        // is parsed once and commits as a whole.
        SQLiteStatement stmt = database.compileStatement(query);
        database.beginTransaction();
        int newCount = 0;
        try {

        for (int i = 0; i < orders.size(); ++i) {
            Order obj = (Order) orders.get(i);
            int status = obj.getmStatus();
            // Clearing the bindings keeps no value from the previous order attached to this row.
            stmt.clearBindings();
            stmt.bindString(1, obj.getOrderId());
            stmt.bindLong(2, status);
            stmt.bindString(3, obj.getOrderedTime());
            // The order's toString() output is what later gets parsed back with Gson in
            // hasBoltOrder, so it must be JSON for that parsing to work.
            stmt.bindString(4, obj.toString());
            stmt.bindString(5, obj.getExpiryTime());
            stmt.bindString(6, String.valueOf(obj.restaurantId));
            stmt.executeInsert();
            new StringBuilder().append("inserted orderID: ").append(obj.getOrderId()).append(", state: ").append(status).append(" inDB: ").append(unconfirmedOrders.contains(obj.getOrderId()));
            // Only orders that were not already pending in the DB count as new
            if (obj.isNew() && !unconfirmedOrders.contains(obj.getOrderId())) {
                ++newCount;
                newOrdersList.add(obj);
            }

            // Cancelled IDs are collected whether or not the order is new; only the first one is
            // used in the notification text.
            if (obj.isCancelled()) {
                cancelledOrderIDs.add(obj.getOrderId());
            }
        }

        database.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached because an insert threw, endTransaction
            // rolls back every row of the batch; the statement is closed in both cases.
            database.endTransaction();
            stmt.close();
        }
        new StringBuilder().append("new: ").append(newCount);
        new StringBuilder().append("cancelled: ").append(cancelledOrderIDs.size());

        for (Order newOrder : (List<Order>) newOrdersList) {
            Bundle msg = new Bundle();
            msg.putString("object_name", "new_order_received_on_app");
            msg.putString("object_value", newOrder.getOrderId());
            msg.putString("event", "impression");
            msg.putString("context", String.valueOf(newOrder.restaurantId));
            msg.putString("field1", extrasJSONStr);
            AnalyticsUtils.getInstance().logGTMEventFromNative("orders_journey", msg);
        }

        new ArrayList();
        // Re-read after the commit, so the count covers orders that were pending before plus the
        // ones just added; for example, 2 pending plus 1 new gives newCount 1 but the message "You
        // have 3 new orders".
        List unConfirmedOrderIDs = this.getUnConfirmedOrderIDs();
        // Cancellation wins: if any order is cancelled, only the type 4 notification naming the
        // first cancelled ID is sent, even when newCount is above zero.
        if (cancelledOrderIDs.size() > 0) {
            String cancelMsg = "Order #" + (String) cancelledOrderIDs.get(0) + " has been cancelled";
            this.dispatchOrderNotificationAndInstrument(4, cancelMsg, false, (List) null, source);
        } else if (newCount > 0) {
            String newMsg = "You have " + unConfirmedOrderIDs.size() + " new " + (unConfirmedOrderIDs.size() > 1 ? "orders" : "order");
            this.dispatchOrderNotificationAndInstrument(1, newMsg, true, unConfirmedOrderIDs, source);
        }

    }

    /**
     * Scans rows in NEW status, parsing each order_json into an Order and stopping at the first
     * that has the bolt tag; rows with empty JSON are skipped, and with no NEW rows the result is
     * false.
     */
    public boolean hasBoltOrder() {
        boolean hasBoltOrder = false;
        String[] args = null;
        args = new String[1];
        args[0] = String.valueOf(Order.getStatus(Order.OrderStatus.NEW));
        Cursor cursor = null;
        cursor = !(database instanceof SQLiteDatabase) ? database.query("orders", this.ordersTableColumns, "status = ?", args, null, null, null) : SQLiteInstrumentation.query(database, "orders", this.ordersTableColumns, "status = ?", args, null, null, null);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            String orderJson = cursor.getString(cursor.getColumnIndex("order_json"));
            if (!TextUtils.isEmpty(orderJson) && Boolean.valueOf(hasBoltOrder = GsonInstrumentation.fromJson(new Gson(), orderJson, Order.class).hasBoltTag()).booleanValue()) {
                break;
            }
        }

        cursor.close();
        return hasBoltOrder;
    }

    /**
     * When the notification setting is not 1, it logs a skip event carrying the user role and the
     * setting and shows nothing; otherwise it resolves the final type, posts the notification and,
     * if asked, instruments the listed order IDs.
     */
    private void dispatchOrderNotificationAndInstrument(int notificationTypeToKeepCheck, String message, boolean sendOrderInstrumentation, List orderIDList, OrderPoll.CallSource source) {
        if (SharedUtils.isNotificationEnabled(this.getContext()) != 1) {
            new StringBuilder().append("need to keep quiet. Message: ").append(message);
            Bundle properties = new Bundle();
            properties.putString("field1", "order_notification_skip");
            properties.putString("field2", "custom-client-event");
            properties.putString("field3", "" + SharedUtils.getUserRole(this.getContext()));
            properties.putString("field4", "" + SharedUtils.isNotificationEnabled(this.getContext()));
            AnalyticsUtils.getInstance().logGTMEventFromNative("order_notification_skip", properties);
        } else {
            int notificationTypeToDisplay = getFinalNotificationOrderID(notificationTypeToKeepCheck);
            PushNotificationUtils.getInstance().createOrderNotification(notificationTypeToDisplay, message, orderIDList);
            if (sendOrderInstrumentation) {
                Utils.instrumentOrderNotification(source, orderIDList);
            }
        }

    }

    /**
     * Gets a read handle from the singleton, which replaces the static connection and raises the
     * open count, and then releases it with close(). The input type is kept unless a NEW bolt
     * order exists: 1 stays 1 with none and becomes 21 with one.
     */
    private static int getFinalNotificationOrderID(int notificationTypeToKeepCheck) {
        int finalNotificationOrderID = notificationTypeToKeepCheck;
        PartnerDatabaseHelper dbHelper = PartnerDatabaseUtils.getInstance().getPartnerDatabaseForRead();
        if (dbHelper.hasBoltOrder()) {
            finalNotificationOrderID = 21;
        }

        dbHelper.close();
        return finalNotificationOrderID;
    }

    /**
     * Notifies again about all NEW orders already stored, without inserting anything; when there
     * are none, nothing happens.
     */
    public void checkForUnconfirmedOrders(OrderPoll.CallSource source) {
        List unconfirmedOrders = this.getUnConfirmedOrderIDs();
        if (unconfirmedOrders.size() > 0) {
            String msg = "You have " + unconfirmedOrders.size() + " new " + (unconfirmedOrders.size() > 1 ? "orders" : "order");
            this.dispatchOrderNotificationAndInstrument(1, msg, true, unconfirmedOrders, source);
        }

    }

    /**
     * Returns the stored JSON strings as they are, without parsing, for rows in any of the six
     * listable statuses; the status codes are inlined because Order.getStatus yields numbers.
     */
    public List getAllListableOrders() {
        ArrayList orders = new ArrayList();
        String statusFilter = "status IN (" + String.valueOf(Order.getStatus(Order.OrderStatus.NEW)) + "," + String.valueOf(Order.getStatus(Order.OrderStatus.PENDING)) + "," + String.valueOf(Order.getStatus(Order.OrderStatus.PLACED)) + "," + String.valueOf(Order.getStatus(Order.OrderStatus.CANCELLED)) + "," + String.valueOf(Order.getStatus(Order.OrderStatus.PICKEDUP)) + "," + String.valueOf(Order.getStatus(Order.OrderStatus.PREPARED)) + ") ";
        Cursor cursor = null;
        cursor = !(database instanceof SQLiteDatabase) ? database.query("orders", new String[]{"order_json"}, statusFilter, null, null, null, null) : SQLiteInstrumentation.query(database, "orders", new String[]{"order_json"}, statusFilter, null, null, null, null);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            String listableOrderJson = cursor.getString(cursor.getColumnIndex("order_json"));
            orders.add(listableOrderJson);
        }

        cursor.close();
        return orders;
    }

    /**
     * Each ID is bound as its own parameter with one "?" per ID; for example, "'a','b'" gives
     * "orderid IN (?,?)" with the arguments a and b.
     */
    public List getAllListableOrdersWithIdFilter(String listOfOrderIds) {
        ArrayList orders = new ArrayList();
        String[] idArgs = splitOrderIds(listOfOrderIds);
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < idArgs.length; ++i) {
            if (i > 0) {
                placeholders.append(",");
            }
            placeholders.append("?");
        }
        String statusFilter = "status IN (" + String.valueOf(Order.getStatus(Order.OrderStatus.NEW)) + "," + String.valueOf(Order.getStatus(Order.OrderStatus.PENDING)) + "," + String.valueOf(Order.getStatus(Order.OrderStatus.PLACED)) + "," + String.valueOf(Order.getStatus(Order.OrderStatus.CANCELLED)) + "," + String.valueOf(Order.getStatus(Order.OrderStatus.PICKEDUP)) + "," + String.valueOf(Order.getStatus(Order.OrderStatus.PREPARED)) + ") and " + "orderid" + " IN (" + placeholders + ")";
        Cursor cursor = null;
        cursor = !(database instanceof SQLiteDatabase) ? database.query("orders", new String[]{"order_json"}, statusFilter, idArgs, null, null, null) : SQLiteInstrumentation.query(database, "orders", new String[]{"order_json"}, statusFilter, idArgs, null, null, null);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            String listableOrderJson = cursor.getString(cursor.getColumnIndex("order_json"));
            orders.add(listableOrderJson);
        }

        cursor.close();
        return orders;
    }

    /**
     * Returns the JSON of the first matching row, or an empty string when no row matches.
     */
    public String getOrderByID(String orderId) {
        Cursor cursor = null;
        cursor = !(database instanceof SQLiteDatabase) ? database.query("orders", new String[]{"order_json"}, "orderid= ?", new String[]{orderId}, null, null, null) : SQLiteInstrumentation.query(database, "orders", new String[]{"order_json"}, "orderid= ?", new String[]{orderId}, null, null, null);
        String orderObj = "";
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            orderObj = cursor.getString(cursor.getColumnIndex("order_json"));
        }

        cursor.close();
        return orderObj;
    }

    /**
     * Only the orderid column is collected, even though the full projection is queried.
     */
    public List getUnConfirmedOrderIDs() {
        ArrayList orders = new ArrayList();
        String[] args = null;
        args = new String[]{String.valueOf(Order.getStatus(Order.OrderStatus.NEW))};
        Cursor cursor = null;
        cursor = !(database instanceof SQLiteDatabase) ? database.query("orders", this.ordersTableColumns, "status = ? ", args, null, null, null) : SQLiteInstrumentation.query(database, "orders", this.ordersTableColumns, "status = ? ", args, null, null, null);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            String orderId = cursor.getString(cursor.getColumnIndex("orderid"));
            orders.add(orderId);
        }

        cursor.close();
        return orders;
    }

    private Context getContext() {
        return MainApplication.getmContext();
    }

    /**
     * Splits on commas and trims each part. It strips wrapping single quotes and turns a doubled
     * '' inside them back into one quote, or strips wrapping double quotes. Empty parts are
     * dropped, and null input gives an empty array; for example, " 'x''y', \"z\" ,," gives x'y and
     * z.
     */
    private static String[] splitOrderIds(String listOfOrderIds) {
        List<String> ids = new ArrayList<String>();
        if (listOfOrderIds != null) {
            for (String part : listOfOrderIds.split(",")) {
                String id = part.trim();
                if (id.length() >= 2 && id.startsWith("'") && id.endsWith("'")) {
                    id = id.substring(1, id.length() - 1).replace("''", "'");
                } else if (id.length() >= 2 && id.startsWith("\"") && id.endsWith("\"")) {
                    id = id.substring(1, id.length() - 1);
                }
                if (!id.isEmpty()) {
                    ids.add(id);
                }
            }
        }
        return ids.toArray(new String[0]);
    }
}
