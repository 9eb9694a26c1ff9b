// Stand-in for React Native's ReactContextBaseJavaModule (React Native can't run on the JVM): the
// base class of the app's native modules, holding their ReactApplicationContext.
package com.facebook.react.bridge;

import android.app.Activity;

/** A native module that keeps the context it was made with (none for the no-argument form). */
public abstract class ReactContextBaseJavaModule implements NativeModule {

    private final ReactApplicationContext reactApplicationContext;

    public ReactContextBaseJavaModule() {
        this(null);
    }

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactApplicationContext = reactContext;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onCatalystInstanceDestroy() {
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }

    /** The activity hosting the app, or null when there is none (or no context). */
    protected final Activity getCurrentActivity() {
        return reactApplicationContext == null ? null : reactApplicationContext.getCurrentActivity();
    }
}
