// Stand-in for the photo SDK's server and the storage its presigned URLs name (they can't be had):
// plain HTTP on loopback. It keeps what it is sent and answers from that: the users who signed up
// (each gets a user id, the enterprise of its API key and an auth key), the catalogue that a test or
// the start example seeds (category data, subcategories, overlays, backgrounds, the images of a SKU
// with their outputs and QC comments, the project and SKU of a foreign SKU id), and each image
// whose upload it presigned with the file PUT to its storage; an image is marked uploaded only once
// its file is there. Every exchange is kept in received.
// The shoot flow's calls: a project is created with an id for it and for each SKU it carries (a
// local id sent twice means a draft is there); classification decodes the image it is sent and
// decides from its mean brightness (an image that is no picture is refused with 400, "no food item";
// one darker than DARK_LIMIT fails as too dark; any other passes, in the subcategory it was sent);
// processing needs the image's uploaded file and keeps a copy of it as the output for the background
// asked (it paints no background); mark-done marks a SKU's processed images done; failure dumps are
// kept. The upload service's call: a created SKU sent for processing keeps the background asked.
package standin.foodsdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.imageio.ImageIO;

// Classification (classify/image) is a plain rule on the uploaded photo: one whose mean brightness
// is below DARK_LIMIT (0-255), or that is no image, is "failed"; any other is "passed". A project
// sent for processing (sku/process-state) is kept with its background id.
public final class FoodSdkServer implements AutoCloseable {

