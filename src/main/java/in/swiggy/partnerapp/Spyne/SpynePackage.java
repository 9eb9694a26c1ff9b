/*
 * Registers `SpyneModule` with React Native. Each `createNativeModules` call builds one new module
 * bound to the given context. The package supplies no view managers, so it adds no native UI
 * components.
 */
package in.swiggy.partnerapp.Spyne;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SpynePackage implements ReactPackage {

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {

        return Arrays.<NativeModule> asList(new SpyneModule(reactContext));

    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
