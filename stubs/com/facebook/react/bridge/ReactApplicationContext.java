// Stand-in for React Native's ReactApplicationContext (React Native can't run on the JVM): the one
// context of the app's native modules. ReactNativeHost fills it from the packages; ReactActivity
// drives its host life cycle; the JavaScript side (a test) listens to its device events here.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The application context seen by native modules, with the registered modules and view managers,
 * the current activity and its life cycle, and the device events sent to JavaScript.
 */
public class ReactApplicationContext extends ContextWrapper {

    private final Map<String, NativeModule> nativeModules = new LinkedHashMap<>();
    private final List<ViewManager<?, ?>> viewManagers = new ArrayList<>();
    private final List<LifecycleEventListener> lifecycleEventListeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<Consumer<Object>>> deviceEventListeners = new ConcurrentHashMap<>();
    private final DeviceEventManagerModule.RCTDeviceEventEmitter deviceEventEmitter = this::deliverDeviceEvent;
    private volatile Activity currentActivity;
    private volatile boolean resumed;

    public ReactApplicationContext(Context base) {
        super(base);
    }

    /** Registers a module under its name; a second module with the same name is refused. */
    public synchronized void addNativeModule(NativeModule module) {
        String name = module.getName();
        if (nativeModules.containsKey(name)) {
            throw new IllegalStateException("a native module named " + name + " is already registered");
        }
        nativeModules.put(name, module);
    }

    /** The registered modules, in registration order. */
    public synchronized Collection<NativeModule> getNativeModules() {
        return Collections.unmodifiableList(new ArrayList<>(nativeModules.values()));
    }

    /** The registered module of the given class, or null. */
    public synchronized <T extends NativeModule> T getNativeModule(Class<T> moduleClass) {
        for (NativeModule module : nativeModules.values()) {
            if (moduleClass.isInstance(module)) {
                return moduleClass.cast(module);
            }
        }
        return null;
    }

    public synchronized void addViewManager(ViewManager<?, ?> viewManager) {
        viewManagers.add(viewManager);
    }

    public synchronized List<ViewManager<?, ?>> getViewManagers() {
        return Collections.unmodifiableList(new ArrayList<>(viewManagers));
    }

    /** The JavaScript module of the given interface; only the device event emitter exists here. */
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        if (jsInterface == DeviceEventManagerModule.RCTDeviceEventEmitter.class) {
            return jsInterface.cast(deviceEventEmitter);
        }
        throw new IllegalArgumentException("no JavaScript module " + jsInterface.getName());
    }

    /**
     * The JavaScript side's subscription to a device event: the listener gets the data of every
     * event of that name emitted afterwards.
     */
    public void addDeviceEventListener(String eventName, Consumer<Object> listener) {
        deviceEventListeners.computeIfAbsent(eventName, name -> new CopyOnWriteArrayList<>()).add(listener);
    }

    private void deliverDeviceEvent(String eventName, Object data) {
        List<Consumer<Object>> listeners = deviceEventListeners.get(eventName);
        if (listeners != null) {
            for (Consumer<Object> listener : listeners) {
                listener.accept(data);
            }
        }
    }

    /** Adds a listener; one added while the host is resumed is told onHostResume at once. */
    public void addLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleEventListeners.add(listener);
        if (resumed) {
            listener.onHostResume();
        }
    }

    /** The activity hosting the app, from its creation until it is destroyed, else null. */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
        resumed = true;
        for (LifecycleEventListener listener : lifecycleEventListeners) {
            listener.onHostResume();
        }
    }

    public void onHostPause() {
        resumed = false;
        for (LifecycleEventListener listener : lifecycleEventListeners) {
            listener.onHostPause();
        }
    }

    public void onHostDestroy() {
        resumed = false;
        currentActivity = null;
        for (LifecycleEventListener listener : lifecycleEventListeners) {
            listener.onHostDestroy();
        }
    }

    /** Tears the context down: every module is told onCatalystInstanceDestroy. */
    public void destroy() {
        for (NativeModule module : getNativeModules()) {
            module.onCatalystInstanceDestroy();
        }
    }
}
