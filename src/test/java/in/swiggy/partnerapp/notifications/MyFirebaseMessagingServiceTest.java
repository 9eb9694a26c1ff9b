package in.swiggy.partnerapp.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.react.bridge.ReadableMap;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import in.swiggy.partnerapp.JsSession;
import in.swiggy.partnerapp.MainActivity;
import in.swiggy.partnerapp.MainApplication;
import in.swiggy.partnerapp.R;
import in.swiggy.partnerapp.receivers.NotificationActionHandlerActivity;
import standin.partnerapi.PartnerApiServer;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private static final String META_INFO = "{\"messageId\":\"m-1\",\"id\":\"n-1\",\"eventName\":\"outlet_status\",\"userId\":\"7\"}";

    private final MainApplication app = ApplicationProvider.getApplicationContext();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);
    private final PartnerApiServer partnerApi = new PartnerApiServer();
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() throws Exception {
        partnerApi.start().addSession("token-1");
        JsSession.logIn("token-1", partnerApi.url(), "http://127.0.0.1:9/query", 101);
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    @After
    public void tearDown() {
        partnerApi.stop();
    }

    /** A data message as FCM hands it over. */
    private static RemoteMessage message(String... data) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("81234@fcm.googleapis.com").setMessageId("0:1700000000%abc");
        for (int i = 0; i < data.length; i += 2) {
            builder.addData(data[i], data[i + 1]);
        }
        return builder.build();
    }

    private static RemoteMessage outletClosed() {
        return message("eventType", "CLOSE", "title", "Outlet closed", "body", "Your outlet is not taking orders",
                "landingActivity", "partner:/outlets", "metaInfo", META_INFO);
    }

    /** Runs the notification's intent the way the system does when it is tapped or dismissed. */
    private NotificationActionHandlerActivity handle(PendingIntent pendingIntent) {
        return Robolectric.buildActivity(NotificationActionHandlerActivity.class, shadowOf(pendingIntent).getSavedIntent()).create().get();
    }

    private static String text(Notification notification, int viewId) {
        View view = notification.contentView.apply(ApplicationProvider.getApplicationContext(), null);
        return ((TextView) view.findViewById(viewId)).getText().toString();
    }

    @Test
    public void newOrderMessageStartsAPollAfterTheFcmInterval() throws Exception {
        service.onMessageReceived(message("eventType", "NEW_ORDER", "eventId", "ev-1"));
        assertTrue(partnerApi.requests(PartnerApiServer.FETCH_ORDERS).isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        JsSession.await(() -> partnerApi.requests(PartnerApiServer.FETCH_ORDERS).size() == 1);
        JsonObject source = partnerApi.requests(PartnerApiServer.FETCH_ORDERS).get(0).body.getAsJsonObject("sourceMessageIdMap");
        assertEquals("FCM", source.get("source").getAsString());
        assertEquals("ev-1", source.get("messageID").getAsString());
    }

    @Test
    public void outletCloseInBackgroundPostsItsNotification() {
        service.onMessageReceived(outletClosed());

        Notification notification = shadowOf(notifications).getNotification(11);
        assertEquals("281_9", notification.getChannelId());
        assertEquals("Outlet closed", text(notification, R.id.title));
        assertEquals("Your outlet is not taking orders", text(notification, R.id.body));
    }

    @Test
    public void outletCloseWhileResumedReachesJavaScript() {
        Robolectric.buildActivity(MainActivity.class).setup();
        JsSession.setForeground(true);
        List<Object> events = new ArrayList<>();
        app.getReactNativeHost().getReactContext().addDeviceEventListener("FCM_EVENT", events::add);

        service.onMessageReceived(outletClosed());

        assertEquals(1, events.size());
        ReadableMap event = (ReadableMap) events.get(0);
        assertEquals("0:1700000000%abc", event.getString("messageId"));
        assertEquals("CLOSE", event.getMap("data").getString("eventType"));
    }

    @Test
    public void notificationTapOpensMainActivityAtItsLandingActivity() {
        service.onMessageReceived(outletClosed());

        NotificationActionHandlerActivity handler = handle(shadowOf(notifications).getNotification(11).contentIntent);

        assertTrue(handler.isFinishing());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("partner:/outlets", opened.getStringExtra("landingActivity"));
    }

    @Test
    public void notificationDismissOnlyLogs() {
        service.onMessageReceived(outletClosed());

        NotificationActionHandlerActivity handler = handle(shadowOf(notifications).getNotification(11).deleteIntent);

        assertTrue(handler.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void messageWithoutEventTypeIsShownAsACommunication() {
        service.onMessageReceived(message("pushFrom", "kabootar", "title", "Payout sent", "body", "Your weekly payout is on its way",
                "landingActivity", "partner:/payouts", "metaInfo", META_INFO));

        Notification notification = shadowOf(notifications).getNotification(9);
        assertEquals("281_9", notification.getChannelId());
        assertEquals("Payout sent", text(notification, R.id.title));
        handle(notification.contentIntent);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("partner:/payouts", opened.getStringExtra("landingActivity"));
    }
}
