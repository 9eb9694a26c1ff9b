// Stand-in for React Native's ReactNativeHost (React Native can't run on the JVM): builds the one
// ReactApplicationContext from the application's packages, as the native side of the real host does.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

/**
 * The application's React Native host. Its context is made on first use: every package's native
 * modules and view managers are registered, then each module is initialized.
 */
public abstract class ReactNativeHost {

    private final Application application;
    private ReactApplicationContext reactContext;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    /** The packages whose modules and view managers the context gets. */
    protected abstract List<ReactPackage> getPackages();

    /** Whether the JavaScript developer tools would be on; nothing here depends on it. */
    public abstract boolean getUseDeveloperSupport();

    /** The name of the JavaScript bundle's entry module. */
    protected String getJSMainModuleName() {
        return "index";
    }

    /** The one context of the app, made on first call. */
    public synchronized ReactApplicationContext getReactContext() {
        if (reactContext == null) {
            ReactApplicationContext context = new ReactApplicationContext(application);
            for (ReactPackage reactPackage : getPackages()) {
                for (NativeModule module : reactPackage.createNativeModules(context)) {
                    context.addNativeModule(module);
                }
                for (ViewManager<?, ?> viewManager : reactPackage.createViewManagers(context)) {
                    context.addViewManager(viewManager);
                }
            }
            reactContext = context;
            for (NativeModule module : context.getNativeModules()) {
                module.initialize();
            }
        }
        return reactContext;
    }

    /** Tears the context down, if made; the next getReactContext makes a new one. */
    public synchronized void clear() {
        if (reactContext != null) {
            reactContext.destroy();
            reactContext = null;
        }
    }
}
