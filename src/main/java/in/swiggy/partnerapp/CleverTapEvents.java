/*
 * Forwards analytics events from JavaScript to the CleverTap SDK's default instance. Both bridge
 * methods read "event_type" and "id" from the incoming map and build a property map holding the id
 * under "Identity" and the fixed IANA zone "Asia/Kolkata" under "Tz". Nothing is sent when the SDK
 * instance or event_type is null. pushCleverTapEvent sends the raw event_type as the event name,
 * while event maps known types to fixed event names or profile calls.
 */
package in.swiggy.partnerapp;

import androidx.annotation.NonNull;

import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

public class CleverTapEvents extends ReactContextBaseJavaModule {

    /**
     * Stored so each call can look up CleverTapAPI.getDefaultInstance with it.
     */
    ReactApplicationContext reactContext;

    public CleverTapEvents(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    @NonNull
    public String getName() {
        return "CleverTapEvents";
    }

    @ReactMethod
    public void pushCleverTapEvent(ReadableMap msg) {
        // 3 = verbose log level
        CleverTapAPI.setDebugLevel(3);
        // getDefaultInstance can return null, for example when the SDK is not configured, and then
        // the call silently does nothing.
        CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(reactContext);
        if(cleverTapAPI != null){
            String event_type = msg.getString("event_type");
            if(event_type != null){
                HashMap <String, Object> data = new HashMap<>();
                data.put("Identity",msg.getString("id"));
                data.put("Tz","Asia/Kolkata");
                cleverTapAPI.pushEvent(event_type,data);
            }
        }
    }
    @ReactMethod
    public void event(ReadableMap msg) {
        // Debug logging is switched to verbose on every call, before the instance is fetched.
        CleverTapAPI.setDebugLevel(3);
        CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(reactContext);
        if (cleverTapAPI != null) {
            String event_type = msg.getString("event_type");
            if (event_type != null) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("Identity", msg.getString("id"));
                data.put("Tz", "Asia/Kolkata");

                // "profile_update" records a login event and then pushes the properties as profile
                // data; the two ads types send fixed event names with the properties; any other
                // value, including unknown ones, goes to onUserLogin with the properties.
                switch (event_type) {
                    case "profile_update":
                        cleverTapAPI.pushEvent("Clevertap User Login");
                        cleverTapAPI.pushProfile(data);
                        break;
                    case "lands_quick_ads":
                        cleverTapAPI.pushEvent("SSA_QA_Initiated", data);
                        break;
                    case "lands_review_ads":
                        cleverTapAPI.pushEvent("SSA_QA_Success", data);
                        break;
                    default:
                        cleverTapAPI.onUserLogin(data);
                }
            }
        }
    }
}
