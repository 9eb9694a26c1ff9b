/*
 * Registers this package's only native module, FetchComplaintsModule, with React Native, and
 * supplies no view managers.
 */
package in.swiggy.partnerapp.complaints;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FetchComplaintsPackage implements ReactPackage {

    @Override
    public List createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();

        // A new module instance is built for each call and bound to the given application context.
        modules.add(new FetchComplaintsModule(reactContext));
        return modules;
    }

    @Override
    public List createViewManagers(ReactApplicationContext reactContext) {
        // The empty list means this package adds no native UI components.
        return Collections.emptyList();
    }
}
