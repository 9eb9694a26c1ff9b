/*
 * Builds a GET request with no payload and a null response content type. getPath picks one of two
 * decoded paths by comparing a decoded value with expectedDigest, ignoring case. getUrl formats
 * appId into a decoded template, and in debug mode appends the current milliseconds so each call
 * yields a different URL. parseResponse logs the body to two loggers and parses it into response.
 * Failures land in the public error field, which onError also sets after logging.
 */
package com.calveria.android.net;

import com.calveria.android.Shield;
import com.calveria.android.ShieldException;
import com.calveria.android.internal.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ShieldRequest2 extends BaseRequest {

    private final String appId;
    private final String baseUrl;
    private final Logger logger;
    private final String expectedDigest;
    private final String signingKey;
    public ShieldException error;
    public JSONObject response;
    private String version;

    private boolean debug;

    public ShieldRequest2(String appId,
                   String baseUrl,
                   String expectedDigest,
                   boolean debug,
                   Logger logger,
                   String signingKey) {
        this.appId = appId;
        this.baseUrl = baseUrl;
        this.expectedDigest = expectedDigest;
        this.logger = logger;
        this.debug = debug;
        this.signingKey = signingKey;
    }

    @Override public HashMap<String, String> getHeaders() {
        return new HashMap<>(commonHeaders(appId, signingKey));
    }

    @Override public HttpMethod getType() {
        return HttpMethod.GET;
    }

    @Override public ContentType getResponseEntity() {
        return null;
    }

    @Override public String getAppId() {
        return this.appId;
    }

    @Override public Map<String, Object> getPayload() {
        return null;
    }

    @Override public String getPath() {
        // The comparison ignores case, so an expectedDigest that differs only in letter case still
        // selects the first path.
        if (decode("").equalsIgnoreCase(this.expectedDigest)) {
            return decode("");
        } else {
            return decode("");
        }
    }

    @Override public String getUrl() {
        // in debug mode the current time is appended to the URL template
        if (this.debug) {
            // The time is appended after decoding and before formatting, so it becomes part of the
            // format string and appId fills the template's placeholder.
            return String
                    .format(decode("")
                            + System.currentTimeMillis(),
                    appId);
        } else {
            return String.format(decode(""), appId);
        }
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public void parseResponse(String body) {
        try {
            Logger.withLevel(Shield.LOG_LEVEL).debug(body, new Object[0]);
            // Reset before parsing so a good body clears an earlier error; a bad body leaves
            // response unchanged.
            this.error = null;
            com.calveria.android.logging.Logger.getInstance().debug(body, new Object[0]);
            this.response = new JSONObject(body);
        } catch (Exception e) {
            // Any exception, including a JSON parse failure, is wrapped as an unexpected error.
            this.error = ShieldException.unexpectedError(e);
        }
    }

    @Override
    public void onError(ShieldException error) {
        // HTTP errors are logged with their message and body as format arguments; other kinds log
        // the message alone.
        if (error.kind == ShieldException.Kind.HTTP) {
            logger.error(error, decode(""), new Object[] { error.message, error.body });
        } else {
            logger.error(error, error.message, new Object[0]);
        }
        this.error = error;
    }

    /**
     * String deobfuscator: XORs each char with a 16-bit LFSR keystream.
     *
     * @param s The encoded string
     * @return decoded string
     */
    public static String decode(String s) {
        // Same LFSR step as the other request classes but a different seed, so the same input
        // decodes differently here.
        int seed = 0x2081;
        StringBuilder tf = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            int bit = seed ^ seed >> 2 ^ seed >> 3 ^ seed >> 5;
            seed = (char) (seed >> 1 | (char) (bit & 1) << 15);
            tf.append((char) (s.charAt(i) ^ seed));
        }
        return tf.toString();
    }
}
