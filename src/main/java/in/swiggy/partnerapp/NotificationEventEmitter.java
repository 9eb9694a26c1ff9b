/*
 * Relays notification taps to JavaScript. While the module is alive it listens for a non-exported
 * broadcast with the action notify_notification_tapped, and when the extras hold a
 * "landingActivity" string it emits a "notificationTapped" event carrying that path with source
 * "PNS". A path stored on MainApplication.activityPathValue can instead be pulled by JavaScript
 * through openedWith; both routes then blank that field, so openedWith hands out a stored path at
 * most once. It also subscribes and unsubscribes the device from Firebase Messaging topics,
 * logging only the outcome.
 */
package in.swiggy.partnerapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import in.swiggy.partnerapp.logger.AnalyticsUtils;

public class NotificationEventEmitter extends ReactContextBaseJavaModule {

    public static final String TAG = "NotificationEventEmitter";
    public static final String ACTION_NOTIFY_NOTIFICATION_TAPPED = "notify_notification_tapped";
    public static final String activityPath = "landingActivity";

    /**
     * Latest constructed instance for native callers through getInstance(); null before React
     * creates the module.
     */
    private static NotificationEventEmitter mInstance;

    private Context reactContext;

    /**
     * Created lazily in registerReceiver, whose null check keeps repeated calls from registering a
     * second receiver.
     */
    private BroadcastReceiver broadcastReceiver;

    public NotificationEventEmitter(ReactApplicationContext reactContext) {
        super(reactContext);
        mInstance = this;
        this.reactContext = reactContext;
    }

    @Override
    public void initialize() {
        // Registers the tap receiver when React initializes the module; onCatalystInstanceDestroy
        // unregisters it.
        super.initialize();
        registerReceiver();
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // unregisterReceiver throws IllegalArgumentException when the receiver was never
        // registered; that case is reported and swallowed so teardown continues.
        try {
            reactContext.unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            AnalyticsUtils.getInstance().newRelicHandledException("NotificationEventEmitter: unregisterReceiver", e);
        }
    }

    private void registerReceiver() {
        if (broadcastReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_NOTIFY_NOTIFICATION_TAPPED);
            broadcastReceiver =
                    new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            Log.d(activityPath, "receiver invoked: " + intent.getAction());
                            String action = intent.getAction();
                            // Null or empty actions are ignored, which also keeps the String
                            // switch from throwing on null.
                            if (!TextUtils.isEmpty(action)) {
                                switch (action) {
                                    case ACTION_NOTIFY_NOTIFICATION_TAPPED:
                                        sendNotificationFor(intent.getExtras());
                                        break;
                                }
                            }
                        }
                    };
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, and ContextCompat
            // maps that flag across API levels.
            ContextCompat.registerReceiver(
                    reactContext, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    public void sendNotificationFor(
            Bundle bundle) {
        // A null bundle, or one without the "landingActivity" key, is dropped and no event is
        // emitted.
        if (bundle != null && bundle.containsKey(activityPath)) {
            sendNotificationEvent("notificationTapped", bundle.getString(activityPath));
        }
    }

    /**
     * Emits through RCTDeviceEventEmitter, so JavaScript listeners must subscribe to eventName on
     * DeviceEventEmitter; clear() then blanks the stored launch path.
     */
    public void sendNotificationEvent(String eventName, String activityPathValue) {
        Log.d("", "sendNotificationEvent: " + eventName + ": " + activityPathValue);
        WritableMap params = Arguments.createMap();
        params.putString("activityPath", activityPathValue);
        params.putString("source", "PNS");
        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
        clear();
    }

    /**
     * Resolves the path stored on MainApplication and clears it, so a path "orders" resolves once
     * as {activityPath: "orders", source: "PNS"} and a second call rejects with
     * "empty_activity_path".
     */
    @ReactMethod
    public void openedWith(Promise promise) {
        String activityPathValue = ((MainApplication) MainApplication.getmContext()).activityPathValue;
        if (!TextUtils.isEmpty(activityPathValue)) {
            WritableMap params = Arguments.createMap();
            params.putString("activityPath", activityPathValue);
            params.putString("source", "PNS");
            promise.resolve(params);
            clear();
        } else {
            promise.reject("empty_activity_path", "activity path already used or empty");
        }
    }

    /**
     * Subscription runs asynchronously; the method returns at once and the result is only logged,
     * never reported to JavaScript.
     */
    @ReactMethod
    public void subscribeToTopic(String topic) {
        Log.d("", "subscription requested for: " + topic);
        FirebaseMessaging.getInstance()
                .subscribeToTopic(topic)
                .addOnCompleteListener(
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task task) {
                                boolean isSuccessful = task.isSuccessful();
                                Log.d(activityPath, isSuccessful ? "success" : "failed");
                            }
                        });
    }

    @ReactMethod
    public void unsubscribeFromTopic(String topic) {
        Log.d("", "unsubscribe requested for: " + topic);
        // Works like subscribeToTopic: asynchronous, with the outcome only logged.
        FirebaseMessaging.getInstance()
                .unsubscribeFromTopic(topic)
                .addOnCompleteListener(
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task task) {
                                boolean isSuccessful = task.isSuccessful();
                                Log.d(activityPath, isSuccessful ? "success" : "failed");
                            }
                        });
    }

    /**
     * Sets an empty string, which TextUtils.isEmpty in openedWith treats as already used.
     */
    public void clear() {
        ((MainApplication) MainApplication.getmContext()).activityPathValue = "";
    }

    public static NotificationEventEmitter getInstance() {
        return mInstance;
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under the name "NotificationEventEmitter".
        return TAG;
    }
}
