// Stand-in for React Native's Arguments (React Native can't run on the JVM): makes the maps handed
// between native code and JavaScript.
package com.facebook.react.bridge;

import org.json.JSONObject;

/** Makes JavaScript objects for native modules. */
public final class Arguments {

    private Arguments() {
    }

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    /** The JSON text of a stored value; whole numbers are written without a fraction. */
    static String toJson(Object value) {
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        }
        if (value instanceof Double) {
            double number = (Double) value;
            if (number == Math.rint(number) && Math.abs(number) < 1e15) {
                return String.valueOf((long) number);
            }
        }
        return String.valueOf(value);
    }
}
