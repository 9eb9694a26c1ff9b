package com.calveria.android;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/** The SDK's stored values: the advertising id, read from Google Play services once and kept. */
public final class ShieldPreferences {
    private static ShieldPreferences instance;
    private final Context context;
    private final SharedPreferences prefs;

    private ShieldPreferences(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = context.getSharedPreferences("shield_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized ShieldPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new ShieldPreferences(context);
        }
        return instance;
    }

    /** The advertising id, or "" where Play services can't give one. Not on the main thread. */
    public String getAdvertisingId() {
        String id = prefs.getString("advertising_id", "");
        if (id.isEmpty()) {
            try {
                String fetched = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                if (fetched != null) {
                    prefs.edit().putString("advertising_id", id = fetched).apply();
                }
            } catch (Exception e) {
                // Play services missing or unreachable: no id
            }
        }
        return id;
    }
}
