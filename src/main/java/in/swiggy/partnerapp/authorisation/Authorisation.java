/*
 * Singleton that runs session lifecycle work on the device. commonLoginSetup copies the partner id
 * into shared preferences and creates the orders notification channel. commonAppLaunchSetup always
 * registers the FCM token. For a logged-in, non-mock app it also starts polling, reads Firebase
 * Remote Config into shared preferences, tags Firebase and New Relic with user attributes, checks
 * battery and notification settings and may start the complaints service. commonLogoutCleanup
 * undoes this by clearing the databases, stopping polling and the service, removing New Relic
 * attributes and wiping shared preferences. LogoutSilent adds an AsyncStorage wipe, a caller
 * callback and an analytics event. Every method gets its Context from MainApplication rather than
 * from the caller.
 */
package in.swiggy.partnerapp.authorisation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.newrelic.agent.android.NewRelic;

import in.swiggy.partnerapp.AppConfigModule;
import in.swiggy.partnerapp.MainApplication;
import in.swiggy.partnerapp.asyncStorage.AsyncStorageUtils;
import in.swiggy.partnerapp.complaints.ComplaintsPollingService;
import in.swiggy.partnerapp.complaints.db.ComplaintsDBHelper;
import in.swiggy.partnerapp.database.PartnerDatabaseUtils;
import in.swiggy.partnerapp.entities.AddDeviceData;
import in.swiggy.partnerapp.logger.AnalyticsUtils;
import in.swiggy.partnerapp.logger.Log;
import in.swiggy.partnerapp.notifications.PushNotificationUtils;
import in.swiggy.partnerapp.polling.TimerServiceUtils;
import in.swiggy.partnerapp.util.FirebaseAnalyticsUtils;
import in.swiggy.partnerapp.util.SharedUtils;
import in.swiggy.partnerapp.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.nio.charset.StandardCharsets;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Authorisation {
    /**
     * Package-private so the listener classes in this package log under the same tag.
     */
    static final String TAG = Authorisation.class.getSimpleName();
    static Authorisation mInstance;

    /**
     * Builds the instance lazily on the first call, with no synchronization around the null check.
     */
    public static Authorisation getInstance() {
        if (mInstance == null) {
            mInstance = new Authorisation();
        }
        return mInstance;
    }

    /**
     * Resolves the application context on every call, so callers never pass a Context in.
     */
    private Context getContext() {
        return MainApplication.getmContext();
    }

    /**
     * A new Intent is built on each call. Starting and stopping a service match on the component,
     * so both still reach the same ComplaintsPollingService.
     */
    private Intent getComplaintsServiceIntent() {
        return new Intent(getContext(), ComplaintsPollingService.class);
    }

    /**
     * Runs in a fixed order. Database rows are cleared before the partner database is closed,
     * polling is stopped with the reason "AppLogout", and shared preferences are wiped last. The
     * wipe removes values that other methods stored there, such as the partner id and the FCM
     * token.
     */
    public void commonLogoutCleanup() {
        PartnerDatabaseUtils.getInstance().clearDB();
        PartnerDatabaseUtils.getInstance().closePartnerDatabase();

        ComplaintsDBHelper.getInstance(MainApplication.getmContext()).clearComplaintsDb();
        ComplaintsDBHelper.getInstance(MainApplication.getmContext()).clearRatingsDb();

        TimerServiceUtils.getInstance().stop("AppLogout");

        getContext().stopService(getComplaintsServiceIntent());

        // The New Relic call is wrapped so an exception is only logged and the preferences wipe
        // below still runs.
        try {
            NewRelic.removeAllAttributes();
        } catch (Exception e) {
            Log.e(TAG,"NewRelic RemoveAllAttributes  Exception : " + e.getMessage());
        }

        // apply() writes the cleared preferences in the background and does not wait for the write
        // to finish.
        SharedUtils.getEditor(getContext()).clear().apply();
    }

    /**
     * src is used only in the log line. When the user is logged out, only the FCM registration
     * runs. In the mock app, registration still starts, but nothing after it runs.
     */
    public void commonAppLaunchSetup(String src, AppConfigModule.RemoteConfigCallback remoteConfigCallback) {

        Log.i(TAG, "commonAppLaunchSetup: src: "+src);

        // Placed before the mock check, so a token is fetched even in the mock app. The server
        // call is skipped later, inside the token callback.
        registerFCMWithServer();

        if (Utils.isMockApp()) {
            return;
        }

        // Everything in this block needs a session: polling, user properties, receivers and the
        // complaints service.
        if (AsyncStorageUtils.getInstance().isLoggedIn()) {

            boolean isPollRunning = Utils.isPollRunning(getContext());
            Log.i(TAG, "isPollRunning: " + isPollRunning);
            Bundle bundle =  new Bundle();
			bundle.putString("field1", "poll_status_on_app_launch");
			bundle.putString("field2", "custom-client-event");
			// The poll state is sent as the text "true" or "false", because Bundle fields here are
			// Strings.
			bundle.putString("field3", "" + isPollRunning);
			AnalyticsUtils.getInstance().logGTMEventFromNative("poll_status_on_app_launch",bundle);

            TimerServiceUtils.getInstance().start("HomeActivity");

            // Runs asynchronously. The setup below continues without waiting, and the callback
            // runs later only if the fetch succeeds.
            readRemoteConfig(remoteConfigCallback);
            setupUserProperties();
            checkAndProcessBatteryOptimisation();
            checkAndProcessSystemNotificationSettingStatus();


            ((MainApplication)MainApplication.getmContext()).registerDynamicReceivers();
            // The complaints service starts only for users whose stored permissions include the
            // complaints code.
            if (AsyncStorageUtils.getInstance().hasComplaintsPermission()) {
                MainApplication.getmContext().startService(getComplaintsServiceIntent());
            }
        }

    }

    /**
     * Only logs the current notification setting. It shows no prompt and changes no state.
     */
    private void checkAndProcessSystemNotificationSettingStatus() {
        boolean enabled = Utils.areOSNotificationsEnabledForApp(getContext());
        Log.i(TAG, "notification status: "+enabled);
    }

    /**
     * isIgnoringBatteryOptimizations exists only from API 23 (M), so older devices skip this
     * check. The data saver check at the end still runs on every API level.
     */
    private void checkAndProcessBatteryOptimisation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager pm = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);

            if (pm != null) {
                // Checks this fixed package name rather than getContext().getPackageName().
                String packageName = "in.swiggy.partnerapp";
                boolean isIgnoringBatteryOptimizations = pm.isIgnoringBatteryOptimizations(packageName);
                Log.i(TAG, "ignore battery optimisation: " + isIgnoringBatteryOptimizations);

                // The alert notification and its event appear only while the app is still under
                // battery optimization.
                if (!isIgnoringBatteryOptimizations) {
                    PushNotificationUtils.getInstance().createAlertNotification(
                            5, "Alert: Swiggy app not working in background",
                            "Battery optimization turned on. You will not hear ringtone for new orders.",
                            6,
                            5,
                            7);

					Bundle bundle =  new Bundle();
					bundle.putString("field1", "notify_ignore_battery_optimisation");
					bundle.putString("field2", "custom-client-event");
					bundle.putString("field3", "notification_display");
					bundle.putString("field4", "PushNotificationUtils");
					AnalyticsUtils.getInstance().logGTMEventFromNative("notify_ignore_battery_optimisation",bundle);
                }

				// This status event is logged on each check, whether or not the alert was shown.
				Bundle bundle =  new Bundle();
				bundle.putString("field1", "ignore_battery_optimisation_status");
				bundle.putString("field2", "custom-client-event");
				bundle.putString("field3", "" + isIgnoringBatteryOptimizations);
				bundle.putString("field4", "MainActivity");
				AnalyticsUtils.getInstance().logGTMEventFromNative("ignore_battery_optimisation_status",bundle);
            }
        }
        Utils.checkAndProcessDataSaverStatus(getContext(), "MainActivity");
    }

    /**
     * Screen metrics and the time zone are captured before the asynchronous token fetch and read
     * inside its callback. The two getToken calls each start their own task. On failure, both the
     * complete listener and the failure listener log fcm_token_fetch_fail, so one failed fetch can
     * produce two events.
     */
    public void registerFCMWithServer() {

        final DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        final TimeZone timezone = TimeZone.getDefault();
        final Map<String, Object> inputParam = new HashMap<>();

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // A failed task returns here, so getResult() below is reached only after a
                        // successful fetch.
                        if (!task.isSuccessful()) {
                            Log.e("Installations", "Unable to get Installation ID");

                            if (task.getException() != null) {
                                Log.i(TAG, "failed to receive fcm token: " + task.getException().getMessage());
                            }

                            Bundle bundle =  new Bundle();
                            bundle.putString("field1", "fcm_token_fetch_fail");
                            bundle.putString("field2", "custom-client-event");
                            bundle.putString("field3", TAG);
                            Throwable thr = task.getException();
                            if(thr != null) {
                                bundle.putString("field4", thr.getLocalizedMessage());
                                bundle.putString("field5", thr.getMessage());
                            }
                            AnalyticsUtils.getInstance().logGTMEventFromNative("fcm_token_fetch_fail",bundle);

                            return;
                        }

                        // Get new Instance ID token
                        final String deviceToken = task.getResult();

                        Log.i(TAG, "successfully received token");
                        // CleverTap gets the token even for ROP users and the mock app, because
                        // this step runs before their early return.
                        CleverTapAPI clTap = CleverTapAPI.getDefaultInstance(getContext());
                        clTap.pushFcmRegistrationId(deviceToken, true);

                        // ROP users and the mock app stop here and never send their device details
                        // to the server.
                        if (SharedUtils.isRopUser(getContext()) || Utils.isMockApp()) {
                            return;
                        }

                        inputParam.put("deviceToken", deviceToken);
                        inputParam.put("appId", getContext().getPackageName());
                        inputParam.put("os", "android");
                        inputParam.put("osVersion", Build.VERSION.RELEASE);
                        inputParam.put("osApiLevel", Build.VERSION.SDK_INT);
                        inputParam.put("model", Build.MODEL);
                        inputParam.put("device", Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
                        inputParam.put("manufacturer", Build.MANUFACTURER);
                        // Converts the density scale to dpi. For example, a density of 2.75 gives
                        // (int)(2.75 × 160) = 440.
                        inputParam.put("densityDpi", (int) (displayMetrics.density * 160f));
                        inputParam.put("width", getContext().getResources().getDisplayMetrics().widthPixels);
                        inputParam.put("height", getContext().getResources().getDisplayMetrics().heightPixels);
                        // The macAddress key is filled with the restaurant ID, not a hardware
                        // address.
                        inputParam.put("macAddress", AsyncStorageUtils.getInstance().getRestaurantID());
                        inputParam.put("deviceTz", timezone.getDisplayName());
                        // The raw offset is in milliseconds and ignores daylight saving. For
                        // example, UTC+5:30 gives 19,800,000.
                        inputParam.put("deviceTzOffset", timezone.getRawOffset());
                        inputParam.put("imei", "");
                        final Map<String, Object> deviceDataMap = new HashMap<>();
                        deviceDataMap.put("device", inputParam);
                        deviceDataMap.put("userType", "vendor_user");
                        deviceDataMap.put("restaurantId", AsyncStorageUtils.getInstance().getRestaurantID());
                        deviceDataMap.put("customerId", SharedUtils.getPartnerId(getContext()));

                        Call<AddDeviceData> call = Utils.getApiService().updateNotificationInfo("android", "application/json; charset=utf-8",
                                "application/json; charset=utf-8", AsyncStorageUtils.getInstance().getAccessToken(), deviceDataMap);

                        // Runs asynchronously. The token is saved locally only when the response
                        // has a body and statusCode is 0. Any other outcome leaves the stored
                        // token as it was.
                        call.enqueue(new Callback<AddDeviceData>() {
                            @Override
                            public void onResponse(Call<AddDeviceData> call, Response<AddDeviceData> response) {
                                AddDeviceData deviceData = response.body();
                                if (deviceData != null && deviceData.statusCode == 0) {
                                    SharedUtils.saveFCMToken(getContext(), deviceToken);
                                }
                            }

                            @Override
                            public void onFailure(Call<AddDeviceData> call, Throwable t) {
                                // Failures with no message are dropped silently.
                                if (t != null && !TextUtils.isEmpty(t.getMessage())) {
                                    Log.e(TAG, t.getMessage());
                                }
                            }
                        });
                    }
                });


        FirebaseMessaging.getInstance().getToken()
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.i(TAG, "failed to receive fcm token: " + e);

                        Bundle bundle =  new Bundle();
                        bundle.putString("field1", "fcm_token_fetch_fail");
                        bundle.putString("field2", "custom-client-event");
                        bundle.putString("field3", TAG);
                        bundle.putString("field4", e.getLocalizedMessage());
                        bundle.putString("field5", e.getMessage());
                        AnalyticsUtils.getInstance().logGTMEventFromNative("fcm_token_fetch_fail",bundle);
                    }

                });

    }

    /**
     * Fetches with a 3600-second cache, so a fetch within the hour can reuse cached values. The
     * result of activate() is not checked, so the keys below are read from whatever values are
     * active. remoteConfigCallback runs only when the fetch succeeds; on failure it is never
     * called.
     */
    private void readRemoteConfig(final AppConfigModule.RemoteConfigCallback remoteConfigCallback) {
        final FirebaseRemoteConfig mFirebaseRemoteConfig = AnalyticsUtils.getInstance().getmFirebaseRemoteConfig();
        long cacheExpiration = 3600; // 1 hour in seconds.

        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "RemoteConfig Read success.");

                            mFirebaseRemoteConfig.activate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                            @Override
                            public void onComplete(Task<Boolean> activateTask) {
                            long polling_interval = mFirebaseRemoteConfig.getLong("POLLING_INTERVAL");
                            Log.d(TAG, "remoteConfig:POLLING_INTERVAL " + polling_interval);
                            // Stores the polling interval with the source tag "REMOTE_CONFIG",
                            // next to the lock flag that is stored just below.
                            SharedUtils.putPollingInterval(getContext(), polling_interval, "REMOTE_CONFIG");

                            final boolean lockPollingInterval = mFirebaseRemoteConfig.getBoolean("LOCK_FIELD_POLLING_INTERVAL");
                            SharedUtils.putLockPollingInterval(getContext(), lockPollingInterval);

                            // getLong is narrowed to int here and for the item reminders interval
                            // below, so values above Integer.MAX_VALUE would wrap.
                            final int fcmBasedOrderPollInterval = (int)mFirebaseRemoteConfig.getLong("FCM_BASED_ORDER_POLL_INTERVAL");
                            SharedUtils.putFcmBasedPollingInterval(getContext(), fcmBasedOrderPollInterval);

                            final int fcmBasedItemRemindersInterval = (int)mFirebaseRemoteConfig.getLong("FCM_BASED_ITEM_REMINDERS_CALL_INTERVAL");
                            SharedUtils.putFcmBasedCallIntervalForItemReminders(getContext(), fcmBasedItemRemindersInterval);

                            // This value is only logged, never stored.
                            final boolean newRingtoneEnabled = mFirebaseRemoteConfig.getBoolean("NEW_RINGTONE_ENABLED");
                            Log.i(TAG, "new ringtone enabled: " + newRingtoneEnabled);

                            remoteConfigCallback.onReadComplete();
                            }
                            });

                        } else {
                            Log.d(TAG, "RemoteConfig Read failed. " + task.getException());
                        }
                    }
                });
    }

    /**
     * Sends the same identity values to Firebase user properties and New Relic attributes. The id
     * lists are sent as their toString form, for example "[101, 202]". The session id is derived
     * from the access token, so the token itself is never sent.
     */
    private void setupUserProperties() {
        AnalyticsUtils.getInstance().setFirebaseUserProperty("partner_id", SharedUtils.getPartnerId(getContext()));
        AnalyticsUtils.getInstance().setFirebaseUserProperty("partner_mobile", SharedUtils.getPartnerMobile(getContext()));
        List restaurantID = AsyncStorageUtils.getInstance().getRestaurantIDs();
        AnalyticsUtils.getInstance().setFirebaseUserProperty("restaurant_id", restaurantID.toString());
        List cityID = AsyncStorageUtils.getInstance().getCityIDs();
        AnalyticsUtils.getInstance().setFirebaseUserProperty("city_id", cityID.toString());
        AnalyticsUtils.getInstance().setFirebaseUserProperty("session_id", sessionIdOf(AsyncStorageUtils.getInstance().getAccessToken()));
        AnalyticsUtils.getInstance().setFirebaseUserProperty("partner_name", AsyncStorageUtils.getInstance().getPartnerName());

        String baseRestaurantID = AsyncStorageUtils.getInstance().getRestaurantID();
        AnalyticsUtils.getInstance().setFirebaseUserProperty("base_restaurant_id", baseRestaurantID);


        String customerId = SharedUtils.getPartnerId(getContext());
        NewRelic.setUserId(customerId);
        NewRelic.setAttribute("vendor_custom_attribute_partner_mobile", SharedUtils.getPartnerMobile(getContext()));
        NewRelic.setAttribute("vendor_custom_attribute_restaurant_id", restaurantID.toString());
        NewRelic.setAttribute("vendor_custom_attribute_base_restaurant_id", baseRestaurantID);
        NewRelic.setAttribute("vendor_custom_attribute_city_id", cityID.toString());
        NewRelic.setAttribute("vendor_custom_attribute_partner_name", AsyncStorageUtils.getInstance().getPartnerName());
        NewRelic.setAttribute("vendor_custom_attribute_session_id", sessionIdOf(AsyncStorageUtils.getInstance().getAccessToken()));
        NewRelic.setAttribute("vendor_custom_attribute_protocol_version", "HTTP_2");
    }

    /**
     * Builds a name-based UUID from the token's UTF-8 bytes. The same token always gives the same
     * id, and a different token gives a different one. A null token returns null.
     */
    public static String sessionIdOf(String accessToken) {
        if (accessToken == null) {
            return null;
        }
        return UUID.nameUUIDFromBytes(accessToken.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * Order matters here. Local cleanup and the AsyncStorage wipe finish before the caller's
     * onPostSilentLogout runs, whose base version does nothing. The force_logout event, which
     * records the reason's enum name, is logged last.
     */
    public void LogoutSilent(FirebaseAnalyticsUtils.LogoutReasons logoutReason, AuthorisationCallback authorisationCallback) {
        commonLogoutCleanup();
        AsyncStorageUtils.getInstance().clear();

        authorisationCallback.onPostSilentLogout();

		Bundle bundle =  new Bundle();
		bundle.putString("field1", "force_logout");
		bundle.putString("field2", "custom-client-event");
		bundle.putString("field3", "" + logoutReason.name());
		AnalyticsUtils.getInstance().logGTMEventFromNative("force_logout",bundle);
    }

    /**
     * Copies the partner id from AsyncStorage into shared preferences, where getPartnerId later
     * reads it for device registration and user properties. It also sets up local order
     * notification permission and creates notification channel 1.
     */
    public void commonLoginSetup() {
        String partnerID = AsyncStorageUtils.getInstance().getPartnerID();
        SharedUtils.setPartnerId(getContext(), partnerID);

        Utils.setupLocalOrderNotificationPermission(getContext());
        PushNotificationUtils.getInstance().createNotificationChannel(1, "Orders Notifications");
    }
}
