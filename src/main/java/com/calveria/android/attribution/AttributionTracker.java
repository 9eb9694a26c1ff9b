/*
 * Defines the attribution component's public contract: setup with init, then start, stop and
 * flush. It also covers sending events or attributes with or without a callback, switching
 * collection on or off and reading its status. Attribution and session requests return a Pair of a
 * JsonFlattener and the raw JSONObject. Every method except init is marked @AnyThread.
 */
package com.calveria.android.attribution;

import android.app.Activity;
import android.app.Application;
import android.util.Pair;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calveria.android.ShieldCallback;
import com.calveria.android.common.ShieldModule;
import com.calveria.android.event.AttributionEvent;
import com.calveria.android.internal.JsonFlattener;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

public interface AttributionTracker {
    @AnyThread
    void setUserId(String userId);

    @AnyThread
    void start();

    void init(Application application, ShieldModule shieldModule);

    @AnyThread
    void checkAttribution(ShieldCallback<Boolean> callback, String region);

    @AnyThread
    void handleEvent(@NonNull AttributionEvent event);

    /**
     * The activity is passed as a WeakReference, so the tracker cannot keep it alive.
     */
    @AnyThread
    void startModule(@NonNull WeakReference<Activity> activity, @NonNull ShieldModule module, @NonNull String label);

    @AnyThread
    void setEnabled(boolean enabled, @NonNull ShieldCallback<Boolean> callback);

    @AnyThread
    void getStatus(ShieldCallback<Boolean> callback);

    /**
     * params may be null, and this variant gives no result back.
     */
    @AnyThread
    void sendEvent(@NonNull String name, @Nullable HashMap<String, String> params);

    @AnyThread
    void sendEventWithCallback(@NonNull String name, @Nullable HashMap<String, String> params, @NonNull ShieldCallback<Boolean> callback);

    @AnyThread
    void flush();

    @AnyThread
    void stop();

    /**
     * On success, the callback receives both a JsonFlattener and the raw JSONObject of the
     * response.
     */
    @AnyThread
    void requestAttribution(@NonNull String path, @Nullable HashMap<String, String> params, @NonNull ShieldCallback<Pair<JsonFlattener, JSONObject>> callback);

    @AnyThread
    void requestSession(@NonNull String path, @Nullable HashMap<String, String> params, @NonNull ShieldCallback<Pair<JsonFlattener, JSONObject>> callback);

    @AnyThread
    void setDebug(boolean debug);

    @AnyThread
    void setLogging(boolean logging);

    @AnyThread
    void sendAttributes(@NonNull String name, @Nullable HashMap<String, String> attributes, @NonNull ShieldCallback<Boolean> callback);
}
