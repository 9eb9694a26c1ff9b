// Stand-in for React Native's ReadableMapKeySetIterator (React Native can't run on the JVM): walks
// the keys of a ReadableMap.
package com.facebook.react.bridge;

/** Walks the keys of a map once. */
public interface ReadableMapKeySetIterator {

    boolean hasNextKey();

    String nextKey();
}
