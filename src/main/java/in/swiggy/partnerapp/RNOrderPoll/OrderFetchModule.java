/*
 * Links the JavaScript orders screen to native order polling, the local order database and stored
 * polling settings. initialize registers a receiver that turns four in-app broadcast actions into
 * named device events for JavaScript, and onCatalystInstanceDestroy unregisters it.
 * JavaScript-called methods start or stop polling through the OrderPoll and TimerServiceUtils
 * singletons, rewrite, clear or list stored orders, and answer through callbacks or a promise;
 * listing and clearing run on a fresh thread per call.
 */
package in.swiggy.partnerapp.RNOrderPoll;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.newrelic.agent.android.instrumentation.Instrumented;

import in.swiggy.partnerapp.database.PartnerDatabaseHelper;
import in.swiggy.partnerapp.database.PartnerDatabaseUtils;
import in.swiggy.partnerapp.logger.AnalyticsUtils;
import in.swiggy.partnerapp.logger.Log;
import in.swiggy.partnerapp.notifications.PushNotificationUtils;
import in.swiggy.partnerapp.polling.OrderPoll;
import in.swiggy.partnerapp.polling.OrderPollCallbacks;
import in.swiggy.partnerapp.polling.TimerServiceUtils;
import in.swiggy.partnerapp.polling.entities.Order;
import in.swiggy.partnerapp.polling.entities.RNFetchOrderData;
import in.swiggy.partnerapp.util.SharedUtils;
import in.swiggy.partnerapp.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Instrumented
public class OrderFetchModule extends ReactContextBaseJavaModule {
    private final Context reactContext;
    public static final String TAG = OrderFetchModule.class.getSimpleName();
    /**
     * Stays null until registerReceiver runs; that null check prevents a second registration, and
     * onCatalystInstanceDestroy unregisters this same instance.
     */
    BroadcastReceiver broadcastReceiver;

    public OrderFetchModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "OrderFetchModule";
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();

