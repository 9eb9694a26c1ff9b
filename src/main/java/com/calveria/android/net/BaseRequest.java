package com.calveria.android.net;

import com.calveria.android.ShieldException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * One HTTP call that ConfigRequester sends: its method, URL, headers and body, and the hooks for its
 * answer. Requests name these in three forms (getType/getMethod/..., getUrl+getPath, getBody,
 * getEndpoint+getPath); each form falls back on the next, so any one of them can be overridden.
 */
public abstract class BaseRequest {
    public enum HttpMethod { POST, PUT, GET }

    public enum ContentType { JSON }

    public HttpMethod getMethod() {
        return getType();
    }

    public HttpMethod getType() {
        return HttpMethod.GET;
    }

    public ContentType getContentType() {
        return getFormat();
    }

    public ContentType getFormat() {
        return getResponseEntity();
    }

    public ContentType getResponseEntity() {
        return null;
    }

    public HashMap<String, String> getHeaders() {
        return buildHeaders();
    }

    public HashMap<String, String> buildHeaders() {
        return new HashMap<>();
    }

    /** The headers that tell the server which app calls, and with which key. */
    public static HashMap<String, String> createHeaders(String appId, String key) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-App-Id", appId);
        headers.put("X-App-Key", key);
        return headers;
    }

    public static HashMap<String, String> commonHeaders(String appId, String key) {
        return createHeaders(appId, key);
    }

    public HashMap<String, String> buildHeaders(String endpoint, String appId) {
        return createHeaders(appId, null);
    }

    /** A URL: absolute, or relative to the requester's base URL. */
    public String getUrl() {
        return null;
    }

    /** An absolute URL that getPath() follows. */
    public String getEndpoint() {
        return null;
    }

    public String getPath() {
        return null;
    }

    /** The part of the URL after getUrl() and getPath(). */
    public String getBody() {
        return null;
    }

    /** The body: a Map sent as JSON, or text; where empty, getParams() is sent. */
    public Object getPayload() {
        return null;
    }

    public Map<String, Object> getParams() {
        return null;
    }

    public String getAppId() {
        return null;
    }

    public String getVersion() {
        return null;
    }

    public String getSignature() {
        return null;
    }

    public void setSession(String session) {
    }

    public void onResponse(String body) {
        parseResponse(body);
    }

    public void parseResponse(String body) {
    }

    public void handleError(ShieldException error) {
        onError(error);
    }

    public void onError(ShieldException error) {
    }

    String body() {
        Object payload = getPayload();
        if (payload == null || "".equals(payload)) {
            payload = getParams();
        }
        return payload instanceof Map ? new JSONObject((Map<?, ?>) payload).toString() : payload == null ? "" : payload.toString();
    }
}
