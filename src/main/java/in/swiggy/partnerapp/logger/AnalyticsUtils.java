/*
 * A lazily created singleton takes event bundles, stamps each with the current server time and
 * sends it out. Firebase Analytics and New Relic receive events only in the production
 * environment. Events can also be mirrored to a logger endpoint by an HTTP PATCH. The debug-logger
 * switches and the logger credentials are read from shared preferences when the instance is first
 * built, and the public setters can change them later. logGTMEventFromNative adds device, version
 * and user attributes before handing off to logGTMEvent. Separate methods track New Relic
 * interactions by name and report handled exceptions.
 */
package in.swiggy.partnerapp.logger;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.JsonObject;
import com.newrelic.agent.android.NewRelic;

import in.swiggy.partnerapp.MainApplication;
import in.swiggy.partnerapp.R;
import in.swiggy.partnerapp.api.ApiClient;
import in.swiggy.partnerapp.asyncStorage.AsyncStorageUtils;
import in.swiggy.partnerapp.authorisation.Authorisation;
import in.swiggy.partnerapp.util.SharedUtils;
import in.swiggy.partnerapp.util.Utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Routes analytics events to Firebase Analytics and New Relic, and, when the debug loggers
 * are switched on, mirrors them to a Firebase real-time database logger.
 */
public class AnalyticsUtils {

    /**
     * The single shared instance, created by the first getInstance call.
     */
    private static AnalyticsUtils analyticsLog = null;

    private FirebaseAnalytics mFirebaseAnalytics;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private ApiClient apiClient;

    /**
     * Maps an interaction name to the id New Relic returned when that interaction started.
     * Starting the same name again replaces the earlier id.
     */
    private HashMap interactionIDMap = new HashMap();

    /**
     * Both switches stay off until getInstance copies in the stored preferences.
     */
    private Boolean isSnowflakeLoggerEnabled = false;
    private Boolean isNewRelicLoggerEnabled = false;
    /**
     * Put into the logger URL by sendToFirebaseLogger: the username as the path node and the token
     * as the auth query value.
     */
    private String firebaseLoggerUsername = "";
    private String firebaseLoggerToken = "";

    // Root nodes of the real-time database logger
    private final String SNOWFLAKE_FOLDER = "Instrumentation";
    private final String NEWRELIC_FOLDER = "NewRelicInstrumentation";

    public static AnalyticsUtils getInstance() {
        if (analyticsLog == null) {
            analyticsLog = new AnalyticsUtils();

            Context ctx = MainApplication.getmContext();

            // The flags are copied into the instance before the date check below. Flags that were
            // stored on an earlier day therefore stay on for this process, even though the check
            // resets the stored values.
            analyticsLog.setSnowflakeLoggerFlag(SharedUtils.getSnowflakeLoggerFlag(ctx));
            analyticsLog.setNewRelicLoggerFlag(SharedUtils.getNewRelicLoggerFlag(ctx));
            analyticsLog.setFirebaseLoggerCreds(SharedUtils.getSecretScreenEmail(ctx), SharedUtils.getSecretScreenAuthToken(ctx));

            //Clear stored logger flags once the start date is no longer today
            String lastSetDay = SharedUtils.getFirebaseLoggerStartDate(ctx);
            // If the stored start date is not today, only the stored preferences are set to false,
            // so the next process starts with both loggers off.
            if (!lastSetDay.equals(Utils.getCurrentDate())) {
                SharedUtils.setSnowflakeLoggerFlag(ctx, false);
                SharedUtils.setNewRelicLoggerFlag(ctx, false);
            }
        }

        return analyticsLog;
    }

    /**
     * Attributes left out of New Relic custom events.
     */
    private List mUnusedEventAttributes = Arrays.asList(
            "app_version_code",
            "user_sid",
            "app_version_code",
            "network_type",
            "network_carrier",
            "code_push_version_code",
            "model",
            "event",
            "field2"
    );

    /**
     * Constructor
     */
    private AnalyticsUtils() {
        // A fresh instance has both fields null, so the constructor always runs setupFirebase.
        if (mFirebaseRemoteConfig == null || mFirebaseAnalytics == null) {
            setupFirebase();
        }
    }


    private Context getmContext() {
        return MainApplication.getmContext();
    }

    /**
     * Init firebase instance
     */
    public void setupFirebase() {
        // The default Firebase app must be initialized before the Analytics and Remote Config
        // instances are taken from it.
        FirebaseApp.initializeApp(getmContext());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getmContext());
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // The builder gets no options, so Remote Config keeps its default settings.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // Defaults come from the remote_config_defaults XML resource. Neither async set call is
        // awaited.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }


    /**
     * Returns the value's toString, or an empty string when the bundle, key or value is null, so
     * the debugger bundle never holds null.
     */
    private String getBundleValueAsString(Bundle data, String key) {
        String value = "";

        if (data != null && key != null) {
            Object dataValue = data.get(key);

            if (dataValue != null) {
                value = dataValue.toString();
            }
        }

        return value;
    }

    private void sendToSnowflakeDebugger(String eventName, Bundle data) {
        if (isSnowflakeLoggerEnabled) {
            // Attributes missing from data become empty strings. ts is always present here because
            // logGTMEvent sets it before this call.
            Bundle bundle = new Bundle();

            //copy selected attributes under the logger's key names
            bundle.putString("screen-name", eventName);
            bundle.putString("object-name", getBundleValueAsString(data, "object_name"));
            bundle.putString("object-value", getBundleValueAsString(data, "object_value"));
            bundle.putString("event", getBundleValueAsString(data, "event"));
            bundle.putString("context", getBundleValueAsString(data, "context"));
            bundle.putString("f1", getBundleValueAsString(data, "field1"));
            bundle.putString("ts", getBundleValueAsString(data, "ts"));

            sendToFirebaseLogger(SNOWFLAKE_FOLDER, bundle);
        }
    }

    private void sendToNewRelicDebugger(String eventName, Bundle data) {

        if (isNewRelicLoggerEnabled) {
            // The whole bundle is forwarded unchanged, unlike the snowflake path, which copies
            // only selected keys.
            sendToFirebaseLogger(NEWRELIC_FOLDER, data);
        }
    }

