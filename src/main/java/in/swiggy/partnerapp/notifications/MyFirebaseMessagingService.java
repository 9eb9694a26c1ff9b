/*
 * Receives Firebase Cloud Messaging callbacks for the partner app: a refreshed token is passed to
 * the server and to CleverTap while a user is logged in, and each incoming message is logged to
 * analytics and then dispatched. Data messages with an eventType are matched to the EventType
 * enum. They are then routed to order polling, complaints polling, item reminder fetches, the
 * FCMDataEventEmitter for foreground or background handling, the dummy order utilities, or a local
 * notification. Messages without an eventType go to CleverTap if it recognises them, and otherwise
 * to processDefaultNotification. For a pushFrom of "kabootar", that method parses a
 * PushNotificationData, drops expired pushes and builds a custom notification through
 * sendNotification. Throttle timestamps for order and reminder calls are shared through
 * SharedUtils, and click and dismiss data reach NotificationActionHandlerActivity through the
 * PushNotificationMetaContext singleton.
 */
package in.swiggy.partnerapp.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import in.swiggy.partnerapp.FCMUtil.FCMDataEventEmitter;
import in.swiggy.partnerapp.MainActivity;
import in.swiggy.partnerapp.R;
import in.swiggy.partnerapp.asyncStorage.AsyncStorageUtils;
import in.swiggy.partnerapp.authorisation.Authorisation;
import in.swiggy.partnerapp.complaints.ComplaintsPollingService;
import in.swiggy.partnerapp.logger.AnalyticsUtils;
import in.swiggy.partnerapp.logger.Log;
import in.swiggy.partnerapp.notifications.entities.NotificationData;
import in.swiggy.partnerapp.notifications.entities.PushNotificationData;
import in.swiggy.partnerapp.polling.OrderPoll;
import in.swiggy.partnerapp.polling.OrderPollCallbacks;
import in.swiggy.partnerapp.receivers.NotificationActionHandlerActivity;
import in.swiggy.partnerapp.reminders.ItemRemindersUtils;
import in.swiggy.partnerapp.util.PushNotificationMetaContext;
import in.swiggy.partnerapp.util.SharedUtils;
import in.swiggy.partnerapp.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry point registered with Firebase; onNewToken and onMessageReceived are its callbacks, and
 * every other method here runs from inside onMessageReceived.
 */
