/*
 * Gives React Native code four calls about two system settings: whether the app is exempt from
 * battery optimisation and whether it may draw over other apps, plus a call to open the screen
 * that changes each. The checks return a boolean through a JavaScript callback. The requests start
 * a settings activity and fall back to this app's details page when the dedicated screen does not
 * resolve. Each path logs an analytics event through AnalyticsUtils. On failure an error event is
 * logged and the exception is then rethrown to the bridge.
 */
package in.swiggy.partnerapp.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import in.swiggy.partnerapp.MainApplication;
import in.swiggy.partnerapp.logger.AnalyticsUtils;

public class SettingsModule extends ReactContextBaseJavaModule {

    public static final String TAG = "SettingsModule";
    /**
     * Held as a plain Context and used for system services, the package name and starting
     * activities.
     */
    private final Context reactContext;
    
    public SettingsModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @ReactMethod
    public void getBatteryOptimizationSettingDetails(Callback returnValue){
        try{
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);

            PackageManager packageManager = getApplicationContext().getPackageManager();
            int flags = intent.getFlags();
            // resolveActivityInfo finds the activity that would handle the settings action, or
            // returns null when none does.
            ActivityInfo activityInfo = intent.resolveActivityInfo(packageManager, flags);
            // If that screen exists but is not exported, the check reports true and returns before
            // any logging. Every path invokes the callback at most once.
            if (activityInfo != null && !activityInfo.exported) {
                returnValue.invoke(true);
                return;
            }
        } catch (Exception e) {}

        Boolean isSettingEnabled = false;

