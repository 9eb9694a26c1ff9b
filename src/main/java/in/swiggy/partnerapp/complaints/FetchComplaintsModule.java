/*
 * Bridges a local complaints database and a polling service to React Native JavaScript. When the
 * module is initialized it registers a broadcast receiver; each "notify_complaints_list_change"
 * broadcast becomes a REFRESH_COMPLAINTS_LIST device event with an empty payload, and the receiver
 * is unregistered when the React instance is destroyed. getComplaints reads rows through the
 * ComplaintsDBHelper singleton on a new thread and hands the results to a JavaScript callback.
 * forceFetchComplaints starts ComplaintsPollingService with a force flag, but only when Utils
 * reports that polling may happen.
 */
package in.swiggy.partnerapp.complaints;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import in.swiggy.partnerapp.complaints.db.ComplaintsDBHelper;
import in.swiggy.partnerapp.logger.AnalyticsUtils;
import in.swiggy.partnerapp.util.Utils;

import java.util.List;

public class FetchComplaintsModule extends ReactContextBaseJavaModule {

    private static final String TAG = "FetchComplaintsModule";
    /**
     * Stays null until registerReceiver runs; the null check there stops a second registration,
     * and the same instance is the one passed to unregisterReceiver on teardown.
     */
    BroadcastReceiver broadcastReceiver;

    /**
     * The constant's name() is the event name JavaScript listens for, so renaming a constant
     * changes the event JavaScript receives.
     */
    private enum PushableEvents {
        REFRESH_COMPLAINTS_LIST
    }

    public FetchComplaintsModule(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        // Returns "FetchComplaintsModule", the key JavaScript uses to find this module among the
        // native modules.
        return FetchComplaintsModule.class.getSimpleName();
    }

    @Override
    public void initialize() {
        super.initialize();
        // Registering here ties the receiver's lifetime to the module, so broadcasts reach
        // JavaScript only while the React instance is alive.
        registerReceiver();
    }


    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Android throws IllegalArgumentException when asked to unregister a receiver that is not
        // registered; catching it keeps teardown going and reports the case instead of crashing.
        try {
            getReactApplicationContext().unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            AnalyticsUtils.getInstance().newRelicHandledException("FetchComplaintsModule: unRegisterReceiver", e);
        }
    }

    private void registerReceiver() {
        if (broadcastReceiver == null) {
            final IntentFilter filter = new IntentFilter();
            filter.addAction("notify_complaints_list_change");
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();

                    // TextUtils.isEmpty also covers a null action, which would otherwise throw
                    // NullPointerException in the string switch below.
                    if (!TextUtils.isEmpty(action)) {
                        switch (action) {
                            case "notify_complaints_list_change":
                                // The payload is an empty map, so the event only signals that the
                                // list changed and carries no data.
                                WritableMap params = Arguments.createMap();
                                pushComplaintsEvents(PushableEvents.REFRESH_COMPLAINTS_LIST, params);
                                break;
                        }
                    }
                }
            };
            // From Android 13 a receiver registered at runtime must state whether it is exported,
            // so the flag overload is needed there. Only this app's polling service sends the action;
            // older versions get the same limit from ContextCompat's permission.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getReactApplicationContext().registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                ContextCompat.registerReceiver(getReactApplicationContext(), broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }
        }
    }

    /**
     * Sends the event through RCTDeviceEventEmitter, using the enum name as the event name, e.g.
     * "REFRESH_COMPLAINTS_LIST".
     */
    public void pushComplaintsEvents(PushableEvents event, WritableMap params) {
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(event.name(), params);
    }

    @ReactMethod
    synchronized public void getComplaints(ReadableArray rids, Callback cb) {
        new Thread(new Runnable() {
            public void run() {
                ComplaintsDBHelper dbHelper = ComplaintsDBHelper.getInstance(getReactApplicationContext());
                // Returns an empty list for an empty rids array; otherwise it returns every stored
                // complaint row.
                List<String> allComplaintsList = dbHelper.getComplaintsFromDB(rids);
                WritableArray complaintsList = new WritableNativeArray();
                // Each entry has the form "rid/complaintId/polledTime", e.g. "12/C7/1650", and is
                // copied into a bridge array that the callback can carry.
                for (String c : allComplaintsList) {
                    complaintsList.pushString(c);
                }

                // The callback is invoked once, from the background thread, with the whole array.
                cb.invoke(complaintsList);
            }
        }).start();
    }

    @ReactMethod
    synchronized public void forceFetchComplaints() {
        // Only the exact string "YES" lets the fetch go ahead; any other answer ends the call
        // without starting the service or telling JavaScript.
        String canPoll = Utils.canComplaintsPollHappen(getReactApplicationContext());
        if (canPoll.equals("YES")) {
            final Intent intent = new Intent(getReactApplicationContext(), ComplaintsPollingService.class);
            // Sets the boolean extra forceFetch to true, so the service can tell this start apart
            // from a regular poll.
            intent.putExtra("forceFetch", true);
            // From Android 8, startService throws when the app is not allowed to start background
            // services. On those versions the start is posted to the main looper and wrapped in a
            // catch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getReactApplicationContext().startService(intent);
                        } catch (Exception e) {
                            Bundle params = new Bundle();
                            params.putString("field1", "foreground_service_exception");
                            params.putString("field2", "custom-client-event");
                            params.putString("field3", "CPServiceForceFetch");
                            params.putString("field4", e.getMessage());
                            // A failure is recorded as a "foreground_service_fail" analytics event
                            // that carries the exception message, and JavaScript is not told.
                            AnalyticsUtils.getInstance().logGTMEventFromNative("foreground_service_fail", params);
                        }
                    }
                };
                mainHandler.post(myRunnable);
            } else {
                // Below Android 8 the service is started directly, with no catch.
                getReactApplicationContext().startService(intent);
            }
        }
    }

}
