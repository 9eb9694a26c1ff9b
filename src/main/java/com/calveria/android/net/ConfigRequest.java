/*
 * Builds a POST request that expects JSON back: getPayload packs the caller-set params into one
 * JSON string under a single decoded key, and parseResponse reads five settings from the reply
 * into a JsonFlattener and keeps one nested object as response. Callers set path, url, params and
 * version before the request is sent, and getPayload needs params to be set. The outcome is read
 * from the public error and response fields and from getConfig. error and response persist between
 * calls until the next parse or error replaces them.
 */
package com.calveria.android.net;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.calveria.android.ShieldException;
import com.calveria.android.crypto.ByteEncoder;
import com.calveria.android.internal.JsonFlattener;
import com.calveria.android.internal.Logger;
import com.calveria.android.internal.NativeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public final class ConfigRequest extends BaseRequest {

    private final String appId;
    private final String signingKey;
    private final String host;
    private final Logger logger;
    /**
     * The same map is returned by every getPayload call and is refilled each time, so a map
     * returned earlier changes on the next call.
     */
    private final HashMap<String, Object> result = new HashMap<>();
    /**
     * Starts with one decoded pair added by the constructor; getHeaders and addHeaders merge into
     * it, and a later put with the same key replaces the earlier value.
     */
    private final HashMap<String, String> headers = new HashMap<>();
    /**
     * Created on the first parseResponse and kept afterwards, so its current values act as
     * defaults when a later response lacks a key.
     */
    private JsonFlattener config;
    private String path;
    private String url;
    private Map<String, Object> params;
    private String version;
    public ShieldException error;
    public JSONObject response;

    /**
     * encoding, utils and url are not stored here; the URL comes only from setUrl.
     */
    public ConfigRequest(String appId, String host, String signingKey, Logger logger, ByteEncoder encoding,
                         NativeUtils utils, String url) {
        this.signingKey = signingKey;
        this.appId = appId;
        this.host = host;
        this.logger = logger;
        headers.put(decode(""), decode(""));
    }

    @Override
    public HttpMethod getType() {
        return HttpMethod.POST;
    }

    @Override
    public ContentType getResponseEntity() {
        return ContentType.JSON;
    }

    @Override
    public HashMap<String, String> getHeaders() {
        // Common headers are merged last, so on a key clash they win over the constructor and
        // addHeaders values.
        headers.putAll(commonHeaders(appId, signingKey));
        return headers;
    }

    public void addHeaders(HashMap<String, String> newHeaders) {
        headers.putAll(newHeaders);
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * String deobfuscator: XORs each char with a fixed key.
     *
     * @param s The encoded string
     * @return decoded string
     */
    public static String decode(String s) {
        // Each char is XORed with the same 16-bit constant, so the output has the same length as
        // the input.
        StringBuilder tf = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            tf.append((char) (s.charAt(i) ^ 0xFE8D));
        }
        return tf.toString();
    }

    @Override
    public Map<String, Object> getPayload() {
        String jsonString = decode("");
        JSONObject jsonObject;

        try {
            jsonObject = new JSONObject();

            // A null value becomes JSONObject.NULL, because org.json's put with null removes the
            // key instead of writing it.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                } else {
                    jsonObject.put(entry.getKey(), JSONObject.NULL);
                }
            }
            jsonString = JSONObjectInstrumentation.toString(jsonObject);
        } catch (Exception e) {
            // On failure jsonString keeps its decoded default, and that default is still placed in
            // the payload.
            logger.error(e, decode(""), new Object[0]);
        }

        result.clear();
        result.put(decode(""), jsonString);

        return result;
    }

    @Override
    public void onError(ShieldException error) {
        if (error.kind == ShieldException.Kind.HTTP) {
            logger.error(error, decode(""), new Object[] { error.message, error.body });
        } else {
            logger.error(error, error.message, new Object[0]);
        }
        this.error = error;
    }

    @Override
    public void parseResponse(String body) {
        JSONObject responseData;

        try {
            // Cleared first so a successful parse does not leave an earlier failure in place.
            error = null;
            responseData = new JSONObject(body);
            String status = responseData.optString(decode(""), decode(""));

            if (config == null) {
                config = new JsonFlattener();
            }

            // Each setting falls back to the config's current value; for example, if the reply
            // lacks the timeout key, timeoutMs stays unchanged. The settings map to config fields
            // in the order written below.
            boolean collectLogs = responseData.optBoolean(decode(""), config.sendEnabled);
            boolean followLinks = responseData.optBoolean(decode(""), config.logEnabled);
            boolean jsonStronger = responseData.optBoolean(decode(""), config.debugMode);
            long scanMethods = responseData.optLong(decode(""), config.timeoutMs);
            boolean scanEnabled = responseData.optBoolean(decode(""), config.cacheEnabled);

            // The config is updated before the status check, so a reply with a non-matching status
            // still applies its settings.
            config.sendEnabled = collectLogs;
            config.logEnabled = followLinks;
            config.debugMode = jsonStronger;
            config.timeoutMs = scanMethods;
            config.cacheEnabled = scanEnabled;

            // On a status mismatch, error is built from a message field and response keeps its
            // previous value.
            if (!status.equals(decode(""))) {
                error = ShieldException.unexpectedError(new Throwable(
                        responseData.optString(decode(""))));
                return;
            }

            // optJSONObject yields null when the key is missing or is not an object.
            response = responseData.optJSONObject(decode(""));
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, so a malformed body leaves config
            // and response untouched.
            error = ShieldException.unexpectedError(e);
            com.calveria.android.logging.Logger.getInstance().error(e);
        }
    }

    public JsonFlattener getConfig() {
        return config;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public String getPath() {
        return this.path;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public String getAppId() {
        return this.appId;
    }

    @Override
    public String getVersion() {
        return this.version;
    }
}