        try{
            PowerManager powerManager = (PowerManager) reactContext.getSystemService(Context.POWER_SERVICE);
            // isIgnoringBatteryOptimizations exists from API 23. Earlier versions have no battery
            // optimisation to be exempt from, so true is reported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isSettingEnabled = powerManager.isIgnoringBatteryOptimizations(reactContext.getPackageName());
            } else {
                isSettingEnabled = true;
            }
            // Logged only after a successful check. field3 carries the result as "true" or
            // "false".
            Bundle analyticsData = new Bundle();
            analyticsData.putString("field1",  "setting_disabled");
            analyticsData.putString("field2",  "custom-client-event");
            analyticsData.putString("field3",  String.valueOf(isSettingEnabled));
            AnalyticsUtils.getInstance().logGTMEventFromNative("battery_optimization", analyticsData);
            returnValue.invoke(isSettingEnabled);
        }
        catch(Exception e){
            Bundle analyticsData = new Bundle();
            analyticsData.putString("field1",  "setting_disabled");
            analyticsData.putString("field2",  "custom-client-event");
            analyticsData.putString("field3",  "error");
            AnalyticsUtils.getInstance().logGTMEventFromNative("battery_optimization", analyticsData);
            // Rethrowing needs no throws clause because the try body throws only unchecked
            // exceptions.
            throw e;
        }
    }

    @ReactMethod
    public void requestBatteryOptimizationSettingModification(){
        try{
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);

            // resolveActivity returns null when no activity handles the action, and that sends
            // control to the app-details fallback.
            if (intent.resolveActivity(reactContext.getPackageManager()) != null) {
                Bundle analyticsData = new Bundle();
                analyticsData.putString("field1", "request_modification");
                analyticsData.putString("field2", "ACTION_IGNORE");
                analyticsData.putString("field3", "custom-client-event");
                AnalyticsUtils.getInstance().logGTMEventFromNative("battery_optimization", analyticsData);

                // reactContext is not an Activity, so starting from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                reactContext.startActivity(intent);
            } else {
                    // The fallback reuses the same Intent. It swaps the action and sets a package
                    // URI for this app, so the details page of this app opens.
                    Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                          .setData(uri)
                          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle analyticsData = new Bundle();
                analyticsData.putString("field1", "request_modification");
                analyticsData.putString("field2", "ACTION_APPLICATION_DETAILS");
                analyticsData.putString("field3", "custom-client-event");
                AnalyticsUtils.getInstance().logGTMEventFromNative("battery_optimization", analyticsData);

                reactContext.startActivity(intent);
            }
        }
        catch(Exception e){
            Bundle analyticsData = new Bundle();
            analyticsData.putString("field1", "request_modification");
            analyticsData.putString("field2", "error");
            analyticsData.putString("field3", "custom-client-event");
            AnalyticsUtils.getInstance().logGTMEventFromNative("battery_optimization", analyticsData);

            throw e;
        }
    }

    @ReactMethod
    public void getDrawOverOtherAppsSettingDetails(Callback returnValue) {
        try{
            // Below API 23 the permission check does not exist and the overlay permission is granted
            // at install, so true is reported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);

                PackageManager packageManager = getApplicationContext().getPackageManager();
                int flags = intent.getFlags();
                ActivityInfo activityInfo = intent.resolveActivityInfo(packageManager, flags);
                // Unlike the battery check, an overlay screen that exists but is not exported
                // reports false, again without logging.
                if (activityInfo != null && !activityInfo.exported) {
                    returnValue.invoke(false);
                    return;
                }

                Bundle analyticsData = new Bundle();
                // canDrawOverlays is read once for the log and again for the callback.
                analyticsData.putString("field1", String.valueOf(Settings.canDrawOverlays(reactContext)));
                analyticsData.putString("field2", "custom-client-event");
                AnalyticsUtils.getInstance().logGTMEventFromNative("check_draw_over_other_apps_enabled", analyticsData);


                returnValue.invoke(Settings.canDrawOverlays(reactContext));
            } else {
                returnValue.invoke(true);
            }
        }
        catch(Exception e){
            Bundle analyticsData = new Bundle();
            analyticsData.putString("field1", "ERROR_GET_DRAW_OVER_OTHER_APPS_SETTING");
            analyticsData.putString("field2", "custom-client-event");
            AnalyticsUtils.getInstance().logGTMEventFromNative("check_draw_over_other_apps_enabled_failed", analyticsData);


            throw e;
        }
    }

    @ReactMethod
    public void requestDrawOverOtherAppsModification(){
        try{
            // The package: URI opens the overlay permission screen for this app rather than the
            // list of all apps.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getApplicationContext().getPackageName()));

            if (intent.resolveActivity(reactContext.getPackageManager()) != null) {
                Bundle analyticsData = new Bundle();
                analyticsData.putString("field1", "ACTION_MANAGE_OVERLAY_PERMISSION");
                analyticsData.putString("field2", "custom-client-event");
                AnalyticsUtils.getInstance().logGTMEventFromNative("request_draw_over_other_apps_modification", analyticsData);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                reactContext.startActivity(intent);
            } else {
                // The fallback is the same as in the battery request: the app's details page.
                Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(uri)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle analyticsData = new Bundle();
                analyticsData.putString("field1", "ACTION_APPLICATION_DETAILS_SETTINGS");
                analyticsData.putString("field2", "custom-client-event");
                AnalyticsUtils.getInstance().logGTMEventFromNative("request_draw_over_other_apps_modification", analyticsData);

                reactContext.startActivity(intent);
            }
        }
        catch(Exception e){
            Bundle analyticsData = new Bundle();
            analyticsData.putString("field1", "ERROR_REQUEST_DRAW_OVER_OTHER_APPS_SETTING");
            analyticsData.putString("field2", "custom-client-event");
            AnalyticsUtils.getInstance().logGTMEventFromNative("request_draw_over_other_apps_modification_failed", analyticsData);

            throw e;
        }
    }

    /**
     * The method is static, so it gets the context from MainApplication.getmContext() rather than
     * from this module's reactContext.
     */
    private static Context getApplicationContext() {
        return MainApplication.getmContext();
    }

    @Override
    public String getName() {
        // React Native exposes the module to JavaScript under this name, as
        // NativeModules.SettingsModule.
        return TAG;
    }
}
