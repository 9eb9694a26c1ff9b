/*
 * Routes the tracker's API onto the shared requester's one background thread, and gates event
 * posts on a switchable enabled flag. Calls that take a callback report back on that requester
 * thread, not on the caller's.
 */
package com.calveria.android.attribution;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.calveria.android.Shield;
import com.calveria.android.ShieldCallback;
import com.calveria.android.common.ShieldModule;
import com.calveria.android.crypto.ByteEncoder;
import com.calveria.android.event.AttributionEvent;
import com.calveria.android.internal.CallableTask;
import com.calveria.android.internal.JsonFlattener;
import com.calveria.android.internal.Logger;
import com.calveria.android.internal.NativeUtils;
import com.calveria.android.internal.SessionInfo;
import com.calveria.android.internal.SystemUtils;
import com.calveria.android.net.ConfigRequest;
import com.calveria.android.net.ConfigRequester;
import com.calveria.android.net.ContextRequest;
import com.calveria.android.net.JsonRequest;
import com.calveria.android.net.Session;
import com.calveria.android.net.SignatureRequest;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/**
 * The SDK's tracker, set up from Shield. Events and module context first fetch the remote params
 * (PrefsSyncer), which fill a task (AttributionManager$6); the task then sends the event ($12, $13)
 * or the module's context ($14). No anonymous classes here: javac would name them like those files.
 */
public final class AttributionManager implements AttributionTracker {
    /**
     * A single worker, so the tasks handed to it run one at a time, in the order they are queued.
     */
    private final ExecutorService executor = new SystemUtils.FixedThreadPool(1, "shield-tracker-");
    private final ContextRequest contextRequest = new ContextRequest();
    /**
     * Volatile because setDebug and setLogging replace it from any thread while post and
     * requestConfig read it.
     */
    private volatile Logger logger = Logger.withLevel(Shield.LOG_LEVEL);
    private Shield shield;
    private ParamsProvider params;
    private String userId;
    private volatile boolean enabled = true;

    /**
     * Give package code the one shared ContextRequest and the tracker's executor.
     */
    static ContextRequest access$6100(AttributionManager manager) {
        return manager.contextRequest;
    }

    static ExecutorService access$6200(AttributionManager manager) {
        return manager.executor;
    }

    ConfigRequester getDispatcher() {
        return shield.requester;
    }

    @Override public void init(Application application, ShieldModule module) {
        // Shield.init must run first: before it, getInstance returns null and shield.appId throws
        // NullPointerException.
        shield = Shield.getInstance();
        params = new PrefsSyncer(new Session(shield.appId, shield.secret), shield.requester,
                application.getSharedPreferences("shield_params", Context.MODE_PRIVATE));
    }

    @Override public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override public void start() {
        // Fetches the params ahead of time, with no task to run once they arrive.
        params.fetchParams(null);
    }

    @Override public void flush() {
        params.clearParams();
    }

    @Override public void stop() {
        executor.shutdown();
    }

    @Override public void checkAttribution(ShieldCallback<Boolean> callback, String region) {
        SignatureRequest request = new SignatureRequest(shield.appId, region, shield.secret);
        // The listener runs on the requester's thread after send; request.error is set by the
        // request's error hook, and success is read otherwise.
        getDispatcher().execute(request, status -> {
            if (request.error != null) {
                callback.onFailure(request.error);
            } else {
                callback.onSuccess(request.success);
            }
        });
    }

    @Override public void handleEvent(AttributionEvent event) {
        sendEvent(event.name, event.params);
    }

    @Override public void startModule(WeakReference<Activity> activity, ShieldModule module, String label) {
        run(new AttributionManager$14(this, module, activity, label));
    }

    @Override public void setEnabled(boolean enabled, ShieldCallback<Boolean> callback) {
        // The flag only stops later post calls; the callback gets the new value at once, on the
        // caller's thread.
        this.enabled = enabled;
        callback.onSuccess(enabled);
    }

    @Override public void getStatus(ShieldCallback<Boolean> callback) {
        callback.onSuccess(enabled);
    }

    @Override public void sendEvent(String name, HashMap<String, String> params) {
        // Same as sendEventWithCallback with a null callback, so the result is dropped.
        run(new AttributionManager$12(this, null, name, params));
    }

    @Override public void sendEventWithCallback(String name, HashMap<String, String> params, ShieldCallback<Boolean> callback) {
        run(new AttributionManager$13(this, callback, name, params));
    }

