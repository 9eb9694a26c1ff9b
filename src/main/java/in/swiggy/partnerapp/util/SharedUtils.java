/*
 * Gives the app typed read and write access to one private SharedPreferences file, with one key
 * constant per stored value. Getters supply a fixed default when a key is absent. The partner
 * mobile, partner ID and user role first consult AsyncStorageUtils and fall back to the preference
 * only when that value is empty. Several writers do more than store: the polling interval writer
 * checks a lock and a floor and then restarts the polling timer, the last-updated-time writer
 * derives a signed server clock offset and broadcasts it, the availability hash writer broadcasts
 * only on change, and the logger flag setters notify AnalyticsUtils. Every write in the class uses
 * apply(), so it reaches disk asynchronously while later reads in the same process see it at once.
 */
package in.swiggy.partnerapp.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import in.swiggy.partnerapp.MainApplication;
import in.swiggy.partnerapp.asyncStorage.AsyncStorageUtils;
import in.swiggy.partnerapp.asyncStorage.tables.User;
import in.swiggy.partnerapp.logger.AnalyticsUtils;
import in.swiggy.partnerapp.logger.Log;
import in.swiggy.partnerapp.polling.TimerServiceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

@Instrumented
public class SharedUtils {
    private static final String TAG = SharedUtils.class.getSimpleName();

    // Constants for keys stored in SharedPreferences
    static final String SP_PARTNER_MOBILE = "PartnerMobile";
    private static final String SP_PARTNER_ID = "PartnerId";
    private static final String SP_LAST_UPDATED_TIME = "lastUpdatedTime";
    private static final String SP_USER_ROLE = "user_role";
    private static final String SP_USER_PERMISSIONS = "user_permissions";
    private static final String SP_FCM_TOKEN = "fcm_token";
    private static final String SP_NOTIFICATION_ENABLE = "notification_enable";
    private static final String SP_IS_ROP_USER = "is_rop_user";

    private static final String SP_POLLING_SAVED = "polling_interval_saved";
    /**
     * Public, like the next two keys, so code outside this class can name these entries directly.
     */
    public static final String SP_OLD_POLL = "polling_interval_old";
    public static final String SP_LAST_POLL_TIME = "last_poll_time";
    public static final String SP_LOCK_POLLING = "lock_polling_interval_saved";
    private static final String SP_CODE_PUSH_VERSION_NAME = "code_push_version_name";
    private static final String SP_DEVICE_MODEL = "device_model";
    private static final String SP_TIME_DIFF_FROM_SERVER = "time_diff_from_server";
    private static final String SP_USER_DATA = "user_data";
    private final static String SP_SELECTED_RIDS_FOR_ORDER_POLLING = "selected_rids_for_order_polling";
    private final static String SP_FCM_BASED_API_LAST_TIMESTAMP = "fcm_based_api_last_timestamp";
    private final static String SP_FCM_BASED_API_LAST_TIMESTAMP_FOR_ITEM_REMINDERS = "fcm_based_api_last_timestamp_for_item_reminders";
    private final static String SP_ALL_RIDS_AVAIL_STATUS_HASH = "all_rids_avail_status_hash";
    private final static String SP_NEW_RELIC_LOGGER_FLAG = "new_relic_logger_flag";
    private final static String SP_SNOWFLAKE_LOGGER_FLAG = "snowflake_logger_flag";
    private final static String SP_LAST_ORDER_POLL_TIMESTAMP = "last_order_poll_timestamp";
    private final static String SP_LAST_ORDER_POLL_COUNT = "order_poll_count";
    private final static String SP_SECRET_AUTH_KEY_EMAIL = "secret_screen_email";
    private final static String SP_SECRET_AUTH_KEY_AUTH_TOKEN = "secret_screen_auth_token";
    private final static String SP_FIREBASE_LOGGER_START_DATE = "firebase_logger_start_date";

    private static final String SP_FCM_POLLING_INTERVAL = "fcm_poll_interval";

    private static final String SP_FCM_ITEM_REMINDERS_CALL_INTERVAL = "fcm_based_item_reminders_call_interval";

