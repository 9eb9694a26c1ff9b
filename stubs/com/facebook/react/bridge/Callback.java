// Stand-in for React Native's Callback (React Native can't run on the JVM): a function handed over
// by the JavaScript side (a test) that a native module calls with its result.
package com.facebook.react.bridge;

/** A JavaScript function a native module calls back with its result. */
public interface Callback {

    void invoke(Object... args);
}
