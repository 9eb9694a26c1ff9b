/*
 * Turns taps and swipes on the app's tray notifications into navigation and analytics. Each action
 * arrives with an integer notification_arg extra, and onReceive switches on it. Depending on the
 * case, it may cancel the matching tray notification, open MainActivity or a system settings
 * screen, and log a GTM event through AnalyticsUtils. Payload details come from plain intent
 * extras, a serialized "map" extra, or the shared PushNotificationMetaContext map. bundleFromMap
 * copies such a map into MainActivity's extras, and the instrument helpers build events from a map
 * or from the complaints table read through ComplaintsDBHelper.
 */
package in.swiggy.partnerapp.receivers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import in.swiggy.partnerapp.MainActivity;
import in.swiggy.partnerapp.R;
import in.swiggy.partnerapp.asyncStorage.AsyncStorageUtils;
import in.swiggy.partnerapp.complaints.db.ComplaintsDBHelper;
import in.swiggy.partnerapp.database.PartnerDatabaseHelper;
import in.swiggy.partnerapp.database.PartnerDatabaseUtils;
import in.swiggy.partnerapp.logger.AnalyticsUtils;
import in.swiggy.partnerapp.notifications.PushNotificationUtils;
import in.swiggy.partnerapp.util.PushNotificationMetaContext;
import in.swiggy.partnerapp.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Odd action codes log a dismissal and even codes handle a tap, except 7 and 9, which open a
 * settings screen like 6 and 10. A code with no case does nothing, because the switch has no
 * default. That includes the 0 that getInt returns when notification_arg is absent.
 */
@Instrumented
public class NotificationActionsReceiver extends BroadcastReceiver {


