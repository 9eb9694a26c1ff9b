/*
 * Static helpers for an Android partner app: fixed build flags, a Retrofit API client, order-list
 * broadcasts, local and server time, checks on whether polling may run, device-state probes
 * (notifications, data saver, battery optimisation, exact alarms, ringer) and analytics events
 * built as Bundles. The class keeps no state of its own. It reads login, permission and URL data
 * from AsyncStorageUtils and stored values from SharedUtils. The mock-order helpers share one
 * sequence: open the order database for write, read an order's JSON by id, parse it with Gson,
 * change fields, write it back with addOrders, close the helper, then broadcast a list refresh so
 * the UI reloads.
 */
package in.swiggy.partnerapp.util;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.core.app.NotificationManagerCompat;

import com.facebook.react.modules.network.OkHttpClientProvider;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import in.swiggy.partnerapp.MainActivity;
import in.swiggy.partnerapp.BuildConfig;
import in.swiggy.partnerapp.MainApplication;
import in.swiggy.partnerapp.api.PartnerApiService;
import in.swiggy.partnerapp.asyncStorage.AsyncStorageUtils;
import in.swiggy.partnerapp.database.PartnerDatabaseHelper;
import in.swiggy.partnerapp.database.PartnerDatabaseUtils;
import in.swiggy.partnerapp.logger.AnalyticsUtils;
import in.swiggy.partnerapp.logger.Log;
import in.swiggy.partnerapp.notifications.PushNotificationUtils;
import in.swiggy.partnerapp.polling.OrderPoll;
import in.swiggy.partnerapp.polling.entities.CafeData;
import in.swiggy.partnerapp.polling.entities.CessCharge;
import in.swiggy.partnerapp.polling.entities.Customer;
import in.swiggy.partnerapp.polling.entities.DeliveryBoy;
import in.swiggy.partnerapp.polling.entities.Item;
import in.swiggy.partnerapp.polling.entities.NewAddon;
import in.swiggy.partnerapp.polling.entities.NewVariants;
import in.swiggy.partnerapp.polling.entities.Order;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The New Relic agent annotation marks the class as instrumented, to match the GsonInstrumentation
 * and JSONObjectInstrumentation calls it uses in place of plain Gson.fromJson and
 * JSONObject.toString. Every member is static and the class holds no fields besides TAG.
 */
@Instrumented
public class Utils {
    /**
     * Used as the log tag and as the prefix of handled-exception names, so formatShortTimeNew
     * reports a failure as "Utils.formatShortTimeNew".
     */
    public static final String TAG = "Utils";

    /**
     * isPlayStoreApp follows the build's flag; the others are fixed constants. isMockApp being
     * false makes every dummy-order helper below return at once.
     */
    public static boolean isPlayStoreApp() {
        return BuildConfig.IS_PLAYSTORE_BUILD;
    }

    public static boolean isMockApp() {
        return false;
    }

    public static boolean isProductionEnv() {
        return true;
    }

    public static boolean debugNetwork() {
        return false;
    }

    public static boolean debugWebView() {
        return false;
    }

    /**
     * Returns a fixed number; the context argument is not read.
     */
    public static int getVersionCode(Context context) {
        return 281;
    }

    public static String getVersionName() {
        return "6.5.2";
    }

    /**
     * Builds a fresh Retrofit instance on every call, so a base URL changed in AsyncStorageUtils
     * takes effect on the next call without any restart. The shared OkHttp client from the React
     * Native provider is reused, so interceptors and cookies set up there apply to these calls
     * too.
     */
    public static PartnerApiService getApiService() {
        String apiBaseUrl = AsyncStorageUtils.getInstance().getApiUrl();

        // An empty or null stored URL falls back to the built-in default host rather than failing.
        if(TextUtils.isEmpty(apiBaseUrl)){
            apiBaseUrl = "https://rms.partner.example";
        }

        String url = apiBaseUrl + '/';

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClientProvider.getOkHttpClient()).build();

