/*
 * Exposes a React Native module named "Spyne" that opens the Spyne SDK's photo shoot flow on the
 * current activity and passes the SDK's callbacks back to JavaScript as device events. Each
 * `start` call initialises the SDK, builds a shoot from its arguments plus a metadata map, and
 * starts it. Results come back only through emitted events, never through a return value or
 * promise. `enableUnrestrictiveFlow` forwards straight to the SDK.
 */
package in.swiggy.partnerapp.Spyne;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.valdanix.foodsdk.sdk.ShootType;
import com.valdanix.foodsdk.sdk.Spyne;

import java.util.HashMap;

public class SpyneModule extends ReactContextBaseJavaModule {


    public static final String TAG = "SpyneModule";
    /**
     * Both constants go to `Spyne.Companion.init` on every `start` call, so they are the only SDK
     * credentials this module supplies.
     */
    private static final String API_KEY = "YOUR_SPYNE_API_KEY";
    private static final String CATEGORY_ID = "cat_Ujt0kuFxF";

    public SpyneModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * The SDK is initialised on every call, before the activity check. If no activity is in the
     * foreground, the call returns without starting a shoot and without emitting any event.
     * `skipAutoScan` must be non-null because the ternary below unboxes it.
     */
    @ReactMethod
    public void start(String uniqueId,String itemName,String category,
                      final Boolean skipAutoScan,final Boolean resumeDraft,final String rid,
                      final String menuItemID,final String userId,final String merchantName,
                      final String areaName) {


        Spyne.Companion.init(getReactApplicationContext(), API_KEY,CATEGORY_ID);
            Activity activity = getCurrentActivity();

            if (activity != null) {

                    // Each callback emits a single value under a fixed event name. Extra arguments
                    // such as `fromResult`, `isDraft` and `menuItemId` are not forwarded, so
                    // JavaScript never receives them.
                    Spyne.ShootBuilder shootBuilder = new Spyne.ShootBuilder(activity, userId, new Spyne.SkuListener() {

                        @Override
                        public void onSkuCreated(String uniqueId) {
                            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                    .emit("onSkuCreated", uniqueId);
                        }

                        @Override
                        public void onExitShoot(String result, boolean fromResult) {
                            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                    .emit("onExitShoot", result);
                        }

                        @Override
                        public void onClassificationFailed(int failureCount, String failureReason) {
                            // The failure count and the reason go out as two separate events,
                            // "failureCount" and "failureReason", so a JavaScript listener has to
                            // subscribe to both to pair them.
                            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                    .emit("failureCount", failureCount);
                            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                    .emit("failureReason", failureReason);
                        }

                        @Override
                        public void onShootCompleted(String uniqueId, boolean isDraft, String menuItemId, String result) {
                            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                    .emit("onShootCompleted", result);
                        }

                        @Override
                        public void onShootFailed(String uniqueId, String menuItemId,String errorReason) {
                            // Only this callback checks the context for null before emitting. It
                            // reports the failed `uniqueId`, not `errorReason`.
                            if (getReactApplicationContext() != null) {
                                getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                        .emit("onShootFailed", uniqueId);
                            }
                        }
                    });

                // Tags the shoot with the restaurant, user, item and area. "source" is always
                // "android" here.
                HashMap<String, Object> metaData = new HashMap<>();
                metaData.put("rid",rid);
                metaData.put("user_id",userId);
                metaData.put("item_id",menuItemID);
                metaData.put("source","android");
                metaData.put("rest_name",merchantName);
                metaData.put("area_name",areaName);

                shootBuilder.uniqueId(uniqueId);
                // The project name is this fixed literal for every shoot. It does not come from
                // `rid`.
                shootBuilder.projectName("Rest Id");
                shootBuilder.skuName(itemName);
                shootBuilder.subcategoryId(category);
                shootBuilder.resumeDraft(resumeDraft);
                shootBuilder.metaData(metaData);
                // For example, `skipAutoScan` = true selects `ShootType.UPLOAD` and false selects
                // `ShootType.SHOOT`.
                shootBuilder.shootType(skipAutoScan ? ShootType.UPLOAD: ShootType.SHOOT);
                shootBuilder.build().start();
            }

    }

    @ReactMethod
    public void enableUnrestrictiveFlow(){
        Spyne.Companion.enableUnrestrictiveFlow();
    }


    @NonNull
    @Override
    public String getName() {
        // JavaScript reaches this module under this name.
        return "Spyne";
    }
}
