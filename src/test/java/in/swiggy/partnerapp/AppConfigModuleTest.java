package in.swiggy.partnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.network.OkHttpClientProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import in.swiggy.partnerapp.util.AppPerfContext;
import in.swiggy.partnerapp.util.CustomDns;
import in.swiggy.partnerapp.util.SharedUtils;

/** AppConfigModule's jobs, called the way JavaScript calls them. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigModuleTest {

    private final MainApplication app = ApplicationProvider.getApplicationContext();
    private final AppConfigModule module =
            app.getReactNativeHost().getReactContext().getNativeModule(AppConfigModule.class);
    private final List<Object> results = new ArrayList<>();

    private PromiseImpl promise() {
        return new PromiseImpl(args -> results.add(args[0]), args -> results.add(args[0]));
    }

    @Test
    public void configAndPlayStoreFlag() {
        module.config(promise());
        ReadableMap config = (ReadableMap) results.get(0);
        assertEquals(app.getString(R.string.app_name), config.getString("appName"));
        assertEquals("production", config.getString("configName"));
        assertEquals("281", config.getString("appVersionCode"));
        assertEquals("in.swiggy.partnerapp", config.getString("applicationId"));
        assertEquals(BuildConfig.IS_PLAYSTORE_BUILD, module.isPlayStoreAppVersion());
    }

    @Test
    public void orderNotificationSettingAndOsNotifications() {
        module.isOrderNotificationEnabled(args -> results.add(args[0]));
        module.setOrderNotificationEnabled(true);
        module.isOrderNotificationEnabled(args -> results.add(args[0]));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).setNotificationsEnabled(false);
        module.areOSNotificationsEnabledForApp(args -> results.add(args[0]));
        module.checkPNPermissionStatus(promise());
        // Never set (-1) and no role to set it up from: off.
        assertEquals(List.of(false, true, false, false), results);

        module.openOSNotificationSettings();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        manager.notify(9, new Notification());
        module.silenceNotification(9);
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void alarmAndBluetoothPermissions() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        module.hasAlarmPermission(promise());
        module.askForAlarmPermission();
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, request.getAction());
        assertEquals("package:" + app.getPackageName(), request.getDataString());

        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        module.hasAlarmPermission(promise());
        module.askForAlarmPermission();
        assertNull(shadowOf(app).getNextStartedActivity());

        module.checkBthPermissionStatus(promise());
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH);
        module.checkBthPermissionStatus(promise());
        assertEquals(List.of("false", "true", false, true), results);
    }

    @Test
    public void nativeCallOpensBluetoothPlaysTonesAndDialsDigitsOnly() {
        module.nativeCall("open_bluetooth_settings", null);
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        int[] tones = {R.raw.mfr_success_sound, R.raw.mfr_fail_sound};
        for (int tone : tones) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, toneUri(tone)), new ShadowMediaPlayer.MediaInfo(500, 0));
        }
        module.nativeCall("play_mfr_success_tone", null);
        module.nativeCall("play_mfr_fail_tone", null);
        for (int i = 0; i < tones.length; i++) {
            assertEquals(DataSource.toDataSource(app, toneUri(tones[i])), players.get(i).getDataSource());
            assertEquals(ShadowMediaPlayer.State.STARTED, players.get(i).getState());
        }

        module.nativeCall("request_call", "+91 98450");
        module.nativeCall("ring_bell", "9845012345");
        assertNull(shadowOf(app).getNextStartedActivity());
        module.nativeCall("request_call", "9845012345");
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9845012345", dial.getDataString());
    }

    private Uri toneUri(int resId) {
        return Uri.parse("android.resource://" + app.getPackageName() + "/" + resId);
    }

    @Test
    public void startTimesAndTestOrderNotification() {
        AppPerfContext.getInstance().setStartTime(0);
        AppPerfContext.getInstance().setOrderDataStartTime(0);
        Robolectric.buildActivity(MainActivity.class).setup();
        module.createDummyNewOrder();
        module.getColdBootStartTime(promise());
        module.getOrderDataStartTime(promise());
        assertTrue(Long.parseLong((String) results.get(0)) > 0);
        assertTrue(Long.parseLong((String) results.get(1)) > 0);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        module.createOrdersTestPn(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(0, shadowOf(manager).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Test New Order PN !", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void codePushLabelCustomDnsAndLoggerFlagsAreKept() {
        WritableMap meta = Arguments.createMap();
        meta.putString("label", "v42");
        module.setCodePushMeta(meta);
        module.setCodePushMeta(Arguments.createMap());
        assertEquals("v42", SharedUtils.getCodePushVersion(app));

        // The app's client, made after the flag is set, resolves through the custom DNS.
        module.setCustomDNSEnable(true);
        assertTrue(OkHttpClientProvider.getOkHttpClient().dns() instanceof CustomDns);

        module.setNewRelicLoggerFlag(true);
        module.getNewRelicLoggerFlagWrapper(promise());
        module.getSnowflakeLoggerFlagWrapper(promise());
        module.setNewRelicLoggerFlag(false);
        assertEquals(List.of(true, false), results);
    }
}
