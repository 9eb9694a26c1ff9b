// Stand-in for the complaints GraphQL endpoint (a server that can't be had here): a loopback HTTP
// server that keeps complaints and customer ratings per restaurant and answers the
// pollComplaintOrders query for the restaurant ids it is sent; an unknown access token gets a
// GraphQL error with status 401.
package standin.complaints;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves POST /query on 127.0.0.1 at an ephemeral port. The query's restaurantIds list picks the
 * restaurants, and each of its complaints and ratings selections names the fields answered.
 */
public class ComplaintsServer implements Closeable {

    private static final Pattern RESTAURANT_IDS = Pattern.compile("pollComplaintOrders\\s*\\(\\s*restaurantIds\\s*:\\s*\\[([^\\]]*)\\]");

    private final HttpServer server;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** Per restaurant id, its complaints and its ratings, each by complaint id. */
    private final Map<String, Map<String, JsonObject>> complaints = new LinkedHashMap<>();
    private final Map<String, Map<String, JsonObject>> ratings = new LinkedHashMap<>();

    public ComplaintsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/query", this::handle);
        server.start();
    }

    /** The GraphQL endpoint's address, the app's graphQlUrl setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/query";
    }

    /** Lets requests carrying this access token through. */
    public void acceptToken(String token) {
        tokens.add(token);
    }

    /** A customer's complaint on an order of a restaurant. */
    public synchronized void addComplaint(int restaurantId, String complaintId, String orderId) {
        JsonObject complaint = new JsonObject();
        complaint.addProperty("complaintId", complaintId);
        complaint.addProperty("orderId", orderId);
        complaint.addProperty("restaurantId", String.valueOf(restaurantId));
        complaints.computeIfAbsent(String.valueOf(restaurantId), id -> new LinkedHashMap<>()).put(complaintId, complaint);
    }

    /**
     * A customer's rating on a complaint at the given time; a later rating of the same complaint
     * revises it, and the first one stays as the oldest.
     */
    public synchronized void rate(int restaurantId, String complaintId, String orderId, String customerName, int rating, long epoch) {
        Map<String, JsonObject> restaurantRatings = ratings.computeIfAbsent(String.valueOf(restaurantId), id -> new LinkedHashMap<>());
        JsonObject entry = restaurantRatings.get(complaintId);
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("complaintId", complaintId);
            entry.addProperty("orderId", orderId);
            entry.addProperty("restaurantId", String.valueOf(restaurantId));
            entry.addProperty("customerName", customerName);
            entry.addProperty("oldestRating", rating);
            entry.addProperty("oldestRatingEpoch", epoch);
            restaurantRatings.put(complaintId, entry);
        }
        entry.addProperty("latestRating", rating);
        entry.addProperty("latestRatingEpoch", epoch);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, new JsonObject());
            return;
        }
        String query = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("query").getAsString();
        Matcher ids = RESTAURANT_IDS.matcher(query);
        if (!tokens.contains(String.valueOf(exchange.getRequestHeaders().getFirst("access_token")))) {
            send(exchange, 200, error("Unauthorized", "access token is not valid", 401));
        } else if (!ids.find()) {
            send(exchange, 200, error("Cannot query this field", "only pollComplaintOrders is served", 400));
        } else {
            JsonObject poll = new JsonObject();
            synchronized (this) {
                poll.add("complaints", select(complaints, ids.group(1), selection(query, "complaints")));
                poll.add("ratings", select(ratings, ids.group(1), selection(query, "ratings")));
            }
            JsonObject data = new JsonObject();
            data.add("pollComplaintOrders", poll);
            JsonObject body = new JsonObject();
            body.add("data", data);
            send(exchange, 200, body);
        }
    }

    /** The field names inside "name { ... }" of the query, or null when it is not asked for. */
    private static String[] selection(String query, String name) {
        Matcher fields = Pattern.compile(name + "\\s*\\{([^}]*)\\}").matcher(query);
        return fields.find() ? fields.group(1).trim().split("\\s+") : null;
    }

    /** The asked fields of every stored entry of the listed restaurants. */
    private static JsonArray select(Map<String, Map<String, JsonObject>> store, String restaurantIds, String[] fields) {
        if (fields == null) {
            return null;
        }
        JsonArray answer = new JsonArray();
        for (String id : restaurantIds.split(",")) {
            Map<String, JsonObject> entries = store.get(id.trim());
            if (entries == null) {
                continue;
            }
            for (JsonObject entry : entries.values()) {
                JsonObject selected = new JsonObject();
                for (String field : fields) {
                    selected.add(field, entry.get(field));
                }
                answer.add(selected);
            }
        }
        return answer;
    }

    private static JsonObject error(String message, String detail, int statusCode) {
        JsonObject extensions = new JsonObject();
        extensions.addProperty("message", detail);
        extensions.addProperty("StatusCode", statusCode);
        JsonArray path = new JsonArray();
        path.add("pollComplaintOrders");
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.add("path", path);
        error.add("extensions", extensions);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        body.add("data", null);
        return body;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
