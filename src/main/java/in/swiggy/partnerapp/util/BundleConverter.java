/*
 * Converts React Native bridge maps and arrays into Android Bundles, recursing through nested maps
 * and arrays. Null entries are skipped, so their keys are absent from the result. Arrays become
 * Bundles keyed by index strings, so an array nested anywhere arrives as a Bundle rather than a
 * Java array.
 */
package in.swiggy.partnerapp.util;

import android.os.Bundle;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;

public class BundleConverter {

    public static Bundle toBundle(ReadableMap readableMap) {
        Bundle bundle = new Bundle();
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            // A Null entry puts nothing, so bundle.containsKey(key) is false for it.
            switch (readableMap.getType(key)) {
                case Null:
                    break;
                case Boolean:
                    bundle.putBoolean(key, readableMap.getBoolean(key));
                    break;
                case Number:
                    // Map numbers go through putNumber, so 3.0 is stored as int 3 while 3.5 stays
                    // a double.
                    putNumber(bundle, readableMap, key);
                    break;
                case String:
                    bundle.putString(key, readableMap.getString(key));
                    break;
                case Map:
                    bundle.putBundle(key, toBundle(readableMap.getMap(key)));
                    break;
                case Array:
                    // The array becomes a nested Bundle with keys "0", "1" and so on, not a Java
                    // array.
                    bundle.putBundle(key, toBundle(readableMap.getArray(key)));
                    break;
            }
        }

        return bundle;
    }

    /**
     * Stores the value as an int when it is a whole number in int range and as double otherwise,
     * so one key can hold either type.
     */
    private static void putNumber(Bundle bundle, ReadableMap map, String key) {
        double value = map.getDouble(key);
        // Example: 7.0 equals rint(7.0) and is in range, so it is stored as int 7, while 3e10 is
        // whole but above Integer.MAX_VALUE, so it stays a double.
        if (value == Math.rint(value) && value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
            bundle.putInt(key, (int) value);
        } else {
            bundle.putDouble(key, value);
        }
    }

    /**
     * An empty array gives an empty Bundle; each element is keyed by its decimal index.
     */
    public static Bundle toBundle(ReadableArray arrayValue) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < arrayValue.size(); i++) {
            String key = String.valueOf(i);
            switch (arrayValue.getType(i)) {
                case Null:
                    break;
                case Boolean:
                    bundle.putBoolean(key, arrayValue.getBoolean(i));
                    break;
                case Number:
                    // Array numbers are always stored as doubles, so element 2 read back from the
                    // Bundle is 2.0.
                    bundle.putDouble(key, arrayValue.getDouble(i));
                    break;
                case String:
                    bundle.putString(key, arrayValue.getString(i));
                    break;
                case Map:
                    bundle.putBundle(key, toBundle(arrayValue.getMap(i)));
                    break;
                case Array:
                    bundle.putBundle(key, toBundle(arrayValue.getArray(i)));
                    break;
            }
        }

        return bundle;
    }

}