    /**
     * Everything runs synchronously inside this callback. Cases 4 and 16 also read SQLite before
     * returning, besides starting activities and logging.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        int argument = intent.getExtras().getInt("notification_arg");
        PushNotificationMetaContext.getIntance().getPageIndex();
        // The switch body is one scope, so map, bundle, intent1 and intent2 are declared in one
        // case and reassigned in later ones. Each case assigns them before use. Moving or deleting
        // the case that declares one of them breaks compilation of the cases after it.
        switch (argument) {
            case 1: // comm notification dismissed

                // Cases 1 and 2 read their map from the shared PushNotificationMetaContext
                // singleton, not from this intent. They therefore act on whatever map that context
                // currently holds, which may be null.
                HashMap map = PushNotificationMetaContext.getIntance().getHashMap();
                // The helper returns without logging when the map is null.
                instrumentCommNotificationDismiss(map);

                break;

            case 2: // comm notification clicked

                map = PushNotificationMetaContext.getIntance().getHashMap();
                instrumentCommNotificationClick(map);

                // The click is already logged above. The app is opened only when the stored map
                // names a landingActivity, and the whole map, not just that key, is copied into
                // MainActivity's extras.
                if (map != null && map.containsKey("landingActivity")) {
                    Intent intent1 = new Intent(context, MainActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = bundleFromMap(map);
                    intent1.putExtras(bundle);
                    context.startActivity(intent1);
                }
                break;

            case 4: // order notification clicked

                // Tray notifications with ids 1 and 21 are cleared before MainActivity is brought
                // forward.
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(1);
                notificationManager.cancel(21);
                /**
                 * Notification is dismissed and MainActivity is brought to front
                 */
                Intent intent1 = new Intent(context, MainActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // landingActivity is forwarded only when this broadcast carried it. Otherwise
                // MainActivity opens with no landing extra.
                if (intent.hasExtra("landingActivity")) {
                    intent1.putExtra("landingActivity", intent.getStringExtra("landingActivity"));
                }
                context.startActivity(intent1);

                // Reads the IDs of orders not yet confirmed and closes the helper before the list
                // is formatted and logged.
                PartnerDatabaseHelper dbHelper = PartnerDatabaseUtils.getInstance().getPartnerDatabaseForRead();
                List unresponded_order_ids = dbHelper.getUnConfirmedOrderIDs();
                dbHelper.close();

                Bundle bundle = new Bundle();
                bundle.putString("object_position", "9999");
                bundle.putString("object_name", "order_notification_click");
                // List.toString gives "[101, 102]", and stripping both brackets leaves "101, 102".
                // An empty list yields an empty string.
                bundle.putString("object_value", unresponded_order_ids.toString().replace("[", "").replace("]", ""));
                bundle.putString("event", "click");
                bundle.putString("context", "-");
                AnalyticsUtils.getInstance().logGTMEventFromNative("notification_tray", bundle);
                break;

            case 3: // order notification dismissed

                bundle = new Bundle();
                bundle.putString("field1", "order_notification_action");
                bundle.putString("field2", "custom-client-event");
                bundle.putString("field3", "dismiss");
                bundle.putString("field4", "NotificationActionsReceiver");
                AnalyticsUtils.getInstance().logGTMEventFromNative("notification_tray", bundle);
                break;



            /**
             * Opens the app settings to disable the background data restriction
             */
            case 9:

            case 10:
                Intent intent2 = new Intent();
                // Below Android M, codes 9 and 10 open no screen, cancel nothing and log no event.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    intent2.setAction(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS);
                    // The data URI names the package whose data-restriction setting should open.
                    // It is written out literally rather than read from the context.
                    intent2.setData(Uri.parse("package:in.swiggy.partnerapp"));
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // resolveActivity returns null when no installed activity handles this action.
                    // In that case only a no_activity event is logged, and notification 6 stays in
                    // the tray.
                    if (intent2.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent2);
                        PushNotificationUtils.getInstance().cancelNotification(6);

                        bundle = new Bundle();
                        bundle.putString("field1", "notify_disable_bg_data_saver");
                        bundle.putString("field2", "custom-client-event");
                        bundle.putString("field3", "notification_action_tap");
                        bundle.putString("field4", "NotificationActionsReceiver");
                        AnalyticsUtils.getInstance().logGTMEventFromNative("notify_disable_bg_data_saver", bundle);

                    } else {
                        bundle = new Bundle();
                        bundle.putString("field1", "notify_disable_bg_data_saver");
                        bundle.putString("field2", "custom-client-event");
                        bundle.putString("field3", "notification_action_tap_no_activity");
                        bundle.putString("field4", "NotificationActionsReceiver");
                        AnalyticsUtils.getInstance().logGTMEventFromNative("notify_disable_bg_data_saver", bundle);
                    }
                }
                break;
            case 8: // background data saver notification dismissed
                // Code 8 only records the dismissal. It cancels nothing and opens nothing.
                bundle = new Bundle();
                bundle.putString("field1", "notify_disable_bg_data_saver");
                bundle.putString("field2", "custom-client-event");
                bundle.putString("field3", "notification_dismiss");
                bundle.putString("field4", "NotificationActionsReceiver");
                AnalyticsUtils.getInstance().logGTMEventFromNative("notify_disable_bg_data_saver", bundle);

                break;
            case 6:
            case 7:
                intent2 = new Intent();
                //checkfor api version
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // The toast is shown before the resolve check, so it appears even when no
                    // battery settings activity exists. Below Android M, neither the toast nor any
                    // event is produced.
                    Toast.makeText(context, "Battery optimization -> All apps -> " + context.getString(R.string.app_name) + " ->" + " Don't optimize", Toast.LENGTH_LONG).show();

                    intent2.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // On success, notification 5 is cancelled and a tap event is logged. Otherwise
                    // the notification stays and a no_activity event records the failed tap.
                    if (intent2.resolveActivity(context.getPackageManager()) != null) {

                        context.startActivity(intent2);
                        PushNotificationUtils.getInstance().cancelNotification(5);

                        bundle = new Bundle();
                        bundle.putString("field1", "notify_ignore_battery_optimisation");
                        bundle.putString("field2", "custom-client-event");
                        bundle.putString("field3", "notification_action_tap");
                        bundle.putString("field4", "NotificationActionsReceiver");
                        AnalyticsUtils.getInstance().logGTMEventFromNative("notify_ignore_battery_optimisation", bundle);

                    } else {
                        bundle = new Bundle();
                        bundle.putString("field1", "notify_ignore_battery_optimisation");
                        bundle.putString("field2", "custom-client-event");
                        bundle.putString("field3", "notification_action_tap_no_activity");
                        bundle.putString("field4", "NotificationActionsReceiver");
                        AnalyticsUtils.getInstance().logGTMEventFromNative("notify_ignore_battery_optimisation", bundle);

                    }

                }

                break;
            case 5: // battery optimisation notification dismissed
                // Code 5 only records the dismissal, using the same event name as the battery taps
                // above.
                bundle = new Bundle();
                bundle.putString("field1", "notify_ignore_battery_optimisation");
                bundle.putString("field2", "custom-client-event");
                bundle.putString("field3", "notification_dismiss");
                bundle.putString("field4", "NotificationActionsReceiver");
                AnalyticsUtils.getInstance().logGTMEventFromNative("notify_ignore_battery_optimisation", bundle);
                break;

            case 12: // new nudges notification clicked
                // MainActivity opens unconditionally and without a landingActivity extra. The
                // analytics event below additionally needs the serialized map.
                intent1 = new Intent(context, MainActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);

                // getSerializableExtra returns null when there is no map extra. The cast is
                // unchecked, so each value read below must be a String, or its (String) cast
                // throws ClassCastException.
                map = (HashMap<String, String>) intent.getSerializableExtra("map");
                if (map != null) {

                    String messageId = (String) map.get("messageId");
                    String id = (String) map.get("id");
                    String eventName = (String) map.get("eventName");
                    String userId = (String) map.get("userId");

                    bundle = new Bundle();
                    bundle.putString("field1", "notify_new_nudges");
                    bundle.putString("field2", "custom-client-event");
                    bundle.putString("field3", "click");
                    bundle.putString("field4", "NotificationActionsReceiver");
                    // A key missing from the map gives a null value, which putString stores as a
                    // null entry in field5 to field8.
                    bundle.putString("field5", messageId);
                    bundle.putString("field6", id);
                    bundle.putString("field7", eventName);
                    bundle.putString("field8", userId);
                    AnalyticsUtils.getInstance().logGTMEventFromNative("notify_new_nudges", bundle);
                }
                break;

            case 11: // new nudges notification dismissed
                // Dismissal of a nudge logs the same fields as the click but marks field3
                // notification_dismiss. Without a map, nothing is logged.
                map = (HashMap<String, String>) intent.getSerializableExtra("map");
                if (map != null) {
                    String messageId = (String) map.get("messageId");
                    String id = (String) map.get("id");
                    String eventName = (String) map.get("eventName");
                    String userId = (String) map.get("userId");

                    bundle = new Bundle();
                    bundle.putString("field1", "notify_new_nudges");
                    bundle.putString("field2", "custom-client-event");
                    bundle.putString("field3", "notification_dismiss");
                    bundle.putString("field4", "NotificationActionsReceiver");
                    bundle.putString("field5", messageId);
                    bundle.putString("field6", id);
                    bundle.putString("field7", eventName);
                    bundle.putString("field8", userId);
                    AnalyticsUtils.getInstance().logGTMEventFromNative("notify_new_nudges", bundle);
                }

                break;

            case 14: // outlet status notification clicked
                // For outlet status taps the event is logged before any navigation. With no map,
                // neither logging nor navigation happens.
                map = (HashMap<String, String>) intent.getSerializableExtra("map");
                if (map != null) {
                    String messageId = (String) map.get("messageId");
                    String id = (String) map.get("id");
                    String eventName = (String) map.get("eventName");
                    String userId = (String) map.get("userId");

                    bundle = new Bundle();
                    bundle.putString("field1", "notify_outlet_status_change");
                    bundle.putString("field2", "custom-client-event");
                    bundle.putString("field3", "click");
                    bundle.putString("field4", "NotificationActionsReceiver");
                    bundle.putString("field5", messageId);
                    bundle.putString("field6", id);
                    bundle.putString("field7", eventName);
                    bundle.putString("field8", userId);
                    AnalyticsUtils.getInstance().logGTMEventFromNative("notify_outlet_status_change", bundle);
                }
                // A map without landingActivity still produces the click event, but the app is not
                // opened.
                if (map != null && map.containsKey("landingActivity")) {
                    Intent intent2_1 = new Intent(context, MainActivity.class);
                    intent2_1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle2 = bundleFromMap(map);
                    intent2_1.putExtras(bundle2);
                    context.startActivity(intent2_1);
                }

                break;

            case 13: // outlet status notification dismissed
                // Mirrors the click case's fields with field3 set to notification_dismiss. This
                // case neither cancels a notification nor opens the app.
                map = (HashMap<String, String>) intent.getSerializableExtra("map");
                if (map != null) {
                    String messageId = (String) map.get("messageId");
                    String id = (String) map.get("id");
                    String eventName = (String) map.get("eventName");
                    String userId = (String) map.get("userId");

                    bundle = new Bundle();
                    bundle.putString("field1", "notify_outlet_status_change");
                    bundle.putString("field2", "custom-client-event");
                    bundle.putString("field3", "notification_dismiss");
                    bundle.putString("field4", "NotificationActionsReceiver");
                    bundle.putString("field5", messageId);
                    bundle.putString("field6", id);
                    bundle.putString("field7", eventName);
                    bundle.putString("field8", userId);
                    AnalyticsUtils.getInstance().logGTMEventFromNative("notify_outlet_status_change", bundle);
                }

                break;
            case 15: // complaint notification dismissed
                // Complaint dismissals go to the shared notification_tray event name and are told
                // apart only by field1.
                bundle = new Bundle();
                bundle.putString("field1", "complaint_notification_action");
                bundle.putString("field2", "custom-client-event");
                bundle.putString("field3", "dismiss");
                bundle.putString("field4", "NotificationActionsReceiver");
                AnalyticsUtils.getInstance().logGTMEventFromNative("notification_tray", bundle);
                break;

            case 16: // complaint notification clicked
                // Clears notification 14 through NotificationManagerCompat, then opens the app
                // with any landingActivity extra.
                NotificationManagerCompat.from(context).cancel(14);

                intent1 = new Intent(context, MainActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.hasExtra("landingActivity")) {
                    intent1.putExtra("landingActivity", intent.getStringExtra("landingActivity"));
                }
                context.startActivity(intent1);

                // Logs one event for each complaint of the current restaurant polled in the last
                // two minutes. When there is none, nothing is logged for this tap.
                instrumentComplaintNotifClick(context);
                break;
            case 17: // item reminders notification dismissed
                bundle = new Bundle();
                bundle.putString("field1", "item_reminders_notification_action");
                bundle.putString("field2", "custom-client-event");
                bundle.putString("field3", "dismiss");
                bundle.putString("field4", "NotificationActionsReceiver");
                AnalyticsUtils.getInstance().logGTMEventFromNative("notification_tray", bundle);
                break;
            case 18: // item reminders notification clicked
                // Cancels notification 15. Unlike the code 17 dismissal, this click event uses
                // object_* keys rather than field1 to field4.
                NotificationManagerCompat.from(context).cancel(15);
                Intent itemAvailNotifIntent = new Intent(context, MainActivity.class);
                itemAvailNotifIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.hasExtra("landingActivity")) {
                    itemAvailNotifIntent.putExtra("landingActivity", intent.getStringExtra("landingActivity"));
                }
                context.startActivity(itemAvailNotifIntent);

                bundle = new Bundle();
                bundle.putString("object_position", "9999");
                bundle.putString("object_name", "item_reminders_notification_click");
                bundle.putString("event", "click");
                bundle.putString("context", "-");
                AnalyticsUtils.getInstance().logGTMEventFromNative("notification_tray", bundle);
                break;

            case 19: // customer rating notification dismissed
                bundle = new Bundle();
                bundle.putString("field1", "customer_rating_notification_action");
                bundle.putString("field2", "custom-client-event");
                bundle.putString("field3", "dismiss");
                bundle.putString("field4", "NotificationActionsReceiver");
                AnalyticsUtils.getInstance().logGTMEventFromNative("notification_tray", bundle);
                break;
            case 20: // customer rating notification clicked
                // Cancels notification 16 before opening the app.
                NotificationManagerCompat.from(context).cancel(16);

                Intent intent2_1 = new Intent(context, MainActivity.class);
                intent2_1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.hasExtra("landingActivity")) {
                    intent2_1.putExtra("landingActivity", intent.getStringExtra("landingActivity"));
                }
                context.startActivity(intent2_1);

                bundle = new Bundle();
                // The rating details come straight from string extras, and any absent extra is
                // stored as null. This click is logged under outlets_overview rather than
                // notification_tray.
                bundle.putString("object_name", intent.getStringExtra("ratingObjectName"));
                bundle.putString("object_value", intent.getStringExtra("ratingComplaintId"));
                bundle.putString("context", intent.getStringExtra("ratingRid"));
                bundle.putString("event", "click");
                bundle.putString("field1", intent.getStringExtra("ratingValue"));
                AnalyticsUtils.getInstance().logGTMEventFromNative("outlets_overview", bundle);
                break;
            case 21: // nudge notification dismissed
                bundle = new Bundle();
                bundle.putString("field1", "nudge_notification_action");
                bundle.putString("field2", "custom-client-event");
                bundle.putString("field3", "dismiss");
                bundle.putString("field4", "NotificationActionsReceiver");
                AnalyticsUtils.getInstance().logGTMEventFromNative("notification_tray", bundle);
                break;
            case 22: // nudge notification clicked
                // Cancels notification 19 before opening the app.
                NotificationManagerCompat.from(context).cancel(19);

                Intent intent2_2 = new Intent(context, MainActivity.class);
                intent2_2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.hasExtra("landingActivity")) {
                    intent2_2.putExtra("landingActivity", intent.getStringExtra("landingActivity"));
                }
                context.startActivity(intent2_2);


                // The Nudge_Screen_popup event is logged only when the broadcast names a
                // useCaseName. It records the current ringer mode in field1 and the stored
                // restaurant id as context.
                if (intent.hasExtra("useCaseName")) {
                    String useCaseName = intent.getStringExtra("useCaseName");
                    String currentRingerMode = Utils.getCurrentRingerMode();
                    String rid = AsyncStorageUtils.getInstance().getRestaurantID();

                    bundle = new Bundle();
                    bundle.putString("object_name", "nudge_cta");
                    bundle.putString("object_value", useCaseName);
                    bundle.putString("event", "click");
                    bundle.putString("context", rid);
                    bundle.putString("field1", currentRingerMode);
                    AnalyticsUtils.getInstance().logGTMEventFromNative("Nudge_Screen_popup", bundle);
                }
                break;

            case 23: // menu update notification dismissed
                // The menu update dismissal builds a separately named bundle but otherwise follows
                // the field1 to field4 layout of the other dismissals.
                Bundle bundle1 = new Bundle();
                bundle1.putString("field1", "menu_update_notification_action");
                bundle1.putString("field2", "custom-client-event");
                bundle1.putString("field3", "dismiss");
                bundle1.putString("field4", "NotificationActionsReceiver");
                AnalyticsUtils.getInstance().logGTMEventFromNative("notification_tray", bundle1);
                break;

            case 24: // menu update notification clicked
                // Cancels notification 20 first, whatever the map contains.
                NotificationManagerCompat.from(context).cancel(20);

                map = (HashMap<String, String>) intent.getSerializableExtra("map");
                // Navigation needs a serialized map containing landingActivity, and the whole map
                // is then copied into MainActivity's extras.
                if (map != null && map.containsKey("landingActivity")) {
                    Intent intent2_3 = new Intent(context, MainActivity.class);
                    intent2_3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle2 = bundleFromMap(map);
                    intent2_3.putExtras(bundle2);
                    context.startActivity(intent2_3);
                }

                // This click event is logged in every case, even when no map or no landingActivity
                // kept the app from opening.
                Bundle bundle2 = new Bundle();
                bundle2.putString("object_position", "9999");
                bundle2.putString("object_name", "menu_update_notification_click");
                bundle2.putString("event", "click");
                bundle2.putString("context", "-");
                AnalyticsUtils.getInstance().logGTMEventFromNative("notification_tray", bundle2);
                break;
        }
    }

    /**
     * Copies every entry of the map into a new Bundle as string extras. Every key and value must
     * be a String, or the casts throw ClassCastException, and a null value becomes a null string
     * entry. For example, {landingActivity=orders, id=7} yields a Bundle holding those two string
     * extras.
     */
    private Bundle bundleFromMap(HashMap map) {
        Bundle bundle = new Bundle();
        Set set = map.keySet();
        Iterator iter = set.iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            String value = (String) map.get(key);
            bundle.putString(key, value);
        }
        return bundle;
    }

    /**
     * Logs comm_notification_dismiss with the map's id, eventName, userId and messageId in field3
     * to field6. This order differs from the nudge and outlet events, which put messageId first in
     * field5. A null map logs nothing, and a missing key yields a null field.
     */
    private void instrumentCommNotificationDismiss(HashMap map) {
        if (map == null) {
            return;
        }
        String messageId = (String) map.get("messageId");
        String id = (String) map.get("id");
        String eventName = (String) map.get("eventName");
        String userId = (String) map.get("userId");

        Bundle bundle = new Bundle();
        bundle.putString("field1", "comm_notification_dismiss");
        bundle.putString("field2", "custom-client-event");
        bundle.putString("field3", id);
        bundle.putString("field4", eventName);
        bundle.putString("field5", userId);
        bundle.putString("field6", messageId);
        AnalyticsUtils.getInstance().logGTMEventFromNative("comm_notification_dismiss", bundle);
    }

    /**
     * Uses the same field layout as the dismiss helper under the name comm_notification_clicked.
     * Case 2 calls it before checking landingActivity, so the click is logged even when no
     * activity opens.
     */
    private void instrumentCommNotificationClick(HashMap map) {
        if (map == null) {
            return;
        }
        String messageId = (String) map.get("messageId");
        String id = (String) map.get("id");
        String eventName = (String) map.get("eventName");
        String userId = (String) map.get("userId");

        Bundle bundle = new Bundle();
        bundle.putString("field1", "comm_notification_clicked");
        bundle.putString("field2", "custom-client-event");
        bundle.putString("field3", id);
        bundle.putString("field4", eventName);
        bundle.putString("field5", userId);
        bundle.putString("field6", messageId);
        AnalyticsUtils.getInstance().logGTMEventFromNative("comm_notification_clicked", bundle);
    }

    /**
     * Reads the complaints stored for the current restaurant and logs one outlets_overview event
     * per recently polled complaint. Each event carries the complaint id as object_value and the
     * matching order id in field1.
     */
    private void instrumentComplaintNotifClick(Context context) {
        // The restaurant id from AsyncStorageUtils is the only selection argument. It restricts
        // the query to rows whose rid equals it.
        String restaurantId = AsyncStorageUtils.getInstance().getRestaurantID();
        String[] selectionArgs = {restaurantId};
        String orderId = "";
        String complaintId = "";
        List<String> orderIdList = new ArrayList<>();
        List<String> complaintIdList = new ArrayList<>();

        // ComplaintsDBHelper is fetched with the given context, and its readable database serves
        // only the single query below.
        SQLiteDatabase complaintsDb = ComplaintsDBHelper.getInstance(context).getReadableDatabase();
        String[] columns = new String[]{
                "orderid",
                "complaintId",
                "complaintPolledTime"
        };
        // For a non-null database the instanceof test is true, so the query runs through
        // SQLiteInstrumentation.query with the same table, columns and rid filter.
        Cursor complaintCursor = !(complaintsDb instanceof SQLiteDatabase) ? complaintsDb.query("complaints", columns, "rid = ?", selectionArgs, null, null, null)
                : SQLiteInstrumentation.query(complaintsDb, "complaints", columns, "rid = ?", selectionArgs, null, null, null);
        // keep only complaints polled within the last two minutes
        while (complaintCursor.moveToNext()) {
            // getColumnIndexOrThrow throws IllegalArgumentException if the complaints table lacks
            // one of the three selected columns.
            orderId = complaintCursor.getString(complaintCursor.getColumnIndexOrThrow("orderid"));
            complaintId = complaintCursor.getString(complaintCursor.getColumnIndexOrThrow("complaintId"));
            Long complaintPolledTime = complaintCursor.getLong(complaintCursor.getColumnIndexOrThrow("complaintPolledTime"));
            // The current time is read again for each row, so every row is measured against the
            // moment it is examined.
            Long currentTime = Utils.getCurrentTimeStamp();
            // With currentTime 1,000,000, a row polled at 900,000 is 100,000 ms old and kept,
            // while one polled at 850,000 is 150,000 ms old and dropped. An age of exactly 120,000
            // is also dropped because the test is strict.
            if (complaintPolledTime != null && (currentTime - complaintPolledTime < 2 * 60 * 1000)) {
                orderIdList.add(orderId);
                complaintIdList.add(complaintId);
            }
        }
        // The cursor is closed once all rows are read, before any event is logged.
        complaintCursor.close();

        // orderIdList and complaintIdList grow together in the loop above, so position i in one
        // matches position i in the other. index walks that position to pair each complaint with
        // its order.
        Integer index = 0;
        for (String cmpId : complaintIdList) {
            Bundle bundle = new Bundle();
            bundle.putString("object_position", "9999");
            bundle.putString("object_name", "nudge_cta_press_ccrp");
            bundle.putString("object_value", cmpId);
            bundle.putString("event", "click");
            bundle.putString("context", restaurantId);
            bundle.putString("field1", orderIdList.get(index));
            ++index;
            // One event is sent per kept complaint, each with object_position 9999 and the
            // restaurant id as context.
            AnalyticsUtils.getInstance().logGTMEventFromNative("outlets_overview", bundle);
        }
    }
}
