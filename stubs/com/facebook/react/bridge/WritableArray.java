// Stand-in for React Native's WritableArray (React Native can't run on the JVM): a JavaScript array
// built by native code or by the JavaScript side (a test); WritableNativeArray is the implementation.
package com.facebook.react.bridge;

/** A JavaScript array built by appending. */
public interface WritableArray extends ReadableArray {

    void pushNull();

    void pushBoolean(boolean value);

    void pushDouble(double value);

    void pushString(String value);

    void pushMap(ReadableMap value);

    void pushArray(ReadableArray value);
}