    /** Mean brightness (0-255) under which a photo is classified as failed (too dark). */
    public static final int DARK_LIMIT = 64;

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
    /** Server project ids by the local id they were created for; SKUs by server id. */
    private final Map<String, String> projects = new HashMap<>();
    private final Map<String, JsonObject> skus = new HashMap<>();
    /** The classification-failure dumps received. */
    public final List<JsonObject> failureDumps = new CopyOnWriteArrayList<>();
    /** The projects sent for processing: project id to background id. */
    private final Map<String, String> processedProjects = new HashMap<>();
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
     * (key: category, or prodCatId as the flows send it), "images" (key: SKU id; a JSON array of images) or "project" (key: foreign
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
        byte[] stored;
        synchronized (this) {
            stored = method.equals("GET") ? storage.get(path) : null;
        }
        if (stored != null) {
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, stored.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(stored);
            }
            return;
        }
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
                return fromCatalogue("backgrounds/" + params.getOrDefault("category", params.get("prodCatId")), params, true);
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
            case "/api/nv1/classify/image": {
                Map<String, byte[]> parts = multipart(body);
                if (!parts.containsKey("api_key") || parts.get("api_key").length == 0) {
                    return status(401, "An API key is needed");
                }
                if (!parts.containsKey("input_image")) {
                    return status(400, "input_image is needed");
                }
                int brightness = meanBrightness(parts.get("input_image"));
                boolean passed = brightness >= DARK_LIMIT;
                JsonObject check = new JsonObject();
                check.addProperty("title", brightness < 0 ? "Not an image" : passed ? "Well lit" : "Too dark");
                check.addProperty("description", "Mean brightness " + brightness + ", at least " + DARK_LIMIT + " passes");
                check.addProperty("status", passed ? "passed" : "failed");
                JsonObject classified = new JsonObject();
                classified.addProperty("category", new String(parts.getOrDefault("category_id", new byte[0]), StandardCharsets.UTF_8));
                classified.addProperty("sub_cat_id", "prod_foodplate");
                classified.addProperty("sub_category_name", "Plate");
                classified.addProperty("overlay_id", "");
                JsonObject data = new JsonObject();
                data.addProperty("classification_status", passed ? "passed" : "failed");
                data.addProperty("tap_slot_name", "");
                data.add("classification_result", classified);
                JsonArray result = new JsonArray();
                result.add(check);
                data.add("result", result);
                JsonObject inner = status(200, "Classified");
                inner.add("data", data);
                JsonObject answer = new JsonObject();
                answer.addProperty("body", inner.toString());
                return answer;
            }
            case "/api/nv1/sku/process-state": {
                String projectId = params.get("project_id");
                if (params.get("auth_key") == null || params.get("auth_key").isEmpty()
                        || projectId == null || params.get("background_id") == null) {
                    return status(400, "auth_key, project_id and background_id are needed");
                }
                if (!projects.containsValue(projectId)) {
                    return status(404, "No such project: " + projectId);
                }
                processedProjects.put(projectId, params.get("background_id"));
                JsonObject answer = status(200, "Processing started");
                answer.add("data", new JsonObject());
                return answer;
            }
            case "/api/nv1/image/presigned-url": {
                String name = params.get("image_name");
                if (name == null || name.isEmpty()) {
                    return status(400, "image_name is needed");
                }
                String imageId = UUID.randomUUID().toString();
                String storagePath = "/storage/" + imageId + "/" + name;
                JsonObject image = new JsonObject();
                image.addProperty("image_id", imageId);
                image.addProperty("presigned_url", storageUrl(storagePath));
                image.addProperty("file_url", storageUrl(storagePath));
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
            case "/api/nv1/projects/offline-create-project-skus":
                return createProject(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            case "/api/nv1/classify/v2":
                return classify(multipart(body));
            case "/api/nv1/classify/failed-dump": {
                failureDumps.add(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
                return status(200, "Dump saved");
            }
            case "/api/nv1/process/single-image":
                return process(params.get("image_url"), params.get("background_id"), params.get("sku_id"));
            case "/api/nv1/process/stable-diffusion": {
                JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                return process(request.get("image_url").getAsString(), request.get("prompt_id").getAsString(),
                        request.get("sku_id").getAsString());
            }
            case "/api/nv1/process/mark-done": {
                JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject sku = skus.get(request.get("sku_id").getAsString());
                if (sku == null) {
                    return status(404, "No such SKU");
                }
                for (JsonElement imageId : request.getAsJsonArray("image_list")) {
                    JsonObject image = images.get(imageId.getAsString());
                    if (image == null || !image.has("output_image")) {
                        return status(400, "Image " + imageId.getAsString() + " is not processed");
                    }
                    image.addProperty("done", true);
                }
                sku.addProperty("done", true);
                return status(200, "Marked done");
            }
            case "/api/nv1/sku/process": {
                JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject sku = request.has("skuId") ? skus.get(request.get("skuId").getAsString()) : null;
                if (sku == null || !request.has("backgroundId")) {
                    return status(404, "No such SKU, or no background");
                }
                sku.add("background_id", request.get("backgroundId"));
                JsonObject data = new JsonObject();
                data.add("sku_id", request.get("skuId"));
                JsonObject answer = status(200, "Processing started");
                answer.add("description", data);
                return answer;
            }
            default:
                return status(404, "No such call: " + path);
        }
    }

    /** Whether the SKU with this server id was marked done. */
    public synchronized boolean isSkuDone(String skuId) {
        JsonObject sku = skus.get(skuId);
        return sku != null && sku.has("done");
    }

    private JsonObject createProject(JsonObject body) {
        JsonObject projectData = body.getAsJsonObject("projectData");
        String localId = projectData.has("clientProjectId") ? projectData.get("clientProjectId").getAsString()
                : projectData.get("uuid").getAsString();
        boolean draftAvailable = projects.containsKey(localId);
        String projectId = projects.computeIfAbsent(localId, id -> "project-" + (projects.size() + 1));
        JsonArray skusList = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("skuData")) {
            JsonObject skuData = element.getAsJsonObject();
            String skuLocalId = skuData.has("clientSkuId") ? skuData.get("clientSkuId").getAsString()
                    : skuData.get("uuid").getAsString();
            String skuId = "sku-" + (skus.size() + 1);
            JsonObject sku = new JsonObject();
            sku.addProperty("skuId", skuId);
            sku.addProperty("localId", skuLocalId);
            sku.addProperty("projectId", projectId);
            skus.put(skuId, sku);
            skusList.add(sku.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.addProperty("projectId", projectId);
        data.addProperty("draftAvailable", draftAvailable);
        data.add("skusList", skusList);
        JsonObject answer = status(200, "Project created");
        answer.add("data", data);
        return answer;
    }

    private JsonObject classify(Map<String, byte[]> parts) {
        int brightness = parts.containsKey("image_file") ? meanBrightness(parts.get("image_file")) : -1;
        if (brightness < 0) {
            return status(400, "No food item detected");
        }
        boolean dark = brightness < DARK_LIMIT;
        JsonArray result = new JsonArray();
        result.add(check("Food item", "passed", "A food item is in the photo"));
        result.add(check("Lighting", dark ? "failed" : "passed",
                dark ? "The photo is too dark, shoot in brighter light" : "The photo is well lit"));
        String subCategory = parts.containsKey("prod_sub_cat_id")
                ? new String(parts.get("prod_sub_cat_id"), StandardCharsets.UTF_8) : "prod_foodplate";
        JsonObject classification = new JsonObject();
        classification.addProperty("category", new String(parts.get("prod_cat_id"), StandardCharsets.UTF_8));
        classification.addProperty("sub_category", subCategory);
        JsonObject sampleShots = new JsonObject();
        sampleShots.addProperty("title", "Sample shots");
        sampleShots.addProperty("info", "Well lit photos of a dish");
        sampleShots.add("images", new JsonArray());
        JsonObject data = new JsonObject();
        data.addProperty("classification_status", dark ? "failed" : "passed");
        data.add("classification_result", classification);
        data.add("result", result);
        data.addProperty("response", result.toString());
        data.add("sample_shots", sampleShots);
        JsonObject answer = status(200, "Classified");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject check(String title, String status, String description) {
        JsonObject check = new JsonObject();
        check.addProperty("title", title);
        check.addProperty("status", status);
        check.addProperty("description", description);
        return check;
    }

    /** Processes the uploaded image that imageUrl names for a background: its output is a copy. */
    private JsonObject process(String imageUrl, String backgroundId, String skuId) {
        String storagePath = imageUrl == null ? "" : URI.create(imageUrl).getPath();
        JsonObject image = null;
        for (JsonObject candidate : images.values()) {
            if (candidate.get("storage_path").getAsString().equals(storagePath)) {
                image = candidate;
            }
        }
        if (image == null || !storage.containsKey(storagePath) || !skus.containsKey(skuId)) {
            return status(404, "No uploaded image of this SKU at " + imageUrl);
        }
        String outputPath = "/storage/processed/" + backgroundId + storagePath.substring(storagePath.lastIndexOf('/'));
        storage.put(outputPath, storage.get(storagePath));
        String output = storageUrl(outputPath);
        image.addProperty("output_image", output);
        image.addProperty("sku_id", skuId);
        JsonObject data = new JsonObject();
        data.addProperty("image_id", image.get("image_id").getAsString());
        data.addProperty("output_image", output);
        data.addProperty("output_watermark", output);
        data.addProperty("output_image_lres", output);
        data.addProperty("output_image_render_url", output);
        data.addProperty("remove_bg_url", output);
        JsonObject answer = status(200, "Processed");
        answer.add("data", data);
        return answer;
    }

    /** The URL of a storage path, its name encoded. */
    private String storageUrl(String storagePath) {
        try {
            return new URI("http", null, "127.0.0.1", server.getAddress().getPort(), storagePath, null, null).toASCIIString();
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The background a project was sent for processing with, or null. */
    public synchronized String processedBackground(String projectId) {
        return processedProjects.get(projectId);
    }

    /** A multipart/form-data body's parts by field name. */
    private static Map<String, byte[]> multipart(byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int lineEnd = text.indexOf("\r\n");
        if (lineEnd < 0) {
            return parts;
        }
        String delimiter = "\r\n" + text.substring(0, lineEnd);
        int start = lineEnd + 2;
        while (true) {
            int end = text.indexOf(delimiter, start);
            if (end < 0) {
                break;
            }
            String part = text.substring(start, end);
            int split = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (split > 0 && nameAt >= 0 && nameAt < split) {
                String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
                parts.put(name, part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1));
            }
            start = end + delimiter.length() + 2;
        }
        return parts;
    }

    /** The mean of the photo's pixels' brightness (0-255), or -1 when it is no image. */
    private static int meanBrightness(byte[] photo) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(photo));
            if (image == null) {
                return -1;
            }
            long sum = 0;
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    int rgb = image.getRGB(x, y);
                    sum += (((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
                }
            }
            return (int) (sum / ((long) image.getWidth() * image.getHeight()));
        } catch (IOException e) {
            return -1;
        }
    }

    /** The storage that presigned URLs name: a PUT keeps the file (a GET, in handle, gives it). */
    private JsonObject store(String method, String path, byte[] body) {
        if (!method.equals("PUT")) {
            return status(method.equals("GET") ? 404 : 405, "Files are only PUT here, and got once there");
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
