// Stand-in for React Native's ReactActivityDelegate (React Native can't run on the JVM): loads the
// app into its ReactActivity and passes the activity's life cycle to the ReactApplicationContext.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;

import com.facebook.react.bridge.ReactApplicationContext;

/**
 * Loads the main component into a ReactRootView with the launch options as its properties, makes
 * its activity the context's current activity, and drives the host life cycle.
 */
public class ReactActivityDelegate {

    private final ReactActivity activity;
    private final String mainComponentName;
    private ReactRootView reactRootView;

    public ReactActivityDelegate(ReactActivity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    /** The initial properties of the main component; none by default. */
    protected Bundle getLaunchOptions() {
        return null;
    }

    protected Context getContext() {
        return activity;
    }

    public String getMainComponentName() {
        return mainComponentName;
    }

    /** The root view, once the app is loaded. */
    public ReactRootView getReactRootView() {
        return reactRootView;
    }

    protected ReactNativeHost getReactNativeHost() {
        return ((ReactApplication) activity.getApplication()).getReactNativeHost();
    }

    protected void onCreate(Bundle savedInstanceState) {
        if (mainComponentName != null) {
            loadApp(mainComponentName);
        }
    }

    protected void loadApp(String appKey) {
        ReactApplicationContext reactContext = getReactNativeHost().getReactContext();
        reactContext.setCurrentActivity(activity);
        reactRootView = new ReactRootView(activity);
        reactRootView.startReactApplication(appKey, getLaunchOptions());
        activity.setContentView(reactRootView);
    }

    protected void onResume() {
        getReactNativeHost().getReactContext().onHostResume(activity);
    }

    protected void onPause() {
        getReactNativeHost().getReactContext().onHostPause();
    }

    /** Ends the host's life only when this activity is still the context's current activity. */
    protected void onDestroy() {
        ReactApplicationContext reactContext = getReactNativeHost().getReactContext();
        if (reactContext.getCurrentActivity() == activity) {
            reactContext.onHostDestroy();
        }
    }
}
