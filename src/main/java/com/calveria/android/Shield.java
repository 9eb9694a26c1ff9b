package com.calveria.android;

import android.util.Log;

import com.calveria.android.net.ConfigRequester;
import com.calveria.android.net.ShieldRequest;

/** The SDK's entry point: the app's id and secret, and the requester that talks to the server at its base URL. */
public final class Shield {
    /** The android.util.Log priority from which the SDK logs. */
    public static int LOG_LEVEL = Log.INFO;
    private static Shield instance;

    public final String appId;
    public final String secret;
    public final String baseUrl;
    public final ConfigRequester requester;

    private Shield(String appId, String secret, String baseUrl) {
        this.appId = appId;
        this.secret = secret;
        this.baseUrl = baseUrl;
        this.requester = new ConfigRequester(baseUrl);
    }

    /** Sets the SDK up for an app; baseUrl is the server's, ending in '/'. */
    public static synchronized Shield init(String appId, String secret, String baseUrl) {
        return instance = new Shield(appId, secret, baseUrl);
    }

    public static Shield getInstance() {
        return instance;
    }

    /** Posts a device signature to the server. */
    public void sendDeviceSignature(String payload) {
        ShieldRequest request = new ShieldRequest(baseUrl, secret, appId);
        request.setPayload(payload);
        requester.dispatch(request);
    }
}
