/*
 * Each of the four bridge methods passes one WindowManager adjust constant to setSoftInputMode.
 * That helper looks up the activity at call time and posts the window change to the activity's UI
 * thread, because React Native runs bridge methods off that thread.
 */
package in.swiggy.partnerapp.RNKeyboardUtil;

import android.app.Activity;
import android.view.WindowManager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Lets JavaScript choose how the current activity's window adjusts to the soft keyboard.
 */
public class RNKeyboardAdjustModule extends ReactContextBaseJavaModule {

    public RNKeyboardAdjustModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under this name, as NativeModules.RNKeyboardAdjust.
        return "RNKeyboardAdjust";
    }

    @ReactMethod
    public void setAdjustNothing() {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @ReactMethod
    public void setAdjustPan() {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @ReactMethod
    public void setAdjustResize() {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @ReactMethod
    public void setAdjustUnspecified() {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
    }

    /** Without a current activity there is no window to change. */
    private void setSoftInputMode(final int mode) {
        final Activity activity = getCurrentActivity();
        if (activity != null) {
            // Window changes must happen on the UI thread. The activity is held in a final local,
            // so the Runnable changes the window it was looked up for, even if the current
            // activity changes before the Runnable runs.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.getWindow().setSoftInputMode(mode);
                }
            });
        }
    }
}
