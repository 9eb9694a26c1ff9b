package in.swiggy.partnerapp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.modules.network.OkHttpClientProvider;

import java.util.Arrays;
import java.util.List;

import in.swiggy.partnerapp.FCMUtil.FCMLifeCyclePackage;
import in.swiggy.partnerapp.RNAnalytics.AnalyticsPackage;
import in.swiggy.partnerapp.RNKeyboardUtil.RNKeyboardAdjustPackage;
import in.swiggy.partnerapp.RNOrderPoll.OrderFetchPackage;
import in.swiggy.partnerapp.Spyne.SpynePackage;
import in.swiggy.partnerapp.complaints.FetchComplaintsPackage;
import in.swiggy.partnerapp.deviceInfo.DeviceInfoPackage;
import in.swiggy.partnerapp.receivers.NetworkStatusReceiver;
import in.swiggy.partnerapp.settings.SettingsPackage;
import in.swiggy.partnerapp.util.CustomClientFactory;

/**
 * The application: holds the process-wide context that services, receivers and singletons read,
 * and the React Native host whose packages give JavaScript the app's native modules.
 */
public class MainApplication extends Application implements ReactApplication {

    private static Context mContext;

    /** The landing path of the last tapped notification, until JavaScript asks for it. */
    public String activityPathValue;

    private NetworkStatusReceiver networkStatusReceiver;

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.asList(
                    new SWOPackage(),
                    new FCMLifeCyclePackage(),
                    new AnalyticsPackage(),
                    new RNKeyboardAdjustPackage(),
                    new OrderFetchPackage(),
                    new FetchComplaintsPackage(),
                    new DeviceInfoPackage(),
                    new SettingsPackage(),
                    new SpynePackage());
        }

        @Override
        protected String getJSMainModuleName() {
            return "index";
        }
    };

    public static Context getmContext() {
        return mContext;
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set before any component runs: services and receivers read it from their first line.
        mContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        OkHttpClientProvider.setOkHttpClientFactory(new CustomClientFactory(this));
    }

    /**
     * Connectivity broadcasts reach only receivers registered at run time, so the network status
     * receiver is registered here, once for the process.
     */
    public void registerDynamicReceivers() {
        if (networkStatusReceiver == null) {
            networkStatusReceiver = new NetworkStatusReceiver();
            registerReceiver(networkStatusReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /** Starts the app afresh at its launcher activity, dropping the current task. */
    public static void reLaunchApp() {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }
}
