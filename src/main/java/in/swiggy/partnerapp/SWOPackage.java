/*
 * Registers this app's three bridge modules with React Native and no view managers. Each call to
 * createNativeModules builds fresh instances, and the AppConfigModule and NotificationEventEmitter
 * constructors overwrite their static instance fields each time.
 */
package in.swiggy.partnerapp;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SWOPackage implements ReactPackage {

    @Override
    public List createNativeModules(ReactApplicationContext reactContext) {
        List list = new ArrayList();
        list.add(new AppConfigModule(reactContext));
        list.add(new NotificationEventEmitter(reactContext));
        list.add(new CleverTapEvents(reactContext));
        return list;
    }

    @Override
    public List createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

}