@Instrumented
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Log tag, also handed to SharedUtils.putPollingInterval when a polling-frequency push updates
     * the interval.
     */
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    private boolean isFcmTriggeredApiCallScheduled = false;

    /**
     * Forwards a rotated FCM token only while a user is logged in: it logs an analytics event,
     * re-registers with the app's server and pushes the token to CleverTap. A token that arrives
     * while logged out is not sent anywhere from here.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d(TAG, "received new token");
        boolean loggedIn = AsyncStorageUtils.getInstance().isLoggedIn();
        if (loggedIn) {
            Bundle gtmBundle = new Bundle();
            gtmBundle.putString("field1", "fcm_token_refreshed");
            gtmBundle.putString("field2", "custom-client-event");
            AnalyticsUtils.getInstance().logGTMEventFromNative("fcm_token_refreshed", gtmBundle);
            Authorisation.getInstance().registerFCMWithServer();

            CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(getApplicationContext());
            // Passing true registers the token with CleverTap rather than unregistering it.
            cleverTapAPI.pushFcmRegistrationId(token, true);
        }
    }

    /**
     * Logs an analytics event for every incoming message before looking at its content;
     * notification-only messages stop after that event because only data payloads are processed
     * below.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        Log.d(TAG, "actual message: " + remoteMessage.toString());

        Bundle gtmBundle = new Bundle();
        gtmBundle.putString("field1", "fcm_notification_received");
        gtmBundle.putString("field2", "custom-client-event");
        gtmBundle.putString("field3", remoteMessage.getFrom());
        // field4 and field5 are added only when the message ID and eventType are non-empty, so the
        // received event may carry just three fields.
        if (!TextUtils.isEmpty(remoteMessage.getMessageId())) {
            gtmBundle.putString("field4", remoteMessage.getMessageId());
        }
        if (!TextUtils.isEmpty(remoteMessage.getData().get("eventType"))) {
            gtmBundle.putString("field5", remoteMessage.getData().get("eventType"));
        }
        AnalyticsUtils.getInstance().logGTMEventFromNative("fcm_notification_received", gtmBundle);

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {

            Log.d(TAG, "received ID: " + remoteMessage.getMessageId());
            Log.d(TAG, "received Type: " + remoteMessage.getMessageType());
            Log.d(TAG, "received data: " + remoteMessage.getData());

            // A non-empty eventType takes the typed path; any other data message is treated in the
            // else branch as a possible CleverTap push.
            if (!TextUtils.isEmpty(remoteMessage.getData().get("eventType"))) // eventType is handled
            {
                // The catch below covers IllegalArgumentException thrown anywhere in this switch,
                // not just by the enum lookup, so a bad order type in DUMMY_CREATE_ORDERS is also
                // reported and dropped there.
                try {
                    // valueOf needs the exact constant name, case included; "new_order" or
                    // "NEW_ORDER " throws, and the catch runs instead of any handler.
                    EventType eventType = EventType.valueOf(remoteMessage.getData().get("eventType"));
                    // showPN is read only by CHECK_CODE_PUSH_UPDATE; contains accepts any value
                    // holding "yes", not just an exact match.
                    String showPN = remoteMessage.getData().get("showPN");
                    // notificationData is captured by the delayed poll Runnable below, so it must
                    // stay effectively final; it also supplies the extras read by the
                    // polling-interval and dummy order cases.
                    NotificationData notificationData = new NotificationData(remoteMessage.getData());
                    Log.d(TAG, "notification data: " + notificationData.toString());

                    // A fresh bundle, so the received-event fields set above do not leak into the
                    // per-type event.
                    gtmBundle = new Bundle();
                    switch (eventType) {
                        // In the foreground the update check is handed to the emitter; in the
                        // background a notification is shown only when showPN contains "yes", and
                        // otherwise nothing beyond the analytics event happens.
                        case CHECK_CODE_PUSH_UPDATE:
                            gtmBundle.putString("field1", "atm_comm_notification_received");
                            gtmBundle.putString("field2", "custom-client-event");
                            gtmBundle.putString("field3", remoteMessage.getFrom());
                            gtmBundle.putString("field4", remoteMessage.getMessageId());
                            gtmBundle.putString("field5", "code_push_update");
                            AnalyticsUtils.getInstance().logGTMEventFromNative("code_push_update_check", gtmBundle);
                            if (Utils.isAppOnForeground(MyFirebaseMessagingService.this)) {
                                FCMDataEventEmitter.getSharedInstance().sendFCMEvent(eventType, remoteMessage);
                            } else if (!TextUtils.isEmpty(showPN) && showPN.contains("yes")) {
                                processDefaultNotification(remoteMessage);
                            }
                            break;
                        // Forwarded only while the app is in the foreground; in the background the
                        // message is logged and dropped.
                        case RUN_FPS_LOGGER:
                            gtmBundle.putString("field1", "atm_comm_notification_received");
                            gtmBundle.putString("field2", "custom-client-event");
                            gtmBundle.putString("field3", remoteMessage.getFrom());
                            gtmBundle.putString("field4", remoteMessage.getMessageId());
                            gtmBundle.putString("field5", "fps_logger");
                            AnalyticsUtils.getInstance().logGTMEventFromNative("fps_logger", gtmBundle);
                            if (Utils.isAppOnForeground(MyFirebaseMessagingService.this)) {
                                FCMDataEventEmitter.getSharedInstance().sendFCMEvent(eventType, remoteMessage);
                            }
                            break;
                        // These four audience types only record analytics, told apart by field5;
                        // no notification or emitter event is produced for them.
                        case ALL_NOTIFICATION:
                            gtmBundle.putString("field1", "atm_comm_notification_received");
                            gtmBundle.putString("field2", "custom-client-event");
                            gtmBundle.putString("field3", remoteMessage.getFrom());
                            gtmBundle.putString("field4", remoteMessage.getMessageId());
                            gtmBundle.putString("field5", "all_notification");
                            AnalyticsUtils.getInstance().logGTMEventFromNative("atm_comm_notification_received", gtmBundle);
                            break;
                        case OWNER_NOTIFICATION:
                            gtmBundle.putString("field1", "atm_comm_notification_received");
                            gtmBundle.putString("field2", "custom-client-event");
                            gtmBundle.putString("field3", remoteMessage.getFrom());
                            gtmBundle.putString("field4", remoteMessage.getMessageId());
                            gtmBundle.putString("field5", "owner_notification");
                            AnalyticsUtils.getInstance().logGTMEventFromNative("atm_comm_notification_received", gtmBundle);
                            break;
                        case PARTNER_NOTIFICATION:
                            gtmBundle.putString("field1", "atm_comm_notification_received");
                            gtmBundle.putString("field2", "custom-client-event");
                            gtmBundle.putString("field3", remoteMessage.getFrom());
                            gtmBundle.putString("field4", remoteMessage.getMessageId());
                            gtmBundle.putString("field5", "partner_notification");
                            AnalyticsUtils.getInstance().logGTMEventFromNative("atm_comm_notification_received", gtmBundle);
                            break;
                        case MANAGER_NOTIFICATION:
                            gtmBundle.putString("field1", "atm_comm_notification_received");
                            gtmBundle.putString("field2", "custom-client-event");
                            gtmBundle.putString("field3", remoteMessage.getFrom());
                            gtmBundle.putString("field4", remoteMessage.getMessageId());
                            gtmBundle.putString("field5", "manager_notification");
                            AnalyticsUtils.getInstance().logGTMEventFromNative("atm_comm_notification_received", gtmBundle);
                            break;
                        // NEW_ORDER logs an orders_journey impression carrying the selected RIDs
                        // and then, having no break, falls through into the shared order-update
                        // block below.
                        case NEW_ORDER:
                            // Stays empty if building the JSON fails, so the event is still
                            // logged, with an empty field1.
                            String selectedRidsStr = "";
                            try {
                                JSONObject selectedRidsJson = new JSONObject();
                                selectedRidsJson.put("selectedRids", SharedUtils.getSelectedRIDsForOrderPolling(getApplicationContext()));
                                selectedRidsStr = selectedRidsJson.toString();
                            } catch (JSONException e) {
                                //Do Nothing
                            }
                            Bundle ordersInfo = new Bundle();
                            ordersInfo.putString("object_name", "fcm_notification_received");
                            ordersInfo.putString("context", eventType.toString());
                            ordersInfo.putString("event", "impression");
                            ordersInfo.putString("field1", selectedRidsStr);
                            AnalyticsUtils.getInstance().logGTMEventFromNative("orders_journey", ordersInfo);

                        // All order-change events share one throttle: a poll is scheduled only if
                        // more than the configured interval has passed since the last one was
                        // scheduled.
                        case ORDER_EDITED:
                        case ORDER_CANCELLED:
                        case ORDER_CONFIRMED:
                        case ORDER_DELIVERED:
                        case OTHER_ORDER_UPDATE:
                        case MARK_FOOD_READY:
                            Context context = getApplicationContext();
                            int eventTriggeredInterval = SharedUtils.getFcmBasedPollingInterval(getApplicationContext());
                            Long eventTriggeredPollStartTimestamp = SharedUtils.getFcmBasedApiLastTimestamp(context);
                            Long currentTimeStamp = Utils.getCurrentTimeStamp();
                            // Whole seconds since the stored timestamp. For example, a stored
                            // value of 1,000,000 ms and a current time of 1,045,500 ms give 45 s,
                            // which exceeds an interval of 30, so a poll is scheduled; exactly 30
                            // s would not.
                            Long timeDifferenceInSeconds = (currentTimeStamp - eventTriggeredPollStartTimestamp) / 1000;
                            boolean shouldCallApiTriggeredByCRUDFCM = timeDifferenceInSeconds > eventTriggeredInterval;
                            Log.d(TAG, "Received FCM: " + eventType + ", timeDifferenceInSeconds: " + timeDifferenceInSeconds + ", FCM_BASED_ORDER_POLL_INTERVAL " + eventTriggeredInterval);

                            if (shouldCallApiTriggeredByCRUDFCM) {
                                // The timestamp is stored when the poll is scheduled, not when it
                                // runs, so order events in the next interval seconds skip
                                // scheduling while this poll is still pending.
                                SharedUtils.putFcmBasedApiLastTimestamp(context, Utils.getCurrentTimeStamp());
                                // The same interval doubles as the delay: with 30 s the poll
                                // starts 30,000 ms after this message, on the main thread's
                                // Looper.
                                int delay = SharedUtils.getFcmBasedPollingInterval(context) * 1000;
                                Log.d(TAG, "about to fetch orders from FCM in: " + delay);
                                Handler handler = new Handler(Looper.getMainLooper());
                                // Copied into a final local so the Runnable can capture it; the
                                // poll receives the raw string, not the enum.
                                final String eventTypeString = remoteMessage.getData().get("eventType");
                                handler.postDelayed(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                final OrderPoll.CallSource eventSource = OrderPoll.CallSource.FCM;
                                                // Starts an order poll tagged with the FCM call
                                                // source, passing this message's event ID to
                                                // OrderPollCallbacks.
                                                OrderPoll.getInstance().start(eventSource, eventTypeString, new OrderPollCallbacks(eventSource, notificationData.getEventId()) {
                                                    @Override
                                                    public void onPrePoll() {
                                                        super.onPrePoll();
                                                    }
                                                });
                                            }
                                        },
                                        delay);
                            }

                            // Logged for every order event whether or not a poll was scheduled;
                            // field5 becomes, for example, "order_notification_ORDER_CANCELLED".
                            gtmBundle.putString("field1", "atm_comm_notification_received");
                            gtmBundle.putString("field2", "custom-client-event");
                            gtmBundle.putString("field3", remoteMessage.getFrom());
                            gtmBundle.putString("field4", remoteMessage.getMessageId());
                            gtmBundle.putString("field5", "order_notification_" + eventType);
                            AnalyticsUtils.getInstance().logGTMEventFromNative("atm_comm_notification_received", gtmBundle);
                            break;
                        case COMPLAINTS_CREATED_OR_UPDATED:
                            // The result is "YES" when polling is allowed; any other string is
                            // logged as the reason polling was refused.
                            String shouldPollOnComplaintsEventResult = Utils.canComplaintsPollHappen(MyFirebaseMessagingService.this);
                            if (shouldPollOnComplaintsEventResult.equals("YES")) {
                                Intent complaintsPollingIntent = new Intent(MyFirebaseMessagingService.this, ComplaintsPollingService.class);
                                // Starts ComplaintsPollingService with a plain intent; no message
                                // data is passed to it.
                                startService(complaintsPollingIntent);
                            } else {
                                Log.d(TAG, " cannot call complaints due to: " + shouldPollOnComplaintsEventResult);
                            }
                            break;
                        // Reminder events use their own interval and timestamp, separate from the
                        // order throttle, and fetch at once rather than after a delay.
                        case ITEM_REMINDERS_UPDATED_AUTO:
                        case ITEM_REMINDERS_UPDATED_MANUAL:
                            Context contextForItemRemindersEvent = getApplicationContext();
                            int eventTriggeredIntervalForItemReminders = SharedUtils.getFcmBaseItemRemindersCallInterval(getApplicationContext());
                            Long eventTriggeredPollStartTimestampForItemReminders = SharedUtils.getFcmBasedApiLastTimestampForItemReminders(contextForItemRemindersEvent);
                            Long currentTimeStampForItemReminders = Utils.getCurrentTimeStamp();
                            // Same whole-second arithmetic as the order path: a stored 2,000,000
                            // ms and a current 2,010,999 ms give 10 s, which passes only an
                            // interval below 10.
                            Long timeDifferenceInSecondsForItemReminders = (currentTimeStampForItemReminders - eventTriggeredPollStartTimestampForItemReminders) / 1000;
                            boolean shouldCallApiTriggeredByCRUDFCMForItemReminders = timeDifferenceInSecondsForItemReminders > eventTriggeredIntervalForItemReminders;
                            Log.d(TAG, "Received FCM: " + eventType + ", timeDifferenceInSecondsForItemReminders: " + timeDifferenceInSecondsForItemReminders + ", FCM_BASED_CALL_INTERVAL_FOR_ITEM_REMINDERS " + eventTriggeredIntervalForItemReminders);

                            // A throttled event is dropped entirely, including the foreground
                            // hand-off to the emitter.
                            if (shouldCallApiTriggeredByCRUDFCMForItemReminders) {
                                SharedUtils.putFcmBasedApiLastTimestampForItemReminders(contextForItemRemindersEvent, Utils.getCurrentTimeStamp());
                                if (Utils.isAppOnForeground(this)) {
                                    FCMDataEventEmitter.getSharedInstance().handleMessageReceivedInForeground(eventType, remoteMessage, this);
                                }
                                // The fetch runs whether or not the app is in the foreground.
                                ItemRemindersUtils.getInstance().getNewReminders(eventType);
                            }
                            break;
                        // These events always reach the emitter; the app's current visibility
                        // picks the foreground or the background handler.
                        case NEW_NUDGES_AVAILABLE:
                        case OPEN:
                        case CLOSE:
                        case MENU_UPDATE:
                            if (Utils.isAppOnForeground(this)) {
                                FCMDataEventEmitter.getSharedInstance().handleMessageReceivedInForeground(eventType, remoteMessage, this);
                            } else {
                                FCMDataEventEmitter.getSharedInstance().handleMessageReceivedInBackground(eventType, remoteMessage, this);
                            }
                            break;

                        // Forwarded only in the foreground, then, with no break, it falls into
                        // REFRESH_POLLING_FREQUENCY, so its extras can also update the polling
                        // interval.
                        case TIME_SLOT_CHANGE:
                            if (Utils.isAppOnForeground(this)) {
                                FCMDataEventEmitter.getSharedInstance().handleMessageReceivedInForeground(eventType, remoteMessage, this);
                            }
                        case REFRESH_POLLING_FREQUENCY:
                            if (notificationData.hasExtras()) {
                                // optLong returns 0 when the extras lack "interval", so extras
                                // without that key store 0.
                                SharedUtils.putPollingInterval(this, notificationData.getExtras().optLong("interval"), TAG);
                            }
                            break;
                        // These defaults give one NORMAL order with no addons, variants or cess
                        // charges, but only when extras are absent; once extras exist, every field
                        // is read from them.
                        case DUMMY_CREATE_ORDERS:
                            int count = 1;
                            Utils.OrderType orderType = Utils.OrderType.NORMAL;
                            boolean enableAddon = false;
                            boolean enableVariant = false;
                            int cessChargesCount = 0;
                            if (notificationData.hasExtras()) {
                                // Missing keys fall back to the org.json defaults, so extras of
                                // {"type":"NORMAL"} alone produce a count of 0.
                                count = notificationData.getExtras().optInt("count");
                                // optString gives "" for a missing type, and valueOf("") throws
                                // IllegalArgumentException, which the outer catch handles before
                                // any order is created.
                                orderType = Utils.OrderType.valueOf(notificationData.getExtras().optString("type"));
                                enableAddon = notificationData.getExtras().optBoolean("enableAddon");
                                enableVariant = notificationData.getExtras().optBoolean("enableVariant");
                                cessChargesCount = notificationData.getExtras().optInt("cessChargesCount");
                            }

                            Utils.createDummyOrders(count, orderType, enableAddon, enableVariant, cessChargesCount);
                            break;

                        case DUMMY_CREATE_ORDER_BY_PAYLOAD:
                            // Null when the extras are missing or "payload" is not a JSON object;
                            // createDummyOrderByPayload receives that null.
                            JSONObject orderPayload = null;
                            if (notificationData.hasExtras()) {
                                orderPayload = notificationData.getExtras().optJSONObject("payload");
                            }
                            Utils.createDummyOrderByPayload(orderPayload);
                            break;

                        case DUMMY_DE_ASSIGN:
                            // orderID is declared once in the switch block and reused by the later
                            // DUMMY cases, each of which resets it to null first.
                            String orderID = null;
                            if (notificationData.hasExtras()) {
                                orderID = notificationData.getExtras().optString("orderID");
                                // optString yields "" when "orderID" is missing, so the empty
                                // check skips the call.
                                if (!TextUtils.isEmpty(orderID))
                                    Utils.assignDE(orderID);
                            }
                            break;
                        case DUMMY_DE_CONFIRM:
                            orderID = null;
                            if (notificationData.hasExtras()) {
                                orderID = notificationData.getExtras().optString("orderID");
                                if (!TextUtils.isEmpty(orderID))
                                    Utils.confirmDE(orderID);
                            }
                            break;
                        case DUMMY_DE_ARRIVE:
                            orderID = null;
                            // Arrival also passes trueArrived, which stays false unless the extras
                            // set it.
                            boolean trueArrived = false;
                            if (notificationData.hasExtras()) {
                                orderID = notificationData.getExtras().optString("orderID");
                                trueArrived = notificationData.getExtras().optBoolean("trueArrived");
                                if (!TextUtils.isEmpty(orderID))
                                    Utils.arriveDE(orderID, trueArrived);
                            }
                            break;
                        case DUMMY_DE_PICKED_UP:
                            orderID = null;
                            if (notificationData.hasExtras()) {
                                orderID = notificationData.getExtras().optString("orderID");
                                if (!TextUtils.isEmpty(orderID))
                                    Utils.pickupDE(orderID);
                            }
                            break;
                        case DUMMY_DE_PICKED_UP_ACCURATE:
                            orderID = null;
                            if (notificationData.hasExtras()) {
                                orderID = notificationData.getExtras().optString("orderID");
                                if (!TextUtils.isEmpty(orderID))
                                    Utils.pickupDEAccurate(orderID);
                            }
                            break;
                        case DUMMY_DE_PICKED_UP_INACCURATE:
                            orderID = null;
                            if (notificationData.hasExtras()) {
                                orderID = notificationData.getExtras().optString("orderID");
                                if (!TextUtils.isEmpty(orderID))
                                    Utils.pickupDEInaccurate(orderID);
                            }
                            break;
                        case DUMMY_DE_DELIVERED:
                            orderID = null;
                            if (notificationData.hasExtras()) {
                                orderID = notificationData.getExtras().optString("orderID");
                                if (!TextUtils.isEmpty(orderID))
                                    Utils.deliveredDE(orderID);
                            }
                            break;
                        case DUMMY_RELEASE_CALL_PARTNER:
                            orderID = null;
                            if (notificationData.hasExtras()) {
                                orderID = notificationData.getExtras().optString("orderID");
                                if (!TextUtils.isEmpty(orderID))
                                    Utils.releaseRequestCallback(orderID);
                            }
                            break;
                        case DUMMY_RELEASE_PENDING:
                            orderID = null;
                            if (notificationData.hasExtras()) {
                                orderID = notificationData.getExtras().optString("orderID");
                                if (!TextUtils.isEmpty(orderID))
                                    Utils.releasePendingOrder(orderID);
                            }
                            break;
                        case DUMMY_CANCEL_ORDER:
                            orderID = null;
                            if (notificationData.hasExtras()) {
                                orderID = notificationData.getExtras().optString("orderID");
                                if (!TextUtils.isEmpty(orderID))
                                    Utils.cancelOrder(orderID);
                            }
                            break;
                        // The emitter sees a nudge only while the app is foregrounded, but the
                        // local notification below is posted in either state when title and
                        // description are both present.
                        case NUDGE:
                            if (Utils.isAppOnForeground(this)) {
                                FCMDataEventEmitter.getSharedInstance().handleMessageReceivedInForeground(eventType, remoteMessage, this);
                            }
                            String title = remoteMessage.getData().get("title");
                            String description = remoteMessage.getData().get("description");
                            String useCaseName = remoteMessage.getData().get("use_case_name");
                            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(description)) {
                                // A missing use_case_name becomes an empty string, so
                                // createNudgeNotification never receives null for it.
                                if (TextUtils.isEmpty(useCaseName)) {
                                    useCaseName = "";
                                }
                                PushNotificationUtils.getInstance().createNudgeNotification(19, title, description, useCaseName);
                            }
                            break;
                        // Every current EventType constant has its own case above, so this branch
                        // runs only for a constant without one; it tries the pushFrom-based
                        // notification path.
                        default:
                            processDefaultNotification(remoteMessage);
                            Log.d(TAG, "unsupported push: " + eventType);
                            break;
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    AnalyticsUtils.getInstance().newRelicHandledException("on FCM Notification handle:", e);
                    Log.e(TAG, "Failed to classify notification");
                }
            } else {
                try {
                    // The data map is copied into a Bundle because CleverTap's push check and
                    // notification builder both take a Bundle.
                    Bundle gtmBundle1 = new Bundle();
                    Iterator<Map.Entry<String, String>> iterator = remoteMessage.getData().entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> entry = iterator.next();
                        gtmBundle1.putString(entry.getKey(), entry.getValue());
                    }
                    // CleverTap-originated pushes get their channel created and are rendered by
                    // CleverTap; all others go to processDefaultNotification.
                    if (CleverTapAPI.getNotificationInfo(gtmBundle1).fromCleverTap) {
                        CleverTapAPI.createNotificationChannel(getApplicationContext(), "21", "Clevertap", "YourChannelDescription", 5, true);
                        CleverTapAPI.createNotification(getApplicationContext(), gtmBundle1);
                    } else {
                        processDefaultNotification(remoteMessage);
                    }

                } catch (Throwable t) {
                    // Any Throwable from CleverTap or the default path is only logged, so failures
                    // in this branch stop here.
                    Log.d(TAG, "Error parsing FCM message " + t);
                }
            }
        }
    }

    /**
     * Only a pushFrom of "kabootar" leads to a notification; a missing or any other value shows
     * nothing.
     */
    private void processDefaultNotification(RemoteMessage remoteMessage) {
        if (!TextUtils.isEmpty(remoteMessage.getData().get("pushFrom"))) {
            String pushFrom = remoteMessage.getData().get("pushFrom");
            if (!TextUtils.isEmpty(pushFrom)) {
                switch (pushFrom) {
                    case "kabootar":
                        processCommEngineNotification(remoteMessage);
                        break;
                }
            }
        }
    }

    /**
     * Binds the string data map to PushNotificationData by turning it into a Gson JSON tree, so
     * the payload keys must match that class's Gson field mapping. Analytics is logged first, then
     * a notification is posted only if title and body are both non-empty and the push has not
     * expired.
     */
    private void processCommEngineNotification(RemoteMessage remoteMessage) {
        Gson gson = new Gson();
        Map<String, String> dataMap = remoteMessage.getData();
        if (dataMap != null) {
            JsonElement jsonElement = gson.toJsonTree(dataMap);
            PushNotificationData pushNotificationData = gson.fromJson(jsonElement, PushNotificationData.class);
            if (pushNotificationData != null) {
                // Recorded before the title, body and expiry checks, so pushes that are dropped
                // later still count as received.
                instrumentCommNotificationReceived(pushNotificationData);
                if (!TextUtils.isEmpty(pushNotificationData.getTitle()) &&
                        !TextUtils.isEmpty(pushNotificationData.getBody())) {
                    // Created when absent and given landingActivity when present, so the click and
                    // dismiss handlers always get a non-null map.
                    HashMap metaMap = pushNotificationData.getMetaInfo();
                    if (metaMap == null) {
                        metaMap = new HashMap();
                    }
                    if (!TextUtils.isEmpty(pushNotificationData.getLandingActivity())) {
                        metaMap.put("landingActivity", pushNotificationData.getLandingActivity());
                    }
                    // timeToLive is read as an absolute expiry in epoch milliseconds. A value such
                    // as 1000 is long past, so that push is dropped; a non-numeric value skips
                    // this check and the push is shown.
                    if (!TextUtils.isEmpty(pushNotificationData.getTimeToLive())
                            && Utils.isParsableAsLong(pushNotificationData.getTimeToLive()) &&
                            Long.parseLong(pushNotificationData.getTimeToLive()) < Calendar.getInstance().getTimeInMillis()) {
                        // for expired push, do nothing
                        return;
                    }
                    // Defaults to 0; a positive parsed value such as "1" sends the notification to
                    // the high-priority channel in sendNotification and is also passed to
                    // setPriority.
                    int pushPriority = 0;
                    if (!TextUtils.isEmpty(pushNotificationData.getPriority()) &&
                            Utils.isParsableAsInteger(pushNotificationData.getPriority())) {
                        pushPriority = Integer.parseInt(pushNotificationData.getPriority());
                    }

                    // The page index is the landing activity parsed as an integer when it is all
                    // digits, so "3" gives 3, while an empty or non-numeric value such as "home"
                    // gives -1.
                    sendNotification(pushNotificationData.getTitle(), pushNotificationData.getBody(), metaMap,
                            pushNotificationData.getImageId(),
                            TextUtils.isEmpty(pushNotificationData.getLandingActivity()) ||
                                    !TextUtils.isDigitsOnly(pushNotificationData.getLandingActivity()) ?
                                    -1 : Integer.parseInt(pushNotificationData.getLandingActivity()), pushPriority);
                }
            }
        }
    }

    /**
     * Logs comm_notification_received from the meta map's messageId, id, eventName and userId, and
     * logs nothing when the meta map is null. Each value is cast to String, so these entries must
     * be strings or absent; absent ones go into the bundle as null.
     */
    private void instrumentCommNotificationReceived(PushNotificationData pushNotificationData) {
        HashMap metaInfo = pushNotificationData.getMetaInfo();
        if(metaInfo == null) return;
        String messageId = (String) metaInfo.get("messageId");
        String id = (String) metaInfo.get("id");
        String eventName = (String) metaInfo.get("eventName");
        String userId = (String) metaInfo.get("userId");
        Bundle gtmBundle = new Bundle();
        gtmBundle.putString("field1", "comm_notification_received");
        gtmBundle.putString("field2", "custom-client-event");
        gtmBundle.putString("field3", id);
        gtmBundle.putString("field4", eventName);
        gtmBundle.putString("field5", userId);
        gtmBundle.putString("field6", messageId);
        AnalyticsUtils.getInstance().logGTMEventFromNative("comm_notification_received", gtmBundle);
    }

    /**
     * Builds and posts a notification with a custom layout. Firebase calls onMessageReceived off
     * the main thread, so the blocking image download below runs on that worker thread.
     */
    private void sendNotification(String title, String body, final HashMap metaDataMap, String imageId, int pageIndex, int priority) {
        // The builder sets this MainActivity intent as the content intent, but createOnClickIntent
        // replaces it before posting, so a tap reaches NotificationActionHandlerActivity.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.push_notification);

        // Empty parts are hidden with GONE rather than left blank; when called from
        // processCommEngineNotification, title and body are always non-empty.
        if (TextUtils.isEmpty(title)) {
            remoteViews.setViewVisibility(R.id.title, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.title, View.VISIBLE);
            remoteViews.setTextViewText(R.id.title, title);
        }
        // The time shown is when the notification is built, not when the server sent the push.
        String timeText = Utils.formatShortTimeNew(System.currentTimeMillis());
        remoteViews.setViewVisibility(R.id.time_text, View.VISIBLE);
        remoteViews.setTextViewText(R.id.time_text, timeText);

        if (TextUtils.isEmpty(body)) {
            remoteViews.setViewVisibility(R.id.body, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.body, View.VISIBLE);
            remoteViews.setTextViewText(R.id.body, body);
        }

        if (TextUtils.isEmpty(imageId)) {
            remoteViews.setViewVisibility(R.id.push_image, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.push_image, View.VISIBLE);
            try {
                // The image is fetched synchronously from a URL built from imageId, and finally
                // disconnects the HTTP connection whether or not decoding succeeds.
                String url = "https://media.example/image/upload/c_fill/" + imageId + ".webp";
                URL imgUrl = new URL(url);
                URLConnection connection = URLConnectionInstrumentation.openConnection(imgUrl.openConnection());
                try (InputStream inputStream = connection.getInputStream()) {
                    Bitmap myBitmap = BitmapFactoryInstrumentation.decodeStream(inputStream);
                    remoteViews.setImageViewBitmap(R.id.push_image, myBitmap);
                } finally {
                    if (connection instanceof HttpURLConnection) {
                        ((HttpURLConnection) connection).disconnect();
                    }
                }
            } catch (IOException e) {
                // A download failure only prints the stack trace; the notification is still
                // posted, without the bitmap.
                e.printStackTrace();
            }
        }

        // Both channels are requested before one is chosen, since the builder below may use either
        // of them.
        PushNotificationUtils.getInstance().createNotificationChannel(9, "Personal Alerts");
        PushNotificationUtils.getInstance().createCommHighPriorityChannel(12,
                "High Priority Communication Alerts");
        Bitmap bm = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.notification_icon);

        // The sound always comes from the settings for notification ID 9, even when the
        // high-priority channel is chosen.
        Uri notificationSoundUri = PushNotificationUtils.getInstance().getRingtoneByNotificationID(9);
        // priority > 0 picks the channel for ID 12; anything else, including 0 and negative
        // values, picks the channel for ID 9.
        String channel_id = priority > 0 ?
                PushNotificationUtils.getInstance().getChannelIdByNotificationId(12):
                PushNotificationUtils.getInstance().getChannelIdByNotificationId(9);
        // Every notification on this path is posted under ID 9, so a new one replaces any still on
        // screen.
        int PERSONAL_ALERT_NOTIFICATION_ID = 9;
        // NotificationCompat priorities span -2 to 2, and the payload's value is passed through
        // unchanged.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channel_id)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setLargeIcon(bm)
                        .setAutoCancel(true)
                        .setSound(notificationSoundUri)
                        .setCustomBigContentView(remoteViews)
                        .setCustomContentView(remoteViews)
                        .setPriority(priority)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The dismiss and click intents use request codes 1 and 2. PendingIntent matching ignores
        // extras, so distinct codes keep the two from overwriting each other.
        notificationBuilder.setDeleteIntent(createOnDismissedIntent(getApplicationContext(), 1, metaDataMap));
        notificationBuilder.setContentIntent(createOnClickIntent(getApplicationContext(), 2, pageIndex, metaDataMap));
        notificationManager.notify(PERSONAL_ALERT_NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * The page index and meta map are not put in the intent; they go into the
     * PushNotificationMetaContext singleton, so the handler sees the values from the most recently
     * built notification. FLAG_UPDATE_CURRENT refreshes the "notification_arg" extra of an
     * existing PendingIntent with the same request code.
     */
    private PendingIntent createOnClickIntent(Context context, int notificationId, int appnavigationIndex, HashMap metaDataMap) {
        Intent intent = new Intent(context, NotificationActionHandlerActivity.class);
        intent.putExtra("notification_arg", notificationId);
        PushNotificationMetaContext.getIntance().setPageIndex(appnavigationIndex);
        PushNotificationMetaContext.getIntance().setHashMap(metaDataMap);
        return PendingIntent.getActivity(context.getApplicationContext(), notificationId, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Same pattern as the click intent, minus the page index; sendNotification calls this first,
     * and the click intent then stores the same map again.
     */
    private PendingIntent createOnDismissedIntent(Context context, int notificationId, HashMap metaDataMap) {
        Intent intent = new Intent(context, NotificationActionHandlerActivity.class);
        intent.putExtra("notification_arg", notificationId);
        PushNotificationMetaContext.getIntance().setHashMap(metaDataMap);
        return PendingIntent.getActivity(context.getApplicationContext(), notificationId, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Constant names are the exact eventType strings accepted in data messages; renaming one stops
     * matching for pushes that still send the old name.
     */
    public enum EventType {
        NEW_ORDER,
        ORDER_EDITED,
        ORDER_CANCELLED,
        ORDER_DELIVERED,
        ORDER_CONFIRMED,
        OTHER_ORDER_UPDATE,
        MARK_FOOD_READY,
        REFRESH_POLLING_FREQUENCY,
        DUMMY_CREATE_ORDERS,
        DUMMY_CREATE_ORDER_BY_PAYLOAD,
        DUMMY_DE_ASSIGN,
        DUMMY_DE_CONFIRM,
        DUMMY_DE_ARRIVE,
        DUMMY_DE_PICKED_UP,
        DUMMY_DE_PICKED_UP_ACCURATE,
        DUMMY_DE_PICKED_UP_INACCURATE,
        DUMMY_DE_DELIVERED,
        DUMMY_RELEASE_CALL_PARTNER,
        DUMMY_RELEASE_PENDING,
        DUMMY_CANCEL_ORDER,
        NEW_NUDGES_AVAILABLE,
        COMPLAINTS_CREATED_OR_UPDATED,
        ALL_NOTIFICATION,
        OWNER_NOTIFICATION,
        PARTNER_NOTIFICATION,
        MANAGER_NOTIFICATION,
        OPEN,
        CLOSE,
        TIME_SLOT_CHANGE,
        ITEM_REMINDERS_UPDATED_AUTO,
        ITEM_REMINDERS_UPDATED_MANUAL,
        NUDGE,
        CHECK_CODE_PUSH_UPDATE,
        RUN_FPS_LOGGER,
        MENU_UPDATE;
    }

    public interface PushSources {}

}