    /**
     * Patches the bundle, keyed by its timestamp, into the real-time database logger
     * under the given root node and the logger user's node.
     */
    private void sendToFirebaseLogger(String rootNode, Bundle data) {
        // A new ApiClient is created on every call and stored in the field.
        apiClient = new ApiClient();

        String fullUrl = "https://analytics-logger.example/" + rootNode + "/" + firebaseLoggerUsername + ".json?auth=" + firebaseLoggerToken + "&print=silent";

        // data must contain ts. Both debugger paths receive bundles that logGTMEvent has already
        // stamped.
        String timestamp = data.get("ts").toString();

        JsonObject properties = apiClient.bundleToJson(data);

        JsonObject jsonBody = new JsonObject();

        // The body has the shape {"<ts>": {attributes}}, so the PATCH adds one child to the user's
        // node. A second event with the same ts replaces that child.
        jsonBody.add(timestamp, properties);

        String jsonBodyStr = jsonBody.toString();

        // Success is ignored. A failure only adds a breadcrumb through this package's Log class.
        apiClient.patchApiRequest(fullUrl, jsonBodyStr, new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(String responseString) {
            }

            @Override
            public void onFailure(String exception) {
                Log.e("API_ERROR", exception);
            }
        });
    }

    /**
     * Copies the event attributes, refreshes the timestamp and logs the event to Firebase.
     * Tech events are also recorded as New Relic custom events, all others go to the
     * snowflake debugger.
     */
    public void logGTMEvent(String eventName, Bundle attributes) {
        // A null bundle logs nothing, not even to Firebase.
        if (attributes == null) {
            return;
        }

        // Works on a copy, so overwriting ts below leaves the caller's bundle unchanged.
        Bundle bundle = new Bundle();
        bundle.putAll(attributes);

        //If the in-memory objects comes 'model', then save it to device memory
        if (attributes.containsKey("model") && !TextUtils.isEmpty(attributes.getString("model"))) {
            // The stored model is what logGTMEventFromNative adds to later native events.
            SharedUtils.putDeviceModel(getmContext(), attributes.getString("model"));
        }
        //Always use latest timestamp and not from app's bundle
        bundle.putString("ts", Utils.getCurrentServerTime(getContext()) + "");
        // Firebase receives every event that gets this far, tech or not. The branches below only
        // pick the extra destinations.
        logFirebaseEvent(eventName, bundle);
        // A tech event reaches New Relic and its debugger only when both field1 and field2 are
        // non-empty; otherwise it goes nowhere else. A tech event never reaches the snowflake
        // debugger.
        if (Utils.isTechEvent(bundle)) {
            //field1 holds the event name
            String newRelicEventName = bundle.getString("field1");
            if (!TextUtils.isEmpty(newRelicEventName)) {
                //field2 holds the event category
                String newRelicEventConstant = bundle.getString("field2");

                //'-' in the category is replaced with '_' for the custom event type
                if (!TextUtils.isEmpty(newRelicEventConstant)) {
                    // For example, field2 "order-accept" with field1 "Accepted" records custom
                    // event type vendor_order_accept named Accepted, using the filtered
                    // attributes.
                    logNewRelicCustomEvent(newRelicEventConstant.replaceAll("-", "_"), newRelicEventName, mapFromBundleForNewRelic(bundle));

                    sendToNewRelicDebugger(eventName, bundle);
                }
            }
        } else {

            // The snowflake debugger checks its own flag, so this call does nothing while that
            // flag is off.
            sendToSnowflakeDebugger(eventName, bundle);
        }
    }

    private void logFirebaseEvent(String eventName, Bundle attributes) {
        // Outside production, nothing is sent to Firebase Analytics.
        if (Utils.isProductionEnv()) {
            getmFirebaseAnalytics().logEvent(eventName, attributes);
        }
    }

    private void logNewRelicCustomEvent(String preFix, String newRelicEventName, Map maps) {

        // Hands New Relic a fresh copy of the attribute map.
        Map hashMap = new HashMap();
        hashMap.putAll(maps);

        // The prefix arrives with '-' already replaced by '_'.
        String newRelicName = "vendor_" + preFix;

        if (Utils.isProductionEnv()) {
            NewRelic.recordCustomEvent(newRelicName, newRelicEventName, hashMap);
        }
    }

    public void newRelicStartInteraction(String interactionName) {
        // Keeps the returned id so that newRelicEndInteraction can end the interaction by name.
        String interactionId = NewRelic.startInteraction(interactionName);

        interactionIDMap.put(interactionName, interactionId);
    }

    public void newRelicEndInteraction(String interactionName) {
        // Empty names and names that were never started are ignored. The entry stays in the map
        // after ending, so ending the same name again sends the same id again.
        if (!TextUtils.isEmpty(interactionName)) {
            String interactionId = (String) interactionIDMap.get(interactionName);

            if (!TextUtils.isEmpty(interactionId)) {
                NewRelic.endInteraction(interactionId);
            }
        }
    }

    public void newRelicHandledException(String source, Exception exception) {
        Map stringMap = new HashMap();
        // The source is attached to the recorded exception under the src attribute.
        stringMap.put("src", source);
        NewRelic.recordHandledException(exception, stringMap);
    }

    private Map mapFromBundleForNewRelic(Bundle bundle) {
        Map map = new HashMap();

        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            // Keeps each key not listed in mUnusedEventAttributes and turns its value into a
            // string with + "", so a null value becomes the text null.
            if (!mUnusedEventAttributes.contains(key)) {
                map.put(key, bundle.get(key) + "");
            }
        }
        return map;
    }


    private Context getContext() {
        return MainApplication.getmContext();
    }

    /**
     * Adds the common attributes (model, code push version, app version, user ids) before logging.
     *
     * @param attributes - event specific attributes and values like restId, orderId
     */
    public void logGTMEventFromNative(String eventName, Bundle attributes) {

        // The common attributes go in first and the caller's attributes after them, so a caller
        // key such as model overrides the default.
        Bundle bundle = new Bundle();
        bundle.putString("model", SharedUtils.getDeviceModel(getContext()));
        bundle.putString("code_push_version_code", SharedUtils.getCodePushVersion(getContext()));
        bundle.putString("app_version_code", "6.5.2");
        // The session id is derived from the stored access token.
        bundle.putString("user_sid", Authorisation.sessionIdOf(AsyncStorageUtils.getInstance().getAccessToken()));
        bundle.putString("user_id", SharedUtils.getPartnerMobile(getContext()));
        bundle.putString("user_id_map", SharedUtils.getPartnerId(getContext()));

        // With null attributes, the event is still logged with only the common attributes.
        if (attributes != null) {
            bundle.putAll(attributes);
        }

        logGTMEvent(eventName, bundle);
    }

    /**
     * Sets a Firebase user property like city_id or rest_id
     */
    public void setFirebaseUserProperty(String property, String value) {
        // Unlike logFirebaseEvent, this call has no production check.
        getmFirebaseAnalytics().setUserProperty(property, value);
    }

    private FirebaseAnalytics getmFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    public FirebaseRemoteConfig getmFirebaseRemoteConfig() {
        return mFirebaseRemoteConfig;
    }

    /**
     * Replaces the credentials used by every later logger PATCH.
     */
    public void setFirebaseLoggerCreds(String email, String token) {
        this.firebaseLoggerUsername = email;
        this.firebaseLoggerToken = token;
    }

    /**
     * Changes only this instance. The stored preference is left as it is.
     */
    public void setNewRelicLoggerFlag(Boolean value) {
        this.isNewRelicLoggerEnabled = value;
    }

    public void setSnowflakeLoggerFlag(Boolean value) {
        this.isSnowflakeLoggerEnabled = value;
    }
}
