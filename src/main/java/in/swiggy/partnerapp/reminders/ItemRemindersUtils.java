/*
 * Fetches pending item reminders for the current restaurant and raises one high-priority,
 * insistent notification that summarises them. getNewReminders either parses bundled mock JSON or
 * enqueues an asynchronous Retrofit call carrying the restaurant IDs and access token from
 * AsyncStorageUtils. A response with status code 0 and a non-empty list for the current restaurant
 * leads to sendNotification. Non-zero status codes and network failures go to analytics instead.
 * sendNotification posts on channel and notification id 15, and attaches dismiss and click intents
 * built by createPendingIntent with request codes 17 and 18.
 */
package in.swiggy.partnerapp.reminders;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import in.swiggy.partnerapp.MainApplication;
import in.swiggy.partnerapp.R;
import in.swiggy.partnerapp.asyncStorage.AsyncStorageUtils;
import in.swiggy.partnerapp.entities.FetchItemRemindersResponseData;
import in.swiggy.partnerapp.logger.AnalyticsUtils;
import in.swiggy.partnerapp.notifications.MyFirebaseMessagingService;
import in.swiggy.partnerapp.notifications.PushNotificationUtils;
import in.swiggy.partnerapp.receivers.NotificationActionHandlerActivity;
import in.swiggy.partnerapp.reminders.entities.ItemReminderListData;
import in.swiggy.partnerapp.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * A helper class for gathering item reminders details
 *
 */
@Instrumented
public class ItemRemindersUtils {

    /**
     * Eagerly created singleton handed out by getInstance; the class holds no other state.
     */
    private static final ItemRemindersUtils ourInstance = new ItemRemindersUtils();
    /**
     * Looks up the application context from MainApplication on every call instead of keeping a
     * reference.
     */
    private static Context getContext() {
        return MainApplication.getmContext();
    }

    /**
     * The event type passes through unchanged to sendNotification and createPendingIntent, where
     * it picks the notification text and the inventory screen flags.
     */
    public void getNewReminders(MyFirebaseMessagingService.EventType eventType) {
        // The mock branch runs synchronously on the calling thread, and any JSONException ends it
        // quietly with no notification.
        if(Utils.isMockApp()) {
            try {
                JSONObject data = new JSONObject(getMockData());
                JSONObject remindersListObject = (JSONObject)data.get("data");
                // mock data: reminders of restaurant 9990
                remindersListObject = (JSONObject)remindersListObject.get("9990");
                // For the bundled data, restaurant 9990 holds two reminders, so the count passed
                // on is 2.
                ItemReminderListData itemReminderListData = new Gson().fromJson(JSONObjectInstrumentation.toString(remindersListObject), ItemReminderListData.class);
                ArrayList items  = itemReminderListData.getItemReminderList();
                // The empty date string fails to parse in sendNotification, so a manual event here
                // reads "Mark these 2 items in-stock by  today".
                sendNotification(items.size(), "", eventType);
            } catch (JSONException exe) {
            }
        } else {
            // The request carries every restaurant ID, but the response is read below only for the
            // single current restaurant ID.
            Map<String, List<Integer>> requestParams = new HashMap<>();
            requestParams.put("restaurantsIds", AsyncStorageUtils.getInstance().getRestaurantIDs());
            // enqueue returns at once; the outcome arrives later in onResponse or onFailure.
            Utils.getApiService().fetchItemReminders("android", "application/json; charset=utf-8",
                    "application/json; charset=utf-8", AsyncStorageUtils.getInstance().getAccessToken(), requestParams)
                    .enqueue(new Callback<FetchItemRemindersResponseData>() {
                        @Override
                        public void onResponse(Call<FetchItemRemindersResponseData> call, Response<FetchItemRemindersResponseData> response) {
                            // Retrofit gives a null body for non-2xx HTTP responses, so those end
                            // here with no notification and no analytics event.
                            FetchItemRemindersResponseData data = response.body();
                            if (data ==  null) return;

                            // A status code of 0 counts as success; any other value is reported
                            // below.
                            if (data.statusCode == 0) {

                                String restaurantID = AsyncStorageUtils.getInstance().getRestaurantID();
                                // Each missing layer (response data, this restaurant's entry, its
                                // list) ends the callback with no notification.
                                if (data.getRespData() == null) {
                                    return;
                                }
                                if(data.getReminders(restaurantID) == null) {
                                    return;
                                }
                                List remindersList = data.getReminders(restaurantID);
                                if (remindersList == null) {
                                    return;
                                }
                                // A missing mark-in-stock time becomes an empty string, which
                                // leaves the time blank in the manual title.
                                String markInStockTime = data.getMarkInStockTime(restaurantID);
                                markInStockTime = markInStockTime == null?"":markInStockTime;
                                // An empty list posts nothing and leaves any earlier reminder
                                // notification in place.
                                if(remindersList.size() > 0) {
                                    sendNotification(remindersList.size(), markInStockTime, eventType);
                                }
                            } else {
                                // field4 carries the non-zero status code, so a server code of 5
                                // is logged as "5".
                                Bundle bundle = new Bundle();
                                bundle.putString("field1", "api_status_code");
                                bundle.putString("field2", "custom-client-event");
                                bundle.putString("field3", "error_item_reminders");
                                bundle.putString("field4", String.valueOf(data.statusCode));
                                AnalyticsUtils.getInstance().logGTMEventFromNative("status_code", bundle);
                            }
                        }

                        @Override
                        public void onFailure(Call<FetchItemRemindersResponseData> call, Throwable t) {
                            String errMessage;
                            // Substitutes an empty string when the Throwable or its message is
                            // null, so field3 always gets a value.
                            errMessage = (t != null && t.getMessage() != null) ? t.getMessage() : "";
                            onItemRemindersApiFail(errMessage);
                        }
                    });
        }
    }

