/*
 * Checks the app-launch setup and logout paths of AppConfigModule against the TestSession rule's
 * server and stored user. A logged-in launch must start TimerService, schedule one alarm, register
 * NetworkStatusReceiver, and save and register the FCM token. A logged-out launch still asks to
 * add the device, with an empty token, but stores nothing and does not poll. Logout and a missing
 * user entry must both read as logged out, and writing the user makes the stored session readable.
 */
package in.swiggy.partnerapp;

import static in.swiggy.partnerapp.TestSession.ACCESS_TOKEN;
import static in.swiggy.partnerapp.TestSession.FCM_TOKEN;
import static in.swiggy.partnerapp.TestSession.RESTAURANT_ID;
import static in.swiggy.partnerapp.TestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.swiggy.partnerapp.asyncStorage.AsyncStorageUtils;
import in.swiggy.partnerapp.polling.TimerService;
import in.swiggy.partnerapp.receivers.NetworkStatusReceiver;
import in.swiggy.partnerapp.util.SharedUtils;
import in.swiggy.partnerapp.util.Utils;
import standin.partnerapi.PartnerApiServer;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Rule
    public final TestSession session = new TestSession();

    private final Application app = ApplicationProvider.getApplicationContext();
    private AppConfigModule appConfig;

    @Before
    public void setUp() {
        appConfig = ((MainApplication) app).getReactNativeHost().getReactContext().getNativeModule(AppConfigModule.class);
    }

    @Test
    public void launchSetupOfLoggedInUserRegistersDeviceAndStartsPolling() {
        session.logIn();

        appConfig.startCommonAppLaunchSetup();
        assertTrue(startedTimerService());
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver instanceof NetworkStatusReceiver));
        // The token is saved after registration, not during the call, so the shared preference is
        // awaited.
        assertTrue(await(() -> FCM_TOKEN.equals(savedFcmToken())));
        assertEquals(1, session.server.devices().size());
        assertEquals(FCM_TOKEN, session.server.devices().get(0).get("deviceToken").getAsString());
    }

    @Test
    public void launchSetupOfLoggedOutUserNeitherRegistersNorPolls() {
        session.writeConfig();

        appConfig.startCommonAppLaunchSetup();
        assertTrue(await(() -> session.server.requests(PartnerApiServer.DEVICE_ADD).size() == 1));
        // The negative checks come after settle() so they are not read before the launch setup's
        // pending work.
        TestSession.settle();
        // The one request carries an empty accessToken header, and the server records no device
        // for it.
        assertEquals("", session.server.requests(PartnerApiServer.DEVICE_ADD).get(0).header("accessToken"));
        assertTrue(session.server.devices().isEmpty());
        assertNull(savedFcmToken());
        assertFalse(startedTimerService());
    }

    @Test
    public void logoutClearsTheStoredUser() {
        session.logIn();

        appConfig.afterLogout();
        assertTrue(await(() -> TestSession.readAsyncStorage("user") == null));
        assertFalse(AsyncStorageUtils.getInstance().isLoggedIn());
        // Checked again after settle so a late write cannot have brought the user back.
        TestSession.settle();
        assertFalse(AsyncStorageUtils.getInstance().isLoggedIn());
        assertEquals("", AsyncStorageUtils.getInstance().getAccessToken());
        // Logout also stops the polling service.
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(TimerService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void missingUserEntryReadsAsLoggedOutUntilJavaScriptWritesIt() {
        session.writeConfig();

        assertFalse(AsyncStorageUtils.getInstance().isLoggedIn());
        TestSession.settle();
        assertFalse(AsyncStorageUtils.getInstance().isLoggedIn());
        // canPollHappen answers with a reason string, here NOT_LOGGED_IN, rather than a boolean.
        assertEquals("NOT_LOGGED_IN", Utils.canPollHappen(app, "test"));
        assertEquals("", AsyncStorageUtils.getInstance().getAccessToken());

        session.writeUser();
        // The written user becomes readable without restarting anything, so the check is awaited.
        assertTrue(await(() -> AsyncStorageUtils.getInstance().isLoggedIn()));
        assertEquals(ACCESS_TOKEN, AsyncStorageUtils.getInstance().getAccessToken());
        assertEquals(String.valueOf(RESTAURANT_ID), AsyncStorageUtils.getInstance().getRestaurantID());
    }

    private String savedFcmToken() {
        // Null when no token has been saved under fcm_token.
        return SharedUtils.getSharedPreferences(app).getString("fcm_token", null);
    }

    private boolean startedTimerService() {
        // Drains the recorded started-service intents until TimerService is found. The intents
        // read are used up, and an empty queue gives false.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (TimerService.class.getName().equals(started.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }
}
