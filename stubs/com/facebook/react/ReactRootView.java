// Stand-in for React Native's ReactRootView (React Native can't run on the JVM): the view the app's
// JavaScript would render into; it records which component was started and with which properties.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/** The root view of the app, holding the started main component's name and launch properties. */
public class ReactRootView extends FrameLayout {

    private String jsModuleName;
    private Bundle appProperties;

    public ReactRootView(Context context) {
        super(context);
    }

    /** Starts the JavaScript component of that name with these initial properties. */
    public void startReactApplication(String moduleName, Bundle initialProperties) {
        jsModuleName = moduleName;
        appProperties = initialProperties;
    }

    /** The started main component's name, or null before the start. */
    public String getJSModuleName() {
        return jsModuleName;
    }

    /** The initial properties of the main component (the delegate's launch options), or null. */
    public Bundle getAppProperties() {
        return appProperties;
    }
}
