// Stand-in for the device-check SDK's server (it can't be had): HTTPS on loopback, with a self-signed
// certificate for 127.0.0.1 that the JDK's keytool makes at start; socketFactory() trusts it. It keeps
// one JSON document per path: PUT and POST merge the JSON object they carry into it and answer each
// key they brought with true; GET answers the document, or 404 where nothing was received. Every
// exchange is kept in received.
package standin.devicecheck;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public final class DeviceCheckServer implements AutoCloseable {
    private static final char[] PASSWORD = "standin".toCharArray();

    /** One request as the server received it. */
    public static final class Exchange {
        public final String method;
        public final String path;
        public final Headers headers;
        public final String body;

        Exchange(String method, String path, Headers headers, String body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }

    public final List<Exchange> received = new CopyOnWriteArrayList<>();
    private final Map<String, JsonObject> documents = new ConcurrentHashMap<>();
    private final SSLContext ssl;
    private final HttpsServer server;

    public DeviceCheckServer() throws Exception {
        File store = File.createTempFile("devicecheck", ".p12");
        store.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "server", "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                "-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", new String(PASSWORD)).redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, PASSWORD);
        }
        store.delete();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(keys, PASSWORD);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        trustManagers.init(keys);
        ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to give the SDK. */
    public String baseUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Sockets that trust this server's certificate (for HttpsURLConnection.setDefaultSSLSocketFactory). */
    public SSLSocketFactory socketFactory() {
        return ssl.getSocketFactory();
    }

    /** Merges a JSON object into the document at path, as a PUT does. */
    public synchronized JsonObject store(String path, String json) {
        JsonObject document = documents.computeIfAbsent(path, p -> new JsonObject());
        JsonObject stored = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            document.add(entry.getKey(), entry.getValue());
            stored.addProperty(entry.getKey(), true);
        }
        return stored;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.add(new Exchange(method, path, exchange.getRequestHeaders(), body));
        int code = 200;
        String answer;
        if (method.equals("GET")) {
            JsonObject document;
            synchronized (this) {
                document = documents.get(path);
            }
            code = document == null ? 404 : 200;
            answer = document == null ? "{}" : document.toString();
        } else {
            try {
                answer = store(path, body).toString();
            } catch (RuntimeException e) {
                code = 400;
                answer = "{}";
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
