/*
 * Checks that one event sent through AttributionManager reaches DeviceCheckServer as a POST. HTTPS
 * is routed through the server's socket factory and the SDK is initialized against the server's
 * base URL. The test then waits on Captured for the send callback before reading what the server
 * recorded.
 */
package com.calveria.android.attribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.calveria.android.Captured;
import com.calveria.android.Shield;

import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.devicecheck.DeviceCheckServer;

// A library: its tests run in a plain Application. The JDK's TLS talks to the stand-in server.
@RunWith(RobolectricTestRunner.class)
public class AttributionManagerTest {
    @Test
    public void anEventReachesTheServer() throws Exception {
        try (DeviceCheckServer server = new DeviceCheckServer()) {
            // This is static and set before any connection opens, so HttpsURLConnection uses the
            // server's socket factory. It stays set for later tests in the same JVM.
            HttpsURLConnection.setDefaultSSLSocketFactory(server.socketFactory());
            Shield.init("app", "key", server.baseUrl());
            AttributionManager tracker = new AttributionManager();
            tracker.init(RuntimeEnvironment.getApplication(), null);
            HashMap<String, String> params = new HashMap<>();
            params.put("screen", "home");

            Captured<Boolean> sent = new Captured<>();
            tracker.sendEventWithCallback("open", params, sent);

            assertTrue(sent.await().value);
            // The first recorded POST is taken as the event upload; get() throws if none arrived.
            DeviceCheckServer.Exchange post = server.received.stream().filter(e -> e.method.equals("POST")).findFirst().get();
            JSONObject body = new JSONObject(post.body);
            // The body's first property holds the event as Base64-encoded JSON, whose top level
            // carries the event name and each param.
            JSONObject event = new JSONObject(new String(Base64.decode(body.getString(body.keys().next()), Base64.DEFAULT)));
            assertEquals("open", event.getString("name"));
            assertEquals("home", event.getString("screen"));
        }
    }
}
