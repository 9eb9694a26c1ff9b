// Stand-in for React Native's DeviceEventManagerModule (React Native can't run on the JVM): holds the
// RCTDeviceEventEmitter interface through which native modules send events to JavaScript.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

/** Home of the device event emitter interface. */
public final class DeviceEventManagerModule {

    private DeviceEventManagerModule() {
    }

    /**
     * Sends an event to the JavaScript side. ReactApplicationContext.getJSModule gives one that
     * delivers it, on the calling thread, to the listeners registered for the event's name.
     */
    public interface RCTDeviceEventEmitter extends JavaScriptModule {

        void emit(String eventName, Object data);
    }
}
