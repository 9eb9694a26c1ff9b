package com.calveria.android.common;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Map;

/** A part of the host app (a screen or feature) whose context the SDK sends to the module's URL. */
public interface ShieldModule {
    String getUrl();

    String getModuleName();

    /** Collects the module's context params for the activity and hands them to the callback. */
    void getContext(WeakReference<Activity> activity, ContextCallback callback);

    interface ContextCallback {
        void onContext(Map<String, String> contextParams);
    }
}
