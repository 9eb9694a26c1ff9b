// Stand-in for React Native's DefaultReactActivityDelegate (React Native can't run on the JVM): the
// delegate that takes the new-architecture flags; with no renderer here, they change nothing.
package com.facebook.react.defaults;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

/**
 * A ReactActivityDelegate that also takes the Fabric and concurrent-React flags. Both choose a
 * native renderer, which the stand-in does not have, so the app loads the same either way.
 */
public class DefaultReactActivityDelegate extends ReactActivityDelegate {

    public DefaultReactActivityDelegate(ReactActivity activity, String mainComponentName,
            boolean fabricEnabled, boolean concurrentReactEnabled) {
        super(activity, mainComponentName);
    }
}
