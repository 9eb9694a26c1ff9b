/*
 * Routes incoming Firebase data messages. Each handler first logs analytics for the message, then
 * decodes its data map into a PushNotificationData, and by event type it forwards the raw message
 * to JavaScript, posts a system notification, or both. The foreground path forwards the listed
 * event types to the React Native layer through sendFCMEvent and also posts a tray notification
 * for OPEN and CLOSE. The background path only builds notifications. One shared instance holds the
 * React context and a ready flag, which FCMLifeCycleModule sets, so JavaScript gets events only
 * after a context is attached and while the host is resumed.
 */
package in.swiggy.partnerapp.FCMUtil;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import in.swiggy.partnerapp.MainActivity;
import in.swiggy.partnerapp.R;
import in.swiggy.partnerapp.logger.AnalyticsUtils;
import in.swiggy.partnerapp.logger.Log;
import in.swiggy.partnerapp.notifications.MyFirebaseMessagingService;
import in.swiggy.partnerapp.notifications.PushNotificationUtils;
import in.swiggy.partnerapp.notifications.entities.PushNotificationData;
import in.swiggy.partnerapp.receivers.NotificationActionHandlerActivity;
import in.swiggy.partnerapp.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

@Instrumented
public class FCMDataEventEmitter {

    /**
     * Filled in when the class is loaded by calling getSharedInstance, whose null check sees the
     * field still unset and creates the instance; later calls return that same object.
     */
    private static FCMDataEventEmitter fcmDataEventEmitter = getSharedInstance();
    private static final String TAG = FCMDataEventEmitter.class.getSimpleName();
    /**
     * Set by FCMLifeCycleModule.initialize; until then it is null and sendFCMEvent emits nothing.
     */
    private ReactApplicationContext reactApplicationContext;
    /**
     * Tracks the React host's state: true after onHostResume, false after onHostPause or
     * onHostDestroy.
     */
    private boolean isReady = false;

    /**
     * The constructor is private, so this accessor is the only way to get the emitter that the
     * lifecycle module configures.
     */
    public static FCMDataEventEmitter getSharedInstance() {
        if (fcmDataEventEmitter == null)
            fcmDataEventEmitter = new FCMDataEventEmitter();
        return fcmDataEventEmitter;

    }

    private FCMDataEventEmitter(){}

    /**
     * Handles a message that arrives while the app is in the foreground. Analytics are logged
     * before any decoding, so they are recorded even for event types the switch ignores.
     */
    public void handleMessageReceivedInForeground(MyFirebaseMessagingService.EventType eventType, RemoteMessage remoteMessage, Context context){
        instrumentFCMInForeground(eventType,remoteMessage);
        Map<String,String> map = remoteMessage.getData();
        Gson gson = new Gson();
        // Stays null when the message carries no data map, and every use below checks for that
        // before reading it.
        PushNotificationData data = null;
        if(map != null) {
            // Going through a JSON tree lets Gson bind each string value in the map to the entity
            // field with the same key.
            JsonElement jsonElement = gson.toJsonTree(map);
            data = GsonInstrumentation.fromJson(gson, jsonElement, PushNotificationData.class);
        }
        switch (eventType){
            // OPEN and CLOSE are forwarded to JavaScript first. JavaScript therefore still sees
            // them when the tray notification below is skipped for missing text, an expired
            // time-to-live or no landing activity.
            case CLOSE: case OPEN: {
                sendFCMEvent(eventType, remoteMessage);
                if (data != null && !TextUtils.isEmpty(data.getTitle()) && !TextUtils.isEmpty(data.getBody())) {
                    // The time-to-live is read as an absolute epoch-millisecond deadline. A value
                    // of 1700000000000 when the clock reads 1700000005000 is already past, so the
                    // method returns without posting. An empty or non-numeric value skips the
                    // check, and the notification is posted.
                    if (!TextUtils.isEmpty(data.getTimeToLive()) && Utils.isParsableAsLong(data.getTimeToLive()) && Long.parseLong(data.getTimeToLive()) < Calendar.getInstance().getTimeInMillis()) {
                        return;
                    }
                    // A tray notification is posted only when a landing activity is given.
                    // Notification id 11 is shared with the background path, so a newer post
                    // replaces the older one. 14 and 13 become the request codes of the click and
                    // dismiss intents.
                    if (!TextUtils.isEmpty(data.getLandingActivity())) {
                        postNotificationToTray(data, context, 11, data.getTitle(),
                                data.getBody(), data.getImageId(), data.getLandingActivity(), 14, 13);
                    }
                }
                    break;
            }
            // These event types are only forwarded to JavaScript; nothing appears in the tray
            // while the app is in the foreground.
            case NUDGE: case TIME_SLOT_CHANGE: {
                sendFCMEvent(eventType, remoteMessage);
                break;
            }

            case ITEM_REMINDERS_UPDATED_AUTO: case ITEM_REMINDERS_UPDATED_MANUAL: case NEW_NUDGES_AVAILABLE: {
                sendFCMEvent(eventType, remoteMessage);
                break;
            }
            // Any other event type is ignored apart from the analytics step at the top.
            default: {
                break;
            }
        }

    }