    @Override public void sendAttributes(String name, HashMap<String, String> attributes, ShieldCallback<Boolean> callback) {
        // Posts at once without waiting for the remote params, with no User-Agent and a null
        // endpoint.
        post(shield.appId, null, null, name, attributes, callback);
    }

    @Override public void requestAttribution(String path, HashMap<String, String> params, ShieldCallback<Pair<JsonFlattener, JSONObject>> callback) {
        // Copies the caller's map so later changes on either side don't reach the request; null
        // becomes an empty map.
        requestConfig(path, params == null ? new HashMap<>() : new HashMap<>(params), callback);
    }

    @Override public void requestSession(String path, HashMap<String, String> params, ShieldCallback<Pair<JsonFlattener, JSONObject>> callback) {
        HashMap<String, Object> payload = params == null ? new HashMap<>() : new HashMap<>(params);
        // Session keys are put after the caller's params, so on a shared key the session value
        // wins, e.g. the caller's "os" is replaced by the session's "os".
        JSONObject session = new SessionInfo().buildPayload();
        for (Iterator<String> keys = session.keys(); keys.hasNext(); ) {
            String key = keys.next();
            payload.put(key, session.opt(key));
        }
        requestConfig(path, payload, callback);
    }

    @Override public void setDebug(boolean debug) {
        // Also changes the global Shield.LOG_LEVEL, so loggers made later with Shield.LOG_LEVEL
        // pick up the level. DEBUG (3) lets debug() messages through; INFO (4) drops them.
        Shield.LOG_LEVEL = debug ? Log.DEBUG : Log.INFO;
        logger = Logger.withLevel(Shield.LOG_LEVEL);
    }

    @Override public void setLogging(boolean logging) {
        // ASSERT (7) is above ERROR (6), the highest priority Logger prints, so turning logging
        // off silences all of this tracker's log output.
        Shield.LOG_LEVEL = logging ? Log.INFO : Log.ASSERT;
        logger = Logger.withLevel(Shield.LOG_LEVEL);
    }

    /** Sends an event once the remote params are in (AttributionManager$12, $13). */
    Void postEvent(String userAgent, String endpoint, boolean retryable, String appId, String eventName, HashMap params, ShieldCallback callback) {
        // Returns null so the method fits a task that returns Void.
        post(appId, userAgent, endpoint, eventName, params, callback);
        return null;
    }

    private void run(CallableTask task) {
        // The task runs only after fetchParams completes, so every event goes out after the params
        // have been fetched.
        params.fetchParams(new AttributionManager$6(this, task));
    }

    private void post(String appId, String userAgent, String endpoint, String name, HashMap<String, String> params, ShieldCallback<Boolean> callback) {
        // When disabled, no request is built and the callback hears false as a success, not a
        // failure.
        if (!enabled) {
            if (callback != null) {
                callback.onSuccess(false);
            }
            return;
        }
        JsonRequest request = new JsonRequest(appId, endpoint, logger, new ByteEncoder(), null, shield.secret);
        HashMap<String, Object> payload = params == null ? new HashMap<>() : new HashMap<>(params);
        // "name" and "userId" are set after the copy, so they override caller params with the same
        // keys; with params {"name":"a"} and name "signup" the body has "signup".
        payload.put("name", name);
        if (userId != null) {
            payload.put("userId", userId);
        }
        request.encodeParams(payload);
        if (userAgent != null) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("User-Agent", userAgent);
            request.addHeaders(headers);
        }
        getDispatcher().execute(request, status -> {
            // Without a callback, the outcome of the post is dropped.
            if (callback == null) {
                return;
            }
            if (request.error != null) {
                callback.onFailure(request.error);
            } else {
                callback.onSuccess(request.success);
            }
        });
    }

    private void requestConfig(String path, HashMap<String, Object> payload, ShieldCallback<Pair<JsonFlattener, JSONObject>> callback) {
        ConfigRequest request = new ConfigRequest(shield.appId, shield.baseUrl, shield.secret, logger, new ByteEncoder(), new NativeUtils(), shield.baseUrl);
        request.setPath(path);
        request.setParams(payload);
        getDispatcher().execute(request, status -> {
            if (request.error != null) {
                callback.onFailure(request.error);
            } else {
                // On success the callback gets the parsed config together with the raw JSON
                // response.
                callback.onSuccess(new Pair<>(request.getConfig(), request.response));
            }
        });
    }
}
