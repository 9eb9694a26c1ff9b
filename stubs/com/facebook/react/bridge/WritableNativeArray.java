// Stand-in for React Native's WritableNativeArray (React Native can't run on the JVM, and its arrays
// are native-backed): a WritableArray kept in a plain Java ArrayList.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/** A JavaScript array in an ArrayList; toString gives its JSON. */
public class WritableNativeArray implements WritableArray {

    private final List<Object> values = new ArrayList<>();

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public ReadableType getType(int index) {
        return ReadableType.of(values.get(index));
    }

    @Override
    public boolean getBoolean(int index) {
        return (Boolean) present(index, ReadableType.Boolean);
    }

    @Override
    public double getDouble(int index) {
        return ((Number) present(index, ReadableType.Number)).doubleValue();
    }

    @Override
    public String getString(int index) {
        return (String) typed(index, ReadableType.String);
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) typed(index, ReadableType.Map);
    }

    @Override
    public ReadableArray getArray(int index) {
        return (ReadableArray) typed(index, ReadableType.Array);
    }

    @Override
    public void pushNull() {
        values.add(null);
    }

    @Override
    public void pushBoolean(boolean value) {
        values.add(value);
    }

    @Override
    public void pushDouble(double value) {
        values.add(value);
    }

    @Override
    public void pushString(String value) {
        values.add(value);
    }

    @Override
    public void pushMap(ReadableMap value) {
        values.add(value);
    }

    @Override
    public void pushArray(ReadableArray value) {
        values.add(value);
    }

    @Override
    public String toString() {
        StringBuilder json = new StringBuilder("[");
        for (Object value : values) {
            if (json.length() > 1) {
                json.append(',');
            }
            json.append(Arguments.toJson(value));
        }
        return json.append(']').toString();
    }

    /** The element at an index, which must not be null, checked against the type asked for. */
    private Object present(int index, ReadableType type) {
        if (values.get(index) == null) {
            throw new IllegalArgumentException("no " + type + " at " + index + " in array");
        }
        return typed(index, type);
    }

    /** The element at an index, or null; an element of another type throws. */
    private Object typed(int index, ReadableType type) {
        Object value = values.get(index);
        if (value != null && ReadableType.of(value) != type) {
            throw new ClassCastException("element " + index + " is a " + ReadableType.of(value) + ", not a " + type);
        }
        return value;
    }
}
