// Stand-in for React Native's OkHttpClientProvider (React Native can't run on the JVM): holds the
// one OkHttp client shared by the app, made by the factory the application sets.
package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

/**
 * The shared OkHttp client, made on first use: by the factory when one is set, else a plain client
 * with an in-memory cookie jar. Setting a factory drops the client made before it.
 */
public final class OkHttpClientProvider {

    private static OkHttpClientFactory factory;
    private static OkHttpClient client;

    private OkHttpClientProvider() {
    }

    public static synchronized void setOkHttpClientFactory(OkHttpClientFactory clientFactory) {
        factory = clientFactory;
        client = null;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            if (factory != null) {
                client = factory.createNewNetworkModuleClient();
            } else {
                client = new OkHttpClient.Builder().cookieJar(new ReactCookieJarContainer()).build();
            }
        }
        return client;
    }
}
