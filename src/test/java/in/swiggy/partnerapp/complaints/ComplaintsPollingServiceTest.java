package in.swiggy.partnerapp.complaints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableNativeArray;
import com.reactnativecommunity.asyncstorage.next.StorageModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import in.swiggy.partnerapp.JsSession;
import in.swiggy.partnerapp.MainActivity;
import in.swiggy.partnerapp.MainApplication;
import in.swiggy.partnerapp.complaints.db.ComplaintsDBHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.complaints.ComplaintsServer;

@RunWith(RobolectricTestRunner.class)
public class ComplaintsPollingServiceTest {

    private static final String TOKEN = "token-1";

    private final MainApplication app = ApplicationProvider.getApplicationContext();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);
    private final List<Object> refreshes = new ArrayList<>();
    private ComplaintsServer server;

    @Before
    public void setUp() throws Exception {
        server = new ComplaintsServer();
        JsSession.logIn(TOKEN, "http://127.0.0.1:9/", server.url(), 101, 202);
        // The database helper is process-wide, so it outlives an earlier test's app.
        ComplaintsDBHelper.getInstance(app).clearComplaintsDb();
        ComplaintsDBHelper.getInstance(app).clearRatingsDb();
        app.getReactNativeHost().getReactContext().addDeviceEventListener("REFRESH_COMPLAINTS_LIST", refreshes::add);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private ServiceController<ComplaintsPollingService> startService() {
        return Robolectric.buildService(ComplaintsPollingService.class).create().startCommand(0, 1);
    }

    private Notification posted(int id) throws InterruptedException {
        JsSession.await(() -> shadowOf(notifications).getNotification(id) != null);
        return shadowOf(notifications).getNotification(id);
    }

    @Test
    public void pollStoresNewComplaintsNotifiesAndRefreshesJavaScript() throws Exception {
        server.acceptToken(TOKEN);
        // Two complaints on one order: each is counted and paired with its order.
        server.addComplaint(101, "C-1", "ORD-100001");
        server.addComplaint(101, "C-2", "ORD-100001");
        ServiceController<ComplaintsPollingService> service = startService();

        Notification notification = posted(14);
        assertEquals("2 New Customer Complaints", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("281_14", notification.getChannelId());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(16, tap.getIntExtra("notification_arg", 0));
        assertEquals("partner:/complaints//", tap.getStringExtra("landingActivity"));
        assertEquals(13, shadowOf(service.get()).getLastForegroundNotificationId());
        JsSession.await(() -> refreshes.size() == 1);
    }

    @Test
    public void revisedRatingIsNotifiedOnTheNextPoll() throws Exception {
        server.acceptToken(TOKEN);
        server.rate(101, "C-1", "ORD-100001", "Asha", 2, 1_000L);
        startService();
        assertEquals("New 2* Rating from Asha on #00001", posted(16).extras.getString(Notification.EXTRA_TITLE));

        server.rate(101, "C-1", "ORD-100001", "Asha", 4, 2_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Notification revised = posted(17);
        assertEquals("Rating changed to 4* by Asha on #00001", revised.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("281_17", revised.getChannelId());
        Intent tap = shadowOf(revised.contentIntent).getSavedIntent();
        assertEquals("partner:/complaints/C-1/101", tap.getStringExtra("landingActivity"));
        assertEquals("old_rating: 2, revised_rating: 4", tap.getStringExtra("ratingValue"));
    }

    @Test
    public void rejectedTokenLogsOutSilentlyAndRelaunches() throws Exception {
        server.addComplaint(101, "C-1", "ORD-100001");
        startService();

        JsSession.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, relaunch.getFlags());
        JsSession.await(() -> {
            try {
                return ((List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                        StorageModule.getStorageInstance(app).getValues(Collections.singletonList("user"), continuation))).isEmpty();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        assertNull(shadowOf(notifications).getNotification(14));
    }

    @Test
    public void getComplaintsAnswersTheStoredComplaints() throws Exception {
        server.acceptToken(TOKEN);
        server.addComplaint(101, "C-1", "ORD-100001");
        server.addComplaint(202, "C-7", "ORD-200007");
        startService();
        posted(14);

        FetchComplaintsModule module = app.getReactNativeHost().getReactContext().getNativeModule(FetchComplaintsModule.class);
        WritableNativeArray rids = new WritableNativeArray();
        rids.pushDouble(101);
        rids.pushDouble(202);
        List<Object> answers = new CopyOnWriteArrayList<>();
        module.getComplaints(rids, args -> answers.add(args[0]));

        JsSession.await(() -> answers.size() == 1);
        ReadableArray complaints = (ReadableArray) answers.get(0);
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < complaints.size(); i++) {
            String[] parts = complaints.getString(i).split("/");
            assertEquals(3, parts.length);
            keys.add(parts[0] + "/" + parts[1]);
        }
        Collections.sort(keys);
        assertEquals(List.of("101/C-1", "202/C-7"), keys);
    }
}
