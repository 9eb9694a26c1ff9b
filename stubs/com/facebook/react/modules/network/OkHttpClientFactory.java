// Stand-in for React Native's OkHttpClientFactory (React Native can't run on the JVM): what
// OkHttpClientProvider makes the shared client with, once the application sets one.
package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

/** Makes the OkHttp client of the app's network calls. */
public interface OkHttpClientFactory {

    OkHttpClient createNewNetworkModuleClient();
}
