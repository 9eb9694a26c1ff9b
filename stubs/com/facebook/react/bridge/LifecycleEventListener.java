// Stand-in for React Native's LifecycleEventListener (React Native can't run on the JVM): told by
// ReactApplicationContext when the host activity resumes, pauses or is destroyed.
package com.facebook.react.bridge;

/** Listens to the host activity's life cycle. */
public interface LifecycleEventListener {

    void onHostResume();

    void onHostPause();

    void onHostDestroy();
}
