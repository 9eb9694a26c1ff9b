/*
 * Builds and posts Android notifications for orders, alerts and nudges from one shared instance
 * that reads the application context from MainApplication. Each create method first registers a
 * channel, then takes the channel ID "281_<id>" and the sound from the notification ID. It builds
 * a high-priority notification whose tap and dismiss PendingIntents open
 * NotificationActionHandlerActivity with an index extra, and posts it under that ID; for orders
 * and nudges it also logs an analytics impression and brings the app to the front. Channel helpers
 * create a high-priority channel, delete every existing channel, and map rating changes to IDs 17
 * or 18.
 */
package in.swiggy.partnerapp.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import in.swiggy.partnerapp.MainApplication;
import in.swiggy.partnerapp.R;
import in.swiggy.partnerapp.asyncStorage.AsyncStorageUtils;
import in.swiggy.partnerapp.logger.AnalyticsUtils;
import in.swiggy.partnerapp.receivers.NotificationActionHandlerActivity;
import in.swiggy.partnerapp.util.SharedUtils;
import in.swiggy.partnerapp.util.Utils;

import java.util.List;

import org.json.JSONObject;

@Instrumented
public class PushNotificationUtils {
    /**
     * Created eagerly; the private constructor leaves this as the only instance, and it holds no
     * state of its own.
     */
    private static final PushNotificationUtils ourInstance = new PushNotificationUtils();

    /**
     * Each call reads the context from MainApplication again rather than caching it in this
     * singleton.
     */
    private static Context getContext() {
        return MainApplication.getmContext();
    }

    public static PushNotificationUtils getInstance() {
        return ourInstance;
    }

    private PushNotificationUtils() {
    }

