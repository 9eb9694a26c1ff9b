/*
 * Holds one module post: its user agent, target, params and collected context are set before it is
 * sent. The target is getUrl (relative to the requester's base URL unless absolute) followed by
 * the endpoint. The body is sent as JSON.
 */
package com.calveria.android.net;

import java.util.HashMap;
import java.util.Map;

/** Posts a module's context (its params and what the module collected) to the module's URL and endpoint. */
public final class ContextRequest extends BaseRequest {
    private String userAgent;
    private String url;
    private String endpoint;
    private HashMap<String, String> params = new HashMap<>();
    private HashMap<String, Object> context = new HashMap<>();

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setParams(HashMap<String, String> params) {
        // A null map here makes getPayload throw a NullPointerException when copying it.
        this.params = params;
    }

    public void setContext(HashMap<String, Object> context) {
        this.context = context;
    }

    @Override public HttpMethod getType() {
        return HttpMethod.POST;
    }

    @Override public ContentType getResponseEntity() {
        return ContentType.JSON;
    }

    @Override public HashMap<String, String> getHeaders() {
        // Only User-Agent is sent, with no app id or key headers; a null agent means the requester
        // sends no header at all.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", userAgent);
        return headers;
    }

    @Override public String getUrl() {
        return url;
    }

    @Override public String getPath() {
        return endpoint;
    }

    @Override public Map<String, Object> getPayload() {
        // Builds a fresh map on each call, and collected context overrides params that share a
        // key.
        HashMap<String, Object> payload = new HashMap<>(params);
        payload.putAll(context);
        return payload;
    }
}
