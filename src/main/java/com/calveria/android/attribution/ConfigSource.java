package com.calveria.android.attribution;

import com.calveria.android.ShieldCallback;

import java.util.Map;

/** Fetches the SDK's config from the server as a map. */
public interface ConfigSource {
    void fetchConfig(ShieldCallback<Map<String, String>> callback);
}