    /**
     * Posts an order alert titled "Swiggy Partner", then logs the order IDs and brings the app to
     * the front. The channel is registered first because on API 26+ the builder's channel ID must
     * name an existing channel.
     */
    public void createOrderNotification(int notificationId, String message, List orderIds) {
        new StringBuilder("createOrderNotification: ").append(notificationId).append(": ").append(message);
        createNotificationChannel(notificationId, "Orders Notifications");
        String channelId = getChannelIdByNotificationId(notificationId);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getContext(), channelId);
        Bitmap bm = BitmapFactoryInstrumentation.decodeResource(getContext().getResources(), R.mipmap.ic_launcher);
        // The pattern holds 94 values of 1000 ms: a 1 s delay, then alternating 1 s vibrate and 1
        // s pause, about 94 s in total. On API 26+ the channel's vibration, sound and importance
        // apply instead of these builder settings.
        mBuilder.setContentTitle("Swiggy Partner").setContentText(message).setLargeIcon(bm).setVibrate(new long[]{
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
                1000, 1000, 1000, 1000}).setAutoCancel(true).setSound(getRingtoneByNotificationID(notificationId)).setSmallIcon(R.drawable.notification_icon).setPriority(NotificationCompat.PRIORITY_HIGH).setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // Dismiss sends index 3 and tap sends index 4; the different request codes keep the two
        // PendingIntents apart, and only index 4 adds the orders landing route.
        mBuilder.setDeleteIntent(createPendingIntent(getContext(), 3));
        mBuilder.setContentIntent(createPendingIntent(getContext(), 4));
        Notification notification = mBuilder.build();
        // Replaces the notification's defaults with lights only, so sound and vibration come only
        // from the explicit URI and pattern set above.
        notification.defaults = Notification.DEFAULT_LIGHTS;
        // ID 7 only gets auto-cancel; any other ID gets FLAG_INSISTENT, which repeats the sound
        // until the notification is cancelled or the shade is opened. For example, ID 1 keeps
        // ringing.
        notification.flags |= 7 == notificationId ? Notification.FLAG_AUTO_CANCEL : Notification.FLAG_INSISTENT;
        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // If no manager is returned, nothing is posted, but analytics and foregrounding below
        // still run.
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
        }
        instrumentNewOrders(orderIds);
        Utils.bringAppToForeground(getContext());
    }

    /**
     * Posts an alert with a "Fix it" action; the caller picks the three indexes, and each one is
     * also a request code. Two equal indexes therefore resolve to a single PendingIntent, and the
     * later extras replace the earlier ones.
     */
    public void createAlertNotification(int notificationId, String alertTitle, String message, int contentIntent, int deleteIntent, int action) {
        new StringBuilder("createAlertNotification: ").append(notificationId).append(": ").append(message);
        createNotificationChannel(notificationId, "Alerts Notification");
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getContext(), getChannelIdByNotificationId(notificationId));
        mBuilder.setAutoCancel(true);
        Bitmap bm = BitmapFactoryInstrumentation.decodeResource(getContext().getResources(), R.mipmap.ic_launcher);
        mBuilder.setContentTitle(alertTitle).setContentText(message).setLargeIcon(bm).setSmallIcon(R.drawable.notification_icon).setPriority(NotificationCompat.PRIORITY_HIGH).setSound(getRingtoneByNotificationID(notificationId)).setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        mBuilder.setContentIntent(createPendingIntent(getContext(), contentIntent));
        mBuilder.setDeleteIntent(createPendingIntent(getContext(), deleteIntent));
        mBuilder.addAction(R.drawable.ic_action_settings, "Fix it", createPendingIntent(getContext(), action));
        Notification notification = mBuilder.build();
        notification.defaults = Notification.DEFAULT_LIGHTS;
        ((NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, notification);
    }

    /**
     * Posts a nudge whose dismiss and tap intents use indexes 21 and 22, with the use-case name
     * carried on tap. The same name becomes the analytics object value.
     */
    public void createNudgeNotification(int notificationId, String nudgeTitle, String message, String useCaseName) {
        new StringBuilder("createNudgeNotification: ").append(nudgeTitle).append(": ").append(message);
        createNotificationChannel(notificationId, "Nudges Notification");
        String channelId = getChannelIdByNotificationId(notificationId);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getContext(), channelId);
        Bitmap bm = BitmapFactoryInstrumentation.decodeResource(getContext().getResources(), R.mipmap.ic_launcher);
        mBuilder.setContentTitle(nudgeTitle).setContentText(message).setLargeIcon(bm).setAutoCancel(true).setSound(getRingtoneByNotificationID(notificationId)).setSmallIcon(R.drawable.notification_icon).setPriority(NotificationCompat.PRIORITY_HIGH).setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // Both PendingIntent helpers target the same activity, so a createPendingIntent call with
        // index 21 or 22 would share these PendingIntents and overwrite their extras.
        mBuilder.setDeleteIntent(createNudgePendingIntent(getContext(), 21, useCaseName));
        mBuilder.setContentIntent(createNudgePendingIntent(getContext(), 22, useCaseName));
        Notification notification = mBuilder.build();
        notification.defaults = Notification.DEFAULT_LIGHTS;
        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(notificationId, notification);
        }
        // This analytics call has no try block, so an exception from it propagates out of this
        // method after the notification is already posted.
        instrumentNudgeNotification(useCaseName);
        Utils.bringAppToForeground(getContext());
    }

    /**
     * Each index maps to one reusable PendingIntent because the index is the request code. The
     * index is also passed as the notification_arg extra, and only index 4 adds the
     * partner:/orders route.
     */
    private PendingIntent createPendingIntent(Context context, int index) {
        Intent intent = new Intent(context, NotificationActionHandlerActivity.class);
        if (index == 4) {
            intent.putExtra("landingActivity", "partner:/orders");
        }
        intent.putExtra("notification_arg", index);
        // API 31+ requires an explicit mutability
        // flag. Intents with the same target and request code match regardless of extras, so their
        // extras get replaced.
        return PendingIntent.getActivity(context.getApplicationContext(), index, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Only tap index 22 carries the landing route and the use-case name; index 21 carries just
     * notification_arg.
     */
    private PendingIntent createNudgePendingIntent(Context context, int index, String useCaseName) {
        Intent intent = new Intent(context, NotificationActionHandlerActivity.class);
        if (index == 22) {
            intent.putExtra("landingActivity", "partner:/orders");
            intent.putExtra("useCaseName", useCaseName);
        }
        intent.putExtra("notification_arg", index);
        return PendingIntent.getActivity(context.getApplicationContext(), index, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Logs an "orders" impression whose value lists the order IDs, with a JSON string of device
     * state in field1. Any exception is caught and dropped, such as one from a null list or from a
     * non-String element when more than six IDs arrive, and by then the notification is already
     * posted.
     */
    private void instrumentNewOrders(List orderIds) {
        try {
            JSONObject bundleObj = new JSONObject();
            // List.toString gives "[101, 102]" for two IDs, and removing the brackets leaves "101,
            // 102".
            String orderIdsData = orderIds.toString().replace("[", "").replace("]", "");
            Boolean isCharLimit = Boolean.valueOf(false);
            int orderCount = orderIds.size();
            // With seven or more IDs, only the first and last are sent and charLimit becomes
            // "true"; for IDs a to g the value is "a, g".
            if (orderCount > 6) {
                isCharLimit = Boolean.valueOf(true);
                orderIdsData = ((String) orderIds.get(0)) + ", " + ((String) orderIds.get(orderCount - 1));
            }
            Boolean isForeground = Utils.isAppOnForeground(getContext());
            Boolean isBatteryOptimizationDisabled = Utils.isBatteryOptimisationDisabled(getContext());
            String ringerMode = Utils.getCurrentRingerMode();
            Boolean isNotificationsEnabled = Utils.areOSNotificationsEnabledForApp(getContext());
            String selectedRids = SharedUtils.getSelectedRIDsForOrderPolling(getContext());
            // Each boolean is stored as the string "true" or "false", not as a JSON boolean.
            bundleObj.put("foreground", isForeground.toString());
            bundleObj.put("battDisable", isBatteryOptimizationDisabled.toString());
            bundleObj.put("ringer", ringerMode);
            bundleObj.put("notif", isNotificationsEnabled.toString());
            bundleObj.put("charLimit", isCharLimit.toString());
            bundleObj.put("selectedRids", selectedRids);
            Bundle bundle = new Bundle();
            bundle.putString("object_name", "new_order_front_end");
            bundle.putString("object_value", orderIdsData);
            bundle.putString("event", "impression");
            // The device-state JSON is serialized to text through
            // JSONObjectInstrumentation.toString before it goes into the bundle.
            bundle.putString("field1", JSONObjectInstrumentation.toString(bundleObj));
            AnalyticsUtils.getInstance().logGTMEventFromNative("orders", bundle);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Logs a nudge impression with the restaurant ID as context and the current ringer mode in
     * field1.
     */
    private void instrumentNudgeNotification(String useCaseName) {
        String rID = AsyncStorageUtils.getInstance().getRestaurantID();
        Bundle bundle = new Bundle();
        bundle.putString("object_name", "nudge_cta");
        bundle.putString("object_value", useCaseName);
        bundle.putString("event", "impression");
        bundle.putString("context", rID);
        bundle.putString("field1", Utils.getCurrentRingerMode());
        AnalyticsUtils.getInstance().logGTMEventFromNative("Nudge_Screen_popup", bundle);
    }

    /**
     * Removes the notification posted under this same ID by any of the create methods.
     */
    public void cancelNotification(int notificationId) {
        ((NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }

    public Uri getRingtoneByNotificationID(int notificationId) {
        new StringBuilder("fetching ringtone for: ").append(notificationId);
        String packageName = "android.resource://" + getContext().getPackageName() + "/";
        switch (notificationId) {
            case 1:
                return Uri.parse(packageName + R.raw.new_order_ringtone);
            case 4:
                return Uri.parse(packageName + R.raw.an_order_just_got_cancelled);
            case 14:
                return Uri.parse(packageName + R.raw.complaint_ringtone);
            case 16:
                return Uri.parse(packageName + R.raw.new_rating_alert);
            case 17:
                return Uri.parse(packageName + R.raw.rating_increase_alert);
            case 18:
                return Uri.parse(packageName + R.raw.rating_decrease_alert);
            case 19:
                return Uri.parse(packageName + R.raw.nudge_ringtone);
            case 21:
                return Uri.parse(packageName + R.raw.bolt_order_ringtone);
            default:
                return Settings.System.DEFAULT_NOTIFICATION_URI;
        }
    }

    /**
     * Channel IDs are "281_" plus the notification ID, so 16 gives "281_16". For ID 16,
     * createNotificationChannel may register "281_17" or "281_18" instead.
     */
    public String getChannelIdByNotificationId(int notificationId) {
        return "281_" + notificationId;
    }

    /**
     * Runs only on API 26+. IDs 1, 4, 14, 16 and 19 get high importance and all others get
     * default. After a channel exists, the platform ignores later changes to its sound and does
     * not raise its importance, so changed settings here only reach new channel IDs.
     */
    public void createNotificationChannel(int notificationId, String channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance;
            NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationId == 1 || notificationId == 4) {
                importance = NotificationManager.IMPORTANCE_HIGH;
            } else if (notificationId == 16) {
                importance = NotificationManager.IMPORTANCE_HIGH;
            } else if (notificationId == 14) {
                importance = NotificationManager.IMPORTANCE_HIGH;
            } else if (notificationId == 19) {
                importance = NotificationManager.IMPORTANCE_HIGH;
            } else {
                importance = NotificationManager.IMPORTANCE_DEFAULT;
            }
            String channelId = getChannelIdByNotificationId(notificationId);
            Uri soundUri = getRingtoneByNotificationID(notificationId);
            // For rating notifications the channel name carries the rating change value
            if (notificationId == 16) {
                // For ID 16, channelName must parse as an integer, or NumberFormatException
                // propagates. "3" yields ID 17 with the rating-increase sound, "-2" yields 18, and
                // "0" keeps 16. Importance stays high from the ID 16 branch.
                int ratingValue = Integer.valueOf(channelName).intValue();
                notificationId = getNotificationIdByRatingValue(notificationId, Integer.valueOf(ratingValue));
                channelId = "281_" + notificationId;
                soundUri = getRingtoneByNotificationID(notificationId);
            }
            new StringBuilder("notificationId: ").append(notificationId);
            new StringBuilder("channelId: ").append(channelId);
            new StringBuilder("channelName: ").append(channelName);
            new StringBuilder("importance: ").append(importance);
            // channelName is used as given, so a rating channel shows the numeric string as its
            // user-visible name.
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // No vibration pattern is set on the channel, so enabling vibration uses the device's
            // default pattern, not the builder's 94-value pattern.
            mChannel.setSound(soundUri, new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            mChannel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }
    }

    /**
     * Registers a channel like createNotificationChannel but without the importance table or the
     * rating remap. Importance is always high, value 4 as the log string records, and the sound
     * follows getRingtoneByNotificationID.
     */
    public void createCommHighPriorityChannel(int notificationId, String channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = getChannelIdByNotificationId(notificationId);
            new StringBuilder("comm_highpriority notificationId: ").append(notificationId);
            new StringBuilder("comm_highpriority channelId: ").append(channelId);
            new StringBuilder("comm_highpriority channelName: ").append(channelName);
            new StringBuilder("comm_highpriority importance: ").append(4);
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mChannel.setSound(getRingtoneByNotificationID(notificationId), new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            mChannel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }
    }

    /**
     * Deletes every channel the app has registered, whatever its ID. Posting again needs a new
     * createNotificationChannel call first.
     */
    public void clearOldNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            for (NotificationChannel channel : notificationManager.getNotificationChannels()) {
                new StringBuilder("channelId: ").append(channel.getId());
                new StringBuilder("channelName: ").append(channel.getName());
                // The catch is inside the loop, so a failure on one channel does not stop deletion
                // of the rest.
                try {
                    notificationManager.deleteNotificationChannel(channel.getId());
                } catch (Exception err) {
                    new StringBuilder("clearOldNotificationChannels error: ").append(err.getMessage());
                }
            }
        }
    }

    /**
     * Maps a rating change to a notification ID: positive gives 17, negative gives 18, and zero
     * keeps defaultId. A null rating throws when it is unboxed.
     */
    public int getNotificationIdByRatingValue(int defaultId, Integer rating) {
        int notificationId;
        if (rating.intValue() > 0) {
            notificationId = 17;
        } else if (rating.intValue() < 0) {
            notificationId = 18;
        } else {
            notificationId = defaultId;
        }
        return notificationId;
    }
}