        PartnerApiService apiService = retrofit.create(PartnerApiService.class);
        return apiService;
    }

    /**
     * Only CANCELLED and TAKEAWAY change anything in the mock-order helpers. NORMAL, CAFE and
     * ASSURED leave the parsed template order as it is.
     */
    public enum OrderType {
        NORMAL, TAKEAWAY, CAFE, ASSURED, CANCELLED
    }

    /**
     * The numbers are compared with the integer role stored through SharedUtils.getUserRole, as in
     * setupLocalOrderNotificationPermission. UNKNOWN uses -1 so it cannot collide with a real role
     * code.
     */
    public enum UserRole {
        OWNER(1),
        ORDER_MANAGER(2),
        STORE_MANAGER(3),
        UNKNOWN(-1)
        ;

        private final int value;

        UserRole(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum UserPermission {
        ORDER_TAKING(1),
        CATALOGUE(2),
        USER_MANAGEMENT(3),
        BUSINESS_METRICS(4),
        TRADE_DISCOUNT(5),
        UNKNOWN(-1);

        private final int value;

        UserPermission(int value) {
            this.value = value;
        }
    }

    /**
     * Reports the app-wide notification switch the user controls in system settings, through the
     * compat library so it works across API levels.
     */
    public static boolean areOSNotificationsEnabledForApp(Context context) {
        boolean result = NotificationManagerCompat.from(context).areNotificationsEnabled();
        return result;
    }

    /**
     * Joins the fixed version name and the stored code-push suffix with no separator. For example
     * "6.5.2" and "v3" give "6.5.2v3". A null suffix would be appended as the text "null" by Java
     * string concatenation.
     */
    public static String getVersionNameWithCodePush(Context context) {
    	String codePushVersion = SharedUtils.getCodePushVersion(context);
        String result = getVersionName() + codePushVersion;
    	new StringBuilder().append("result: ").append(result);
		return result;
    }

	/**
	 * Formats an epoch-millisecond time as 12-hour clock time in the device's time zone. A time of
	 * 13:05 local becomes "01:05 PM". Locale.US keeps the AM/PM marker and digits in English
	 * whatever the device language.
	 */
	public static String formatShortTimeNew(long timeInMs) {
		String result = "";
		try {
			Date date = new Date(timeInMs);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
			result = sdf.format(cal.getTime());
		} catch (Exception e) {
			e.printStackTrace();
			AnalyticsUtils.getInstance().newRelicHandledException(TAG + ".formatShortTimeNew", e);
		}
		return result;
	}

	public static void clearCookies(Context context) {
        // From API 22 the cookie manager persists by itself. removeAllCookies runs asynchronously
        // with no callback, and flush then writes the cleared store to disk.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            new StringBuilder().append("Using clearCookies code for API >= ").append(String.valueOf(22));
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();

        } else {
            new StringBuilder().append("Using clearCookies code for API < ").append(String.valueOf(22));
            // Before API 22, a CookieSyncManager must exist before the cookie manager is used. The
            // final sync pushes the removals from memory to persistent storage.
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();

        }
    }

    public static long getCurrentTimeStamp() {
        return new Date().getTime();
    }

    /**
     * Treats polling as alive when the last recorded poll is no older than one polling interval.
     * With last poll 10,000, interval 30,000 and now 40,000, the difference is 30,000 and the
     * result is true. At 40,001 it becomes false.
     */
    public static boolean isPollRunning(Context context) {
        new StringBuilder().append("last time: ").append(SharedUtils.getLastPollTime(context));
        new StringBuilder().append("current time: ").append(getCurrentTimeStamp());
        new StringBuilder().append("pollInterval: ").append(SharedUtils.getPollingInterval(context));

        // Both values must be in the same units as getCurrentTimeStamp, which are epoch
        // milliseconds, or the comparison below is meaningless.
        long timeDiff = getCurrentTimeStamp() - SharedUtils.getLastPollTime(context);
        new StringBuilder().append("diff: ").append(timeDiff);

        boolean result = (timeDiff <= SharedUtils.getPollingInterval(context));
        return result;
    }

    /**
     * Decides "foreground" from process importance, not from any activity state. The app counts
     * only when its main process, whose name equals the package name, is at IMPORTANCE_FOREGROUND.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // The system can return null when no processes are listed; that is treated as not in the
        // foreground.
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns "YES" or the reason for the first failing check, tested in a fixed order: login,
     * then ROP user, then order permission. A logged-out ROP user therefore gets "NOT_LOGGED_IN".
     * Each refusal is also logged as an error.
     */
    public static String canPollHappen(Context context, String source) {
        String result = "YES";
        if (!AsyncStorageUtils.getInstance().isLoggedIn()) {
            result = "NOT_LOGGED_IN";
            logStopEvent(source, result);
        } else if (SharedUtils.isRopUser(context)) {
            result = "ROP_USER";
            logStopEvent(source, result);
        } else if (!AsyncStorageUtils.getInstance().hasOrdersPermission()) {
            result = "NO_ORDER_PERMISSION";
            logStopEvent(source, result);
        }
        return result;
    }

    /**
     * Same order of checks as canPollHappen, except the last one tests complaints permission, and
     * refusals are not logged.
     */
    public static String canComplaintsPollHappen(Context context) {
        String result = "YES";
        if (!AsyncStorageUtils.getInstance().isLoggedIn()) {
            result = "NOT_LOGGED_IN";
        } else if (SharedUtils.isRopUser(context)) {
            result = "ROP_USER";
        } else if (!AsyncStorageUtils.getInstance().hasComplaintsPermission()) {
            result = "NO_COMPLAINTS_PERMISSION";
        }
        return result;
    }
    private static void logStopEvent(String source, String result) {
        Log.e(TAG, "TimerService start stopped: " + result);
    }

    /**
     * Shifts local time by a stored signed offset so callers get an estimate of the server clock.
     * With now = 1,000,000 and a stored "+1500" the result is 1,001,500. With "-300" it is
     * 999,700.
     */
    public static long getCurrentServerTime(Context context) {
        long result = getCurrentTimeStamp();
        String timeDiff = SharedUtils.getServerTimeDiff(context);
        // With no stored offset, local time is returned unchanged.
        if (!TextUtils.isEmpty(timeDiff)) {
            // The first character is always taken as the sign. Any character other than "+"
            // subtracts the rest of the string.
            String sign = timeDiff.substring(0,1);
            String diffValue = timeDiff.substring(1);
            try {
                long diff = Long.parseLong(diffValue);
                if("+".equals(sign)) {
                    result += diff;
                } else {
                    result -= diff;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Acts only on a metered active network on API 24 or later, where the background-data
     * restriction status exists. On unmetered networks or older devices nothing is logged or
     * shown.
     */
    public static void checkAndProcessDataSaverStatus(Context context, String screenName) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(conMgr !=null && conMgr.isActiveNetworkMetered() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // Each status logs a data_saver_status event with the same field layout, so the three
            // cases differ only in field3 and in what happens to the alert.
            switch (conMgr.getRestrictBackgroundStatus()) {
                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED:
                    Bundle enabledBundle = new Bundle();
                    enabledBundle.putString("field1", "data_saver_status");
                    enabledBundle.putString("field2", "custom-client-event");
                    enabledBundle.putString("field3", "RESTRICT_BACKGROUND_STATUS_ENABLED");
                    enabledBundle.putString("field4", screenName);
                    AnalyticsUtils.getInstance().logGTMEventFromNative("data_saver_status", enabledBundle);
                    // The alert is posted under id 6, the same id the DISABLED branch cancels, so
                    // turning data saver off clears the earlier warning. A second event records
                    // that the alert was shown.
                    PushNotificationUtils.getInstance().createAlertNotification(6, "Alert: Partner app not working in background", "Data saver is turned on. You may not get new orders.", 9, 8, 10);
                    Bundle logBundle = new Bundle();
                    logBundle.putString("field1", "notify_disable_bg_data_saver");
                    logBundle.putString("field2", "custom-client-event");
                    logBundle.putString("field3", "notification_display");
                    logBundle.putString("field4", screenName);
                    AnalyticsUtils.getInstance().logGTMEventFromNative("notify_disable_bg_data_saver", logBundle);
                    break;
                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED:
                    Bundle disabledBundle = new Bundle();
                    disabledBundle.putString("field1", "data_saver_status");
                    disabledBundle.putString("field2", "custom-client-event");
                    disabledBundle.putString("field3", "RESTRICT_BACKGROUND_STATUS_DISABLED");
                    disabledBundle.putString("field4", screenName);
                    AnalyticsUtils.getInstance().logGTMEventFromNative("data_saver_status", disabledBundle);
                    PushNotificationUtils.getInstance().cancelNotification(6);
                    break;
                // When the app is exempted from data saver, the status is only logged; an alert
                // already showing is left in place.
                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED:
                    Bundle whiteListedBundle = new Bundle();
                    whiteListedBundle.putString("field1", "data_saver_status");
                    whiteListedBundle.putString("field2", "custom-client-event");
                    whiteListedBundle.putString("field3", "RESTRICT_BACKGROUND_STATUS_WHITELISTED");
                    whiteListedBundle.putString("field4", screenName);
                    AnalyticsUtils.getInstance().logGTMEventFromNative("data_saver_status", whiteListedBundle);
                    break;
            }
        }
    }

    /**
     * After the mock-build guard, builds count orders from one JSON template. The orders are
     * written in a single addOrders call, the helper is closed, and one refresh broadcast follows.
     * A count of zero or less writes an empty list.
     */
    public static void createDummyOrders(int count, OrderType orderType, boolean addAddons, boolean addVariants, int cessChargeCount) {
        new StringBuilder().append("create dummy orders requested. count: ").append(count);

        if(!isMockApp()) {
            return;
        }

        // Order ids start at the current epoch milliseconds and rise by one per order, so a batch
        // of three made at time t gets ids t, t+1 and t+2.
        long orderID = getCurrentTimeStamp();

        List<Order> orders = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String currentDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(new Date());
            // The template starts as an unassigned, unplaced "ordered" order with one cart item.
            // Only the timestamps and the order id are filled in per iteration.
            String orderJson = "{\"last_updated_time\":\"" + currentDate + "\",\"prep_time_details\": {\"predicted_prep_time\": 20.26,\"max_increase_threshold\": 8.26, \"max_decrease_threshold\": 4.10},\"prep_time_predicted\":22,\"promise_prep_time\":null,\"order_id\":\"" + orderID + "\",\"status\":{\"order_status\":\"ordered\",\"placed_status\":\"unplaced\",\"placingState\":\"WITH_RELAYER\",\"delivery_status\":\"unassigned\",\"placed_time\":null,\"call_partner_time\":null,\"ordered_time\":\"" + currentDate + "\",\"edited_status\":\"unedited\",\"edited_time\":null,\"order_relay_time\":null,\"food_prep_time\":null,\"cancelled_time\":null},\"current_order_action\":\"nothing\",\"delivery_boy\":{},\"customer_comment\":\"\",\"customer_area\":\"HSR Layout\",\"customer_distance\":3.7,\"restaurant_details\":{\"restaurant_lat\":\"12.933416243159748\",\"restaurant_lng\":\"77.61433422338291\"},\"cart\":{\"charges\":{\"packing_charge\":20},\"items\":[{\"item_id\":\"2847172\",\"quantity\":1,\"name\":\"Chicken Coleslaw Sandwich\",\"restaurant_discount_hit\":15.5,\"sub_total\":155,\"total\":165,\"category\":\"Grilled Sandwiches\",\"sub_category\":\"Non-Veg\",\"charges\":{\"Service Charges\":\"0\",\"GST\":\"0\",\"Vat\":\"0\",\"Service Tax\":\"0\"},\"tax_expressions\":{\"GST_inclusive\":true,\"Service Charges\":\"0\",\"Vat\":\"0\",\"Service Tax\":\"0\"},\"addons\":[],\"variants\":\"\",\"newAddons\":[],\"newVariants\":[],\"is_oos\":false,\"is_veg\":\"0\",\"reward_type\":null}]},\"restaurant_taxation_type\":\"GST\",\"GST_details\":{\"cartCGST\":0,\"cartIGST\":0,\"cartSGST\":0,\"itemCGST\":0,\"itemIGST\":0,\"packagingCGST\":0,\"packagingSGST\":0,\"restaurant_liable_gst\":3.2,\"swiggy_liable_gst\": 2.0},\"gst\":0,\"serviceCharge\":0,\"spending\":0,\"tax\":0,\"discount\":63.349998474121094,\"bill\":175,\"restaurant_trade_discount\":15.5,\"type\":\"regular\",\"cafe_data\":{\"restaurant_type\":null},\"is_assured\":false,\"offer_description\":\"50% off on order\",\"customer\":{\"customer_id\":\"9156887\",\"customer_lat\":\"12.916416\",\"customer_lng\":\"77.636699\"}}";
            Gson gson = new Gson();
            Order dummyOrder = GsonInstrumentation.fromJson(gson, orderJson, Order.class);
            // Addons and variants are always attached to the first cart item, which the template
            // guarantees exists.
            if(addAddons){
                NewAddon newAddOn1 =  new NewAddon();
                newAddOn1.name = "dummyAddon1";
                newAddOn1.price = 10;
                newAddOn1.choiceId = 200001;
                dummyOrder.mCart.mItems.get(0).mNewAddons.add(newAddOn1);
                NewAddon newAddOn2 =  new NewAddon();
                newAddOn2.name = "dummyAddon2";
                newAddOn2.price = 20;
                newAddOn2.choiceId = 200002;
                dummyOrder.mCart.mItems.get(0).mNewAddons.add(newAddOn2);
            }
            if(addVariants){
                NewVariants newVariant1 =  new NewVariants();
                newVariant1.variationId = 200001;
                newVariant1.price = 10;
                newVariant1.name = "dummyVariant1";
                dummyOrder.mCart.mItems.get(0).mNewVariants.add(newVariant1);
                NewVariants newVariant2 =  new NewVariants();
                newVariant2.variationId = 200002;
                newVariant2.price = 20;
                newVariant2.name = "dummyVariant2";
                dummyOrder.mCart.mItems.get(0).mNewVariants.add(newVariant2);
            }
            // CANCELLED overrides the template status. TAKEAWAY sets a customer with a fixed id
            // and name.
            switch (orderType) {
                case CANCELLED:
                    dummyOrder.setStatus(Order.OrderStatus.CANCELLED);
                    break;
                case TAKEAWAY:
                    CafeData cafeData = new CafeData();
                    cafeData.setRestaurantType("takeaway");
                    Customer customer = new Customer();
                    customer.setCustomerID("123");
                    customer.setCustomerName("Dummy Customer");
                    dummyOrder.setCustomer(customer);
                    break;
            }

            List<CessCharge> cessChargeList = new ArrayList<>();
            // Builds cessChargeCount charges numbered from 1, with amounts in steps of 10. A count
            // of 2 gives ("cess name 1", "10") and ("cess name 2", "20"). A count of zero or less
            // leaves an empty list.
            for(int j = 0; j < cessChargeCount; ++j){
                cessChargeList.add(new CessCharge("cess name " + (j + 1), "" + ((j + 1) * 10)));
            }
            dummyOrder.setmOrderCessCharges(cessChargeList);
            orders.add(dummyOrder);

            ++orderID;
        }

        // The helper is opened for write only after all orders are built, and closed right after
        // the single batch insert.
        PartnerDatabaseHelper partnerDatabaseHelper = PartnerDatabaseUtils.getInstance().getPartnerDatabaseForWrite();
        partnerDatabaseHelper.addOrders(orders, OrderPoll.CallSource.DUMMY);
        partnerDatabaseHelper.close();
        Utils.fireListRefreshEvent();
    }

    /**
     * Same as createDummyOrders, except a status can be forced through orderStatus before the
     * order type is applied.
     */
    public static void createDummyOtherStateOrders(int count, OrderType orderType, boolean addAddons, boolean addVariants, int cessChargeCount, Order.OrderStatus orderStatus) {
        new StringBuilder().append("create dummy orders requested. count: ").append(count);

        if(!isMockApp()) {
            return;
        }

        long orderID = getCurrentTimeStamp();

        List<Order> orders = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String currentDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(new Date());
            String orderJson = "{\"last_updated_time\":\"" + currentDate + "\",\"prep_time_details\": {\"predicted_prep_time\": 20.26,\"max_increase_threshold\": 8.26, \"max_decrease_threshold\": 4.10},\"prep_time_predicted\":22,\"promise_prep_time\":null,\"order_id\":\"" + orderID + "\",\"status\":{\"order_status\":\"ordered\",\"placed_status\":\"unplaced\",\"placingState\":\"WITH_RELAYER\",\"delivery_status\":\"unassigned\",\"placed_time\":null,\"call_partner_time\":null,\"ordered_time\":\"" + currentDate + "\",\"edited_status\":\"unedited\",\"edited_time\":null,\"order_relay_time\":null,\"food_prep_time\":null,\"cancelled_time\":null},\"current_order_action\":\"nothing\",\"delivery_boy\":{},\"customer_comment\":\"\",\"customer_area\":\"HSR Layout\",\"customer_distance\":3.7,\"restaurant_details\":{\"restaurant_lat\":\"12.933416243159748\",\"restaurant_lng\":\"77.61433422338291\"},\"cart\":{\"charges\":{\"packing_charge\":20},\"items\":[{\"item_id\":\"2847172\",\"quantity\":1,\"name\":\"Chicken Coleslaw Sandwich\",\"restaurant_discount_hit\":15.5,\"sub_total\":155,\"total\":165,\"category\":\"Grilled Sandwiches\",\"sub_category\":\"Non-Veg\",\"charges\":{\"Service Charges\":\"0\",\"GST\":\"0\",\"Vat\":\"0\",\"Service Tax\":\"0\"},\"tax_expressions\":{\"GST_inclusive\":true,\"Service Charges\":\"0\",\"Vat\":\"0\",\"Service Tax\":\"0\"},\"addons\":[],\"variants\":\"\",\"newAddons\":[],\"newVariants\":[],\"is_oos\":false,\"is_veg\":\"0\",\"reward_type\":null}]},\"restaurant_taxation_type\":\"GST\",\"GST_details\":{\"cartCGST\":0,\"cartIGST\":0,\"cartSGST\":0,\"itemCGST\":0,\"itemIGST\":0,\"packagingCGST\":0,\"packagingSGST\":0,\"restaurant_liable_gst\":3.2,\"swiggy_liable_gst\": 2.0},\"gst\":0,\"serviceCharge\":0,\"spending\":0,\"tax\":0,\"discount\":63.349998474121094,\"bill\":175,\"restaurant_trade_discount\":15.5,\"type\":\"regular\",\"cafe_data\":{\"restaurant_type\":null},\"is_assured\":false,\"offer_description\":\"50% off on order\",\"customer\":{\"customer_id\":\"9156887\",\"customer_lat\":\"12.916416\",\"customer_lng\":\"77.636699\"}}";
            Gson gson = new Gson();
            Order dummyOrder = GsonInstrumentation.fromJson(gson, orderJson, Order.class);
            if(addAddons){
                NewAddon newAddOn1 =  new NewAddon();
                newAddOn1.name = "dummyAddon1";
                newAddOn1.price = 10;
                newAddOn1.choiceId = 200001;
                dummyOrder.mCart.mItems.get(0).mNewAddons.add(newAddOn1);
                NewAddon newAddOn2 =  new NewAddon();
                newAddOn2.name = "dummyAddon2";
                newAddOn2.price = 20;
                newAddOn2.choiceId = 200002;
                dummyOrder.mCart.mItems.get(0).mNewAddons.add(newAddOn2);
            }
            if(addVariants){
                NewVariants newVariant1 =  new NewVariants();
                newVariant1.variationId = 200001;
                newVariant1.price = 10;
                newVariant1.name = "dummyVariant1";
                dummyOrder.mCart.mItems.get(0).mNewVariants.add(newVariant1);
                NewVariants newVariant2 =  new NewVariants();
                newVariant2.variationId = 200002;
                newVariant2.price = 20;
                newVariant2.name = "dummyVariant2";
                dummyOrder.mCart.mItems.get(0).mNewVariants.add(newVariant2);
            }

            // Only PLACED, PICKEDUP and PREPARED are applied. Any other status, including null,
            // keeps the template's "ordered" state.
            if(orderStatus == Order.OrderStatus.PLACED){
                dummyOrder.setStatus(Order.OrderStatus.PLACED);
            } else if(orderStatus == Order.OrderStatus.PICKEDUP){
                dummyOrder.setStatus(Order.OrderStatus.PICKEDUP);
            } else if(orderStatus == Order.OrderStatus.PREPARED){
                dummyOrder.setStatus(Order.OrderStatus.PREPARED);
            }

            // This runs after the status block, so orderType CANCELLED wins over any orderStatus
            // passed in.
            switch (orderType) {
                case CANCELLED:
                    dummyOrder.setStatus(Order.OrderStatus.CANCELLED);
                    break;
                case TAKEAWAY:
                    CafeData cafeData = new CafeData();
                    cafeData.setRestaurantType("takeaway");
                    Customer customer = new Customer();
                    customer.setCustomerID("123");
                    customer.setCustomerName("Dummy Customer");
                    dummyOrder.setCustomer(customer);
                    break;
            }

            List<CessCharge> cessChargeList = new ArrayList<>();
            for(int j = 0; j < cessChargeCount; ++j){
                cessChargeList.add(new CessCharge("cess name " + (j + 1), "" + ((j + 1) * 10)));
            }
            dummyOrder.setmOrderCessCharges(cessChargeList);
            orders.add(dummyOrder);

            ++orderID;
        }

        PartnerDatabaseHelper partnerDatabaseHelper = PartnerDatabaseUtils.getInstance().getPartnerDatabaseForWrite();
        partnerDatabaseHelper.addOrders(orders, OrderPoll.CallSource.DUMMY);
        partnerDatabaseHelper.close();
        Utils.fireListRefreshEvent();
    }

    /**
     * Inserts one order parsed from a caller-supplied JSON payload, then broadcasts a refresh. The
     * payload must match the Order JSON shape that Gson maps.
     */
    public static void createDummyOrderByPayload(JSONObject payload){
        new StringBuilder().append("create dummy order requested. body: ").append(payload);
        // The null check comes before the mock-build check, so a null payload returns at once in
        // every build.
        if(payload==null) {
            return;
        }

        List<Order> orders = new ArrayList<>();
        if(!isMockApp()) {
            return;
        }

        Gson gson = new Gson();
        // The parameter is already a JSONObject, so the instrumented toString branch is the one
        // taken.
        Order order = GsonInstrumentation.fromJson(gson,
                payload instanceof JSONObject ? JSONObjectInstrumentation.toString(payload) : payload.toString(),
                Order.class);
        orders.add(order);
        PartnerDatabaseHelper partnerDatabaseHelper = PartnerDatabaseUtils.getInstance().getPartnerDatabaseForWrite();
        partnerDatabaseHelper.addOrders(orders, OrderPoll.CallSource.DUMMY);
        partnerDatabaseHelper.close();
        Utils.fireListRefreshEvent();

    }



    /**
     * Sends an implicit broadcast with action "notify_order_list_change" from the application
     * context. Only receivers registered for that action see it. The mock-order helpers call this
     * after every write.
     */
    public static void fireListRefreshEvent() {
        Intent signInActivity = new Intent();
        signInActivity.setAction("notify_order_list_change");
        MainApplication.getmContext().sendBroadcast(signInActivity);
    }

    /**
     * Same broadcast, with the given payload added as the "orderPayLoad" string extra for
     * receivers that read it.
     */
    public static void fireListRefreshEvent(String payLoad) {
        Intent signInActivity = new Intent();
        signInActivity.setAction("notify_order_list_change");
        signInActivity.putExtra("orderPayLoad", payLoad);
        MainApplication.getmContext().sendBroadcast(signInActivity);
    }

        /**
         * Marks a stored order's delivery as "assigned" and attaches a fixed mock delivery
         * partner.
         */
        public static void assignDE(String orderID) {
        new StringBuilder().append("DE update requested for ").append(orderID);

        if(!isMockApp()) {
            return;
        }

        // The write helper is opened before the lookup, and the close at the end runs whether or
        // not the order was found, so it is never left open.
        PartnerDatabaseHelper databaseHelper = PartnerDatabaseUtils.getInstance().getPartnerDatabaseForWrite();
        String orderJSON = databaseHelper.getOrderByID(orderID);
        new StringBuilder().append("DB returned: ").append(orderJSON);

        // A missing order id yields empty or null JSON; then nothing is written and no refresh is
        // sent.
        if (!TextUtils.isEmpty(orderJSON)) {
            Gson gson = new Gson();
            Order order = GsonInstrumentation.fromJson(gson, orderJSON, Order.class);
            DeliveryBoy dummyDE = new DeliveryBoy();
            dummyDE.mMobile = "1234567890";
            dummyDE.mName = "Dummy DE";
            order.setmDeliveryBoyDetails(dummyDE);
            // addOrders is called with the full modified order; the write relies on it replacing
            // the stored row for the same id.
            order.mAllStatuses.mDeliveryStatus = "assigned";

            List<Order> orderList = new ArrayList<>();
            orderList.add(order);
            databaseHelper.addOrders(orderList, OrderPoll.CallSource.DUMMY);
            Utils.fireListRefreshEvent();
            new StringBuilder().append("orderID: ").append(order.getOrderId()).append(" updated with DE: ").append(dummyDE.toString());
        }
        databaseHelper.close();
    }

    /**
     * Same read-modify-write as assignDE, but the delivery status becomes "confirmed".
     */
    public static void confirmDE(String orderID) {
        new StringBuilder().append("DE update requested for ").append(orderID);

        if(!isMockApp()) {
            return;
        }

        PartnerDatabaseHelper databaseHelper = PartnerDatabaseUtils.getInstance().getPartnerDatabaseForWrite();
        String orderJSON = databaseHelper.getOrderByID(orderID);
        new StringBuilder().append("DB returned: ").append(orderJSON);

        if (!TextUtils.isEmpty(orderJSON)) {
            Gson gson = new Gson();
            Order order = GsonInstrumentation.fromJson(gson, orderJSON, Order.class);
            DeliveryBoy dummyDE = new DeliveryBoy();
            dummyDE.mMobile = "1234567890";
            dummyDE.mName = "Dummy DE";
            order.setmDeliveryBoyDetails(dummyDE);
            order.mAllStatuses.mDeliveryStatus = "confirmed";

            List<Order> orderList = new ArrayList<>();
            orderList.add(order);
            databaseHelper.addOrders(orderList, OrderPoll.CallSource.DUMMY);
            Utils.fireListRefreshEvent();
            new StringBuilder().append("orderID: ").append(order.getOrderId()).append(" updated with DE: ").append(dummyDE.toString());
        }
        databaseHelper.close();
    }

    /**
     * Same flow as assignDE with delivery status "arrived". It also records the given trueArrive
     * flag and the arrival time.
     */
    public static void arriveDE(String orderID, boolean trueArrive) {
        new StringBuilder().append("DE update requested for ").append(orderID);

        if(!isMockApp()) {
            return;
        }

        PartnerDatabaseHelper databaseHelper = PartnerDatabaseUtils.getInstance().getPartnerDatabaseForWrite();
        String orderJSON = databaseHelper.getOrderByID(orderID);
        new StringBuilder().append("DB returned: ").append(orderJSON);

        if (!TextUtils.isEmpty(orderJSON)) {
            Gson gson = new Gson();
            Order order = GsonInstrumentation.fromJson(gson, orderJSON, Order.class);
            DeliveryBoy dummyDE = new DeliveryBoy();
            dummyDE.mMobile = "1234567890";
            dummyDE.mName = "Dummy DE";
            order.setmDeliveryBoyDetails(dummyDE);
            order.mAllStatuses.mDeliveryStatus = "arrived";
            order.mAllStatuses.trueArrived = trueArrive;
            // The arrival time uses the same "yyyy-MM-dd'T'HH:mm:ss" local format as the
            // template's timestamps.
            order.mAllStatuses.arrivedTime = getCurrentDateTimeStringFormatted();
            List<Order> orderList = new ArrayList<>();
            orderList.add(order);
            databaseHelper.addOrders(orderList, OrderPoll.CallSource.DUMMY);
            Utils.fireListRefreshEvent();
            new StringBuilder().append("orderID: ").append(order.getOrderId()).append(" updated with DE: ").append(dummyDE.toString());
        }
        databaseHelper.close();
    }

    /**
     * Moves a stored order to picked up. Both the order-level status and the raw delivery-status
     * string are set, so views reading either agree.
     */
    public static void pickupDE(String orderID) {
        new StringBuilder().append("DE pickup requested for ").append(orderID);

        if(!isMockApp()) {
            return;
        }

        PartnerDatabaseHelper databaseHelper = PartnerDatabaseUtils.getInstance().getPartnerDatabaseForWrite();
        String orderJSON = databaseHelper.getOrderByID(orderID);
        new StringBuilder().append("DB returned: ").append(orderJSON);

        if (!TextUtils.isEmpty(orderJSON)) {
            Gson gson = new Gson();
            Order order = GsonInstrumentation.fromJson(gson, orderJSON, Order.class);
            order.setStatus(Order.OrderStatus.PICKEDUP);
            order.mAllStatuses.mDeliveryStatus = "pickedup";

            List<Order> orderList = new ArrayList<>();
            orderList.add(order);
            databaseHelper.addOrders(orderList, OrderPoll.CallSource.DUMMY);
            Utils.fireListRefreshEvent();
            new StringBuilder().append("orderID: ").append(order.getOrderId()).append(" updated with DE pickup");
        }
        databaseHelper.close();
    }

    /**
     * Applies the same changes as pickupDE to the stored order.
     */
    public static void pickupDEAccurate(String orderID) {
        new StringBuilder().append("DE pickup requested for ").append(orderID);

        if(!isMockApp()) {
            return;
        }

        PartnerDatabaseHelper databaseHelper = PartnerDatabaseUtils.getInstance().getPartnerDatabaseForWrite();
        String orderJSON = databaseHelper.getOrderByID(orderID);
        new StringBuilder().append("DB returned: ").append(orderJSON);

        if (!TextUtils.isEmpty(orderJSON)) {
            Gson gson = new Gson();
            Order order = GsonInstrumentation.fromJson(gson, orderJSON, Order.class);
            order.setStatus(Order.OrderStatus.PICKEDUP);
            order.mAllStatuses.mDeliveryStatus = "pickedup";

            List<Order> orderList = new ArrayList<>();
            orderList.add(order);
            databaseHelper.addOrders(orderList, OrderPoll.CallSource.DUMMY);
            Utils.fireListRefreshEvent();
            new StringBuilder().append("orderID: ").append(order.getOrderId()).append(" updated with DE pickup");
        }

        databaseHelper.close();
    }

    /**
     * Applies the same changes as pickupDE to the stored order.
     */
    public static void pickupDEInaccurate(String orderID) {
        new StringBuilder().append("DE pickup requested for ").append(orderID);

        if(!isMockApp()) {
            return;
        }

        PartnerDatabaseHelper databaseHelper = PartnerDatabaseUtils.getInstance().getPartnerDatabaseForWrite();
        String orderJSON = databaseHelper.getOrderByID(orderID);
        new StringBuilder().append("DB returned: ").append(orderJSON);

        if (!TextUtils.isEmpty(orderJSON)) {
            Gson gson = new Gson();
            Order order = GsonInstrumentation.fromJson(gson, orderJSON, Order.class);
            order.setStatus(Order.OrderStatus.PICKEDUP);
            order.mAllStatuses.mDeliveryStatus = "pickedup";


            List<Order> orderList = new ArrayList<>();
            orderList.add(order);
            databaseHelper.addOrders(orderList, OrderPoll.CallSource.DUMMY);
            Utils.fireListRefreshEvent();
            new StringBuilder().append("orderID: ").append(order.getOrderId()).append(" updated with DE pickup");
        }

        databaseHelper.close();
    }

    /**
     * Sets the enum status and both the raw order and delivery status strings to delivered, so
     * every view of the order shows it finished.
     */
    public static void deliveredDE(String orderID) {
        new StringBuilder().append("DE delivered requested for ").append(orderID);

        if(!isMockApp()) {
            return;
        }

        PartnerDatabaseHelper databaseHelper = PartnerDatabaseUtils.getInstance().getPartnerDatabaseForWrite();
        String orderJSON = databaseHelper.getOrderByID(orderID);
        new StringBuilder().append("DB returned: ").append(orderJSON);

        if (!TextUtils.isEmpty(orderJSON)) {
            Gson gson = new Gson();
            Order order = GsonInstrumentation.fromJson(gson, orderJSON, Order.class);
            order.setStatus(Order.OrderStatus.DELIVERED);
            order.mAllStatuses.mOrderStatus = "delivered";
            order.mAllStatuses.mDeliveryStatus = "delivered";

            List<Order> orderList = new ArrayList<>();
            orderList.add(order);
            databaseHelper.addOrders(orderList, OrderPoll.CallSource.DUMMY);
            Utils.fireListRefreshEvent();
            new StringBuilder().append("orderID: ").append(order.getOrderId()).append(" updated with DE pickup");
        }

        databaseHelper.close();
    }

    /**
     * Clears the recorded call-partner time to an empty string and writes the order back, then
     * refreshes the list.
     */
    public static void releaseRequestCallback(String orderID) {
        new StringBuilder().append("call partner release requested for ").append(orderID);

        if(!isMockApp()) {
            return;
        }

        PartnerDatabaseHelper databaseHelper = PartnerDatabaseUtils.getInstance().getPartnerDatabaseForWrite();
        String orderJSON = databaseHelper.getOrderByID(orderID);
        new StringBuilder().append("DB returned: ").append(orderJSON);

        if (!TextUtils.isEmpty(orderJSON)) {
            Gson gson = new Gson();
            Order order = GsonInstrumentation.fromJson(gson, orderJSON, Order.class);
            order.mAllStatuses.mCallPartnerTime = "";
            List<Order> orderList = new ArrayList<>();
            orderList.add(order);
            databaseHelper.addOrders(orderList, OrderPoll.CallSource.DUMMY);
            Utils.fireListRefreshEvent();
            new StringBuilder().append("orderID: ").append(order.getOrderId()).append(" released call partner");
        }

        databaseHelper.close();
    }

    /**
     * Returns a stored order to NEW, marks it edited and stamps the edit time with the current
     * local time before writing it back.
     */
    public static void releasePendingOrder(String orderID) {
        new StringBuilder().append("release pending requested for ").append(orderID);

        if(!isMockApp()) {
            return;
        }

        PartnerDatabaseHelper databaseHelper = PartnerDatabaseUtils.getInstance().getPartnerDatabaseForWrite();
        String orderJSON = databaseHelper.getOrderByID(orderID);
        new StringBuilder().append("DB returned: ").append(orderJSON);

        if (!TextUtils.isEmpty(orderJSON)) {
            Gson gson = new Gson();
            Order order = GsonInstrumentation.fromJson(gson, orderJSON, Order.class);
            order.setStatus(Order.OrderStatus.NEW);
            order.mAllStatuses.mEditedStatus = "edited";
            String currentTime = getCurrentDateTimeStringFormatted();
            order.mAllStatuses.mEditedTime = currentTime;
            for (Item item: order.mCart.mItems) {
            }
            List<Order> orderList = new ArrayList<>();
            orderList.add(order);
            databaseHelper.addOrders(orderList, OrderPoll.CallSource.DUMMY);
            Utils.fireListRefreshEvent();
            new StringBuilder().append("orderID: ").append(order.getOrderId()).append(" released from pending");
        }

        databaseHelper.close();
    }

    /**
     * Sets only the order-level status to CANCELLED; the raw status strings parsed from storage
     * are kept as they were.
     */
    public static void cancelOrder(String orderID) {
        new StringBuilder().append("cancel requested for ").append(orderID);

        if(!isMockApp()) {
            return;
        }

        PartnerDatabaseHelper databaseHelper = PartnerDatabaseUtils.getInstance().getPartnerDatabaseForWrite();
        String orderJSON = databaseHelper.getOrderByID(orderID);
        new StringBuilder().append("DB returned: ").append(orderJSON);

        if (!TextUtils.isEmpty(orderJSON)) {
            Gson gson = new Gson();
            Order order = GsonInstrumentation.fromJson(gson, orderJSON, Order.class);
            order.setStatus(Order.OrderStatus.CANCELLED);
            List<Order> orderList = new ArrayList<>();
            orderList.add(order);
            databaseHelper.addOrders(orderList, OrderPoll.CallSource.DUMMY);
            Utils.fireListRefreshEvent();
            new StringBuilder().append("orderID: ").append(order.getOrderId()).append(" marked as cancelled");
        }

        databaseHelper.close();
    }

    /**
     * True only when field2 holds "custom-client-event", the value the data-saver, alarm and
     * foreground-service events in this class put there. A null bundle throws.
     */
    public static boolean isTechEvent(Bundle bundle) {
        return bundle.containsKey("field2") && "custom-client-event".equals(bundle.getString("field2"));
    }

    /**
     * "2147483648" is parsable as a long but not as an int. Values outside the long range, empty
     * strings and null all return false, because each raises NumberFormatException.
     */
    public static boolean isParsableAsLong(String str) {
        boolean parsable = true;
        try {
            Long.valueOf(str);
        } catch (NumberFormatException nfe) {
            parsable = false;
        }
        return parsable;
    }

    /**
     * Same test against the int range, so "2147483647" is true and "2147483648" is false.
     */
    public static boolean isParsableAsInteger(String str) {
        boolean parsable = true;
        try {
            Integer.valueOf(str);
        } catch (NumberFormatException nfe) {
            parsable = false;
        }
        return parsable;
    }

    /**
     * Produces local time with no zone offset, in the same pattern extractDateFromDateTime reads.
     * Locale.ENGLISH keeps the digits ASCII on every device.
     */
    public static String getCurrentDateTimeStringFormatted() {
        String DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
        return new SimpleDateFormat(DATETIME_FORMAT, Locale.ENGLISH).format(new Date());
    }

    /**
     * Keeps the date part of a "yyyy-MM-dd'T'HH:mm:ss" string by parsing it and formatting it
     * again. parse reads from the start and ignores trailing text such as fractional seconds. The
     * formatters use the default locale and lenient parsing, so out-of-range fields roll over
     * instead of failing.
     */
    public static String extractDateFromDateTime(String dateTime) {
        try {
            // Define the date-time format
            String inputFormat = "yyyy-MM-dd'T'HH:mm:ss";
            SimpleDateFormat inputFormatter = new SimpleDateFormat(inputFormat);

            // Parse the date-time string
            Date date = inputFormatter.parse(dateTime);

            // Define the date format
            String outputFormat = "yyyy-MM-dd";
            SimpleDateFormat outputFormatter = new SimpleDateFormat(outputFormat);

            // Format the date to the date format
            String formattedDate = outputFormatter.format(date);

            return formattedDate;
        } catch (Exception e) {
            System.err.println("Error parsing date time string: " + e.getMessage());
            // Null input and text that does not match both land here and yield null, so callers
            // must handle a null result.
            return null;
        }
    }

    /**
     * Day-month-year in the default locale, a different order from the ISO-style strings produced
     * above.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    }

    /**
     * Logs one impression event for a batch of newly notified orders, with the current ring volume
     * and polling metadata attached. Mock orders are skipped so they never reach analytics.
     */
    public static void instrumentOrderNotification(OrderPoll.CallSource source, List<String> orderIdList) {
        if (source.equals(OrderPoll.CallSource.DUMMY)) {
            return;
        }
        String metaDataStr = "";
        // The metadata holds the selected restaurant ids, the call source and the maximum ring
        // volume. If building the JSON fails, field1 is sent as an empty string.
        try {
            String selectedRidsForOrderPolling = SharedUtils.getSelectedRIDsForOrderPolling(MainApplication.getmContext());
            JSONObject metaDataObj = new JSONObject();
            metaDataObj.put("selectedRids", selectedRidsForOrderPolling);
            metaDataObj.put("source", source.name());
            metaDataObj.put("maxRingVolumeLevel", getMaxRingVolumeLevel());
            metaDataStr = JSONObjectInstrumentation.toString(metaDataObj);
        } catch (JSONException e) {
        }
        Bundle bundle = new Bundle();
        bundle.putString("object_position", getCurrentRingVolumeLevel() + "");
        bundle.putString("object_name", "order_notification_view");
        // List.toString gives "[101, 102]"; removing the brackets leaves "101, 102". Every bracket
        // in the text is removed, not only the outer pair.
        bundle.putString("object_value", orderIdList.toString().replace("[", "").replace("]", ""));
        bundle.putString("event", "impression");
        bundle.putString("field1", metaDataStr);
        AnalyticsUtils.getInstance().logGTMEventFromNative("notification_tray", bundle);
    }

    /**
     * Logs one impression per message, pairing message i with restaurant id i. selectedRIDs must
     * have at least as many entries as Message, or get throws IndexOutOfBoundsException partway
     * through the loop.
     */
    public static void instrumentComplaintsNotification(List<String> selectedRIDs, List<String> Message) {
        String restaurantId = AsyncStorageUtils.getInstance().getRestaurantID();
        Integer index = 0;
        for (String msg : Message){
            Bundle bundle = new Bundle();
            bundle.putString("object_position", getCurrentRingVolumeLevel() + "");
            bundle.putString("object_name", "nudge_viewed_ccrp");
            bundle.putString("object_value", msg);
            bundle.putString("event", "impression");
            bundle.putString("field1", selectedRIDs.get(index++)+"");
            // Appending an empty string turns a null restaurant id into the text "null" rather
            // than a missing value.
            bundle.putString("context", restaurantId+"");
            AnalyticsUtils.getInstance().logGTMEventFromNative("outlets_overview", bundle);
        }
    }

    /**
     * Both volume helpers read the ring stream through the application context, so they work
     * without a caller-supplied context.
     */
    private static int getMaxRingVolumeLevel() {
        AudioManager audioManager = (AudioManager) MainApplication.getmContext().getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        new StringBuilder().append("max ring volume: ").append(maxVolume);
        return maxVolume;
    }

    private static int getCurrentRingVolumeLevel() {
        AudioManager audioManager = (AudioManager) MainApplication.getmContext().getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        new StringBuilder().append("current ring volume: ").append(currentVolume);
        return currentVolume;
    }

    /**
     * Maps the system ringer mode to a label. Any value outside the three known modes gives an
     * empty string.
     */
    public static String getCurrentRingerMode() {
        AudioManager am = (AudioManager) MainApplication.getmContext().getSystemService(Context.AUDIO_SERVICE);
        String ringerMode;
        switch (am.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                ringerMode = "Silent";
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                ringerMode = "Vibrate";
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                ringerMode = "Normal";
                break;
            default:
                ringerMode = "";
                break;
        }

        return ringerMode;
    }

    /**
     * Below API 23 there is no battery-optimisation exemption to check, so the app is reported as
     * exempt. The result is a boxed Boolean and is never null here.
     */
    public static Boolean isBatteryOptimisationDisabled(Context context) {
        PowerManager pwrm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        String name = "in.swiggy.partnerapp";
        boolean ignoreBatteryOptimization = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? pwrm.isIgnoringBatteryOptimizations(name) : true;

        return ignoreBatteryOptimization;
    }

    /**
     * Defaults to true. Only on API 31 and later, when the alarm service is available, does the
     * answer come from canScheduleExactAlarms.
     */
    public static boolean hasAlarmPermission(Context context) {
        boolean hasAlarmPermission = true;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            hasAlarmPermission = alarmManager.canScheduleExactAlarms();
        }
        return hasAlarmPermission;
    }

    public static void bringAppToForeground(Context context) {
        // The conditions short-circuit left to right, so Settings.canDrawOverlays, added in API
        // 23, is reached only on API 23 or later. A logged-out user or an app already in the
        // foreground is never relaunched.
        if (AsyncStorageUtils.getInstance().isLoggedIn()
                && !Utils.isAppOnForeground(context)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Settings.canDrawOverlays(context)) {

            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("landingActivity", "partner:/orders");
            // NEW_TASK is required because the context may not be an Activity. The landingActivity
            // extra tells MainActivity to open the orders screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Only an owner whose stored notification value is -1 has it changed to 0. Any other role, or
     * any other stored value, is left alone.
     */
    public static void setupLocalOrderNotificationPermission(Context context) {
        if (UserRole.UNKNOWN.getValue() != SharedUtils.getUserRole(context)) {
            if (UserRole.OWNER.getValue() == SharedUtils.getUserRole(context)
                    && SharedUtils.isNotificationEnabled(context) == -1) {
                SharedUtils.setNotificationEnabled(context, 0);
            }
        }
    }

    /**
     * Records, under the alarm_alert event, that exact-alarm permission was missing, tagged with
     * the caller's source.
     */
    public static void logNoAlarmPermissionNewRelicEvent(String source) {
        Bundle bundle = new Bundle();
        bundle.putString("field1", "alarm_permission_disabled");
        bundle.putString("field2", "custom-client-event");
        bundle.putString("field3", source);
        AnalyticsUtils.getInstance().logGTMEventFromNative("alarm_alert", bundle);
    }

    /**
     * Builds a compact device-state string and logs two foreground_service_fail events: one with
     * that state, one with the failure message. On API 31+, with exemption granted and exact
     * alarms allowed, the state is ",BS_OFF,ALARM_S_YES".
     */
    public static void logStartForegroundServiceNewRelicEvent(Context context, String source, String message) {
        String deviceState = "";
        if (context != null) {
            // BS_OFF means the app is exempt from battery optimisation and BS_ON means it is not.
            // NULL marks a missing service and NR marks an API level where the check does not
            // apply.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PowerManager pwrm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (pwrm != null) {
                    Boolean ignoreBatteryOptimization = pwrm.isIgnoringBatteryOptimizations("in.swiggy.partnerapp");
                    new StringBuilder().append("ignore battery optimisation: ").append(ignoreBatteryOptimization);
                    deviceState = deviceState + ",BS_" + (ignoreBatteryOptimization ? "OFF" : "ON");
                } else {
                    deviceState = deviceState + ",BS_NULL";
                }
            } else {
                deviceState = deviceState + ",BS_NR";
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Uses the application context rather than the given one, so the alarm check does
                // not depend on which component called.
                AlarmManager alarmManager = (AlarmManager) MainApplication.getmContext().getSystemService(Context.ALARM_SERVICE);
                if (alarmManager != null) {
                    deviceState = deviceState + ",ALARM_S_" + (alarmManager.canScheduleExactAlarms() ? "YES" : "NO");
                } else {
                    deviceState = deviceState + ",ALARM_S_NULL";
                }
            } else {
                deviceState = deviceState + ",ALARM_S_NR";
            }
        } else {
            // With no context, neither check can run and the whole state is just "null_context".
            deviceState = "null_context";
        }

        Bundle bundle = new Bundle();
        bundle.putString("field1", "foreground_service_fail");
        bundle.putString("field2", "custom-client-event");
        bundle.putString("field3", source);
        bundle.putString("field4", deviceState);
        AnalyticsUtils.getInstance().logGTMEventFromNative("foreground_service_fail", bundle);

        // Sent as a separate event with the same event name, so the message in field4 does not
        // overwrite the device state logged just above.
        Bundle exceptionBundle = new Bundle();
        exceptionBundle.putString("field1", "foreground_service_exception");
        exceptionBundle.putString("field2", "custom-client-event");
        exceptionBundle.putString("field3", source);
        exceptionBundle.putString("field4", message);
        AnalyticsUtils.getInstance().logGTMEventFromNative("foreground_service_fail", exceptionBundle);
    }
}
