// Stand-in for the photo SDK's server and the storage its presigned URLs name (they can't be had):
// plain HTTP on loopback. It keeps what it is sent and answers from that: the users who signed up
// (each gets a user id, the enterprise of its API key and an auth key), the catalogue that a test or
// the start example seeds (category data, subcategories, overlays, backgrounds, the images of a SKU
// with their outputs and QC comments, the project and SKU of a foreign SKU id), and each image
// whose upload it presigned with the file PUT to its storage; an image is marked uploaded only once
// its file is there. A project created with its SKUs gets a project id and an id for each SKU, handed
// back beside the local id it was sent with; SKUs sent for processing are kept with their
// background. Every exchange is kept in received.
package standin.foodsdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FoodSdkServer implements AutoCloseable {

    /** One request as the server received it. */
    public static final class Exchange {
        public final String method;
        public final String path;
        public final String query;
        public final Headers headers;
        public final byte[] body;

        Exchange(String method, String path, String query, Headers headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }
    }

    public final List<Exchange> received = new CopyOnWriteArrayList<>();
    /** Users by their external user id. */
    private final Map<String, JsonObject> users = new HashMap<>();
    /** The seeded catalogue, by kind and key ("subcategories/cat_x"). */
    private final Map<String, JsonElement> catalogue = new HashMap<>();
    /** Presigned images by image id, and the files PUT to the storage by path. */
    private final Map<String, JsonObject> images = new HashMap<>();
    private final Map<String, byte[]> storage = new HashMap<>();
    /** The projects created, by project id, as they were sent. */
    private final Map<String, JsonObject> projects = new HashMap<>();
    /** The SKUs sent for processing, by SKU id, as they were sent. */
    private final Map<String, JsonObject> processedSkus = new HashMap<>();
    private final HttpServer server;

    public FoodSdkServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to give the SDK (its BASE_URL preference). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Seeds the catalogue: kind is "category" (key: category id), "subcategories" (key: product
     * category id), "overlays" (key: subcategory id and frames, as "prod_x/8") or "backgrounds"
     * (key: category), "images" (key: SKU id; a JSON array of images) or "project" (key: foreign
     * SKU id; {"data":{"projectData":…,"skuData":…}}); json is what the SDK reads under "data"
     * (and, for subcategories, beside it).
     */
    public synchronized void seed(String kind, String key, String json) {
        catalogue.put(kind + "/" + key, JsonParser.parseString(json));
    }

    /** The file PUT to the storage for an image id, or null. */
    public synchronized byte[] storedFile(String imageId) {
        JsonObject image = images.get(imageId);
        return image == null ? null : storage.get(image.get("storage_path").getAsString());
    }

    /** Whether the SDK marked the image uploaded. */
    public synchronized boolean isMarkedUploaded(String imageId) {
        JsonObject image = images.get(imageId);
        return image != null && image.get("uploaded").getAsBoolean();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = exchange.getRequestBody().readAllBytes();
        received.add(new Exchange(method, path, query, exchange.getRequestHeaders(), body));
        Map<String, String> params = params(query);
        JsonObject answer;
        synchronized (this) {
            answer = path.startsWith("/storage/") ? store(method, path, body) : answer(path, params, body);
        }
        int code = answer.has("status") ? answer.get("status").getAsInt() : 200;
        byte[] bytes = answer.size() == 0 ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, Map<String, String> params, byte[] body) {
        switch (path) {
            case "/api/nv1/user/signup-sdk": {
                JsonObject signup = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                String apiKey = signup.has("apiKey") ? signup.get("apiKey").getAsString() : "";
                if (apiKey.isEmpty() || !signup.has("externalUserId")) {
                    return status(401, "API key and external user id are needed");
                }
                String externalId = signup.get("externalUserId").getAsString();
                boolean isNew = !users.containsKey(externalId);
                JsonObject user = users.computeIfAbsent(externalId, id -> newUser(apiKey));
                JsonObject data = user.deepCopy();
                data.addProperty("is_new_system_user", isNew);
                JsonObject answer = status(200, "Signed up");
                answer.addProperty("error", false);
                answer.add("data", data);
                return answer;
            }
            case "/api/nv1/user/signup-into-sdk": {
                JsonObject map = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject user = map.has("external_id") ? users.get(map.get("external_id").getAsString()) : null;
                if (user == null) {
                    return status(404, "No such user");
                }
                JsonObject data = new JsonObject();
                data.add("auth_key", user.get("base64Token"));
                data.add("secret_key", user.get("base64Token"));
                data.add("enterprise_id", user.get("enterprise_id"));
                JsonObject answer = status(200, "Signed in");
                answer.add("data", data);
                return answer;
            }
            case "/api/nv1/category/data":
                return fromCatalogue("category/" + params.get("category_id"), params, false);
            case "/api/nv1/category/subcategories":
                return fromCatalogue("subcategories/" + params.get("prod_id"), params, true);
            case "/api/nv1/category/overlays":
                return fromCatalogue("overlays/" + params.get("prod_sub_cat_id") + "/" + params.get("no_of_frames"), params, true);
            case "/api/nv1/backgrounds":
                return fromCatalogue("backgrounds/" + params.get("category"), params, true);
            case "/api/nv1/sku/images":
            case "/api/nv1/sku/images-v2": {
                JsonElement images = catalogue.get("images/" + params.get("sku_id"));
                if (images == null) {
                    return status(404, "No images for SKU " + params.get("sku_id"));
                }
                JsonObject answer = status(200, "Fetched");
                answer.add("data", images);
                return answer;
            }
            case "/api/nv1/project/by-sku":
                return fromCatalogue("project/" + params.get("foreign_sku_id"), params, true);
            case "/api/nv1/image/presigned-url": {
                String name = params.get("image_name");
                if (name == null || name.isEmpty()) {
                    return status(400, "image_name is needed");
                }
                String imageId = UUID.randomUUID().toString();
                String storagePath = "/storage/" + imageId + "/" + name;
                JsonObject image = new JsonObject();
                image.addProperty("image_id", imageId);
                image.addProperty("presigned_url", "http://127.0.0.1:" + server.getAddress().getPort() + storagePath);
                image.addProperty("file_url", "http://127.0.0.1:" + server.getAddress().getPort() + storagePath);
                image.addProperty("storage_path", storagePath);
                image.addProperty("uploaded", false);
                images.put(imageId, image);
                JsonObject answer = status(200, "Presigned");
                answer.add("data", image);
                return answer;
            }
            case "/api/nv1/image/mark-uploaded": {
                JsonObject image = images.get(params.get("image_id"));
                if (image == null || !storage.containsKey(image.get("storage_path").getAsString())) {
                    return status(404, "No file was uploaded for this image");
                }
                image.addProperty("uploaded", true);
                return status(200, "Marked uploaded");
            }
            case "/api/nv1/projects/offline-create-project-skus": {
                JsonObject project = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject projectData = project.getAsJsonObject("projectData");
                if (projectData == null || !project.has("skuData")) {
                    return status(400, "projectData and skuData are needed");
                }
                String projectId = projectData.has("projectId") ? projectData.get("projectId").getAsString()
                        : "project-" + (projects.size() + 1);
                projects.put(projectId, project);
                JsonArray skus = new JsonArray();
                for (JsonElement element : project.getAsJsonArray("skuData")) {
                    JsonObject sku = element.getAsJsonObject();
                    JsonObject ids = new JsonObject();
                    ids.addProperty("skuId", sku.has("skuId") ? sku.get("skuId").getAsString() : projectId + "-sku-" + (skus.size() + 1));
                    ids.add("localId", sku.has("clientSkuId") ? sku.get("clientSkuId") : sku.get("uuid"));
                    skus.add(ids);
                }
                JsonObject data = new JsonObject();
                data.addProperty("projectId", projectId);
                data.addProperty("draftAvailable", false);
                data.add("skusList", skus);
                JsonObject answer = status(200, "Project created");
                answer.add("data", data);
                return answer;
            }
            case "/api/nv1/sku/process": {
                JsonObject sku = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                if (!sku.has("skuId") || !sku.has("backgroundId")) {
                    return status(400, "skuId and backgroundId are needed");
                }
                processedSkus.put(sku.get("skuId").getAsString(), sku);
                JsonObject data = new JsonObject();
                data.add("sku_id", sku.get("skuId"));
                JsonObject answer = status(200, "Processing started");
                answer.add("description", data);
                return answer;
            }
            default:
                return status(404, "No such call: " + path);
        }
    }

    /** The storage that presigned URLs name: a PUT keeps the file. */
    private JsonObject store(String method, String path, byte[] body) {
        if (!method.equals("PUT")) {
            return status(405, "Files are only PUT here");
        }
        storage.put(path, body);
        return new JsonObject();
    }

    private JsonObject fromCatalogue(String key, Map<String, String> params, boolean wrapped) {
        if (wrapped && (params.get("auth_key") == null || !isAuthKey(params.get("auth_key")))) {
            return status(401, "Unknown auth key");
        }
        JsonElement seeded = catalogue.get(key);
        if (seeded == null) {
            return status(404, "Nothing for " + key);
        }
        if (!wrapped) {
            return seeded.getAsJsonObject();
        }
        JsonObject answer = seeded.isJsonObject() ? seeded.getAsJsonObject().deepCopy() : new JsonObject();
        if (seeded.isJsonArray()) {
            answer.add("data", seeded);
        }
        answer.addProperty("status", 200);
        answer.addProperty("message", "Fetched");
        return answer;
    }

    private boolean isAuthKey(String key) {
        for (JsonObject user : users.values()) {
            if (user.get("base64Token").getAsString().equals(key)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject newUser(String apiKey) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", "user-" + (users.size() + 1));
        user.addProperty("enterprise_id", "ent-" + Integer.toHexString(apiKey.hashCode()));
        user.addProperty("enterprise_name", "Enterprise of " + apiKey);
        user.addProperty("team_name", "Team");
        user.addProperty("team_id", "team-1");
        user.addProperty("user_role", "user");
        user.addProperty("base64Token",
                Base64.getEncoder().encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8)));
        user.addProperty("check_qc", 0);
        return user;
    }

    private static JsonObject status(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
