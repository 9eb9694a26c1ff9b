/*
 * Registers SettingsModule with React Native. Each createNativeModules call returns a new list
 * holding one module bound to the given context, and no view managers are added.
 */
package in.swiggy.partnerapp.settings;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SettingsPackage implements ReactPackage {
    
    @Override
    public List createNativeModules(ReactApplicationContext reactContext) {

        List modules = new ArrayList();
        modules.add(new SettingsModule(reactContext));
        return modules;
    }

    @Override
    public List createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
