// Stand-in for React Native's ReadableType (React Native can't run on the JVM): the JavaScript type
// of a value in a ReadableMap or ReadableArray.
package com.facebook.react.bridge;

/** The JavaScript type of a map or array value. */
public enum ReadableType {
    Null,
    Boolean,
    Number,
    String,
    Map,
    Array;

    /** The type of a stored value: null, Boolean, Number, String, ReadableMap or ReadableArray. */
    static ReadableType of(Object value) {
        if (value == null) {
            return Null;
        } else if (value instanceof java.lang.Boolean) {
            return Boolean;
        } else if (value instanceof java.lang.Number) {
            return Number;
        } else if (value instanceof java.lang.String) {
            return String;
        } else if (value instanceof ReadableMap) {
            return Map;
        } else if (value instanceof ReadableArray) {
            return Array;
        }
        throw new IllegalArgumentException("not a JavaScript value: " + value.getClass().getName());
    }
}
