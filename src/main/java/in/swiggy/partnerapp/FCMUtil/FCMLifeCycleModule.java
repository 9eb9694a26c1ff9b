/*
 * Ties the shared FCMDataEventEmitter to the React Native lifecycle. It hands the emitter the
 * React context when the module is initialized and switches the emitter's ready flag on host
 * resume, pause and destroy, so events reach JavaScript only while the app's UI is active.
 */
package in.swiggy.partnerapp.FCMUtil;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class FCMLifeCycleModule extends ReactContextBaseJavaModule implements LifecycleEventListener {

    public static final String TAG = "FCMLifeCycleModule";

    private boolean isReady = false;

    FCMLifeCycleModule(ReactApplicationContext reactContext){
        super(reactContext);
        // Registering in the constructor means lifecycle callbacks can reach this module from the
        // moment it is created.
        reactContext.addLifecycleEventListener(this);
    }

    @Override
    public void initialize() {
        super.initialize();
        FCMDataEventEmitter.getSharedInstance().attachReactContext(getReactApplicationContext());
    }

    @Override
    public void onHostResume() {
        isReady = true;
        FCMDataEventEmitter.getSharedInstance().setReady(true);
    }

    @Override
    public void onHostPause() {
        isReady = false;
        FCMDataEventEmitter.getSharedInstance().setReady(false);
    }

    @Override
    public void onHostDestroy() {
        isReady = false;
        FCMDataEventEmitter.getSharedInstance().setReady(false);
    }

    @Override
    public String getName() {
        return TAG;
    }
}
