package in.swiggy.partnerapp;

import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.reactnativecommunity.asyncstorage.next.AsyncStorageAccess;
import com.reactnativecommunity.asyncstorage.next.Entry;
import com.reactnativecommunity.asyncstorage.next.StorageModule;

import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import in.swiggy.partnerapp.asyncStorage.AsyncStorageUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** A logged-in partner, as JavaScript leaves it in AsyncStorage: the "user" and "app_config_data" entries. */
public final class JsSession {

    private JsSession() {
    }

    /**
     * Writes the entries as JavaScript does, then lets the app read them while it runs in the
     * background (as when FCM or an alarm wakes it), so no launch setup starts.
     */
    public static void logIn(String accessToken, String apiUrl, String graphQlUrl, int... restaurantIds) throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        JsonArray restaurants = new JsonArray();
        for (int id : restaurantIds) {
            JsonObject restaurant = new JsonObject();
            restaurant.addProperty("rest_id", id);
            restaurants.add(restaurant);
        }
        JsonArray permissions = new JsonArray();
        permissions.add(1);
        permissions.add(6);
        JsonObject user = new JsonObject();
        user.addProperty("access_token", accessToken);
        user.addProperty("ID", 7);
        user.addProperty("rid", restaurantIds[0]);
        user.add("permissions", permissions);
        user.add("restaurants", restaurants);
        JsonObject config = new JsonObject();
        config.addProperty("apiUrl", apiUrl);
        config.addProperty("graphQlUrl", graphQlUrl);
        AsyncStorageAccess storage = StorageModule.getStorageInstance(app);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> storage.setValues(Arrays.asList(
                new Entry("user", user.toString()), new Entry("app_config_data", config.toString())), continuation));

        setForeground(false);
        // The app keeps what it read in a process-wide singleton; a test's app starts without one.
        Field instance = AsyncStorageUtils.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        await(() -> graphQlUrl.equals(AsyncStorageUtils.getInstance().getGraphqlApiUrl()));
        await(() -> AsyncStorageUtils.getInstance().isLoggedIn());
    }

    /** Whether the app's process is in the foreground or in the background. */
    public static void setForeground(boolean foreground) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = ApplicationProvider.getApplicationContext().getPackageName();
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        Shadows.shadowOf((ActivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    /** Waits up to 5 s for background threads (and what they post to the main looper) to make the condition true. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