    /**
     * Handles a message received while the app is in the background. JavaScript is not notified
     * here, so every visible effect is a system notification. The large icon is decoded up front,
     * but only MENU_UPDATE attaches it.
     */
    public void handleMessageReceivedInBackground(MyFirebaseMessagingService.EventType eventType, RemoteMessage remoteMessage, Context context) {
        instrumentFCMInBackground(eventType,remoteMessage);
        Bitmap large_icon = BitmapFactoryInstrumentation.decodeResource(context.getResources(),
                R.drawable.notification_icon);
        Map<String,String> map = remoteMessage.getData();
        Gson gson = new Gson();
        PushNotificationData data = null;
        if(map != null) {
            JsonElement jsonElement = gson.toJsonTree(map);
            data = GsonInstrumentation.fromJson(gson, jsonElement, PushNotificationData.class);
        }

        switch (eventType) {
            // Nudges get a generic notification with a fixed title and no body, on notification id
            // 10. A new nudge with the same id replaces the one already shown instead of stacking.
            case NEW_NUDGES_AVAILABLE: {
                // On Android 8 and later a notification posted to a channel that doesn't exist is
                // not shown, so the channel is created before the builder uses its id.
                PushNotificationUtils.getInstance().createNotificationChannel(10, "In App Alerts");
                Uri ringtone = PushNotificationUtils.getInstance().getRingtoneByNotificationID(10);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, PushNotificationUtils.getInstance().getChannelIdByNotificationId(10))
                                .setSmallIcon(R.drawable.notification_icon)
                                .setContentTitle("New messages from ExampleApp")
                                .setSound(ringtone)
                                .setAutoCancel(true);

                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Request codes 12 and 11 keep the click and dismiss PendingIntents apart. Both
                // target the same activity, and extras don't count toward PendingIntent identity,
                // so equal codes would make them one PendingIntent carrying the last extras.
                builder.setContentIntent(createOnClickIntent(context, 12, null, data));
                builder.setDeleteIntent(createOnDismissedIntent(context, 11, data));
                mNotificationManager.notify(10, builder.build());
                break;
            }
            // Same checks as the foreground path, without the JavaScript emit: title and body are
            // required, an expired time-to-live drops the message, and a landing activity is
            // required.
            case CLOSE: case OPEN: {
                if (data != null && !TextUtils.isEmpty(data.getTitle()) && !TextUtils.isEmpty(data.getBody())) {
                    if (!TextUtils.isEmpty(data.getTimeToLive()) && Utils.isParsableAsLong(data.getTimeToLive()) && Long.parseLong(data.getTimeToLive()) < Calendar.getInstance().getTimeInMillis()) {
                        return;
                    }
                    if (!TextUtils.isEmpty(data.getLandingActivity())) {
                        postNotificationToTray(data, context, 11, data.getTitle(),
                                data.getBody(), data.getImageId(), data.getLandingActivity(), 14, 13);
                    }
                }break;
            }

            // Menu updates post on notification id 20 with the message's own title and body.
            // Precondition: data is non-null here, since its getters are called directly.
            case MENU_UPDATE: {
                PushNotificationUtils.getInstance().createNotificationChannel(20, "Menu Update");
                Uri ringtone = PushNotificationUtils.getInstance().getRingtoneByNotificationID(20);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, PushNotificationUtils.getInstance().getChannelIdByNotificationId(20))
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentTitle(data.getTitle())
                        .setContentText(data.getBody())
                        .setLargeIcon(large_icon)
                        .setSound(ringtone)
                        .setAutoCancel(true);
                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // The click intent carries the landing activity so the handler activity can route
                // the tap; request codes 24 and 23 separate click from dismiss.
                builder.setContentIntent(createOnClickIntent(context, 24, data.getLandingActivity(), data));
                builder.setDeleteIntent(createOnDismissedIntent(context, 23, data));
                mNotificationManager.notify(20, builder.build());
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Builds a custom-layout notification. The title, body and image views are hidden when their
     * value is empty, and the time view always shows the time of posting. If an image id is given,
     * the image is downloaded before posting. clickCaptureState and dismissCaptureState become
     * both the request codes and the notification_arg extras of the two PendingIntents.
     */
    private void postNotificationToTray(PushNotificationData data, Context context, int notificationId, String title, String body, String imageUrl, String landingActivity, int clickCaptureState, int dismissCaptureState) {
        Intent onClickIntent = new Intent(context, MainActivity.class);
        onClickIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent onClickPendingIntent = PendingIntent.getActivity(context, 0,
                onClickIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        RemoteViews push_notification = new RemoteViews(context.getPackageName(), R.layout.push_notification);
        if(TextUtils.isEmpty(title))
            push_notification.setViewVisibility(R.id.title, View.GONE);
        else {
            push_notification.setViewVisibility(R.id.title, View.VISIBLE);
            push_notification.setTextViewText(R.id.title, title);
        }
        // Uses the current clock, not the message's sent time, so the shown time is the moment
        // this notification was built.
        push_notification.setTextViewText(R.id.time_text, Utils.formatShortTimeNew(System.currentTimeMillis()));
        push_notification.setViewVisibility(R.id.time_text, View.VISIBLE);
        if(TextUtils.isEmpty(body))
            push_notification.setViewVisibility(R.id.body, View.GONE);
        else {
            push_notification.setViewVisibility(R.id.body, View.VISIBLE);
            push_notification.setTextViewText(R.id.body, body);
        }
        if(TextUtils.isEmpty(imageUrl))
            push_notification.setViewVisibility(R.id.push_image, View.GONE);
        else {
            push_notification.setViewVisibility(R.id.push_image, View.VISIBLE);
            try {
                // The image id goes between a fixed host path and a .webp suffix, so an id of
                // abc123 fetches the path ending in c_fill/abc123.webp.
                URL url = new URL("https://vendor-media.example/image/upload/c_fill/" + imageUrl + ".webp");
                // The download blocks the calling thread, and Android rejects network access on
                // the main thread, so this must run off it. The stream is closed by
                // try-with-resources, and an HTTP connection is disconnected in finally even if
                // decoding throws.
                URLConnection connection = URLConnectionInstrumentation.openConnection(url.openConnection());
                try (InputStream input = connection.getInputStream()) {
                    Bitmap bmp = BitmapFactoryInstrumentation.decodeStream(input);
                    push_notification.setImageViewBitmap(R.id.push_image, bmp);
                }
                finally {
                    if (connection instanceof HttpURLConnection) {
                        ((HttpURLConnection) connection).disconnect();
                    }
                }
            }
            catch (IOException e) {
                // After a failed download the image view stays visible but has no bitmap, and the
                // notification is still posted.
                e.printStackTrace();
            }
        }
        // Tray notifications use channel 9, apart from the nudge (10) and menu (20) channels; each
        // channel's ringtone is looked up by the same id.
        PushNotificationUtils.getInstance().createNotificationChannel(9, "Personal Alerts");
        Bitmap large_icon = BitmapFactoryInstrumentation.decodeResource(context.getResources(),
                R.drawable.notification_icon);
        Uri ringtone = PushNotificationUtils.getInstance().getRingtoneByNotificationID(9);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                PushNotificationUtils.getInstance().getChannelIdByNotificationId(9))
                .setSmallIcon(R.drawable.notification_icon)
                .setLargeIcon(large_icon)
                .setAutoCancel(true)
                .setSound(ringtone)
                .setCustomBigContentView(push_notification)
                .setCustomContentView(push_notification)
                .setContentIntent(onClickPendingIntent);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // As the last setContentIntent call on the builder, this is the tap action the
        // notification keeps. It routes through NotificationActionHandlerActivity with the
        // metadata map and landing activity, and it uses the application context.
        builder.setContentIntent(createOnClickIntent(context.getApplicationContext(), clickCaptureState, landingActivity, data));
        builder.setDeleteIntent(createOnDismissedIntent(context.getApplicationContext(), dismissCaptureState, data));
        mNotificationManager.notify(notificationId, builder.build());
    }

    /**
     * Logs one analytics event per background message of type NEW_NUDGES_AVAILABLE, CLOSE or OPEN,
     * after the source-specific check in instrumentReceived. Nothing is logged here for other
     * types or when the payload has no metaInfo map.
     */
    private void instrumentFCMInBackground(MyFirebaseMessagingService.EventType eventType, RemoteMessage remoteMessage) {
        instrumentReceived(remoteMessage);
        Map<String,String> map = remoteMessage.getData();
        Gson gson = new Gson();
        PushNotificationData data = null;
        if(map != null) {
            JsonElement jsonElement = gson.toJsonTree(map);
            data = GsonInstrumentation.fromJson(gson, jsonElement, PushNotificationData.class);
            if(data != null) {
                Map<String, Object> metaInfoMap = data.getMetaInfo();
                if(metaInfoMap == null) return;
                // A missing key yields null, which Bundle.putString stores as a null value without
                // failing.
                String messageMetaData = (String) metaInfoMap.get("messageId");
                String idMetaData = (String) metaInfoMap.get("id");
                String eventNameMetaData = (String) metaInfoMap.get("eventName");
                String userMetaData = (String) metaInfoMap.get("userId");

                // The three cases differ only in the event name. field1 repeats the name passed to
                // logGTMEventFromNative, field3 and field4 come from the message envelope, and
                // field5 to field8 come from metaInfo.
                switch (eventType) {
                    case NEW_NUDGES_AVAILABLE: {
                        Bundle params = new Bundle();
                        params.putString("field1", "nudge_fcm_bg");
                        params.putString("field2", "custom-client-event");
                        params.putString("field3", remoteMessage.getMessageId());
                        params.putString("field4", remoteMessage.getMessageType());
                        params.putString("field5", messageMetaData);
                        params.putString("field6", idMetaData);
                        params.putString("field7", eventNameMetaData);
                        params.putString("field8", userMetaData);
                        AnalyticsUtils.getInstance().logGTMEventFromNative("nudge_fcm_bg", params);
                        break;
                    }
                    case CLOSE: {
                        Bundle params = new Bundle();
                        params.putString("field1", "outlet_status_change_fcm_bg_close");
                        params.putString("field2", "custom-client-event");
                        params.putString("field3", remoteMessage.getMessageId());
                        params.putString("field4", remoteMessage.getMessageType());
                        params.putString("field5", messageMetaData);
                        params.putString("field6", idMetaData);
                        params.putString("field7", eventNameMetaData);
                        params.putString("field8", userMetaData);
                        AnalyticsUtils.getInstance().logGTMEventFromNative("outlet_status_change_fcm_bg_close", params);
                        break;
                    }
                    case OPEN: {
                        Bundle params = new Bundle();
                        params.putString("field1", "outlet_status_change_fcm_bg_open");
                        params.putString("field2", "custom-client-event");
                        params.putString("field3", remoteMessage.getMessageId());
                        params.putString("field4", remoteMessage.getMessageType());
                        params.putString("field5", messageMetaData);
                        params.putString("field6", idMetaData);
                        params.putString("field7", eventNameMetaData);
                        params.putString("field8", userMetaData);
                        AnalyticsUtils.getInstance().logGTMEventFromNative("outlet_status_change_fcm_bg_open", params);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Only a message whose pushFrom data field equals the one recognised source value gets the
     * extra comm_notification_received event. An absent or empty pushFrom, or any other value,
     * logs nothing here.
     */
    private void instrumentReceived(RemoteMessage remoteMessage) {
        if (TextUtils.isEmpty(remoteMessage.getData().get("pushFrom"))) {
            // no op
        }
        else {
            String value = remoteMessage.getData().get("pushFrom");
            if (TextUtils.isEmpty(value)) {
                // no op
            }
            else {
                switch (value) {
                    case "kabootar": {
                        instrumentCommNotificationReceived(remoteMessage);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Logs comm_notification_received with the metaInfo values and the sender from getFrom. The
     * field order differs from the FCM events: id is field3 and messageId is field6.
     */
    private void instrumentCommNotificationReceived(RemoteMessage remoteMessage) {
        Map<String,String> map = remoteMessage.getData();
        Gson gson = new Gson();
        PushNotificationData data;
        if (map != null) {
            JsonElement jsonElement = gson.toJsonTree(map);
            data = GsonInstrumentation.fromJson(gson, jsonElement, PushNotificationData.class);
            if (data != null) {
                Map<String, Object> metaData = data.getMetaInfo();
                if (metaData == null) return;
                String messageMetaData = (String) metaData.get("messageId");
                String idMetaData = (String) metaData.get("id");
                String eventNameMetaData = (String) metaData.get("eventName");
                String userMetaData = (String) metaData.get("userId");
                Bundle params = new Bundle();
                params.putString("field1", "comm_notification_received");
                params.putString("field2", "custom-client-event");
                params.putString("field3", idMetaData);
                params.putString("field4", eventNameMetaData);
                params.putString("field5", userMetaData);
                params.putString("field6", messageMetaData);
                params.putString("field7", remoteMessage.getFrom());
                AnalyticsUtils.getInstance().logGTMEventFromNative("comm_notification_received", params);
            }
        }
    }

    /**
     * Foreground counterpart of instrumentFCMInBackground, with the same parameter layout and _fg
     * event names. A change to the layout has to be made in both.
     */
    private void instrumentFCMInForeground(MyFirebaseMessagingService.EventType eventType, RemoteMessage remoteMessage) {
        instrumentReceived(remoteMessage);
        Map<String, String> map = remoteMessage.getData();
        Gson gson = new Gson();
        PushNotificationData data;
        if (map != null) {
            JsonElement jsonElement = gson.toJsonTree(map);
            data = GsonInstrumentation.fromJson(gson, jsonElement, PushNotificationData.class);
            if (data != null) {
                Map<String, Object> metaInfoMap = data.getMetaInfo();
                if (metaInfoMap == null) return;
                String messageMetaData = (String) metaInfoMap.get("messageId");
                String idMetaData = (String) metaInfoMap.get("id");
                String eventNameMetaData = (String) metaInfoMap.get("eventName");
                String userMetaData = (String) metaInfoMap.get("userId");
                Bundle params;
                switch (eventType) {
                    case NEW_NUDGES_AVAILABLE: {
                        params = new Bundle();
                        params.putString("field1", "nudge_fcm_fg");
                        params.putString("field2", "custom-client-event");
                        params.putString("field3", remoteMessage.getMessageId());
                        params.putString("field4", remoteMessage.getMessageType());
                        params.putString("field5", messageMetaData);
                        params.putString("field6", idMetaData);
                        params.putString("field7", eventNameMetaData);
                        params.putString("field8", userMetaData);
                        AnalyticsUtils.getInstance().logGTMEventFromNative("nudge_fcm_fg", params);
                        break;
                    }
                    case CLOSE: {
                        params = new Bundle();
                        params.putString("field1", "outlet_status_change_fcm_fg_close");
                        params.putString("field2", "custom-client-event");
                        params.putString("field3", remoteMessage.getMessageId());
                        params.putString("field4", remoteMessage.getMessageType());
                        params.putString("field5", messageMetaData);
                        params.putString("field6", idMetaData);
                        params.putString("field7", eventNameMetaData);
                        params.putString("field8", userMetaData);
                        AnalyticsUtils.getInstance().logGTMEventFromNative("outlet_status_change_fcm_fg_close", params);
                        break;
                    }
                    case OPEN: {
                        params = new Bundle();
                        params.putString("field1", "outlet_status_change_fcm_fg_open");
                        params.putString("field2", "custom-client-event");
                        params.putString("field3", remoteMessage.getMessageId());
                        params.putString("field4", remoteMessage.getMessageType());
                        params.putString("field5", messageMetaData);
                        params.putString("field6", idMetaData);
                        params.putString("field7", eventNameMetaData);
                        params.putString("field8", userMetaData);
                        AnalyticsUtils.getInstance().logGTMEventFromNative("outlet_status_change_fcm_fg_open", params);
                        break;
                    }
                }
            }
        }
    }



    /**
     * Builds the tap PendingIntent. The handler activity receives notification_arg and a HashMap
     * copy of metaInfo, plus landingActivity when one is given, which overwrites any metaInfo
     * entry under that key. The map travels as a Serializable extra, so its values must be
     * serializable.
     */
    private PendingIntent createOnClickIntent(Context context, int notification_arg, String landingActivity, PushNotificationData data) {

        Intent intent = new Intent(context, NotificationActionHandlerActivity.class);
        intent.putExtra("notification_arg", notification_arg);
        HashMap<String, Object> map = new HashMap<>();
        if(data != null && data.getMetaInfo() != null) {
            map.putAll(data.getMetaInfo());
        }
        if(landingActivity != null)
            map.put("landingActivity", landingActivity);
        intent.putExtra("map", map);
        // notification_arg doubles as the request code, so each distinct value gets its own
        // PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras of an existing one with that
        // code, and Android 12 and later require the explicit mutability flag.
        return PendingIntent.getActivity(
                context.getApplicationContext(),
                notification_arg,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Same shape as createOnClickIntent but with no landing activity. The handler activity tells a
     * dismiss from a tap only by notification_arg, for example 13 versus 14 for tray
     * notifications.
     */
    private PendingIntent createOnDismissedIntent(Context context, int dismiss_arg, PushNotificationData data) {

        Intent intent = new Intent(context, NotificationActionHandlerActivity.class);
        intent.putExtra("notification_arg", dismiss_arg);
        HashMap<String, Object> map = new HashMap<>();
        if(data != null && data.getMetaInfo() != null) {
            map.putAll(data.getMetaInfo());
        }
        intent.putExtra("map", map);

        return PendingIntent.getActivity(
                context.getApplicationContext(),
                dismiss_arg,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Converts the message to a React map and emits it to JavaScript as FCM_EVENT. The conversion
     * runs even when nothing is sent. While the host isn't resumed or no context is attached, the
     * event is dropped rather than queued. An emit failure is logged and swallowed so the message
     * handler carries on.
     */
    public void sendFCMEvent(MyFirebaseMessagingService.EventType eventType, RemoteMessage remoteMessage){
        WritableMap map = ReactNativeFirebaseMessagingSerializer.remoteMessageToWritableMap(remoteMessage);
        // Only emit to JS while the host is resumed and a React context is attached
        if(isReady && this.reactApplicationContext != null) {
            try {
                this.reactApplicationContext.
                        getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).
                        emit("FCM_EVENT", map);
            } catch (Exception e) {
                Log.e(TAG, "FCM event emitting to JS failed");
            }
        }
    }

    /**
     * Called from FCMLifeCycleModule.initialize; being package-private, only this package can set
     * it.
     */
    void attachReactContext(ReactApplicationContext context){
        this.reactApplicationContext = context;
    }

    /**
     * Driven by the lifecycle module's resume, pause and destroy callbacks.
     */
    void setReady(boolean isReady){
        this.isReady = isReady;
    }

}
