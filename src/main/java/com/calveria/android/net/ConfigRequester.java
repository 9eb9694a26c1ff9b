/*
 * Runs each request on one background thread, in submission order. It builds the URL, method,
 * headers and body from the request's getters, and routes every failure to the request's
 * handleError. Callers read the outcome from the request's own fields after the listener fires.
 */
package com.calveria.android.net;

import com.calveria.android.ShieldException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends requests to the server at its base URL, one at a time on a background thread; the answer
 * or the error goes to the request (ConfigRequester$1), then the caller learns that it has run.
 */
public final class ConfigRequester {
    /** The issuer of the certificate last seen on a config call. */
    static String certificateIssuer;
    /**
     * Slot 0 is null, so the mapped method values start at 1.
     */
    private static final String[] METHODS = {null, "POST", "PUT", "GET"};

    public enum Status { COMPLETED }

    public enum Result { SUCCESS }

    public interface StatusListener {
        void onStatus(Status status);
    }

    public interface ResultListener {
        void onResult(Result result);
    }

    private final String baseUrl;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ConfigRequester(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void execute(BaseRequest request, StatusListener listener) {
        // send catches every exception, so the listener is always told COMPLETED, even after an
        // error.
        executor.execute(() -> {
            send(request);
            if (listener != null) {
                listener.onStatus(Status.COMPLETED);
            }
        });
    }

    public void request(Session session, ResultListener listener) {
        executor.execute(() -> {
            send(session);
            // The listener always gets SUCCESS; a failed fetch shows only in session.error.
            listener.onResult(Result.SUCCESS);
        });
    }

    public void dispatch(BaseRequest request) {
        execute(request, null);
    }

    private void send(BaseRequest request) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(requestUrl(this, request)).openConnection();
            // A request whose getMethod chain returns null throws here; the NullPointerException
            // is reported as an unexpected error.
            String method = METHODS[ConfigRequester$3.$SwitchMap$com$shield$android$net$BaseRequest$HttpMethod[request.getMethod().ordinal()]];
            connection.setRequestMethod(method);
            if (request.getContentType() == BaseRequest.ContentType.JSON) {
                connection.setRequestProperty("Content-Type", "application/json");
            }
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                // Headers with an empty name or a null value are skipped, e.g. ContextRequest's
                // User-Agent before setUserAgent is called.
                if (!header.getKey().isEmpty() && header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // The stream starts as an in-memory buffer, so a GET hands ConfigRequester$1 an empty
            // stream that was never written rather than null.
            OutputStream output = new ByteArrayOutputStream();
            if (!method.equals("GET")) {
                connection.setDoOutput(true);
                try {
                    output = connection.getOutputStream();
                    output.write(request.body().getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    try {
                        output.close();
                    } catch (IOException ignored) {
                    }
                    connection.disconnect();
                    throw e;
                }
            }
            new ConfigRequester$1(this, connection, null, output, request).close();
        } catch (ShieldException e) {
            request.handleError(e);
        } catch (IOException e) {
            request.handleError(ShieldException.networkError(e));
        } catch (Exception e) {
            request.handleError(ShieldException.unexpectedError(e));
        }
    }

    static String readStream(ConfigRequester requester, InputStream input) throws IOException {
        if (input == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = input.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        input.close();
        // The bytes are decoded only once, at the end, so a UTF-8 character split across two 8 KiB
        // reads still decodes whole.
        return bytes.toString("UTF-8");
    }

    static String requestUrl(ConfigRequester requester, BaseRequest request) {
        String url = request.getUrl() == null ? "" : request.getUrl();
        // getEndpoint wins when set. Otherwise a url starting with "http" is used as it is, and
        // any other url is appended to the base URL. With base B, url "v1/" and path "ctx", the
        // result is B + "v1/ctx".
        String base = request.getEndpoint() != null ? request.getEndpoint() : url.startsWith("http") ? url : requester.baseUrl + url;
        return base + (request.getPath() == null ? "" : request.getPath()) + (request.getBody() == null ? "" : request.getBody());
    }
}
