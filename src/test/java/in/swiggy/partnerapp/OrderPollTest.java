/*
 * Checks the order poll end to end against the PartnerApiServer held by the TestSession rule.
 * Forced polls store orders, report changes to JavaScript as REFRESH_ORDERS payloads and raise a
 * notification. Session errors log the user out, stored orders are read back by id, and the timer
 * service keeps polling until it is stopped. Each test logs in through the rule, puts orders on
 * its server and triggers a poll, then waits with TestSession.await for events, stored rows or
 * recorded server requests. setUp gets the order module and registers the refresh listener before
 * any poll runs.
 */
package in.swiggy.partnerapp;

import static in.swiggy.partnerapp.TestSession.ACCESS_TOKEN;
import static in.swiggy.partnerapp.TestSession.RESTAURANT_ID;
import static in.swiggy.partnerapp.TestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableArray;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import in.swiggy.partnerapp.RNOrderPoll.OrderFetchModule;
import in.swiggy.partnerapp.asyncStorage.AsyncStorageUtils;
import in.swiggy.partnerapp.polling.TimerService;
import in.swiggy.partnerapp.polling.TimerServiceUtils;
import standin.partnerapi.PartnerApiServer;

@RunWith(RobolectricTestRunner.class)
public class OrderPollTest {

    @Rule
    public final TestSession session = new TestSession();

    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * A thread-safe list, so the listener can add to it while the test polls its size.
     */
    private final List<String> refreshPayloads = new CopyOnWriteArrayList<>();
    private ReactApplicationContext js;
    private OrderFetchModule orderFetch;

    /** JavaScript's side: the order module, and a listener for the refresh event. */
    @Before
    public void setUp() {
        js = ((MainApplication) app).getReactNativeHost().getReactContext();
        orderFetch = js.getNativeModule(OrderFetchModule.class);
        // Only events carrying orderPayLoad are kept; a REFRESH_ORDERS event without that key is
        // ignored.
        js.addDeviceEventListener("REFRESH_ORDERS", data -> {
            ReadableMap map = (ReadableMap) data;
            if (map.hasKey("orderPayLoad")) {
                refreshPayloads.add(map.getString("orderPayLoad"));
            }
        });
    }

