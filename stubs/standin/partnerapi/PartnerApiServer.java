// Stand-in for the partner API (a server that can't be had here): a loopback HTTP server that keeps
// sessions, orders and item reminders per restaurant and registered devices, and answers the app's
// fetchOrders, deviceAdd and fetch-reminder calls from that state. Tests start it and point the app's
// apiUrl (AsyncStorage's app_config_data) at url().
package standin.partnerapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The partner API on 127.0.0.1 and an ephemeral port. Every call needs the accessToken header of a
 * session: an unknown token is answered with status SESSION_EXPIRED, a token logged out on the
 * server with LOGGED_OUT. Times are the server's, in seconds, and strictly increase, so an order
 * changed after a poll is always later than the server time that poll returned.
 */
public final class PartnerApiServer {

    public static final int OK = 0;
    public static final int SESSION_EXPIRED = -3;
    public static final int LOGGED_OUT = 6;

    public static final String FETCH_ORDERS = "orders/v1/fetchOrders/";
    public static final String DEVICE_ADD = "notification/v1/deviceAdd/";
    public static final String FETCH_REMINDERS = "items-in-stock/fetch-reminder/";

    private static final String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /** One request as received: its path (as the constants above), headers and JSON body. */
    public static final class Request {
        public final String path;
        public final Map<String, String> headers;
        public final JsonObject body;

