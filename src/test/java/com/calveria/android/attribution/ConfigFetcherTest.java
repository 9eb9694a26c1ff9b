/*
 * Runs ConfigFetcher against a new DeviceCheckServer for each test, started in @Before with HTTPS
 * routed through it and closed in @After. fetch wires a ShieldRequest2 and a ConfigRequester to
 * the server's base URL, along with a private "config" SharedPreferences. It then starts
 * fetchConfig and waits on Captured. One test stores a map at "/" and expects it back unchanged.
 * The other stores nothing and expects an HTTP error.
 */
package com.calveria.android.attribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.calveria.android.Captured;
import com.calveria.android.Shield;
import com.calveria.android.ShieldException;
import com.calveria.android.internal.Logger;
import com.calveria.android.net.ConfigRequester;
import com.calveria.android.net.ShieldRequest2;

import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.devicecheck.DeviceCheckServer;

// A library: its tests run in a plain Application. The JDK's TLS talks to the stand-in server.
@RunWith(RobolectricTestRunner.class)
public class ConfigFetcherTest {
    private DeviceCheckServer server;

    @Before
    public void startServer() throws Exception {
        server = new DeviceCheckServer();
        HttpsURLConnection.setDefaultSSLSocketFactory(server.socketFactory());
    }

    @After
    public void stopServer() {
        server.close();
    }

    private Captured<Map<String, String>> fetch() throws InterruptedException {
        ShieldRequest2 request = new ShieldRequest2("app", server.baseUrl(), "", false, Logger.withLevel(Shield.LOG_LEVEL), "key");
        ConfigFetcher fetcher = new ConfigFetcher(request, new ConfigRequester(server.baseUrl()),
                RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE), false);
        Captured<Map<String, String>> config = new Captured<>();
        fetcher.fetchConfig(config);
        return config.await();
    }

    @Test
    public void handsBackTheMapTheServerHolds() throws Exception {
        // The key comes from ConfigFetcher.decryptString instead of being written here. The
        // assertion only needs that same key back.
        String key = ConfigFetcher.decryptString("");
        // Stored at "/", the path the fetch reads. With nothing stored there, as in the next test,
        // the server answers 404.
        server.store("/", new JSONObject().put(key, "7").toString());

        Captured<Map<String, String>> config = fetch();

        // Checked first, so a failed fetch shows up as its error rather than as a mismatched map.
        assertNull(config.error);
        assertEquals(Map.of(key, "7"), config.value);
    }

    @Test
    public void aFailedFetchReachesOnFailureWithItsHttpError() throws Exception {
        Captured<Map<String, String>> config = fetch();

        // With nothing stored, the 404 must reach onFailure as an HTTP-kind ShieldException
        // carrying the status code.
        assertEquals(ShieldException.Kind.HTTP, config.error.kind);
        assertEquals(404, config.error.code);
    }
}
