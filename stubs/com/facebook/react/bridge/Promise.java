// Stand-in for React Native's Promise (React Native can't run on the JVM): the JavaScript side's
// promise that a native module settles; PromiseImpl hands the outcome back to the caller.
package com.facebook.react.bridge;

/** A JavaScript promise that a native module settles once. */
public interface Promise {

    void resolve(Object value);

    void reject(String code, String message);
}