    private static final String SP_CUSTOM_DOMAIN_ENABLED = "fcm_custom_domain_enabled";

    /**
     * A null context falls back to the application context, so callers without one still open the
     * same file.
     */
    public static SharedPreferences getSharedPreferences(Context context) {

        if (null == context) {
            context = MainApplication.getmContext();
        }

        return context.getSharedPreferences("SwiggySharedPrefs", Context.MODE_PRIVATE);
    }

    /**
     * Needs a non-null context; it opens the same file as getSharedPreferences, and changes on the
     * returned editor persist only once the caller commits or applies them.
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("SwiggySharedPrefs",Context.MODE_PRIVATE);
        return preferences.edit();
    }

    /**
     * A non-empty async-storage mobile wins; otherwise the stored preference is used, and an empty
     * string is returned when neither exists.
     */
    public static String getPartnerMobile(Context context) {
        if (!TextUtils.isEmpty(AsyncStorageUtils.getInstance().getMobile())) {
            return AsyncStorageUtils.getInstance().getMobile();
        } else {
            SharedPreferences sp = getSharedPreferences(context);
            if (sp.contains(SP_PARTNER_MOBILE)) {
                return sp.getString(SP_PARTNER_MOBILE, "");
            }
            return "";
        }

    }

    /**
     * Same lookup order as getPartnerMobile: async storage first, then the preference, then an
     * empty string.
     */
    public static String getPartnerId(Context context) {
        if (!TextUtils.isEmpty(AsyncStorageUtils.getInstance().getPartnerID())) {
            return AsyncStorageUtils.getInstance().getPartnerID();
        } else {
            SharedPreferences sp = getSharedPreferences(context);
            if (sp.contains(SP_PARTNER_ID)) {
                return sp.getString(SP_PARTNER_ID, "");
            }
            return "";
        }
    }

    /**
     * Writes only the preference, so getPartnerId returns this value only while the async-storage
     * partner ID is empty.
     */
    public static void setPartnerId(Context context, String value) {
        SharedPreferences sp = getSharedPreferences(context);
        sp.edit().putString(SP_PARTNER_ID, value).apply();
    }

    /**
     * Builds the fallback start point for getLastUpdatedTime from the server-adjusted clock,
     * formatted in the device's default time zone.
     */
    public static String get3HoursOldTimestamp(Context context) {

        //if last updated time found null or empty string
        //using 3 hours old timestamp
        long limit = Utils.getCurrentServerTime(context);

        // 3 × 60 × 60 × 1000 = 10,800,000 ms.
        long limit_3hours = 3 * 60 * 60 * 1000;

        long serverTime = limit - limit_3hours;

        Date serverDate = new Date(serverTime);
        // Formatting gives "yyyy-MM-dd HH:mm:ss"; swapping the space for 'T' yields the
        // "yyyy-MM-ddTHH:mm:ss" shape with no zone or milliseconds.
        String last3HrsTimestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(serverDate).replace(" ", "T");

        //for debugging
        Log.d(TAG, "getting get3HoursOldTimestamp : " + last3HrsTimestamp);

        return last3HrsTimestamp;
    }

    /**
     * The " " default has length 1, so a missing key, an empty string or any stored value under 5
     * characters is replaced by the 3-hours-old timestamp.
     */
    public static String getLastUpdatedTime(Context context) {

        String lastUpdatedTime = " ";

        SharedPreferences sp = getSharedPreferences(context);

        if (sp.contains(SP_LAST_UPDATED_TIME)){
            lastUpdatedTime = sp.getString(SP_LAST_UPDATED_TIME, lastUpdatedTime);
        }
        if (lastUpdatedTime.length() < 5) {
            lastUpdatedTime = get3HoursOldTimestamp(context);
        }

        //debugging
        Log.d(TAG, "getting lastUpdatedTime : " + lastUpdatedTime);

        return lastUpdatedTime;
    }

