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
    void setUserId(String s);

    @AnyThread
    void start();

    void init(Application application, ShieldModule shieldModule);

    @AnyThread
    void checkAttribution(ShieldCallback<Boolean> shieldCallback, String s);

    @AnyThread
    void handleEvent(@NonNull AttributionEvent e);

    @AnyThread
    void startModule(@NonNull WeakReference<Activity> ref, @NonNull ShieldModule m, @NonNull String s);

    @AnyThread
    void setEnabled(boolean b, @NonNull ShieldCallback<Boolean> callback);

    @AnyThread
    void getStatus(ShieldCallback<Boolean> callback);

    @AnyThread
    void sendEvent(@NonNull String s, @Nullable HashMap<String, String> h);

    @AnyThread
    void sendEventWithCallback(@NonNull String s, @Nullable HashMap<String, String> h, @NonNull ShieldCallback<Boolean> c);

    @AnyThread
    void flush();

    @AnyThread
    void stop();

    @AnyThread
    void requestAttribution(@NonNull String s, @Nullable HashMap<String, String> h, @NonNull ShieldCallback<Pair<JsonFlattener, JSONObject>> c);

    @AnyThread
    void requestSession(@NonNull String s, @Nullable HashMap<String, String> h, @NonNull ShieldCallback<Pair<JsonFlattener, JSONObject>> c);

    @AnyThread
    void setDebug(boolean b);

    @AnyThread
    void setLogging(boolean b);

    @AnyThread
    void sendAttributes(@NonNull String s, @Nullable HashMap<String, String> h, @NonNull ShieldCallback<Boolean> c);
}
