// Stand-in for React Native's ReadableMap (React Native can't run on the JVM): a JavaScript object
// as native code reads it; WritableNativeMap is the implementation.
package com.facebook.react.bridge;

/**
 * A JavaScript object read by key. The object getters answer null for a missing key; the number
 * and boolean getters throw for it.
 */
public interface ReadableMap {

    boolean hasKey(String name);

    ReadableType getType(String name);

    boolean getBoolean(String name);

    double getDouble(String name);

    /** Throws IllegalArgumentException when the number is not a whole int. */
    int getInt(String name);

    String getString(String name);

    ReadableMap getMap(String name);

    ReadableArray getArray(String name);

    ReadableMapKeySetIterator keySetIterator();
}
