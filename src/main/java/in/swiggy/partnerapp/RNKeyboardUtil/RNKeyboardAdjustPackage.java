/*
 * Registers a single RNKeyboardAdjustModule, built from the given application context, with React
 * Native and supplies no view managers; the empty Arrays.asList call yields a fixed-size empty
 * list.
 */
package in.swiggy.partnerapp.RNKeyboardUtil;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RNKeyboardAdjustPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.<NativeModule>singletonList(
            new RNKeyboardAdjustModule(reactContext)
    );
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Arrays.<ViewManager>asList(
    );
  }

}
