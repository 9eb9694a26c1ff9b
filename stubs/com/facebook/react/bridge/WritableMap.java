// Stand-in for React Native's WritableMap (React Native can't run on the JVM): a JavaScript object
// built by native code or by the JavaScript side (a test); WritableNativeMap is the implementation.
package com.facebook.react.bridge;

/** A JavaScript object built by key; numbers are stored as doubles, as in JavaScript. */
public interface WritableMap extends ReadableMap {

    void putNull(String key);

    void putBoolean(String key, boolean value);

    void putDouble(String key, double value);

    void putString(String key, String value);

    void putMap(String key, ReadableMap value);

    void putArray(String key, ReadableArray value);
}
