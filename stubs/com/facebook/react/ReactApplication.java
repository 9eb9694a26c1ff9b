// Stand-in for React Native's ReactApplication (React Native can't run on the JVM): the Application
// that owns the ReactNativeHost which ReactActivity loads the app from.
package com.facebook.react;

/** An Application with a React Native host. */
public interface ReactApplication {

    ReactNativeHost getReactNativeHost();
}
