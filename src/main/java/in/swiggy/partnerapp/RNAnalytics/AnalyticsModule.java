/*
 * Sends analytics calls from React Native JavaScript to the native AnalyticsUtils singleton. event
 * unwraps a nested map, converts its props to an Android Bundle and passes that, with the screen
 * name, to logGTMEvent. startInteraction and endInteraction pass an interaction name straight to
 * the matching AnalyticsUtils calls.
 */
package in.swiggy.partnerapp.RNAnalytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import in.swiggy.partnerapp.logger.AnalyticsUtils;
import in.swiggy.partnerapp.logger.Log;
import in.swiggy.partnerapp.util.BundleConverter;

public class AnalyticsModule extends ReactContextBaseJavaModule {

    private Context reactContext;
    public static final String TAG = AnalyticsModule.class.getSimpleName();

    public AnalyticsModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript looks up the module by this exact string, so renaming it breaks every JS
        // caller.
        return "AnalyticsModule";
    }

    /**
     * The payload must hold a "data" map that contains both "screenName" and "props", and isDev is
     * not read. If either key is missing the event is dropped silently. A missing "data" map or a
     * wrong value type throws and ends in the catch below.
     */
    @ReactMethod
    public void event(ReadableMap data, Boolean isDev) {

        try {

            ReadableMap actualData = data.getMap("data");
            Log.d(TAG, "need to log this object: " + actualData);

            if (actualData.hasKey("props") && actualData.hasKey("screenName")) {
                String screenName = actualData.getString("screenName");
                ReadableMap props = actualData.getMap("props");
                Log.d(TAG, "screenName: " + screenName);
                Log.d(TAG, "props: " + props);
                Bundle bundle = BundleConverter.toBundle(props);
                Log.d(TAG, "bundle content: " + bundle);
                // An empty screen name or a null Bundle from the conversion skips the send.
                if (!TextUtils.isEmpty(screenName) && bundle != null) {
                    // send the event over prod analytics
                    AnalyticsUtils.getInstance().logGTMEvent(screenName, bundle);
                }
            }
        } catch (Exception e) {
            // Failures are logged and reported as handled exceptions, so nothing propagates back
            // across the bridge.
            e.printStackTrace();
            Log.e(TAG, "Bad instrumentation");
            AnalyticsUtils.getInstance().newRelicHandledException("Bad instrumentation event", e);
        }
    }

    @ReactMethod
    public void startInteraction(String interactionName) {
        AnalyticsUtils.getInstance().newRelicStartInteraction(interactionName);
    }

    @ReactMethod
    public void endInteraction(String interactionName) {
        AnalyticsUtils.getInstance().newRelicEndInteraction(interactionName);
    }
}
