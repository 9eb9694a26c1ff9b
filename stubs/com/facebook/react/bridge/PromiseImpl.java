// Stand-in for React Native's PromiseImpl (React Native can't run on the JVM): a Promise made by the
// JavaScript side (a test) from two callbacks, settled once.
package com.facebook.react.bridge;

/**
 * Hands a resolved value to the resolve callback, or a rejection to the reject callback as a map
 * with "code" and "message". Only the first settlement counts; later ones are ignored.
 */
public class PromiseImpl implements Promise {

    private Callback resolve;
    private Callback reject;

    public PromiseImpl(Callback resolve, Callback reject) {
        this.resolve = resolve;
        this.reject = reject;
    }

    @Override
    public void resolve(Object value) {
        Callback callback;
        synchronized (this) {
            callback = resolve;
            settle();
        }
        if (callback != null) {
            callback.invoke(value);
        }
    }

    @Override
    public void reject(String code, String message) {
        Callback callback;
        synchronized (this) {
            callback = reject;
            settle();
        }
        if (callback != null) {
            WritableMap error = Arguments.createMap();
            error.putString("code", code);
            error.putString("message", message);
            callback.invoke(error);
        }
    }

    private void settle() {
        resolve = null;
        reject = null;
    }
}