    /**
     * The raw string is stored first and kept even if parsing later fails, so reads of the
     * timestamp and the offset update are independent.
     */
    public static void updateLastUpdatedTime(Context context, String lastUpdatedTime) {
        getSharedPreferences(context).edit().putString(SP_LAST_UPDATED_TIME, lastUpdatedTime).apply();
        //for debugging
        Log.d(TAG, "setting lastUpdatedTime : " + lastUpdatedTime);

        //updating server time difference
        if (!TextUtils.isEmpty(lastUpdatedTime)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH); //"2017-07-06 13:18:28"
            long currentLocalTimeStamp = Utils.getCurrentTimeStamp();
            try {
                // Replacing 'T' with a space lets one pattern accept both the "T"-separated and
                // the space-separated forms.
                Date serverDate = sdf.parse(lastUpdatedTime.replace('T',' '));
                Log.d(TAG, "serverTime: "+lastUpdatedTime+". long:"+serverDate.getTime());
                Log.d(TAG, "currentLocalTimeStamp: "+currentLocalTimeStamp);
                // Only positive epoch times update the offset; a parsed time at or before the
                // epoch leaves the previous offset in place.
                if(serverDate.getTime()>0) {
                    String diff;
                    // The stored string is server time minus local time with an explicit sign; for
                    // example local 1,000,000 and server 990,000 give "-10000", while equal times
                    // give "+0".
                    if(currentLocalTimeStamp > serverDate.getTime()){
                        diff = "-"+String.valueOf(currentLocalTimeStamp - serverDate.getTime());
                    }else {
                        diff = "+"+String.valueOf(serverDate.getTime() - currentLocalTimeStamp);
                    }
                    Log.d(TAG, "recording diff: "+diff);
                    SharedUtils.putServerTimeDiff(context,diff);
                }
            } catch (ParseException e) {
                // On a parse failure the offset stays unchanged; the failure is printed and
                // reported through AnalyticsUtils.
                e.printStackTrace();
                AnalyticsUtils.getInstance().newRelicHandledException("SharedUtils.updateLastUpdatedTime: parsing serverDiff time:",e);
            }
        }
    }

    /**
     * Returns the whole seconds from the given time to now: positive for past times, negative for
     * future ones, truncated toward zero, so 2,999 ms gives 2 and -1,500 ms gives -1.
     */
    public static long getTimeDifferenceInSeconds(String nextupdates_changetime)
    {
        long diffInSecs = -1;
        long now = Utils.getCurrentTimeStamp();
        // This pattern requires a literal 'T'; a space-separated string throws ParseException and
        // the method returns -1.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date serverDate = sdf.parse(nextupdates_changetime);
            diffInSecs = ((now - serverDate.getTime()));
            diffInSecs = diffInSecs / (1000);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  diffInSecs;
    }

    /**
     * Empty string when no hash has been stored yet.
     */
    public static String getAllRidsAvailabilityStatusHash(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        return sp.getString(SP_ALL_RIDS_AVAIL_STATUS_HASH, "");
    }

    public static void putAllRidsAvailabilityStatusHash(Context context, String allRidsAvailabilityStatusHash) {
        SharedPreferences sp = getSharedPreferences(context);
        sp.edit().putString(SP_ALL_RIDS_AVAIL_STATUS_HASH, allRidsAvailabilityStatusHash).apply();
        Log.d(TAG, "recording "+SP_ALL_RIDS_AVAIL_STATUS_HASH+": " + allRidsAvailabilityStatusHash);
    }

    /**
     * Sends an availability change broadcast and stores the new hash when it differs from the stored one.
     * @param context
     * @param allRidsAvailabilityStatusHash
     */
    public static void updateAllRidsAvailabilityStatusToRN(Context context, String allRidsAvailabilityStatusHash) {
        String allRidsAvailabilityStatusHashPrevious = getAllRidsAvailabilityStatusHash(context);
        //for debugging
        Log.d(TAG, "updateAllRidsAvailabilityStatusToRN: old-"+allRidsAvailabilityStatusHashPrevious+" and New-"+allRidsAvailabilityStatusHash);

        // Because the stored default is "", the first call with any non-empty hash broadcasts and
        // stores it.
        if (!allRidsAvailabilityStatusHashPrevious.equals(allRidsAvailabilityStatusHash)) {
            Intent mIntent = new Intent();
            mIntent.setAction("availability_change");
            // The broadcast goes through the application context whatever context was passed in.
            MainApplication.getmContext().sendBroadcast(mIntent);

            // Storing after the broadcast means repeated calls with the same hash send nothing
            // further.
            putAllRidsAvailabilityStatusHash(context, allRidsAvailabilityStatusHash);
        }
    }

    /**
     * Parses a comma-separated list such as "1,6,9" into [1, 6, 9]; returns null when the key is
     * absent or empty, and a token with spaces or letters, such as " 6", throws
     * NumberFormatException.
     */
    public static List getUserPermission(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        if (sp.contains(SP_USER_PERMISSIONS)) {
            String perm = sp.getString(SP_USER_PERMISSIONS, "");
            if (!TextUtils.isEmpty(perm)) {
                List<Integer> permissions = new ArrayList<>();
                StringTokenizer stringTokenizer = new StringTokenizer(perm, ",");
                while (stringTokenizer.hasMoreTokens()) {
                    permissions.add(Integer.parseInt(stringTokenizer.nextToken()));
                }
                return permissions;
            }
        }
        return null;
    }

    /**
     * contains(1) autoboxes to Integer 1 and so matches the parsed entries; a null list gives
     * false.
     */
    public static boolean hasOrderPermission(Context context) {
        List permList = getUserPermission(context);
        return permList != null && permList.contains(1);
    }

    /**
     * Same check as hasOrderPermission, but for permission code 6.
     */
    public static boolean hasComplaintsPermission(Context context) {
        List permList = getUserPermission(context);
        return permList != null && permList.contains(6);
    }

    /**
     * A non-empty async-storage role is parsed as an int and throws NumberFormatException if it is
     * not numeric; otherwise the stored int is returned, or -1 when neither exists.
     */
    public static Integer getUserRole(Context context) {
        Log.d(TAG, "User role: " + AsyncStorageUtils.getInstance().getUserRole());

        String role = AsyncStorageUtils.getInstance().getUserRole();
        if (!TextUtils.isEmpty(role)) {
            return Integer.parseInt(role);
        } else {
            SharedPreferences sp = getSharedPreferences(context);
            if (sp.contains(SP_USER_ROLE)) {
                return sp.getInt(SP_USER_ROLE, -1);
            }
            return -1;
        }
    }

    /**
     * Returns -1 when the value was never set; otherwise returns the stored int unchanged.
     */
    public static int isNotificationEnabled(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        int val = -1;
        if (sp.contains(SP_NOTIFICATION_ENABLE)) {
            val = sp.getInt(SP_NOTIFICATION_ENABLE, -1);
        }
        Log.d(TAG, "notification enabled: " + val);
        return val;
    }

    public static void setNotificationEnabled(Context context, int val) {
        getSharedPreferences(context).edit().putInt(SP_NOTIFICATION_ENABLE, val).apply();
        Log.d(TAG, "set notification enabled: " + val);
    }

    /**
     * False when the key has never been written.
     */
    public static boolean isRopUser(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        boolean val = false;
        if (sp.contains(SP_IS_ROP_USER)) {
            val = sp.getBoolean(SP_IS_ROP_USER, false);
        }
        return val;
    }

    public static void saveFCMToken(Context context, String token) {
        getSharedPreferences(context).edit().putString(SP_FCM_TOKEN, token).apply();
    }

    /**
     * Checks run in a fixed order: non-positive times are dropped, the lock is honoured unless src
     * is "REMOTE_CONFIG", values under 30,000 ms are raised to 30,000, and only a changed value is
     * written. For example, with 30,000 stored, a call with 10,000 is clamped to 30,000 and writes
     * nothing, while a call with 60,000 saves 30,000 as old, stores 60,000 and restarts the timer.
     */
    public static void putPollingInterval(Context context, long time, String src) {
        if (time <= 0) {
            Log.d(TAG, "time is less than 0. Ignoring. from: "+src);
            return;
        }
        // Calling equals on the literal keeps a null src from throwing.
        if (!"REMOTE_CONFIG".equals(src) && isUpdatePollingIntervalLocked(context)) {
            Log.e(TAG, "Updates locked by remote config. Please disable lock to write new value");
            return;
        }
        SharedPreferences sp = getSharedPreferences(context);
        if(time < 30 * 1000){
            Log.d(TAG, "polling interval "+time+" too less. falling back to min: "+(30 * 1000));
            time = 30 * 1000;
        }
        // The getter's 30,000 default counts as the current value, so a first write of 30,000
        // stores nothing.
        if (time != getPollingInterval(context)) {
            // The old value is saved before the new one, so the pair read back on the next lines
            // reflects previous and current; apply() updates the in-memory values at once.
            putPollingIntervalOld(context, getPollingInterval(context));
            sp.edit().putLong(SP_POLLING_SAVED, time).apply();
            Log.d(TAG, "poll interval changed to: " + time);

            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("extras", "{" + SharedUtils.getPollingIntervalOld(context) + "-> " + SharedUtils.getPollingInterval(context) + "}");
            dataMap.put("src", src);
            // Restarting the timer makes the new interval take effect; the label records which
            // source changed it.
            TimerServiceUtils.getInstance().start("SharedUtils:" + src);

        } else {
            Log.d(TAG, "polling interval unchanged @" + time);
        }
    }

    /**
     * The 30,000 ms default equals the floor that putPollingInterval enforces.
     */
    public static long getPollingInterval(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        long val = 30000L;
        if (sp.contains(SP_POLLING_SAVED)) {
            val = sp.getLong(SP_POLLING_SAVED, 30000L);
        }
        return val;
    }

    public static void putPollingIntervalOld(Context context, long time) {
        getSharedPreferences(context).edit().putLong(SP_OLD_POLL, time).apply();
        Log.d(TAG, "old poll interval changed to: " + time);
    }

    /**
     * Returns 0 until putPollingInterval has recorded a change.
     */
    public static long getPollingIntervalOld(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        long val = 0;
        if (sp.contains(SP_OLD_POLL)) {
            val = sp.getLong(SP_OLD_POLL, 0);
        }
        return val;
    }

    public static void putLastPollTime(Context context, long time) {
        getSharedPreferences(context).edit().putLong(SP_LAST_POLL_TIME, time).apply();
        Log.d(TAG, "recording poll time: " + time);
    }

    /**
     * Returns 0 when no poll time has been recorded.
     */
    public static long getLastPollTime(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        long val = 0;
        if (sp.contains(SP_LAST_POLL_TIME)) {
            val = sp.getLong(SP_LAST_POLL_TIME, 0);
        }
        return val;
    }

    /**
     * While true, putPollingInterval ignores every source except "REMOTE_CONFIG".
     */
    public static void putLockPollingInterval(Context context, boolean locked) {
        getSharedPreferences(context).edit().putBoolean(SP_LOCK_POLLING, locked).apply();
        Log.d(TAG, "locking update: " + locked);
    }

    public static boolean isUpdatePollingIntervalLocked(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        boolean val = false;
        if (sp.contains(SP_LOCK_POLLING)) {
            val = sp.getBoolean(SP_LOCK_POLLING, false);
        }
        return val;
    }

    public static void putCodePushVersion(Context context, String version) {
        getSharedPreferences(context).edit().putString(SP_CODE_PUSH_VERSION_NAME, version).apply();
        Log.d(TAG, "recording " + SP_CODE_PUSH_VERSION_NAME + ": " + version);
    }

    public static String getCodePushVersion(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        String val = "";
        if (sp.contains(SP_CODE_PUSH_VERSION_NAME)) {
            val = sp.getString(SP_CODE_PUSH_VERSION_NAME, "");
        }
        return val;
    }

    public static void putDeviceModel(Context context, String deviceModel) {
        getSharedPreferences(context).edit().putString(SP_DEVICE_MODEL, deviceModel).apply();
        Log.d(TAG, "recording " + SP_DEVICE_MODEL + ": " + deviceModel);
    }

    public static String getDeviceModel(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        String val = "";
        if (sp.contains(SP_DEVICE_MODEL)) {
            val = sp.getString(SP_DEVICE_MODEL, "");
        }
        return val;
    }

    /**
     * Stores the signed offset string, then broadcasts it under the "server_time_diff" extra
     * through the application context.
     */
    public static void putServerTimeDiff(Context context, String diff) {
        getSharedPreferences(context).edit().putString(SP_TIME_DIFF_FROM_SERVER, diff).apply();
        Log.d(TAG, "recording " + SP_TIME_DIFF_FROM_SERVER + ": " + diff);

        Intent mIntent = new Intent();
        mIntent.putExtra("server_time_diff",diff);
        mIntent.setAction("server_time_diff_update");
        MainApplication.getmContext().sendBroadcast(mIntent);
    }
    /**
     * Stores the raw value; the floor is applied on read, so a stored 5 reads back as 10.
     */
    public static void putFcmBasedPollingInterval(Context context, int interval) {
        getSharedPreferences(context).edit().putInt(SP_FCM_POLLING_INTERVAL, interval).apply();
        Log.d(TAG, "recording " + SP_FCM_POLLING_INTERVAL + ": " + interval);
    }

    /**
     * Returns 20 when unset, and any stored value below 10 is raised to 10.
     */
    public static int getFcmBasedPollingInterval(Context context){
        SharedPreferences sp = getSharedPreferences(context);
        int val = 20;
        // minimum of 10 seconds
        val = sp.getInt(SP_FCM_POLLING_INTERVAL, 20);
        if(val < 10) val = 10;
        return val;
    }

    /**
     * Returns 60 when unset, and stored values below 60 are raised to 60.
     */
    public static int getFcmBaseItemRemindersCallInterval(Context context){
        SharedPreferences sp = getSharedPreferences(context);
        int val = 60;
        val = sp.getInt(SP_FCM_ITEM_REMINDERS_CALL_INTERVAL, 60);
        // at least 60 seconds between calls
        if(val < 60) val = 60;
        return val;
    }

    /**
     * Stores the raw value; getFcmBaseItemRemindersCallInterval applies the floor, so a stored 30
     * reads back as 60.
     */
    public static void putFcmBasedCallIntervalForItemReminders(Context context, int interval) {
        getSharedPreferences(context).edit().putInt(SP_FCM_ITEM_REMINDERS_CALL_INTERVAL, interval).apply();
        Log.d(TAG, "recording " + SP_FCM_ITEM_REMINDERS_CALL_INTERVAL + ": " + interval);
    }

    public static void putCustomDomainEnabled(Context context, boolean flag) {
        getSharedPreferences(context).edit().putBoolean(SP_CUSTOM_DOMAIN_ENABLED, flag).apply();
        Log.d(TAG, "recording " + SP_CUSTOM_DOMAIN_ENABLED + ": " + flag);
    }

    /**
     * False when the flag has never been written.
     */
    public static boolean getCustomDomainEnabled(Context context){
        SharedPreferences sp = getSharedPreferences(context);
        boolean val = false;
        val = sp.getBoolean(SP_CUSTOM_DOMAIN_ENABLED, false);
        return val;
    }

    /**
     * Empty until updateLastUpdatedTime records an offset; afterwards it is a signed millisecond
     * string such as "+250" or "-10000".
     */
    public static String getServerTimeDiff(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        String val = "";
        if (sp.contains(SP_TIME_DIFF_FROM_SERVER)) {
            val = sp.getString(SP_TIME_DIFF_FROM_SERVER, "");
        }
        return val;
    }

    /**
     * Deserialises the stored JSON into a User through the instrumented Gson call. It returns null
     * when nothing is stored or when parsing throws, and the error is only logged.
     */
    public static User getUserData(Context context){
        SharedPreferences sp = getSharedPreferences(context);
        String user_json = sp.getString(SP_USER_DATA, "");
        if(!TextUtils.isEmpty(user_json)){
            try {
		Gson gson = new Gson();
                return GsonInstrumentation.fromJson(gson, user_json, User.class);
            } catch (Exception e) {
                Log.d(TAG, "error parsing user data: "+e.getMessage());
            }
        }
        return null;
    }

    /**
     * Stores the string without validation, so malformed JSON shows up only as a null from
     * getUserData.
     */
    public static void putUserData(Context context, String data){
        getSharedPreferences(context).edit().putString(SP_USER_DATA, data).apply();
        Log.d(TAG, "recording " + SP_USER_DATA + ": " + data);
    }

    /**
     * Empty string when no selection has been stored.
     */
    public static String getSelectedRIDsForOrderPolling(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        String selectedRIDs = "";
        if (sp.contains(SP_SELECTED_RIDS_FOR_ORDER_POLLING)) {
            selectedRIDs = sp.getString(SP_SELECTED_RIDS_FOR_ORDER_POLLING, "");
        }
        return selectedRIDs;
    }

    /**
     * Always returns null; the Object return type carries no value.
     */
    public static Object putSelectedRIDsForOrderPolling(Context context, String rids) {
        getSharedPreferences(context).edit().putString(SP_SELECTED_RIDS_FOR_ORDER_POLLING, rids).apply();
        Log.d(TAG, "recording " + SP_SELECTED_RIDS_FOR_ORDER_POLLING + ": " + rids);
        return null;
    }

    /**
     * Returns 0 when unset, boxed as a Long.
     */
    public static Long getFcmBasedApiLastTimestamp(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        return sp.getLong(SP_FCM_BASED_API_LAST_TIMESTAMP, 0);
    }

    /**
     * putLong unboxes the argument, so a null value throws NullPointerException.
     */
    public static void putFcmBasedApiLastTimestamp(Context context, Long value) {
        getSharedPreferences(context).edit().putLong(SP_FCM_BASED_API_LAST_TIMESTAMP, value).apply();
        Log.d(TAG, "recording " + SP_FCM_BASED_API_LAST_TIMESTAMP + ": " + value);
    }

    /**
     * Tracked separately from the general timestamp; returns 0 when unset.
     */
    public static Long getFcmBasedApiLastTimestampForItemReminders(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        return sp.getLong(SP_FCM_BASED_API_LAST_TIMESTAMP_FOR_ITEM_REMINDERS, 0);
    }

    public static void putFcmBasedApiLastTimestampForItemReminders(Context context, Long value) {
        getSharedPreferences(context).edit().putLong(SP_FCM_BASED_API_LAST_TIMESTAMP_FOR_ITEM_REMINDERS, value).apply();
        Log.d(TAG, "recording " + SP_FCM_BASED_API_LAST_TIMESTAMP_FOR_ITEM_REMINDERS + ": " + value);
    }

    /**
     * Empty string when no email has been stored.
     */
    public static String getSecretScreenEmail(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        return sp.getString(SP_SECRET_AUTH_KEY_EMAIL, "");
    }

    public static void setScretScreenEmail(Context context, String secretAuthKeyEmail) {
        SharedPreferences sp = getSharedPreferences(context);
        sp.edit().putString(SP_SECRET_AUTH_KEY_EMAIL, secretAuthKeyEmail).apply();
        Log.d(TAG, "recording " + SP_SECRET_AUTH_KEY_EMAIL + ": " + secretAuthKeyEmail);
    }

    public static String getSecretScreenAuthToken(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        return sp.getString(SP_SECRET_AUTH_KEY_AUTH_TOKEN, "");
    }

    public static void setScretScreenAuthToken(Context context, String secretAuthKeyToken) {
        SharedPreferences sp = getSharedPreferences(context);
        sp.edit().putString(SP_SECRET_AUTH_KEY_AUTH_TOKEN, secretAuthKeyToken).apply();
        // Logs only the key name, not the value being stored.
        Log.d(TAG, "recording " + SP_SECRET_AUTH_KEY_AUTH_TOKEN);
    }


    /**
     * Overwrites any earlier start date with the date from Utils.getCurrentDate.
     */
    public static void setFirebaseLoggerStartDate(Context context) {
        String currentDate = Utils.getCurrentDate();
        getSharedPreferences(context).edit().putString(SP_FIREBASE_LOGGER_START_DATE, currentDate).apply();
        Log.d(TAG, "recording " + SP_FIREBASE_LOGGER_START_DATE + ": " + currentDate);
    }

    /**
     * When unset, returns the current date without storing it, so each call before a set can
     * return a different date.
     */
    public static String getFirebaseLoggerStartDate(Context context) {
        return getSharedPreferences(context).getString(SP_FIREBASE_LOGGER_START_DATE, Utils.getCurrentDate());
    }

    public static Boolean getSnowflakeLoggerFlag(Context context) {
        return getSharedPreferences(context).getBoolean(SP_SNOWFLAKE_LOGGER_FLAG, false);
    }

    /**
     * The value is unboxed, so it must be non-null. Enabling resets the shared logger start date
     * to today, disabling leaves it, and AnalyticsUtils is told in both cases.
     */
    public static void setSnowflakeLoggerFlag(Context context, Boolean value) {
        getSharedPreferences(context).edit().putBoolean(SP_SNOWFLAKE_LOGGER_FLAG, value).apply();
        Log.d(TAG, "recording " + SP_SNOWFLAKE_LOGGER_FLAG + ": " + value);
        if(value)
            setFirebaseLoggerStartDate(context);

        AnalyticsUtils.getInstance().setSnowflakeLoggerFlag(value);
    }

    public static Boolean getNewRelicLoggerFlag(Context context) {
        return getSharedPreferences(context).getBoolean(SP_NEW_RELIC_LOGGER_FLAG, false);
    }

    /**
     * Shares the start-date key with setSnowflakeLoggerFlag, so enabling either flag resets the
     * same date.
     */
    public static void setNewRelicLoggerFlag(Context context, Boolean value) {
        getSharedPreferences(context).edit().putBoolean(SP_NEW_RELIC_LOGGER_FLAG, value).apply();
        Log.d(TAG, "recording " + SP_NEW_RELIC_LOGGER_FLAG + ": " + value);
        if(value)
            setFirebaseLoggerStartDate(context);

        AnalyticsUtils.getInstance().setNewRelicLoggerFlag(value);
    }

    /**
     * The previous timestamp defaults to the current one, so the first ever call counts as the
     * same day and moves the counter from 0 to 1.
     */
    public static void setOrderPollingTimestampAndTodaysCount(Context context) {
        String currentDateTime = Utils.getCurrentDateTimeStringFormatted();
        //Saving current timestamp as the next last_order_poll_timestamp
        String prevDateTime = getSharedPreferences(context).getString(SP_LAST_ORDER_POLL_TIMESTAMP, currentDateTime);
        // This write must follow the read above; reversing them would make the previous and
        // current dates always equal and the count would never restart.
        getSharedPreferences(context).edit().putString(SP_LAST_ORDER_POLL_TIMESTAMP, currentDateTime).apply();
        Log.d(TAG, "recording " + SP_LAST_ORDER_POLL_TIMESTAMP + ": " + currentDateTime);

        // Updating polling count: increments on the same date, restarts at 1 otherwise
        String prevDate = Utils.extractDateFromDateTime(prevDateTime);
        String currentDate = Utils.extractDateFromDateTime(currentDateTime);
        int counter = getSharedPreferences(context).getInt(SP_LAST_ORDER_POLL_COUNT, 0);
        // For example, a stored count of 4 with a previous poll on the same date becomes 5, while
        // a previous poll on another date restarts the count at 1.
        if(prevDate.equals(currentDate)){
            counter = counter + 1;
        }else{
            counter = 1;
        }

        getSharedPreferences(context).edit().putInt(SP_LAST_ORDER_POLL_COUNT, counter).apply();
        Log.d(TAG, "recording " + SP_LAST_ORDER_POLL_COUNT + ": " + counter);
    }

    /**
     * Returns "-1" when no order poll has been recorded.
     */
    public static String getOrderPollingTimestamp(Context context ){
        return getSharedPreferences(context).getString(SP_LAST_ORDER_POLL_TIMESTAMP, "-1");
    }

    /**
     * Returns 0 when no order poll has been recorded.
     */
    public static Integer getOrderPollingCount(Context context){
        return getSharedPreferences(context).getInt(SP_LAST_ORDER_POLL_COUNT, 0);
    }
}
