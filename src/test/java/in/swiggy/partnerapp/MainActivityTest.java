/*
 * Drives MainActivity under Robolectric and checks what a launch leaves behind: the boot window
 * theme, the lock-screen flags, the React root's module name and launch props, and the native
 * modules in the application's React context. The second test follows a landing path from an
 * intent extra to a JavaScript device event. The third follows a view link, delivered to an
 * activity already running, into the Branch session URI. Each test builds its own activity, while
 * the React context comes from the application.
 */
package in.swiggy.partnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.test.core.app.ApplicationProvider;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReadableMap;

import io.branch.rnbranch.RNBranchModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The app's start; also the README's start command, which prints what the app shows. */
    @Test
    public void startsWithBootThemeLaunchOptionsAndModules() {
        // setup() runs create, start and resume and makes the activity visible, so the window
        // flags and root view checked below are already in place.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TypedValue background = new TypedValue();
        // Resolving with references followed turns the theme attribute into the colour value
        // itself, so data can be compared to the boot_background colour.
        activity.getTheme().resolveAttribute(android.R.attr.windowBackground, background, true);
        assertEquals(ContextCompat.getColor(activity, R.color.boot_background), background.data);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(shadowOf(activity).getShowWhenLocked());
        assertTrue(shadowOf(activity).getTurnScreenOn());

        ReactRootView root = activity.getReactRootView();
        Bundle props = root.getAppProperties();
        assertEquals("swiggyApp", root.getJSModuleName());
        // Thirteen launch options in all, so adding or dropping one must change this count.
        assertEquals(13, props.size());
        assertEquals(activity.getString(R.string.app_name), props.getString("appName"));
        assertEquals("281", props.getString("appVersionCode"));

        MainApplication app = ApplicationProvider.getApplicationContext();
        List<String> modules = new ArrayList<>();
        for (NativeModule module : app.getReactNativeHost().getReactContext().getNativeModules()) {
            modules.add(module.getName());
        }
        assertTrue(modules.contains("AppConfigModule"));
        assertTrue(modules.contains("OrderFetchModule"));

        System.out.println("Main component: " + root.getJSModuleName());
        // The options are copied into a TreeMap so they print sorted by key and the output is the
        // same on every run.
        TreeMap<String, Object> options = new TreeMap<>();
        for (String key : props.keySet()) {
            options.put(key, props.get(key));
        }
        System.out.println("Launch options: " + options);
        System.out.println("Native modules: " + modules);
    }

    @Test
    public void landingActivityExtraReachesJavaScriptOnceOnResume() {
        MainApplication app = ApplicationProvider.getApplicationContext();
        List<Object> taps = new ArrayList<>();
        // The listener is registered before the activity is built, because the event is sent
        // during setup.
        app.getReactNativeHost().getReactContext().addDeviceEventListener("notificationTapped", taps::add);
        Intent intent = new Intent(app, MainActivity.class).putExtra("landingActivity", "partner:/orders");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();

        // The broadcast reaches NotificationEventEmitter, which hands the path to JavaScript.
        assertEquals(1, taps.size());
        ReadableMap tap = (ReadableMap) taps.get(0);
        assertEquals("partner:/orders", tap.getString("activityPath"));
        assertEquals("PNS", tap.getString("source"));
        // The extra is removed once it has been delivered, which is why the pause and resume below
        // do not send it a second time.
        assertFalse(controller.get().getIntent().hasExtra("landingActivity"));

        controller.pause().resume();
        assertEquals(1, taps.size());
    }

    @Test
    public void aLinkOpenedWhileTheAppIsInFrontStartsItsSession() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Uri link = Uri.parse("https://restaurant-partner.example/orders");

        // newIntent hands the link to the running activity rather than starting a new one.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, link));
        assertEquals(link, RNBranchModule.getSessionUri());
    }
}
