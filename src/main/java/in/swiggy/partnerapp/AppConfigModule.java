/*
 * Exposes a React Native bridge module that lets JavaScript read build-time configuration, run
 * login and logout housekeeping, query and change notification, alarm and Bluetooth permission
 * state, open system settings or the dialer, play feedback tones and generate test orders. Every
 * method resolves its context through getContext(), which reads MainApplication's static context
 * rather than the ReactApplicationContext passed to the constructor. The constructor stores itself
 * in a static field, so native code can reach the latest instance through getmInstance(). Most
 * methods delegate to the Authorisation, SharedUtils, Utils, AppPerfContext and AnalyticsUtils
 * singletons and answer through a Promise or Callback; isPlayStoreAppVersion is the one
 * synchronous call.
 */
package in.swiggy.partnerapp;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import in.swiggy.partnerapp.asyncStorage.AsyncStorageUtils;
import in.swiggy.partnerapp.authorisation.Authorisation;
import in.swiggy.partnerapp.logger.AnalyticsUtils;
import in.swiggy.partnerapp.notifications.PushNotificationUtils;
import in.swiggy.partnerapp.polling.entities.Order;
import in.swiggy.partnerapp.util.AppPerfContext;
import in.swiggy.partnerapp.util.SharedUtils;
import in.swiggy.partnerapp.util.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class AppConfigModule extends ReactContextBaseJavaModule {

    public static final String TAG = "AppConfigModule";

    /**
     * Holds the most recently constructed instance; it is null until React first creates the
     * module, and each new construction overwrites it.
     */
    private static AppConfigModule mInstance;

    /**
     * Single-method callback handed to Authorisation.commonAppLaunchSetup; the only implementation
     * in this module, in startCommonAppLaunchSetup, has an empty body.
     */
    public interface RemoteConfigCallback {
        void onReadComplete();
    }

    public AppConfigModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mInstance = this;
    }

    /**
     * Resolves a flat map of strings: the app name from resources, ENV_NAME lowercased,
     * VERSION_CODE as text (281 becomes "281") and each service base URL from BuildConfig. Keys
     * are case-sensitive and mixed in style, so JavaScript must read "VMSUrl" and "HelpcenterUrl"
     * exactly as written.
     */
    @ReactMethod
    public void config(Promise promise) {
        String appName = getContext().getString(R.string.app_name);
        String configName = BuildConfig.ENV_NAME.toLowerCase();
        String versionCode = String.valueOf(BuildConfig.VERSION_CODE);
        String apiUrl = BuildConfig.API_URL;
        String helpcenterUrl = BuildConfig.HELPCENTER_URL;
        String helpcenterV1Url = BuildConfig.HELPCENTER_V1_URL;
        String vasUrl = BuildConfig.VAS_URL;
        String vmsUrl = BuildConfig.VMS_URL;
        String graphQlUrl = BuildConfig.GRAPH_QL_URL;
        String vhcRestUrl = BuildConfig.VHC_REST_URL;
        String swiggyPortalUrl = BuildConfig.SWIGGY_PORTAL_URL;
        WritableMap configMap = Arguments.createMap();
        configMap.putString("apiUrl", apiUrl);
        configMap.putString("appName", appName);
        configMap.putString("VMSUrl", vmsUrl);
        configMap.putString("HelpcenterUrl", helpcenterUrl);
        configMap.putString("HelpcenterV1Url", helpcenterV1Url);
        configMap.putString("VasUrl", vasUrl);
        configMap.putString("graphQlUrl", graphQlUrl);
        configMap.putString("vhcRestUrl", vhcRestUrl);
        configMap.putString("swiggyPortalUrl", swiggyPortalUrl);
        configMap.putString("configName", configName);
        configMap.putString("applicationId", BuildConfig.APPLICATION_ID);
        configMap.putString("appVersionName", BuildConfig.VERSION_NAME);
        configMap.putString("appVersionCode", versionCode);
        promise.resolve(configMap);
    }

    /**
     * Runs its cleanup steps in a fixed order with no exception handling, so a throw in an earlier
     * step skips every later one.
     */
    @ReactMethod
    public void afterLogout() {
        // Remove all account details
        Authorisation.getInstance().commonLogoutCleanup();
        // Dismiss all notifications
        NotificationManager notificationManager =
                (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // A null NotificationManager only skips the dismissal; cookie and storage clearing still
        // run.
        if (notificationManager != null) notificationManager.cancelAll();
        // Delete cookies
        Utils.clearCookies(getContext());
        // Clear async storage data
        AsyncStorageUtils.getInstance().clear();
    }

    /**
     * Cancels only the notification posted under this id with no tag; an id with no live
     * notification has no effect.
     */
    @ReactMethod
    public void silenceNotification(int notificationId) {
        NotificationManager notificationManager =
                (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) notificationManager.cancel(notificationId);
    }

    @ReactMethod
    public void isOrderNotificationEnabled(Callback callback) {
        // The stored preference is tri-state: -1 unknown, 1 enabled, anything else disabled.
        int value = SharedUtils.isNotificationEnabled(getContext()); // -1 means unknown
        // On -1 the local permission setup runs once and the value is re-read; if it is still -1
        // the callback receives false.
        if (value == -1) { // check and set up if required
            Utils.setupLocalOrderNotificationPermission(getContext());
            value = SharedUtils.isNotificationEnabled(getContext());
        }
        // Only 1 counts as enabled, so 0 and a still-unknown -1 both report false.
        boolean isEnabled = value == 1;
        Log.d("", "returning: " + isEnabled + ", value was: " + value);
        callback.invoke(isEnabled);
    }

    /**
     * Passes through the OS-level per-app notification switch, which is separate from the in-app
     * order preference handled by setOrderNotificationEnabled.
     */
    @ReactMethod
    public void areOSNotificationsEnabledForApp(Callback callback) {
        callback.invoke(Utils.areOSNotificationsEnabledForApp(getContext()));
    }

    @ReactMethod
    public void setOrderNotificationEnabled(boolean isEnabled) {
        Log.d("", "setOrderNotificationEnabled :" + isEnabled);
        // Writes only 1 or 0, never the -1 marker that triggers setup in
        // isOrderNotificationEnabled.
        int value = isEnabled ? 1 : 0;
        SharedUtils.setNotificationEnabled(getContext(), value);
    }

    @ReactMethod
    public void openOSNotificationSettings() {
        Intent intent = new Intent();
        // From Android O the package goes in EXTRA_APP_PACKAGE; below O the same action carries
        // "app_package" and "app_uid" extras instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getContext().getPackageName());
            intent.putExtra("app_uid", getContext().getApplicationInfo().uid);
        }
        // The start comes from the application context, not an Activity, so FLAG_ACTIVITY_NEW_TASK
        // is required.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    @ReactMethod
    public void afterLogin() {
        Authorisation.getInstance().commonLoginSetup();
    }

    /**
     * All context access in this module funnels through here.
     */
    private Context getContext() {
        return MainApplication.getmContext();
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this name, so changing TAG changes the name JS must
        // use.
        return TAG;
    }

    /**
     * Marked blocking-synchronous, so JavaScript receives the boolean as a direct return value
     * instead of a promise.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean isPlayStoreAppVersion() {
        return BuildConfig.IS_PLAYSTORE_BUILD;
    }

    /**
     * Dispatches a named native action; phoneNo matters only for "request_call", and unknown event
     * names reach the default branch and do nothing.
     */
    @ReactMethod
    public void nativeCall(String eventName, String phoneNo) {

        // Switching on a String calls hashCode, so a null eventName throws NullPointerException
        // here.
        switch (eventName) {

            case "open_bluetooth_settings":
                // A device without a Bluetooth settings screen throws ActivityNotFoundException,
                // which is printed and reported instead of reaching the bridge.
                try {
                    Intent openBluetoothSettingsIntent =
                            new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    openBluetoothSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(openBluetoothSettingsIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    AnalyticsUtils.getInstance()
                            .newRelicHandledException("AppConfigModule.nativeCall: OPEN_BLUETOOTH_SETTINGS", e);
                }
                break;

            case "play_mfr_success_tone":
                Uri successUri =
                        Uri.parse(
                                ContentResolver.SCHEME_ANDROID_RESOURCE
                                        + "://"
                                        + getContext().getPackageName()
                                        + "/"
                                        + R.raw.mfr_success_sound);
                Ringtone successSound = RingtoneManager.getRingtone(getContext(), successUri);
                successSound.play();
                break;

            case "play_mfr_fail_tone":
                // Same URI construction as the success tone, pointing at the fail sound.
                Uri failUri =
                        Uri.parse(
                                ContentResolver.SCHEME_ANDROID_RESOURCE
                                        + "://"
                                        + getContext().getPackageName()
                                        + "/"
                                        + R.raw.mfr_fail_sound);
                Ringtone failSound = RingtoneManager.getRingtone(getContext(), failUri);
                failSound.play();
                break;

            case "request_call":
                // Only a non-empty, all-digit number is dialed; a value like "+12345" contains
                // "+", fails isDigitsOnly and is skipped without error.
                if (!TextUtils.isEmpty(phoneNo) && TextUtils.isDigitsOnly(phoneNo)) {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phoneNo));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        AnalyticsUtils.getInstance()
                                .newRelicHandledException("AppConfigModule.nativeCall: REQUEST_CALL", e);
                    }
                }
                break;

            default:
                break;
        }

    }

    /**
     * Saves only the "label" entry through SharedUtils.putCodePushVersion; a map without "label"
     * is ignored, and any exception while reading is printed and swallowed, so the JS call never
     * fails.
     */
    @ReactMethod
    public void setCodePushMeta(ReadableMap metaMap) {
        try {
            Log.d("", "codePushMeta: " + metaMap);
            if (metaMap.hasKey("label")) {
                String label = metaMap.getString("label");
                SharedUtils.putCodePushVersion(getContext(), label);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the stored start time as a String, so JavaScript must parse it before doing
     * arithmetic.
     */
    @ReactMethod
    public void getColdBootStartTime(Promise promise) {
        promise.resolve(String.valueOf(AppPerfContext.getInstance().getStartTime()));
    }

    /**
     * createDummyNewOrder and createDummyOrderFlow set this timestamp to the current time just
     * before creating orders.
     */
    @ReactMethod
    public void getOrderDataStartTime(Promise promise) {
        promise.resolve(String.valueOf(AppPerfContext.getInstance().getOrderDataStartTime()));
    }

    public static AppConfigModule getmInstance() {
        return mInstance;
    }

    public String getManufacturerInfo() {
        // The result is lower case; for example a MANUFACTURER of "Samsung" yields "samsung".
        return android.os.Build.MANUFACTURER.toUpperCase(Locale.getDefault()).toLowerCase();
    }

    @ReactMethod
    public void createDummyNewOrder() {
        // The timestamp is stamped before the orders are created, so getOrderDataStartTime
        // measures from this call.
        AppPerfContext.getInstance().setOrderDataStartTime(System.currentTimeMillis());
        // OrderType.valueOf throws IllegalArgumentException if the enum has no NORMAL constant.
        Utils.createDummyOrders(
                2, Utils.OrderType.valueOf("NORMAL"), true, true, 1);
    }

    @ReactMethod
    public void createDummyOrderFlow() {
        AppPerfContext.getInstance().setOrderDataStartTime(System.currentTimeMillis());
        Utils.createDummyOrders(
                2, Utils.OrderType.valueOf("NORMAL"), true, true, 1);
        // After the same two NORMAL orders, three more calls pass 10 with the statuses PLACED,
        // PICKEDUP and PREPARED in turn.
        Utils.createDummyOtherStateOrders(
                10, Utils.OrderType.valueOf("NORMAL"), true, true, 1, Order.OrderStatus.PLACED);
        Utils.createDummyOtherStateOrders(
                10, Utils.OrderType.valueOf("NORMAL"), true, true, 1, Order.OrderStatus.PICKEDUP);
        Utils.createDummyOtherStateOrders(
                10, Utils.OrderType.valueOf("NORMAL"), true, true, 1, Order.OrderStatus.PREPARED);
    }

    @ReactMethod
    public void askForAlarmPermission() {
        // Acts only on Android S and later, and only when exact alarms are not yet allowed, by
        // opening the system screen where the user grants exact-alarm scheduling for this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlarmManager alarmManager = (AlarmManager) MainApplication.getmContext().getSystemService(Context.ALARM_SERVICE);
            if (!alarmManager.canScheduleExactAlarms() && getContext() != null) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + getContext().getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        }
    }

    /**
     * Resolves a String rather than a boolean: "true" or "false" from canScheduleExactAlarms on
     * Android S and later, and "true" on older versions or when AlarmManager is null.
     */
    @ReactMethod
    public void hasAlarmPermission(Promise promise) {
        WritableMap params = Arguments.createMap();
        AlarmManager alarmManager = (AlarmManager) MainApplication.getmContext().getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                promise.resolve(String.valueOf(String.valueOf(alarmManager.canScheduleExactAlarms())));
                return;
            }
            promise.resolve("true");
            return;
        }

        promise.resolve("true");
    }

    @ReactMethod
    public void createOrdersTestPn(int delayMilliSec) {
        // Zero or negative input falls back to 100 ms; for example -5 becomes 100 and 2000 stays
        // 2000.
        int delay = 100;
        if (delayMilliSec > 0) {
            delay = delayMilliSec;
        }
        // new Handler() binds to the calling thread's Looper and throws if that thread has none;
        // the runnable later runs on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PushNotificationUtils.getInstance().createOrderNotification(1, "Test New Order PN !", new ArrayList<>());
            }
        }, delay);
    }

    @ReactMethod
    public void setCustomDNSEnable(boolean enabled) {
        // Only stores the flag; nothing here reloads URLs or rebuilds any client.
        SharedUtils.putCustomDomainEnabled(getContext(), enabled);
    }

    @ReactMethod
    public void startCommonAppLaunchSetup() {
        // The callback's onReadComplete is empty, so JavaScript gets no signal when setup
        // finishes.
        Authorisation.getInstance().commonAppLaunchSetup("order_screen_appLaunched", new RemoteConfigCallback() {
            @Override
            public void onReadComplete() {

            }
        });
    }

    @ReactMethod
    public void checkPNPermissionStatus(Promise promise) {
        boolean isPNEnabled;
        // Below Android N the check is skipped and true is resolved, because
        // areNotificationsEnabled is unavailable there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            isPNEnabled = true;
            promise.resolve(isPNEnabled);
        } else {
            NotificationManager manager = (NotificationManager)
                    getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                promise.resolve(manager.areNotificationsEnabled());
            }
        }
    }

    @ReactMethod
    public void checkBthPermissionStatus(Promise promise) {
        boolean isBthEnabled;
        // Checks only Manifest.permission.BLUETOOTH.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH)
                == PackageManager.PERMISSION_GRANTED) {
            isBthEnabled = true;
            promise.resolve(isBthEnabled);
        } else {
            isBthEnabled = false;
            promise.resolve(isBthEnabled);
        }
    }

    @ReactMethod
    public void setSecretScreenEmailAndToken(String email, String authToken) {
        // Writes the email and token to preferences, then passes the same pair to
        // AnalyticsUtils.setFirebaseLoggerCreds.
        SharedUtils.setScretScreenEmail(getContext(), email);
        SharedUtils.setScretScreenAuthToken(getContext(), authToken);
        AnalyticsUtils.getInstance().setFirebaseLoggerCreds(email, authToken);
    }

    @ReactMethod
    public void setSnowflakeLoggerFlag(Boolean enabled) {
        SharedUtils.setSnowflakeLoggerFlag(getContext(), enabled);
    }

    @ReactMethod
    public void setNewRelicLoggerFlag(Boolean enabled) {
        SharedUtils.setNewRelicLoggerFlag(getContext(), enabled);
    }

    @ReactMethod
    public void getNewRelicLoggerFlagWrapper(Promise promise) {
        promise.resolve(SharedUtils.getNewRelicLoggerFlag(getContext()));
    }

    @ReactMethod
    public void getSnowflakeLoggerFlagWrapper(Promise promise) {
        promise.resolve(SharedUtils.getSnowflakeLoggerFlag(getContext()));
    }

}
