/*
 * Builds a PUT request with an empty payload whose response body is ignored. The URL comes from a
 * decoded template formatted with the secret and a retry flag of 0 or 1, which setRetry controls.
 * Errors are only logged to the global logger, and getHeaders returns a fresh copy each call.
 */
package com.calveria.android.net;

import com.calveria.android.ShieldException;

import java.util.HashMap;
import java.util.Map;

public final class EventRequest extends BaseRequest {
    private final String baseHost;
    private final String appId;
    private final String secret;
    private String path;
    private String version;
    /**
     * Passed to the URL template as its second format argument: 0 on a first send, 1 after
     * setRetry(true).
     */
    private int attempt = 0x00;

    public EventRequest(String appId, String baseHost, String secret) {
        this.secret = secret;
        this.appId = appId;
        this.baseHost = baseHost;
    }

    @Override public HttpMethod getType() {
        return HttpMethod.PUT;
    }

    @Override public ContentType getResponseEntity() {
        return ContentType.JSON;
    }

    @Override public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override public String getUrl() {
        String originalData = decode("");
        Object[] formattableArgs =
                new Object[] { this.secret, this.attempt };

        // The arguments fill the template in order, the secret and then the attempt; for example,
        // after setRetry(true) the second argument is 1.
        return String.format(originalData, formattableArgs);
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override public String getAppId() {
        return this.appId;
    }

    @Override public HashMap<String, String> getHeaders() {
        // A new map is made for each call, so changes by the caller don't reach later calls.
        return new HashMap<>(commonHeaders(appId, secret));
    }

    /**
     * sets whether or not this is a retry event.
     */
    public void setRetry(boolean isRetry) {
        if (isRetry) {
            this.attempt = 0x01;
        } else {
            this.attempt = 0x00;
        }
    }

    @Override public Map<String, Object> getPayload() {
        return new HashMap<>();
    }

    @Override public void parseResponse(String body) {
    }

    @Override public void onError(ShieldException error) {
        com.calveria.android.logging.Logger.getInstance().error(error);
    }

    /**
     * String deobfuscator: XORs each char with a 16-bit LFSR keystream.
     *
     * @param s The encoded string
     * @return decoded string
     */
    public static String decode(String s) {
        // The fixed seed restarts the keystream on every call. Char i is XORed with the state
        // after i+1 steps, so equal chars at different positions give different results.
        int seed = 0xE107;
        StringBuilder tf = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // The feedback bit XORs bits 0, 2, 3 and 5 of the state and is shifted into bit 15;
            // the char cast keeps the state at 16 bits.
            int bit = seed ^ seed >> 2 ^ seed >> 3 ^ seed >> 5;
            seed = (char) (seed >> 1 | (char) (bit & 1) << 15);
            tf.append((char) (s.charAt(i) ^ seed));
        }
        return tf.toString();
    }
}
