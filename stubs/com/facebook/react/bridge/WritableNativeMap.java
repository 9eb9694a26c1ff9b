// Stand-in for React Native's WritableNativeMap (React Native can't run on the JVM, and its maps are
// native-backed): a WritableMap kept in a plain Java LinkedHashMap.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** A JavaScript object in a LinkedHashMap, keys in insertion order; toString gives its JSON. */
public class WritableNativeMap implements WritableMap {

    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public boolean hasKey(String name) {
        return values.containsKey(name);
    }

    @Override
    public ReadableType getType(String name) {
        return ReadableType.of(values.get(name));
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) present(name, ReadableType.Boolean);
    }

    @Override
    public double getDouble(String name) {
        return ((Number) present(name, ReadableType.Number)).doubleValue();
    }

    @Override
    public int getInt(String name) {
        double value = getDouble(name);
        // Unlike React Native, whose getInt truncates the stored double with intValue, this stub
        // throws when the number is not a whole int: 2.5 casts to 2 and 3e9 casts to
        // Integer.MAX_VALUE, and both differ from the stored double, so both throw.
        if (value != (int) value) {
            throw new IllegalArgumentException("value of '" + name + "' is not an int: " + value);
        }
        return (int) value;
    }

    @Override
    public String getString(String name) {
        return (String) nullable(name, ReadableType.String);
    }

    @Override
    public ReadableMap getMap(String name) {
        return (ReadableMap) nullable(name, ReadableType.Map);
    }

    @Override
    public ReadableArray getArray(String name) {
        return (ReadableArray) nullable(name, ReadableType.Array);
    }

    @Override
    public ReadableMapKeySetIterator keySetIterator() {
        Iterator<String> keys = new ArrayList<>(values.keySet()).iterator();
        return new ReadableMapKeySetIterator() {
            @Override
            public boolean hasNextKey() {
                return keys.hasNext();
            }

            @Override
            public String nextKey() {
                return keys.next();
            }
        };
    }

    @Override
    public void putNull(String key) {
        values.put(key, null);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    @Override
    public void putString(String key, String value) {
        values.put(key, value);
    }

    @Override
    public void putMap(String key, ReadableMap value) {
        values.put(key, value);
    }

    @Override
    public void putArray(String key, ReadableArray value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        StringBuilder json = new StringBuilder("{");
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (json.length() > 1) {
                json.append(',');
            }
            json.append(Arguments.toJson(entry.getKey())).append(':').append(Arguments.toJson(entry.getValue()));
        }
        return json.append('}').toString();
    }

    /** The value of a key that must be there and not be null, checked against the type asked for. */
    private Object present(String name, ReadableType type) {
        if (values.get(name) == null) {
            throw new IllegalArgumentException("no " + type + " under '" + name + "' in map");
        }
        return nullable(name, type);
    }

    /** The value of a key, or null; a value of another type throws. */
    private Object nullable(String name, ReadableType type) {
        Object value = values.get(name);
        if (value != null && ReadableType.of(value) != type) {
            throw new ClassCastException("value of '" + name + "' is a " + ReadableType.of(value) + ", not a " + type);
        }
        return value;
    }
}
