// Stand-in for React Native's ReadableArray (React Native can't run on the JVM): a JavaScript array
// as native code reads it; WritableNativeArray is the implementation.
package com.facebook.react.bridge;

/** A JavaScript array read by index. */
public interface ReadableArray {

    int size();

    ReadableType getType(int index);

    boolean getBoolean(int index);

    double getDouble(int index);

    String getString(int index);

    ReadableMap getMap(int index);

    ReadableArray getArray(int index);
}