        // Android throws IllegalArgumentException when the receiver was never registered, for
        // example if initialize did not run; that case is reported as a handled exception and
        // otherwise ignored.
        try {
            reactContext.unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            AnalyticsUtils.getInstance().newRelicHandledException("OrderFetchModule: unRegisterReceiver", e);
        }
    }

    /**
     * Each constant's name() is the exact event name emitted to JavaScript, so renaming a constant
     * changes what JS listeners must subscribe to.
     */
    private enum PushableEvents {
        REFRESH_ORDERS,
        SESSION_EXPIRED,
        SERVER_TIME_DIFF_UPDATE,
        OUTLET_AVAILABILITY_CHANGE
    }

    // this event listener would be responsible for updating the root component in the orders screen
    private void registerReceiver() {

        // Creating and registering only when the field is null keeps repeated initialize calls
        // from adding a second receiver for the same actions.
        if (broadcastReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            // Each action added to this filter has a matching case in onReceive below; an action
            // added here without a case would be delivered but fall to default and be dropped.
            intentFilter.addAction("notify_order_list_change");
            intentFilter.addAction("notify_session_expired");
            intentFilter.addAction("server_time_diff_update");
            intentFilter.addAction("availability_change");

            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Log.d(TAG, "receiver invoked: " + intent.getAction());
                    WritableMap map;

                    String action = intent.getAction();
                    // A null or empty action is skipped before the switch, since switching on a
                    // null String throws NullPointerException.
                    if (!TextUtils.isEmpty(action)) {
                        switch (action) {
                            case "notify_order_list_change":
                                map = Arguments.createMap();
                                if (intent.hasExtra("orderPayLoad")) {
                                    map.putString("orderPayLoad", intent.getStringExtra("orderPayLoad"));
                                }
                                pushOrderEvents(PushableEvents.REFRESH_ORDERS, map);
                                break;
                            case "notify_session_expired":
                                map = Arguments.createMap();
                                pushOrderEvents(PushableEvents.SESSION_EXPIRED, map);
                                break;
                            case "server_time_diff_update":
                                // Unlike the other three actions, this one emits nothing when the
                                // intent has no extras; with extras but no server_time_diff key,
                                // getString yields null and that null is what goes into the map.
                                Bundle bundle = intent.getExtras();
                                if (bundle != null) {
                                    String serverTimeDiff = bundle.getString("server_time_diff");
                                    map = Arguments.createMap();
                                    map.putString("server_time_diff", serverTimeDiff);
                                    pushOrderEvents(PushableEvents.SERVER_TIME_DIFF_UPDATE, map);
                                }
                                break;
                            case "availability_change":
                                map = Arguments.createMap();
                                pushOrderEvents(PushableEvents.OUTLET_AVAILABILITY_CHANGE, map);
                                break;
                            default:
                                break;
                        }
                    }
                }
            };
            // The RECEIVER_NOT_EXPORTED flag exists from API 33 and limits delivery to broadcasts
            // from this app. Older versions get the same limit from ContextCompat's permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                reactContext.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                ContextCompat.registerReceiver(reactContext, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }
        }
    }

    /**
     * <p>
     * This function is called by javascript to trigger a poll. This is used for the Pull To Refresh feature
     * </p>
     *
     * @param caller name of the caller requesting the poll
     */
    @ReactMethod
    public void forcePoll(final String caller, Boolean shouldFetchAllOrders) {
        // Every callback defers to OrderPollCallbacks except a non-empty smart-order result, where
        // shouldFetchAllOrders picks the path.
        Log.d(TAG, "OrderFetchModule: force Order Poll called by: " + caller);
        OrderPoll.getInstance().start(OrderPoll.CallSource.UI_REFRESH, caller, new OrderPollCallbacks(OrderPoll.CallSource.UI_REFRESH, null) {
            @Override
            public void onPrePoll() {
                super.onPrePoll();
            }

            @Override
            public void onPostPollComplete() {
                super.onPostPollComplete();
            }

            @Override
            public void onPostPollNotEmptySmartOrder(List orderList, int orderListSize) {
                // With shouldFetchAllOrders true the list is dropped and only its size goes to
                // onPostPollNotEmpty; with false the list goes to the smart-order handler. A null
                // flag from JavaScript throws NullPointerException on unboxing here.
                if(shouldFetchAllOrders) {
                    super.onPostPollNotEmpty(orderListSize);
                } else {
                    super.onPostPollNotEmptySmartOrder(orderList, orderListSize);
                }
            }

            @Override
            public void onPostPollEmpty() {
                super.onPostPollEmpty();
            }

            @Override
            public void onPostPollFail(String message) {
                super.onPostPollFail(message);
            }
        });
    }

    /**
     * The stored interval is cast to int before crossing the bridge, so anything an int cannot
     * hold is lost in the cast.
     */
    @ReactMethod
    public void fetchPollingInterval(Callback callback) {
        callback.invoke((int) SharedUtils.getPollingInterval(reactContext));
    }

    @ReactMethod
    public void stopPoll(String caller) {
        Log.d(TAG, "stop Order Poll called: " + caller);
        TimerServiceUtils.getInstance().stop(caller);
    }

    @ReactMethod
    public void getCurrentServerTime(Callback callback) {
        String serverTime = String.valueOf(Utils.getCurrentServerTime(reactContext));
        callback.invoke(serverTime);
    }

    /**
     * Registering the receiver here and unregistering it in onCatalystInstanceDestroy ties
     * broadcast delivery to the module's lifetime.
     */
    @Override
    public void initialize() {
        super.initialize();
        registerReceiver();
    }


    /**
     * Empty or null input rejects with empty_input, JSON that Gson cannot parse rejects with
     * parse_error, and a completed write resolves with "resolved". The write runs on the calling
     * thread, unlike the list methods.
     */
    @ReactMethod
    public void updateOrderJson(String orderJSON, Promise promise) {

        Log.d(TAG, "order object: " + orderJSON);

        if (!TextUtils.isEmpty(orderJSON)) {

            try {
                Gson gson = new Gson();
                Order order = gson.fromJson(orderJSON, Order.class);
                PartnerDatabaseHelper partnerDatabaseHelper = PartnerDatabaseUtils.getInstance().getPartnerDatabaseForWrite();
                // Only mOrderNumber and mStatus come from the parsed Order; the raw orderJSON
                // string, not a re-serialised Order, is passed for storage, so fields Order does
                // not map still reach updateOrderJSON.
                partnerDatabaseHelper.updateOrderJSON(order.mOrderNumber, orderJSON, order.mStatus);
                partnerDatabaseHelper.close();
                promise.resolve("resolved");
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                AnalyticsUtils.getInstance().newRelicHandledException("updateOrderJson", e);
                promise.reject("parse_error", "received bad order object from UI");
            }
        } else {
            Log.e(TAG, "empty order object");
            promise.reject("empty_input", "received empty order object from UI");
        }
    }

    /**
     * The lock covers only the notification cancels and the thread start; clearing and the
     * callback happen on the new thread after the lock is released and the method has returned.
     */
    @ReactMethod
    synchronized public void resetExistingOrdersData(final Callback callback) {

        // clear order related notifications from the statusbar
        PushNotificationUtils.getInstance().cancelNotification(1);
        PushNotificationUtils.getInstance().cancelNotification(4);
        PushNotificationUtils.getInstance().cancelNotification(19);
        PushNotificationUtils.getInstance().cancelNotification(21);

        new Thread(() -> {
            // The last-updated time is reset to an empty string before orders are deleted, so a
            // later instrumentOrderPollingDetails call reads that empty value unless something has
            // set it since.
            SharedUtils.updateLastUpdatedTime(reactContext, "");
            PartnerDatabaseHelper partnerDatabaseHelper = PartnerDatabaseUtils.getInstance().getPartnerDatabaseForRead();
            Integer numberOfEntriesCleared = partnerDatabaseHelper.clearAllOrders();
            partnerDatabaseHelper.close();
            Log.d(TAG, "returning numberOfOrdersCleared: " + numberOfEntriesCleared);
            // The callback runs on the worker thread with the count clearAllOrders returned; a
            // React Native callback may be invoked only once, and this path calls it exactly once.
            callback.invoke(numberOfEntriesCleared);
        }).start();
    }

    @ReactMethod
    synchronized public void fetchOrders(final Callback callback) {
        // The query runs on its own thread so the bridge call returns at once; each stored order
        // string is copied into a WritableNativeArray because the callback needs a
        // bridge-compatible array.
        new Thread(() -> {
            PartnerDatabaseHelper partnerDatabaseHelper = PartnerDatabaseUtils.getInstance().getPartnerDatabaseForRead();
            List<String> allOrdersList = partnerDatabaseHelper.getAllListableOrders();
            partnerDatabaseHelper.close();
            WritableArray rnArray = new WritableNativeArray();
            for (String order : allOrdersList) {
                rnArray.pushString(order);
            }
            Log.d(TAG, "returning allOrdersList: " + allOrdersList.size());
            callback.invoke(rnArray);
        }).start();
    }

    @ReactMethod
    synchronized public void fetchSmartOrders(final String jsonObject, final Callback callback) {
        new Thread(() -> {
            Gson gson = new Gson();
            RNFetchOrderData rnFetchOrderData = null;
            try {
                // A malformed string is only reported: rnFetchOrderData stays null and the method
                // falls back to every listable order. Gson also returns null for a null or empty
                // jsonObject, which takes the same fallback.
                rnFetchOrderData = gson.fromJson(jsonObject, RNFetchOrderData.class);
            } catch (JsonSyntaxException e) {
                AnalyticsUtils.getInstance().newRelicHandledException("fetchSmartOrders", e);
            }
            PartnerDatabaseHelper partnerDatabaseHelper = PartnerDatabaseUtils.getInstance().getPartnerDatabaseForRead();
            List<String> allOrdersList = new ArrayList<>();
            // A non-empty orderIds string uses the ID filter, while {}, a null orderIds or an
            // empty orderIds string all list every listable order.
            if(rnFetchOrderData != null && rnFetchOrderData.orderIds != null && !TextUtils.isEmpty(rnFetchOrderData.orderIds)) {

                 allOrdersList = partnerDatabaseHelper.getAllListableOrdersWithIdFilter(rnFetchOrderData.orderIds);
            } else {
                //if orderID is null or empty string
                allOrdersList = partnerDatabaseHelper.getAllListableOrders();
            }
            partnerDatabaseHelper.close();
            WritableArray rnArray = new WritableNativeArray();
            for (String order : allOrdersList) {
                rnArray.pushString(order);
            }
            Log.d(TAG, "returning allOrdersList: " + allOrdersList.size());
            callback.invoke(rnArray);
        }).start();
    }

    /**
     * Emits through RCTDeviceEventEmitter under the enum constant's name with the map as payload;
     * JavaScript listeners registered for that name receive it. Called from onReceive, so it runs
     * on the thread delivering broadcasts.
     */
    public void pushOrderEvents(PushableEvents event, WritableMap map) {
        Log.d(TAG, "pushing event: " + event.name());
        Log.d(TAG, "params: " + map.toString());
        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(event.name(), map);
    }

    /**
     * Both RID methods pass SharedUtils's return value to the callback unchanged, so what
     * JavaScript sees after a put is whatever putSelectedRIDsForOrderPolling returns.
     */
    @ReactMethod
    public void getSelectedRIDsForOrderPolling(Callback callback) {
        callback.invoke(SharedUtils.getSelectedRIDsForOrderPolling(reactContext));
    }

    @ReactMethod
    public void putSelectedRIDsForOrderPolling(String rids, Callback callback) {
        callback.invoke(SharedUtils.putSelectedRIDsForOrderPolling(reactContext, rids));
    }

    /**
     * Gathers polling timestamps and counts plus device settings and sends them as one
     * orders_journey impression event; each nested JSONObject is serialised so every bundle field
     * holds a single string.
     */
    @ReactMethod
    private void instrumentOrderPollingDetails() {
        try {
            // order polling data
            String lastOrderPoll;
            String lastFetchOrders;
            String todaysOrderPollCount;
            JSONObject instrumentOrderPollDetails = new JSONObject();
            String selectedRids = SharedUtils.getSelectedRIDsForOrderPolling(reactContext);
            lastOrderPoll = SharedUtils.getOrderPollingTimestamp(reactContext);
            todaysOrderPollCount = String.valueOf(SharedUtils.getOrderPollingCount(reactContext));
            lastFetchOrders = SharedUtils.getLastUpdatedTime(reactContext);

            // context data
            boolean isBatteryOptimisationDisabled = Utils.isBatteryOptimisationDisabled(reactContext);
            String ringerMode = Utils.getCurrentRingerMode();
            boolean isNotificationsEnabled = Utils.areOSNotificationsEnabledForApp(reactContext);
            boolean isAlarmsEnabled = Utils.hasAlarmPermission(reactContext);

            instrumentOrderPollDetails.put("lastOrderPoll", lastOrderPoll);
            instrumentOrderPollDetails.put("lastFetchOrders", lastFetchOrders);
            instrumentOrderPollDetails.put("todaysOrderPollCount", todaysOrderPollCount);
            // The seconds difference is computed from the same lastFetchOrders value read above,
            // so both fields describe the same stored timestamp.
            instrumentOrderPollDetails.put("lastFetchOrdersDiffInSec", String.valueOf(SharedUtils.getTimeDifferenceInSeconds(lastFetchOrders)));

            JSONObject field1Json = new JSONObject();
            field1Json.put("selectedRids", selectedRids);
            // setting last min context data and last order poll params
            JSONObject additinalContext = new JSONObject();
            additinalContext.put("ringer", ringerMode);
            additinalContext.put("batteryOptimDisableP", isBatteryOptimisationDisabled);
            additinalContext.put("notifP", isNotificationsEnabled);
            additinalContext.put("alarmP", isAlarmsEnabled);

            Bundle bundle = new Bundle();
            bundle.putString("object_name", "order_polling_details");
            bundle.putString("object_value", instrumentOrderPollDetails.toString());
            bundle.putString("event", "impression");
            bundle.putString("context", additinalContext.toString());
            bundle.putString("field1", field1Json.toString());
            AnalyticsUtils.getInstance().logGTMEventFromNative("orders_journey", bundle);
        } catch (Exception e) {
            // Any exception, including a checked JSONException from put, ends the method without
            // sending the event.
            e.getMessage();
        }
    }
}
