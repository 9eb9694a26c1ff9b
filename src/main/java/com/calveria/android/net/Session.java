/*
 * A GET request whose outcome is read from config and error once the requester's listener has
 * fired. Each response resets error.
 */
package com.calveria.android.net;

import com.calveria.android.ShieldException;
import com.calveria.android.internal.SecurityConfig;
import com.google.gson.Gson;

import java.util.HashMap;

/** Fetches the SDK's remote settings (GET at the base URL) into a SecurityConfig. */
public final class Session extends BaseRequest {
    private final String appId;
    private final String secret;
    public SecurityConfig config = new SecurityConfig();
    public ShieldException error;

    public Session(String appId, String secret) {
        this.appId = appId;
        this.secret = secret;
    }

    @Override public HashMap<String, String> getHeaders() {
        return createHeaders(appId, secret);
    }

    @Override public void parseResponse(String body) {
        try {
            error = null;
            // Gson returns null for an empty body, which leaves config null. A parse failure sets
            // error and keeps the previous config.
            config = new Gson().fromJson(body, SecurityConfig.class);
        } catch (Exception e) {
            error = ShieldException.unexpectedError(e);
        }
    }

    @Override public void onError(ShieldException error) {
        this.error = error;
    }
}