        Request(String path, Map<String, String> headers, JsonObject body) {
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        /** The value of a header, whatever the case of its name, or null. */
        public String header(String name) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name)) {
                    return entry.getValue();
                }
            }
            return null;
        }
    }

    private static final class StoredOrder {
        final JsonObject json;
        final long changed;

        StoredOrder(JsonObject json, long changed) {
            this.json = json;
            this.changed = changed;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<Integer, Map<String, StoredOrder>> orders = new HashMap<>();
    private final Map<Integer, Boolean> open = new HashMap<>();
    private final Map<Integer, JsonArray> reminders = new HashMap<>();
    private final Map<Integer, String> markInStockTimes = new HashMap<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private long pollingInterval = 30000;
    private long lastTime;
    private HttpServer server;

    /** Starts listening; returns this server. */
    public synchronized PartnerApiServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The base URL, without the trailing slash the app adds. */
    public synchronized String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A session logged in with this access token. */
    public synchronized void addSession(String accessToken) {
        sessions.put(accessToken, OK);
    }

    /** The session ends as if it had expired: the token is no longer known. */
    public synchronized void expireSession(String accessToken) {
        sessions.remove(accessToken);
    }

    /** The session is logged out on the server (from another device, say). */
    public synchronized void logOut(String accessToken) {
        sessions.put(accessToken, LOGGED_OUT);
    }

    /** Adds an order (JSON with "order_id") to a restaurant, or replaces it; stamps it changed now. */
    public synchronized void putOrder(int restaurantId, String orderJson) {
        JsonObject order = JsonParser.parseString(orderJson).getAsJsonObject();
        long time = now();
        order.addProperty("last_updated_time", format(time));
        String orderId = order.get("order_id").getAsString();
        orders.computeIfAbsent(restaurantId, id -> new LinkedHashMap<>()).put(orderId, new StoredOrder(order, time));
    }

    /** Opens or closes a restaurant (open restaurants are also serviceable); all start open. */
    public synchronized void setOpen(int restaurantId, boolean isOpen) {
        open.put(restaurantId, isOpen);
    }

    /** The polling interval, in ms, that fetchOrders hands out in its config. */
    public synchronized void setPollingInterval(long ms) {
        pollingInterval = ms;
    }

    /** Adds an item reminder (JSON: item_id, item_name, reminder_ids) for a restaurant. */
    public synchronized void addReminder(int restaurantId, String reminderJson, String markInStockTime) {
        reminders.computeIfAbsent(restaurantId, id -> new JsonArray()).add(JsonParser.parseString(reminderJson));
        markInStockTimes.put(restaurantId, markInStockTime);
    }

    /** The requests received on a path, oldest first. */
    public synchronized List<Request> requests(String path) {
        List<Request> matching = new ArrayList<>();
        for (Request request : requests) {
            if (request.path.equals(path)) {
                matching.add(request);
            }
        }
        return matching;
    }

    /** The "device" objects registered by deviceAdd, one per device token. */
    public synchronized List<JsonObject> devices() {
        return new ArrayList<>(devices.values());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            headers.put(header.getKey(), header.getValue().get(0));
        }
        JsonObject body;
        try (InputStream in = exchange.getRequestBody()) {
            JsonElement parsed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        Request request = new Request(path, headers, body);
        JsonObject answer;
        synchronized (this) {
            requests.add(request);
            Integer session = sessions.get(request.header("accessToken"));
            int status = session == null ? SESSION_EXPIRED : session;
            switch (path) {
                case FETCH_ORDERS:
                    answer = status == OK ? fetchOrders(body) : failure(status, "restaurantData", new JsonArray());
                    break;
                case DEVICE_ADD:
                    answer = status == OK ? addDevice(body) : failure(status, "data", null);
                    break;
                case FETCH_REMINDERS:
                    answer = status == OK ? fetchReminders(body) : failure(status, "data", null);
                    break;
                default:
                    answer = null;
            }
        }
        byte[] bytes = answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Each asked restaurant with the orders changed after its lastUpdatedTime. */
    private JsonObject fetchOrders(JsonObject body) {
        long serverTime = now();
        JsonArray restaurantData = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("restaurantTimeMap")) {
            JsonObject asked = element.getAsJsonObject();
            int restaurantId = Integer.parseInt(asked.get("restaurantId").getAsString());
            long since = parse(asked.get("lastUpdatedTime").getAsString());
            JsonArray changed = new JsonArray();
            for (StoredOrder order : orders.getOrDefault(restaurantId, new HashMap<>()).values()) {
                if (order.changed > since) {
                    changed.add(order.json);
                }
            }
            boolean isOpen = open.getOrDefault(restaurantId, true);
            JsonObject data = new JsonObject();
            data.addProperty("restaurantId", restaurantId);
            data.addProperty("isOpen", isOpen);
            data.addProperty("isServiceable", isOpen);
            data.addProperty("serverTime", format(serverTime));
            data.add("orders", changed);
            restaurantData.add(data);
        }
        JsonObject config = new JsonObject();
        config.addProperty("polling_interval", pollingInterval);
        JsonObject answer = status(OK, "success");
        answer.add("restaurantData", restaurantData);
        answer.add("config", config);
        return answer;
    }

    private JsonObject addDevice(JsonObject body) {
        JsonObject device = body.getAsJsonObject("device");
        devices.put(device.get("deviceToken").getAsString(), device);
        JsonObject data = status(OK, "device added");
        data.addProperty("data", true);
        JsonObject answer = status(OK, "success");
        answer.add("data", data);
        return answer;
    }

    /** Each asked restaurant's reminders and the time to mark their items in stock by. */
    private JsonObject fetchReminders(JsonObject body) {
        JsonObject byRestaurant = new JsonObject();
        for (JsonElement id : body.getAsJsonArray("restaurantsIds")) {
            int restaurantId = id.getAsInt();
            JsonObject restaurant = new JsonObject();
            restaurant.add("reminders", reminders.getOrDefault(restaurantId, new JsonArray()));
            restaurant.addProperty("mark_in_stock_time", markInStockTimes.get(restaurantId));
            byRestaurant.add(String.valueOf(restaurantId), restaurant);
        }
        JsonObject data = new JsonObject();
        data.addProperty("status_code", OK);
        data.addProperty("status_message", "success");
        data.add("data", byRestaurant);
        JsonObject answer = status(OK, "success");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject failure(int status, String dataKey, JsonElement data) {
        JsonObject answer = status(status, status == LOGGED_OUT ? "logged out" : "session expired");
        answer.add(dataKey, data);
        return answer;
    }

    private static JsonObject status(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", code);
        answer.addProperty("statusMessage", message);
        return answer;
    }

    /** The server's clock in seconds, one later than the last time given if the clock hasn't moved. */
    private long now() {
        lastTime = Math.max(System.currentTimeMillis() / 1000, lastTime + 1);
        return lastTime;
    }

    private static String format(long seconds) {
        return new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH).format(new Date(seconds * 1000));
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