    @Test
    public void pollStoresNewOrdersThenOnlyTheChangedOne() {
        session.logIn();
        // Notifications are enabled so the poll also raises the new-order notification checked
        // below.
        js.getNativeModule(AppConfigModule.class).setOrderNotificationEnabled(true);
        session.server.putOrder(RESTAURANT_ID, order("1001", "unplaced"));
        session.server.putOrder(RESTAURANT_ID, order("1002", "unplaced"));

        orderFetch.forcePoll("pullToRefresh", false);
        assertTrue(await(() -> refreshPayloads.size() == 1));
        // Both orders are unplaced, so each is reported with status 0; the second poll reports a
        // placed order as 1.
        assertEquals("[{\"orderId\":\"1001\",\"status\":0},{\"orderId\":\"1002\",\"status\":0}]", refreshPayloads.get(0));
        List<String> stored = fetchOrders();
        assertEquals(2, stored.size());
        assertTrue(stored.get(0).contains("\"order_id\":\"1001\""));
        JsonArray items = JsonParser.parseString(stored.get(0)).getAsJsonObject().getAsJsonObject("cart").getAsJsonArray("items");
        assertEquals(2, items.size());
        assertEquals("Paneer Tikka", items.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(2, items.get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals("Dal Makhani", items.get(1).getAsJsonObject().get("name").getAsString());
        assertEquals(1, items.get(1).getAsJsonObject().get("quantity").getAsInt());
        // Totals come back as numbers, so the value is compared as a double with zero tolerance.
        assertEquals(245, items.get(1).getAsJsonObject().get("total").getAsDouble(), 0);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 carries the number of new orders this poll found, here two.
        assertEquals("You have 2 new orders", shadowOf(notifications).getNotification(1).extras.getString("android.text"));
        PartnerApiServer.Request request = session.server.requests(PartnerApiServer.FETCH_ORDERS).get(0);
        assertEquals(ACCESS_TOKEN, request.header("accessToken"));
        assertEquals("6.5.2", request.header("versionName"));
        // A forced poll with the pullToRefresh trigger is sent with source UI_REFRESH, while the
        // timer test expects POLLING_SERVICE.
        assertEquals("UI_REFRESH", request.body.getAsJsonObject("sourceMessageIdMap").get("source").getAsString());

        // Only order 1001 changes, so the second payload lists it alone and the store still holds
        // two rows: the order is updated, not added again.
        session.server.putOrder(RESTAURANT_ID, order("1001", "placed"));
        orderFetch.forcePoll("pullToRefresh", false);
        assertTrue(await(() -> refreshPayloads.size() == 2));
        assertEquals("[{\"orderId\":\"1001\",\"status\":1}]", refreshPayloads.get(1));
        assertEquals(2, fetchOrders().size());
    }

    @Test
    public void endedSessionLogsOut() {
        List<Object> expired = new CopyOnWriteArrayList<>();
        js.addDeviceEventListener("SESSION_EXPIRED", expired::add);

        // Expired (-3): logged out, and JavaScript is told.
        session.logIn();
        // The server now rejects this token as expired, and the next poll sees that.
        session.server.expireSession(ACCESS_TOKEN);
        orderFetch.forcePoll("pullToRefresh", false);
        assertTrue(await(() -> expired.size() == 1));
        // The user entry is cleared later, so the test waits for it to read back as null.
        assertTrue(await(() -> TestSession.readAsyncStorage("user") == null));
        assertFalse(AsyncStorageUtils.getInstance().isLoggedIn());

        // Logged out on the server (6): logged out, and the app starts afresh.
        session.logIn();
        session.server.logOut(ACCESS_TOKEN);
        orderFetch.forcePoll("pullToRefresh", false);
        AtomicReference<Intent> relaunch = new AtomicReference<>();
        // The relaunch may come after the poll returns, so the started-activity queue is polled
        // until an intent appears.
        assertTrue(await(() -> {
            relaunch.set(shadowOf(app).getNextStartedActivity());
            return relaunch.get() != null;
        }));
        assertEquals(MainActivity.class.getName(), relaunch.get().getComponent().getClassName());
        // CLEAR_TASK makes the relaunched activity start in a fresh task.
        assertTrue((relaunch.get().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(AsyncStorageUtils.getInstance().isLoggedIn());
        // A server logout does not send SESSION_EXPIRED; the single event is the one from the
        // expired session.
        assertEquals(1, expired.size());
    }

    @Test
    public void fetchSmartOrdersGivesTheStoredOrdersAskedFor() {
        session.logIn();
        session.server.putOrder(RESTAURANT_ID, order("1001", "unplaced"));
        session.server.putOrder(RESTAURANT_ID, order("1002", "placed"));
        session.server.putOrder(RESTAURANT_ID, order("1003", "unplaced"));
        orderFetch.forcePoll("pullToRefresh", false);
        assertTrue(await(() -> refreshPayloads.size() == 1));

        AtomicReference<ReadableArray> found = new AtomicReference<>();
        // The ids arrive as one string of quoted, comma-separated ids. 2001 was never stored, so
        // two orders match, returned as 1001 then 1002.
        orderFetch.fetchSmartOrders("{\"orderIds\":\"'1001', '1002', '2001'\"}", args -> found.set((ReadableArray) args[0]));
        assertTrue(await(() -> found.get() != null));
        assertEquals(2, found.get().size());
        assertTrue(found.get().getString(0).contains("\"order_id\":\"1001\""));
        assertTrue(found.get().getString(1).contains("\"order_id\":\"1002\""));

        // Without order ids to read, the stored orders come back as they would for no filter.
        AtomicReference<ReadableArray> unfiltered = new AtomicReference<>();
        // The unfiltered read includes placed order 1002, so it does not filter by status.
        orderFetch.fetchSmartOrders("", args -> unfiltered.set((ReadableArray) args[0]));
        assertTrue(await(() -> unfiltered.get() != null));
        assertEquals(3, unfiltered.get().size());
    }

    @Test
    public void aNativeDigitLocaleKeepsTimestampsReadableAndStoredOrders() {
        Locale given = Locale.getDefault();
        // The JVM default is switched to Bengali, a locale with its own digits, for the whole
        // test.
        Locale.setDefault(new Locale("bn"));
        try {
            session.logIn();
            session.server.putOrder(RESTAURANT_ID, order("1001", "unplaced"));
            session.server.putOrder(RESTAURANT_ID, order("1002", "unplaced"));
            orderFetch.forcePoll("pullToRefresh", false);
            assertTrue(await(() -> refreshPayloads.size() == 1));
            String since = session.server.requests(PartnerApiServer.FETCH_ORDERS).get(0)
                    .body.getAsJsonArray("restaurantTimeMap").get(0).getAsJsonObject().get("lastUpdatedTime").getAsString();
            // The lastUpdatedTime sent must use ASCII digits in yyyy-MM-ddTHH:mm:ss form; since is
            // passed as the message so a failure shows the value that was sent.
            assertTrue(since, since.matches("[0-9]{4}-[0-9]{2}-[0-9]{2}T[0-9]{2}:[0-9]{2}:[0-9]{2}"));

            session.server.putOrder(RESTAURANT_ID, order("1001", "placed"));
            orderFetch.forcePoll("pullToRefresh", false);
            assertTrue(await(() -> refreshPayloads.size() == 2));
            // There are still two rows after the changed order comes in, so under this locale the
            // poll matched it to the stored 1001.
            assertEquals(2, fetchOrders().size());
        } finally {
            // The locale is restored even on failure, since the default locale is shared with
            // every later test in the JVM.
            Locale.setDefault(given);
        }
    }

    @Test
    public void timerPollsEveryIntervalUntilStopped() throws Exception {
        session.logIn();
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

        // Starting the poll starts TimerService and schedules a watchdog alarm whose PendingIntent
        // can start it again.
        TimerServiceUtils.getInstance().start("test");
        assertEquals(TimerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        ShadowAlarmManager.ScheduledAlarm watchdog = shadowOf(alarmManager).peekNextScheduledAlarm();
        assertEquals(121003, shadowOf(watchdog.operation).getSavedIntent().getIntExtra("timer_alarm", 0));
        // Sending the PendingIntent by hand plays the part of the alarm going off; the service
        // must be started again.
        watchdog.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TimerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Runs the service's onStartCommand with flags 0 and start id 1, which makes the first
        // poll.
        ServiceController<TimerService> service = Robolectric.buildService(TimerService.class).create().startCommand(0, 1);
        assertTrue(await(() -> session.server.requests(PartnerApiServer.FETCH_ORDERS).size() == 1));
        assertEquals("POLLING_SERVICE", session.server.requests(PartnerApiServer.FETCH_ORDERS).get(0)
                .body.getAsJsonObject("sourceMessageIdMap").get("source").getAsString());
        // Advancing the main looper clock by 30 seconds runs the service's next scheduled poll,
        // which shows up as a second FETCH_ORDERS request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(await(() -> session.server.requests(PartnerApiServer.FETCH_ORDERS).size() == 2));

        orderFetch.stopPoll("test");
        assertEquals(TimerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Stopping clears every scheduled alarm, so the watchdog cannot start the service again.
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());
        service.destroy();
    }

    /**
     * An order as the server sends it, with two dishes; placed status "unplaced" makes it NEW,
     * "placed" PLACED.
     */
    private static String order(String id, String placedStatus) {
        // Two items with quantities 2 and 1 and totals 310 and 245, which the first test reads
        // back from the stored order.
        return "{\"order_id\":\"" + id + "\",\"status\":{\"order_status\":\"ordered\",\"placed_status\":\"" + placedStatus
                + "\",\"delivery_status\":\"unassigned\",\"edited_status\":\"unedited\","
                + "\"ordered_time\":\"2025-01-01T10:00:00\",\"placed_time\":\"2025-01-01T10:01:00\"},\"cart\":{\"items\":["
                + "{\"item_id\":\"11\",\"quantity\":2,\"name\":\"Paneer Tikka\",\"total\":310,\"category\":\"Starters\"},"
                + "{\"item_id\":\"12\",\"quantity\":1,\"name\":\"Dal Makhani\",\"total\":245,\"category\":\"Mains\"}]}}";
    }

    private List<String> fetchOrders() {
        AtomicReference<ReadableArray> orders = new AtomicReference<>();
        // The callback may run later, so the array is held in an AtomicReference and awaited
        // before it is copied into plain JSON strings.
        orderFetch.fetchOrders(args -> orders.set((ReadableArray) args[0]));
        assertTrue(await(() -> orders.get() != null));
        List<String> json = new ArrayList<>();
        for (int i = 0; i < orders.get().size(); i++) {
            json.add(orders.get().getString(i));
        }
        return json;
    }
}
