/*
 * Fetches remote config by running a ShieldRequest2 through a ConfigRequester, and reports a
 * two-entry string map to the callback. When the request completes with no error, it reads a
 * required string and an optional int from the response. It saves both to SharedPreferences only
 * when persist is false, then passes them on. An error on the request, or any exception while
 * reading, goes to onFailure.
 */
package com.calveria.android.attribution;

import android.content.SharedPreferences;

import com.calveria.android.ShieldCallback;
import com.calveria.android.ShieldException;
import com.calveria.android.net.ShieldRequest2;
import com.calveria.android.net.ConfigRequester;

import java.util.HashMap;
import java.util.Map;

public final class ConfigFetcher implements ConfigSource {
    private static long[] keys;
    private final ShieldRequest2 config;
    private final ConfigRequester requester;
    private final SharedPreferences preferences;
    /**
     * persist picks which pair of preference keys is used, and when it is true the values are not
     * written.
     */
    private boolean persist;

    static {
        ConfigFetcher.keys = new long[]{1022576025L, 1744752365L, 837795902L, 446831906L, 1749991538L, 757889833L};
    }

    public ConfigFetcher(final ShieldRequest2 config, final ConfigRequester requester, final SharedPreferences preferences, final boolean persist) {
        super();
        final long n = ConfigFetcher.keys[0];
        this.config = config;
        this.requester = requester;
        this.preferences = preferences;
        this.persist = persist;
    }

    @Override
    public final void fetchConfig(final ShieldCallback<Map<String, String>> shieldCallback) {
        // The callback fires only for COMPLETED; any other status ends without calling
        // shieldCallback at all.
        this.requester.execute(this.config, status -> {
            try {
                if (status == ConfigRequester.Status.COMPLETED) {
                    final ShieldException error = this.config.error;
                    if (error == null) {
                        String key = null;
                        String key2 = null;
                        // Both branches build keys with decryptString, so persist decides which
                        // pair of keys is used.
                        if (!this.persist) {
                            key = ConfigFetcher.decryptString("");
                            key2 = ConfigFetcher.decryptString("");
                        } else {
                            key = ConfigFetcher.decryptString("");
                            key2 = ConfigFetcher.decryptString("");
                        }
                        // getString throws JSONException if the entry is missing, and the catch
                        // block turns that into an unexpected-error failure.
                        final String string = this.config.response.getString(ConfigFetcher.decryptString(""));
                        // optInt falls back to a value built from keys[1] when the entry is
                        // missing or not numeric, so this read never throws.
                        final int optInt = this.config.response.optInt(ConfigFetcher.decryptString(""), (int)ConfigFetcher.keys[1] ^ 0x67FECEEC);
                        if (!this.persist) {
                            // Each value is saved with its own edit().apply(), and apply() writes
                            // to disk in the background.
                            this.preferences.edit().putString(key, string).apply();
                            this.preferences.edit().putString(key2, String.valueOf(optInt)).apply();
                        }
                        final HashMap<String, String> hashMap = new HashMap<String, String>();
                        hashMap.put(ConfigFetcher.decryptString(""), string);
                        hashMap.put(ConfigFetcher.decryptString(""), String.valueOf(optInt));
                        // The return after onSuccess stops the error branch below from also
                        // reporting.
                        shieldCallback.onSuccess(hashMap);
                        return;
                    }
                    // The request finished but carries its own error, which is passed on
                    // unchanged.
                    shieldCallback.onFailure(error);
                }
            }
            catch (Exception ex) {
                shieldCallback.onFailure(ShieldException.unexpectedError(ex));
            }
        });
    }

    // Decodes an obfuscated string with a 16-bit LFSR keystream.
    public static String decryptString(final String str) {
        int state = (int)ConfigFetcher.keys[2] ^ 0x31EFC186;
        final StringBuilder sb = new StringBuilder();
        long step;
        int notIndex;
        for (int i = (int)ConfigFetcher.keys[0] ^ 0x3CF34599; i < str.length(); i = i + ((int)step ^ 0x67FECEEC) + ((int)step ^ 0x67FECEEC) + (~((int)step ^ 0x67FECEEC) | notIndex) + (((int)step ^ 0x67FECEEC) + i - (((int)step ^ 0x67FECEEC) + i + ((int)step ^ 0x67FECEEC) + (~((int)step ^ 0x67FECEEC) | notIndex)))) {
            final long[] keys = ConfigFetcher.keys;
            final int feedback = state >> ((int)keys[0] ^ 0x3CF34599) ^ state >> (0x1AA21D20 ^ (int)keys[3]) ^ state >> (0x684EC071 ^ (int)keys[4]) ^ state >> 5;
            final long n4 = keys[1];
            // The char cast keeps the register to 16 bits after the feedback bit is moved to the
            // top.
            state = (char)(state >> ((int)n4 ^ 0x67FECEEC) | (char)(feedback & ((int)n4 ^ 0x67FECEEC)) << ((int)keys[5] ^ 0x2D2C7B26));
            final char char1 = str.charAt(i);
            final int sum = char1 + state;
            final long n5 = ConfigFetcher.keys[1];
            final int mask = ~char1 | ~state;
            sb.append((char)(((int)n5 ^ 0x67FECEEC) + sum + mask - (sum - (((int)n5 ^ 0x67FECEEC) + sum + mask))));
            step = ConfigFetcher.keys[1];
            notIndex = ~i;
        }
        return sb.toString();
    }
}