    /**
     * Dispatch data when fetch item reminders api fails.
     *
     */
    private void onItemRemindersApiFail(String errMessage) {
        Bundle bundle = new Bundle();
        bundle.putString("field1", "item_reminders_api_failed");
        bundle.putString("field2", "custom-client-event");
        bundle.putString("field3", errMessage);
        bundle.putString("field4", "ItemRemindersUtils");
        AnalyticsUtils.getInstance().logGTMEventFromNative("item_reminders_api_failed", bundle);
    }

    /**
     * Builds and posts the reminder notification; remindersCount only changes the wording, and
     * dateString must follow "yyyy-MM-dd HH:mm:ss" to show a time.
     */
    private void sendNotification(int  remindersCount, String dateString, MyFirebaseMessagingService.EventType eventType) {

        PushNotificationUtils.getInstance().createNotificationChannel(15, "Item Reminders Notifications");
        NotificationCompat.Builder pushNotificationBuilder = new NotificationCompat.Builder(getContext(),
                PushNotificationUtils.getInstance().getChannelIdByNotificationId(15));
        // Vibration pattern of 93 one-second entries; Android reads the first as a delay and then
        // alternates on and off, so about 93 seconds in all.
        long[] v = { 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000
        };

        // Large icon decoded from the launcher mipmap through New Relic's instrumented
        // BitmapFactory wrapper.
        Bitmap bitmap = BitmapFactoryInstrumentation.decodeResource(getContext().getResources(), R.mipmap.ic_launcher);
        String title = "";
        String msgBody = "";
        String date = "";
        // Converts a 24-hour time to 12-hour form, so 18:30:00 becomes "06:30 PM"; any parse
        // failure, including an empty string, leaves date empty.
        try {
            Date reportDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateString);
            date = DateFormat.format("hh:mm a", reportDate).toString();
        } catch (Exception e) { }

