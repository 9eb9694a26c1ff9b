/*
 * Exercises the application's other native modules through the React context, calling their
 * methods as JavaScript would. Answers are read from callbacks, promises, device events, shadowed
 * system services and captured HTTP requests. Answers collect in the shared results list in call
 * order, whether a promise resolves or rejects. await polls a condition while running the main
 * looper, for work that finishes later. The tests cover in turn the landing path, CleverTap
 * events, the analytics loggers, device info, settings screens, FCM events and keyboard mode.
 */
package in.swiggy.partnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.test.core.app.ApplicationProvider;

import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import in.swiggy.partnerapp.FCMUtil.FCMDataEventEmitter;
import in.swiggy.partnerapp.RNAnalytics.AnalyticsModule;
import in.swiggy.partnerapp.RNKeyboardUtil.RNKeyboardAdjustModule;
import in.swiggy.partnerapp.deviceInfo.DeviceInfoModule;
import in.swiggy.partnerapp.notifications.MyFirebaseMessagingService;
import in.swiggy.partnerapp.settings.SettingsModule;
import in.swiggy.partnerapp.util.SharedUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.Buffer;

/** The jobs of the other native modules, each found as JavaScript finds it. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {

    private final MainApplication app = ApplicationProvider.getApplicationContext();
    private final ReactApplicationContext reactContext = app.getReactNativeHost().getReactContext();
    /**
     * Filled by promise() and by the callbacks the tests pass, in the order answers arrive; each
     * test starts with it empty.
     */
    private final List<Object> results = new ArrayList<>();

    /**
     * Resolve and reject both append their first argument to results, so a rejection shows up as
     * its error map and a test tells the two apart by reading its code key.
     */
    private PromiseImpl promise() {
        return new PromiseImpl(args -> results.add(args[0]), args -> results.add(args[0]));
    }

    /**
     * The condition is checked before each wait, so one that is already true returns at once.
     * Otherwise it tries up to 100 times, sleeping 50 ms and then running queued main-looper work,
     * which gives about five seconds before the final assert fails.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void openedWithAnswersPendingLandingPathOnce() {
        // Three calls are made: before any path is pending, with one pending, and again after it
        // has been answered.
        NotificationEventEmitter emitter = reactContext.getNativeModule(NotificationEventEmitter.class);
        emitter.openedWith(promise());
        app.activityPathValue = "partner:/complaints//";
        emitter.openedWith(promise());
        emitter.openedWith(promise());

        // The first and third answers are rejections, which shows the pending path is used up by
        // the one successful answer; the path with doubled slashes comes back unchanged.
        assertEquals("empty_activity_path", ((ReadableMap) results.get(0)).getString("code"));
        ReadableMap opened = (ReadableMap) results.get(1);
        assertEquals("partner:/complaints//", opened.getString("activityPath"));
        assertEquals("PNS", opened.getString("source"));
        assertEquals("empty_activity_path", ((ReadableMap) results.get(2)).getString("code"));
    }

    @Test
    public void cleverTapEventsPushEventsProfileAndLogin() throws Exception {
        CleverTapEvents events = reactContext.getNativeModule(CleverTapEvents.class);
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(app);
        String[] names = {"order_accepted", "SSA_QA_Initiated", "SSA_QA_Success", "Clevertap User Login"};
        // Counts are taken before the calls and clamped at zero, so the checks below look only for
        // the rise of one that these calls cause, whatever the shared instance logged earlier.
        int[] before = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            before[i] = Math.max(0, cleverTap.getUserEventLogCount(names[i]));
        }
        // Together these five calls must raise each of the four counted events by exactly one and
        // set the profile Identity to the message id.
        events.pushCleverTapEvent(cleverTapMessage("order_accepted", "7"));
        events.pushCleverTapEvent(cleverTapMessage(null, "7"));
        events.event(cleverTapMessage("lands_quick_ads", "7"));
        events.event(cleverTapMessage("lands_review_ads", "7"));
        events.event(cleverTapMessage("profile_update", "7"));
        for (int i = 0; i < names.length; i++) {
            int event = i;
            // Each count is awaited rather than read once, since the rise is not there when the
            // calls return.
            await(() -> cleverTap.getUserEventLogCount(names[event]) == before[event] + 1);
        }
        await(() -> "7".equals(String.valueOf(cleverTap.getProperty("Identity"))));

        // Any other type logs the user in under the message's id.
        events.event(cleverTapMessage("session_start", "8"));
        await(() -> "8".equals(String.valueOf(cleverTap.getProperty("Identity"))));
    }

    private static ReadableMap cleverTapMessage(String eventType, String id) {
        WritableMap message = Arguments.createMap();
        if (eventType != null) {
            message.putString("event_type", eventType);
        }
        message.putString("id", id);
        return message;
    }

    @Test
    public void analyticsEventsReachTheDebugLoggersByKind() throws Exception {
        // The debug loggers' requests are caught before they leave the machine.
        BlockingQueue<Request> sent = new LinkedBlockingQueue<>();
        // Every client built through the provider gets this interceptor, which records the request
        // and fails it with an IOException before any network call.
        OkHttpClientProvider.setOkHttpClientFactory(() -> new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    throw new IOException("not sent from tests");
                }).build());
        AppConfigModule config = reactContext.getNativeModule(AppConfigModule.class);
        AnalyticsModule analytics = reactContext.getNativeModule(AnalyticsModule.class);
        // Logger requests are addressed by this email and token, and both loggers are switched on
        // so each kind of event has somewhere to go.
        config.setSecretScreenEmailAndToken("qa@partner", "t0ken");
        config.setSnowflakeLoggerFlag(true);
        config.setNewRelicLoggerFlag(true);
        try {
            analytics.event(analyticsEvent("orders_screen", "object_name", "orders_tab", "model", "Pixel 8"), false);
            // poll waits up to five seconds for the request to be made; a null here means no
            // request was made.
            Request screen = sent.poll(5, TimeUnit.SECONDS);
            assertEquals("/Instrumentation/qa@partner.json", screen.url().encodedPath());
            assertEquals("t0ken", screen.url().queryParameter("auth"));
            JSONObject screenBody = body(screen);
            assertEquals("orders_screen", screenBody.getString("screen-name"));
            assertEquals("orders_tab", screenBody.getString("object-name"));
            // A screen event also stores the model from its props, which the later call without a
            // screen name must leave unchanged.
            assertEquals("Pixel 8", SharedUtils.getDeviceModel(app));

            // An event carrying field keys instead of screen keys goes to the other logger's path,
            // with its fields copied into the body.
            analytics.event(analyticsEvent("order_accept", "field1", "accept_tapped", "field2", "custom-client-event"), false);
            Request custom = sent.poll(5, TimeUnit.SECONDS);
            assertEquals("/NewRelicInstrumentation/qa@partner.json", custom.url().encodedPath());
            assertEquals("accept_tapped", body(custom).getString("field1"));

            // No screen name: nothing is logged.
            analytics.event(analyticsEvent(null, "object_name", "orders_tab", "model", "Pixel 9"), false);
            // Half a second with no request is taken to mean nothing was sent.
            assertNull(sent.poll(500, TimeUnit.MILLISECONDS));
            assertEquals("Pixel 8", SharedUtils.getDeviceModel(app));

            // A value under "data" that is not a map is handled inside the call, not thrown to JS.
            WritableMap malformed = Arguments.createMap();
            malformed.putString("data", "orders_screen");
            // The call passes only if it returns without throwing.
            analytics.event(malformed, false);
        } finally {
            config.setSnowflakeLoggerFlag(false);
            config.setNewRelicLoggerFlag(false);
        }
    }

    /**
     * Builds {data: {screenName, props: {key1: value1, key2: value2}}}; a null screenName leaves
     * the key out instead of storing null.
     */
    private static ReadableMap analyticsEvent(String screenName, String key1, String value1, String key2, String value2) {
        WritableMap props = Arguments.createMap();
        props.putString(key1, value1);
        props.putString(key2, value2);
        WritableMap data = Arguments.createMap();
        if (screenName != null) {
            data.putString("screenName", screenName);
        }
        data.putMap("props", props);
        WritableMap event = Arguments.createMap();
        event.putMap("data", data);
        return event;
    }

    /** The one entry of a logger request's body, keyed by the event's time stamp. */
    private static JSONObject body(Request request) throws Exception {
        Buffer buffer = new Buffer();
        // The request body is written into an okio buffer and read back as UTF-8 to get its JSON
        // text.
        request.body().writeTo(buffer);
        JSONObject body = new JSONObject(buffer.readUtf8());
        return body.getJSONObject(body.keys().next());
    }

    @Test
    public void deviceInfoAnswersBuildDeviceAndNetworkDetails() throws Exception {
        // The id is set before the calls so getUniqueID has a known value to answer.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        DeviceInfoModule deviceInfo = reactContext.getNativeModule(DeviceInfoModule.class);
        deviceInfo.getDeviceModel(args -> results.add(args[0]));
        deviceInfo.getVersion(args -> results.add(args[0]));
        deviceInfo.getDeviceManufacturer(args -> results.add(args[0]));
        deviceInfo.getUniqueID(args -> results.add(args[0]));
        // The last two answer through promises and the first four through callbacks; all six land
        // in results in this order.
        deviceInfo.getBuildDisplayId(promise());
        deviceInfo.getBuildFingerprint(promise());
        // The version is the fixed version name the module reports, the same value the order-poll
        // tests expect as the versionName request header.
        assertEquals(List.of(Build.MODEL, "6.5.2", Build.MANUFACTURER, "a1b2c3", Build.DISPLAY, Build.FINGERPRINT), results);

        // Without Google Play services there is no advertising id: it answers "".
        results.clear();
        deviceInfo.getGoogleAdvertiserId(promise());
        // This lookup answers later, so the test waits for it.
        await(() -> !results.isEmpty());
        assertEquals("", results.get(0));

        // A non-loopback IPv4 address of this machine, or "" where it has none.
        results.clear();
        deviceInfo.getIPAddress(promise());
        String ip = (String) results.get(0);
        // An empty answer passes. Otherwise the address must be IPv4 (four bytes), must not be
        // loopback, and must belong to one of this machine's interfaces.
        if (!ip.isEmpty()) {
            InetAddress address = InetAddress.getByName(ip);
            assertEquals(4, address.getAddress().length);
            assertTrue(!address.isLoopbackAddress() && NetworkInterface.getByInetAddress(address) != null);
        }
    }

    @Test
    public void settingsReportBatteryAndOverlayStateAndOpenTheirScreens() {
        SettingsModule settings = reactContext.getNativeModule(SettingsModule.class);
        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        // Each setting is queried once before and once after the shadows change, which gives
        // false, false and then true, true.
        settings.getBatteryOptimizationSettingDetails(args -> results.add(args[0]));
        settings.getDrawOverOtherAppsSettingDetails(args -> results.add(args[0]));
        shadowOf(power).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        ShadowSettings.setCanDrawOverlays(true);
        settings.getBatteryOptimizationSettingDetails(args -> results.add(args[0]));
        settings.getDrawOverOtherAppsSettingDetails(args -> results.add(args[0]));
        assertEquals(List.of(false, false, true, true), results);

        // No settings screen for them: the app's details screen opens instead.
        settings.requestBatteryOptimizationSettingModification();
        settings.requestDrawOverOtherAppsModification();
        // Each request started one activity, and they are read back here in the order they were
        // made.
        for (int i = 0; i < 2; i++) {
            Intent details = shadowOf(app).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
            assertEquals("package:" + app.getPackageName(), details.getDataString());
        }

        String[] actions = {Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, Settings.ACTION_MANAGE_OVERLAY_PERMISSION};
        for (String action : actions) {
            // Each action gets a settings activity that answers it, so the two requests below
            // resolve to their own screens.
            ComponentName screen = new ComponentName("com.android.settings", "com.android.settings." + action);
            IntentFilter filter = new IntentFilter(action);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            // The overlay screen is asked for with the app's package as its data.
            if (action.equals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
                filter.addDataScheme("package");
            }
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(screen);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(screen, filter);
        }
        settings.requestBatteryOptimizationSettingModification();
        // With a handler present, the dedicated action is started instead of the app-details
        // fallback.
        assertEquals(actions[0], shadowOf(app).getNextStartedActivity().getAction());
        settings.requestDrawOverOtherAppsModification();
        assertEquals(actions[1], shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void fcmEventsReachJavaScriptOnlyWhileTheHostIsResumed() {
        List<Object> events = new ArrayList<>();
        reactContext.addDeviceEventListener("FCM_EVENT", events::add);
        // setup() leaves the activity resumed, so the first send is delivered.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RemoteMessage message = new RemoteMessage.Builder("partner@fcm").setMessageId("m1").addData("eventType", "OPEN").build();
        FCMDataEventEmitter.getSharedInstance().sendFCMEvent(MyFirebaseMessagingService.EventType.OPEN, message);
        controller.pause();
        FCMDataEventEmitter.getSharedInstance().sendFCMEvent(MyFirebaseMessagingService.EventType.OPEN, message);
        // The send while paused is dropped, not queued: resuming does not deliver it, and the
        // count reaches two only with the third send.
        assertEquals(1, events.size());
        controller.resume();
        FCMDataEventEmitter.getSharedInstance().sendFCMEvent(MyFirebaseMessagingService.EventType.OPEN, message);

        assertEquals(2, events.size());
        // Event zero is the first send; its message id and data map are copied from the
        // RemoteMessage.
        ReadableMap event = (ReadableMap) events.get(0);
        assertEquals("m1", event.getString("messageId"));
        assertEquals("OPEN", event.getMap("data").getString("eventType"));
    }

    @Test
    public void keyboardAdjustSetsTheActivitySoftInputMode() {
        // The module changes the current activity, so one is built and resumed first.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RNKeyboardAdjustModule keyboard = reactContext.getNativeModule(RNKeyboardAdjustModule.class);
        keyboard.setAdjustPan();
        // The new mode can only be seen after queued main-looper work runs.
        shadowOf(Looper.getMainLooper()).idle();
        // Masking keeps only the adjust bits and ignores any soft-input state bits also set in the
        // mode.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN,
                activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
        keyboard.setAdjustResize();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
                activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
    }
}
