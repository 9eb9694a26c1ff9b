package com.calveria.android.internal;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonFlattener {
    public boolean sendEnabled;

    public boolean logEnabled;

    public boolean debugMode;

    public long timeoutMs;

    public boolean cacheEnabled;

    private static long[] table = new long[7];

    static {
        table[0] = 851626321L;
        table[1] = 2059063125L;
        table[2] = 2108579324L;
        table[3] = 222982204L;
        table[4] = 37243094L;
        table[5] = 1957845346L;
        table[6] = 808475409L;
    }

    public static JsonObject flatten(JSONObject originalJson, boolean useBasicLatinFilter) {

        JSONObject flattenedJson = new JSONObject();
        Map<String, Object> jsonMapping = new HashMap<>();

        try {
            flattenRecursive(originalJson, flattenedJson, decodeText(""), useBasicLatinFilter);
        } catch (Exception ignored) {
        }

        // --
        // first sort data alphabetically
        // --
        Iterator<?> keyIterator = flattenedJson.keys();
        String currentKey;

        while (keyIterator.hasNext()) {
            currentKey = (String) keyIterator.next();
            try {
                jsonMapping.put(currentKey, flattenedJson.get(currentKey));
            } catch (Exception ignored) {

            }
        }
        Map<String, Object> sortedJson = new TreeMap<>(jsonMapping);

        JsonObject newJson = new JsonObject();
        for (Map.Entry<String, Object> stringObjectEntry : sortedJson.entrySet()) {
            try {
                newJson.add(stringObjectEntry.getKey(), new Gson().toJsonTree(stringObjectEntry.getValue()));
            } catch (Exception ignored) {
            }
        }

        return newJson;
    }

    private static void flattenRecursive(JSONObject source, JSONObject dest, String prefix, boolean useLatinFilter)
            throws JSONException {

        for (Iterator<?> keys = source.keys(); keys.hasNext();) {

            String key = (String) keys.next();
            Object value = source.get(key);
            String keyFullPath = prefix + key;

            if (value instanceof JSONObject) {
                flattenRecursive((JSONObject) value, dest, keyFullPath + decodeText(""), useLatinFilter);
            } else if (value instanceof JSONArray) {
                final JSONArray valueJsonArray = (JSONArray) value;
                for (int i = (0x32c2c951 ^ (int) table[0]); i < valueJsonArray.length(); i++) {
                    if (valueJsonArray.get(i) instanceof JSONObject) {
                        flattenRecursive((JSONObject) valueJsonArray.get(i), dest,
                                keyFullPath + i + decodeText(""), useLatinFilter);
                    } else {
                        // --
                        // remove extra information
                        // string values keep only ASCII letters and digits
                        // --
                        Object item;
                        Object element = valueJsonArray.get(i);
                        if (useLatinFilter) {
                            try {
                                item = ((JSONArray) value).get(i);
                                if (item instanceof String)
                                    element = keepBasicLatin(item.toString());
                            } catch (Throwable ignored) {
                            }
                        }

                        dest.put(keyFullPath + i, element);
                    }
                }
            } else {
                // --
                // remove extra information
                // string values keep only ASCII letters and digits
                // --
                Object finalValue = value;

                if (useLatinFilter) {
                    try {
                        if (finalValue instanceof String)
                            finalValue = keepBasicLatin(value.toString());
                    } catch (Throwable ignored) {
                    }
                }

                dest.put(keyFullPath, finalValue);
            }
        }
    }

    private static String keepBasicLatin(String input) {
        StringBuilder output = new StringBuilder();
        for (char c : input.toCharArray()) {
            if (!Character.isLetterOrDigit(c))
                continue;
            if (Character.UnicodeBlock.of(c) != Character.UnicodeBlock.BASIC_LATIN)
                continue;
            output.append(c);
        }
        return output.toString();
    }

    public JsonFlattener() {
        sendEnabled = ((0x32c2c951 ^ (int) table[0]) & 1) != 0;
        logEnabled = ((0x32c2c951 ^ (int) table[0]) & 1) != 0;
        debugMode = ((0x7abacf54 ^ (int) table[1]) & 1) != 0;
        timeoutMs = (0x7dbe64dcL ^ table[2]);
        cacheEnabled = ((0x32c2c951 ^ (int) table[0]) & 1) != 0;
    }

    // decodes an obfuscated string with a shifting XOR key
    public static String decodeText(String text) {

        StringBuilder result = new StringBuilder();
        int delta = 0xd4ab25e ^ (int) table[3];
        for (int i = (0x32c2c951 ^ (int) table[0]); i < text.length(); i++) {
            delta = (char) (((char) (((delta ^ delta >> (0x23848d4 ^ (int) table[4])
                    ^ delta >> (0x74b25961 ^ (int) table[5])
                    ^ delta >> 5) & (0x7abacf54 ^ (int) table[1])))
                    << (0x30305b1e ^ (int) table[6])
                    | (char) (delta >> (0x7abacf54 ^ (int) table[1]))));
            char ch = (char) (text.charAt(i) ^ delta);
            result.append(ch);
        }
        return result.toString();
    }
}