        // Only the two reminder event types set text; any other type leaves the title and body
        // empty.
        switch (eventType) {
            case ITEM_REMINDERS_UPDATED_MANUAL:
                // With a count of 1 and a time of 06:30 PM this gives "Mark this 1 item in-stock
                // by 06:30 PM today".
                title = "Mark " + (remindersCount == 1? "this " + remindersCount+ " item in-stock by" : "these "+remindersCount+" items in-stock by") + " "+date+" today";
                msgBody = "Check if these items are available in your kitchen. Mark available items in-stock.";
                break;
            case ITEM_REMINDERS_UPDATED_AUTO:
                // With a count of 3 this gives "3 items are back in-stock".
                title = remindersCount + (remindersCount == 1? " item is back in-stock" : " items are back in-stock");
                msgBody = "Check if these items are available in your kitchen. Mark out-of-stock if unavailable.";
                break;
        }
        pushNotificationBuilder.setContentTitle(title)
                .setContentText(msgBody)
                .setLargeIcon(bitmap)
                .setVibrate(v)
                .setAutoCancel(true).setSound(PushNotificationUtils.getInstance().getRingtoneByNotificationID(15))
                .setSmallIcon(R.drawable.notification_icon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(msgBody));
        // Public visibility shows the full text on the lock screen.
        pushNotificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // Dismiss and click use different request codes, 17 and 18, so FLAG_UPDATE_CURRENT does
        // not merge the two PendingIntents into one.
        pushNotificationBuilder.setDeleteIntent(createPendingIntent(getContext(),
                17, eventType));
        pushNotificationBuilder.setContentIntent(createPendingIntent(getContext(),
                18, eventType));
        Notification localPushNotification = pushNotificationBuilder.build();
        // Assigning defaults after build leaves only default lights. FLAG_INSISTENT makes sound
        // and vibration repeat until the user acts on the notification or it is cancelled.
        localPushNotification.defaults = Notification.DEFAULT_LIGHTS;
        localPushNotification.flags |= Notification.FLAG_INSISTENT;
        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // The fixed id 15 means each new reminder notification replaces the previous one
            // rather than stacking.
            notificationManager.notify(15, localPushNotification);
        }
    }

    /**
     * The notificationId serves as both the "notification_arg" extra and the PendingIntent request
     * code, so 17 and 18 identify dismiss and click.
     */
    private PendingIntent createPendingIntent(Context context, int notificationId, MyFirebaseMessagingService.EventType eventType) {

        PendingIntent pendingIntent;
        Intent notificationIntent = new Intent(context, NotificationActionHandlerActivity.class);
        notificationIntent.putExtra("notification_arg", notificationId);

        // Both flags stay false for any event type other than the two reminder types.
        boolean isAutoRem = false;
        boolean isManualRem = false;
        switch (eventType) {
            case ITEM_REMINDERS_UPDATED_MANUAL:
                isManualRem = true;
                break;
            case ITEM_REMINDERS_UPDATED_AUTO:
                isAutoRem = true;
                break;
        }

        // only the click intent opens the inventory screen
        if(notificationId == 18) {
            // For restaurant 9990 and an auto event the path is
            // "partner:/inventorycomponent/9990/true/false/true".
            String landingPath = "partner:/inventorycomponent/" +
                    AsyncStorageUtils.getInstance().getRestaurantID() + "/" +
                    isAutoRem + "/" + isManualRem + "/" +
                    "true";
            notificationIntent.putExtra("landingActivity", landingPath);
        }

        // FLAG_UPDATE_CURRENT swaps new extras into an existing PendingIntent with the same
        // request code, so the landing path follows the latest event.
        pendingIntent = PendingIntent.getActivity(context.getApplicationContext(),
                notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        return pendingIntent;
    }
    /**
     * Returns the shared instance created at class load.
     */
    public static ItemRemindersUtils getInstance() {
        return ourInstance;
    }

    /**
     * Sample item reminders response used by the mock app.
     */
    private String getMockData() {
        // Only restaurant 9990 is read from this data; 9991 and 9992 (the latter with an empty
        // list) are never used.
        return "{\n" +
                "  \"status_code\": 0,\n" +
                "  \"status_message\": \"OK\",\n" +
                "  \"data\": {\n" +
                "    \"9990\": {\n" +
                "      \"reminders\": [\n" +
                "        {\n" +
                "          \"item_id\": 8428214,\n" +
                "          \"item_name\": \"Dal Tadka 69\",\n" +
                "          \"reminder_ids\": [\n" +
                "            \"Reminder1\",\n" +
                "            \"Reminder2\"\n" +
                "          ]\n" +
                "        },\n" +
                "        {\n" +
                "          \"item_id\": 1250792,\n" +
                "          \"item_name\": \"Chicken Main Course\",\n" +
                "          \"reminder_ids\": [\n" +
                "            \"Reminder1\"\n" +
                "          ]\n" +
                "        }\n" +
                "      ]\n" +
                "    },\n" +
                "    \"9991\": {\n" +
                "      \"reminders\": [\n" +
                "        {\n" +
                "          \"item_id\": 1234,\n" +
                "          \"item_name\": \"item1\",\n" +
                "          \"reminder_ids\": [\n" +
                "            \"Reminder1\"\n" +
                "          ]\n" +
                "        }\n" +
                "      ]\n" +
                "    },\n" +
                "    \"9992\": {\n" +
                "      \"reminders\": []\n" +
                "    }\n" +
                "  },\n" +
                "  \"error\": null\n" +
                "}";
    }
}
