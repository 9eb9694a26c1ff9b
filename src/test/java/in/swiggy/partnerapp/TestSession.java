package in.swiggy.partnerapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.reactnativecommunity.asyncstorage.next.Entry;
import com.reactnativecommunity.asyncstorage.next.StorageModule;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import in.swiggy.partnerapp.asyncStorage.AsyncStorageUtils;
import in.swiggy.partnerapp.complaints.db.ComplaintsDBHelper;
import in.swiggy.partnerapp.database.PartnerDatabaseHelper;
import in.swiggy.partnerapp.database.PartnerDatabaseUtils;
import in.swiggy.partnerapp.logger.AnalyticsUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.partnerapi.PartnerApiServer;

/**
 * A test's device and server: the partner API stand-in, running; the device's FCM token; and what
 * JavaScript keeps in AsyncStorage ("user", "app_config_data"), written as JavaScript writes it.
 * Each test gets a new application, so the app's singletons that hold the last one are dropped
 * before and after it.
 */
public class TestSession extends ExternalResource {

    public static final String ACCESS_TOKEN = "access-token-1";
    public static final String FCM_TOKEN = "fcm-token-1";
    public static final int RESTAURANT_ID = 9001;

    public final PartnerApiServer server = new PartnerApiServer();

    @Override
    protected void before() throws Throwable {
        forgetSingletons();
        server.start();
        Context app = ApplicationProvider.getApplicationContext();
        // No activity runs here, so the app is not in the foreground (where reading the user
        // would also run the launch setup).
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        // The FCM token the device got earlier, in FirebaseMessaging's own store: no FCM server
        // can be reached from here.
        FirebaseApp.initializeApp(app);
        Class<?> store = Class.forName("com.google.firebase.messaging.Store");
        Constructor<?> create = store.getDeclaredConstructor(Context.class);
        create.setAccessible(true);
        Method save = store.getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class);
        save.setAccessible(true);
        save.invoke(create.newInstance(app), "", app.getString(R.string.gcm_defaultSenderId), FCM_TOKEN, "281");
    }

    @Override
    protected void after() {
        server.stop();
        forgetSingletons();
    }

    /** JavaScript's app config, pointing the API at the stand-in; waits until the app has read it. */
    public void writeConfig() {
        writeAsyncStorage("app_config_data", "{\"apiUrl\":\"" + server.url() + "\"}");
        assertTrue(await(() -> server.url().equals(AsyncStorageUtils.getInstance().getApiUrl())));
    }

    /** JavaScript's logged-in user with the orders permission, its session on the server. */
    public void writeUser() {
        server.addSession(ACCESS_TOKEN);
        writeAsyncStorage("user", "{\"access_token\":\"" + ACCESS_TOKEN + "\",\"permissions\":[1],"
                + "\"rid\":" + RESTAURANT_ID + ",\"ID\":77,\"name\":\"Partner\","
                + "\"restaurants\":[{\"rest_id\":" + RESTAURANT_ID + ",\"city_id\":1}]}");
    }

    /** Config and user written, and read by the app until it reports logged in. */
    public void logIn() {
        writeConfig();
        writeUser();
        assertTrue(await(() -> AsyncStorageUtils.getInstance().isLoggedIn()));
    }

    public static String readAsyncStorage(String key) {
        Context app = ApplicationProvider.getApplicationContext();
        try {
            List<Entry> entries = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    StorageModule.getStorageInstance(app).getValues(Collections.singletonList(key), continuation));
            return entries.isEmpty() ? null : entries.get(0).getValue();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static void writeAsyncStorage(String key, String value) {
        Context app = ApplicationProvider.getApplicationContext();
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    StorageModule.getStorageInstance(app).setValues(Collections.singletonList(new Entry(key, value)), continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper's due tasks for a while, for results that are not to come. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
    }

    /**
     * Runs the main looper's due tasks until the condition holds, for at most 10 s: background
     * threads (network, database, AsyncStorage) post their results there.
     */
    public static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void forgetSingletons() {
        try {
            clear(AsyncStorageUtils.class, "mInstance");
            clear(PartnerDatabaseUtils.class, "partnerDatabaseUtils");
            clear(ComplaintsDBHelper.class, "sInstance");
            clear(AnalyticsUtils.class, "analyticsLog");
            // FirebaseMessaging keeps its token store, bound to the first app's context, in a static.
            clear(FirebaseMessaging.class, "store");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        PartnerDatabaseHelper.database = null;
        PartnerDatabaseHelper.openCounter = 0;
        FirebaseApp.clearInstancesForTest();
    }

    private static void clear(Class<?> singleton, String fieldName) throws ReflectiveOperationException {
        Field field = singleton.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, null);
    }
}
