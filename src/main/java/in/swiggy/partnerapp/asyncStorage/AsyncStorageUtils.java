/*
 * A process-wide singleton that reads the signed-in user and the app config, both stored as JSON
 * in React Native async storage, and caches them in fields for native code. A user lookup tries
 * the in-memory field, then the `SharedUtils` copy, then an asynchronous read through
 * `AsyncStorageHelper`. Because that read finishes later, a getter called on a cold cache usually
 * returns null or empty, and later calls see the parsed value. `clear` resets every cache and
 * wipes both the legacy table and the newer storage.
 */
package in.swiggy.partnerapp.asyncStorage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.reactnativecommunity.asyncstorage.ReactDatabaseSupplier;
import com.reactnativecommunity.asyncstorage.next.AsyncStorageAccess;
import com.reactnativecommunity.asyncstorage.next.Entry;
import com.reactnativecommunity.asyncstorage.next.StorageModule;

import in.swiggy.partnerapp.AppConfigModule;
import in.swiggy.partnerapp.MainApplication;
import in.swiggy.partnerapp.asyncStorage.tables.ConfigData;
import in.swiggy.partnerapp.asyncStorage.tables.RestaurantsItem;
import in.swiggy.partnerapp.asyncStorage.tables.User;
import in.swiggy.partnerapp.authorisation.Authorisation;
import in.swiggy.partnerapp.logger.AnalyticsUtils;
import in.swiggy.partnerapp.util.SharedUtils;
import in.swiggy.partnerapp.util.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.AsyncStorageHelper;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

@Instrumented
public class AsyncStorageUtils {

  /**
   * These flags and the token only move from empty/false to set/true. Only `clear` resets them.
   */
  private String accessToken = "";
  private boolean isLogin = false;
  private boolean hasComplaintsPermission = false, hasOrderPermission = false;

  private User user = null;
  private ConfigData configData = null;
  // Singleton
  private static AsyncStorageUtils mInstance;
  private SQLiteDatabase readableDatabase = null;
  private AsyncStorageHelper asyncStorageHelper;
  /**
   * Tracks the pending user read. Config reads use `configJob`, so the two never cancel each
   * other.
   */
  private Job job;
  private Job configJob;

  /**
   * Singleton
   */
  private AsyncStorageUtils() {
    readableDatabase = ReactDatabaseSupplier.getInstance(getContext()).getReadableDatabase();
  }


  /**
   * Created lazily on first use. The helper is attached right after construction, so every later
   * call finds it set.
   */
  public static AsyncStorageUtils getInstance() {
    if (mInstance == null) {
      mInstance = new AsyncStorageUtils();
      if (mInstance.asyncStorageHelper == null) {
        mInstance.asyncStorageHelper = new AsyncStorageHelper();
      }
    }
    return mInstance;
  }

  /**
   * Fetch User data
   */
  private User readUserStoreFromAsyncStorage(String callSrc) {

    if (user != null) {
      return user;
    }

    user = SharedUtils.getUserData(getContext());
    if (user != null) {
      return user;
    } else {

     List<String> keys = new ArrayList<>();
     keys.add("user");

      if (asyncStorageHelper != null) {
        // A new read cancels any user read still in flight. Config reads use their own job.
        if (job != null) {
          if (job.isActive()) {
            job.cancel(null);
          }
        }

       // The callback runs after this method has returned. It sets `user`, and sets `isLogin` when
       // the token is non-empty. When the app is in the foreground, it also saves the user to
       // `SharedUtils` and runs the launch setup with a callback that does nothing.
       job = asyncStorageHelper.getDataByKeys(getContext(), keys, new AsyncStorageCallback() {
          @Override
          public void onDataReceived(List<Entry> dataList) {

            if (dataList != null && dataList.size() > 0) {
              String userData = dataList.get(0).getValue();
              if (!TextUtils.isEmpty(userData)) {
                Gson gson = new Gson();
                user = gson.fromJson(userData, User.class);
                if (user != null && !TextUtils.isEmpty(user.getAccessToken()) && user.getAccessToken().length() > 0) {
                    isLogin = true;
                }
                if(user != null && Utils.isAppOnForeground(getContext())){
                  SharedUtils.putUserData(getContext(),gson.toJson(user));
                  Authorisation.getInstance().commonAppLaunchSetup("appLaunched", new AppConfigModule.RemoteConfigCallback() {
                    @Override
                    public void onReadComplete() {

                    }
                  });
                }
              }
            }
          }

          @Override
          public void onError(String errorMsg) {
            // Read failures are reported only as an analytics event, with the message in field3.
            // `user` stays null.
            Bundle bundle = new Bundle();
            bundle.putString("field1", "async_storage_read_error");
            bundle.putString("field2", "custom-client-event");
            bundle.putString("field3", errorMsg);
            AnalyticsUtils.getInstance().logGTMEventFromNative("async_storage_read_error", bundle);
          }
        });
      }
    }
    // On a cold cache this is still null, because the asynchronous read has only been launched.
    return user;
  }

  /**
   * Fetch config data
   */
  private ConfigData readConfigDataFromAsyncStorage() {

   if (configData != null) {
      return configData;
    }
    List<String> keys = new ArrayList<>();
    keys.add("app_config_data");
    if (asyncStorageHelper != null) {
      if (configJob != null) {
        if (configJob.isActive()) {
          configJob.cancel(null);
        }
      }
      configJob = asyncStorageHelper.getDataByKeys(getContext(), keys, new AsyncStorageCallback() {
        @Override
        public void onDataReceived(List<Entry> dataList) {
          if (dataList != null && dataList.size() > 0) {
            Entry configDataEntry = dataList.get(0);
            String configDataStr = configDataEntry.getValue();
            if (!TextUtils.isEmpty(configDataStr)) {
              Gson gson = new Gson();
              configData = gson.fromJson(configDataStr, ConfigData.class);
            }
            configDataEntry.getValue();
          }
        }

        @Override
        public void onError(String errorMsg) {
          Bundle bundle = new Bundle();
          bundle.putString("field1", "async_storage_read_error");
          bundle.putString("field2", "custom-client-event");
          bundle.putString("field3", errorMsg);
          AnalyticsUtils.getInstance().logGTMEventFromNative("async_storage_read_error", bundle);
        }
      });
    }

    return configData;
  }


  /**
   * Once true, the result is cached until `clear`, so later calls skip the storage read.
   */
  public boolean isLoggedIn() {
    if(isLogin){
      return true;
    }

    user = readUserStoreFromAsyncStorage("login");

    if (user != null && user.getAccessToken().length() > 0) {
      isLogin = true;
      return true;
    } else {
      return false;
    }

  }

  /**
   * The token is read only when `isLogin` is already true. Before that it returns "" even if a
   * user is stored. A non-empty token is cached for later calls.
   */
  public String getAccessToken() {
    if(!TextUtils.isEmpty(accessToken)){
      return accessToken;
    }

    if(isLogin){
      user = readUserStoreFromAsyncStorage("getAccessToken");

      if(user != null){
        accessToken = user.getAccessToken();
        return accessToken;
      }else {
        return "";
      }
    }else {
      return "";
    }
  }

  /**
   * Only a positive answer from the user is cached. For example, if the user lacks the permission
   * but `SharedUtils` has it, this returns true each time without setting the flag, so every call
   * repeats the lookup.
   */
  public boolean hasComplaintsPermission() {
    if(hasComplaintsPermission){
      return true;
    }

    user =  readUserStoreFromAsyncStorage("hasComplaintsPermission");

    if (user != null && user.hasComplaintsPermission()) {
      hasComplaintsPermission = true;
      return true;
    } else{
      if(SharedUtils.hasComplaintsPermission(getContext())){
        return true;
      }else{
        return false;
      }
    }
  }

  public boolean hasOrdersPermission() {
    if(hasOrderPermission){
      return true;
    }

    user =  readUserStoreFromAsyncStorage("hasOrdersPermission");

    if (user != null && user.hasOrdersPermission()) {
      hasOrderPermission = true;
      return true;
    } else{

      if(SharedUtils.hasOrderPermission(getContext())){
        return true;
      }else{
        return false;
      }
    }
  }

  /**
   * A null user gives "". Otherwise the id is turned into text with `String.valueOf`.
   */
  public String getRestaurantID() {
    user = readUserStoreFromAsyncStorage("getRestaurantID");
    return user != null ? String.valueOf(user.getRid()) : "";
  }

  /**
   * One id per restaurant, in list order. If no user or no restaurant list is available, the
   * result is an empty list, never null.
   */
  public List<Integer> getRestaurantIDs() {

    List<Integer> ridList = new ArrayList<>();

    user =  readUserStoreFromAsyncStorage("getRestaurantIDs");

    if (user != null && user.getRestaurants() != null) {
      List<RestaurantsItem> restaurants = user.getRestaurants();
      for (RestaurantsItem rest : restaurants) {
        ridList.add(rest.getRestId());
      }
    }

    return ridList;
  }

  public List<Integer> getCityIDs() {
    List<Integer> cityList = new ArrayList<>();

    user =  readUserStoreFromAsyncStorage("getCityIDs");

    if (user != null && user.getRestaurants() != null) {
      List<RestaurantsItem> restaurants = user.getRestaurants();
      for (RestaurantsItem rest : restaurants) {
        cityList.add(rest.getCityId());
      }
    }
    return cityList;
  }

  /**
   * Unlike the name and role getters, this one and `getPartnerID` return "" until `isLogin` is
   * set.
   */
  public String getMobile() {

    if (!isLogin) return "";

    user =  readUserStoreFromAsyncStorage("getMobile");
    return user != null && user.getMobile() != null ? user.getMobile() : "";
  }

  /**
   * Fetches partner id
   *
   * @return partner id
   */
  public String getPartnerID() {

    if(!isLogin) return "";

    user =  readUserStoreFromAsyncStorage("getPartnerID");
    return user != null ? String.valueOf(user.getID()) : "";
  }

  /**
   * Fetches partner name
   *
   * @return partner name
   */
  public String getPartnerName() {

    user =  readUserStoreFromAsyncStorage("getPartnerName");
    return user != null ? user.getName() : "";
  }

  public String getUserRole() {

    user =  readUserStoreFromAsyncStorage("getUserRole");
    return user != null ? String.valueOf(user.getUserRole()) : "";
  }

  /**
   * Cancelling the pending user read stops its callback from refilling `user` after the reset.
   */
  public void clear() {
    accessToken = "";
    isLogin = false;
    hasComplaintsPermission = false;
     hasOrderPermission = false;
    user = null;
    configData = null;
    if (job != null && job.isActive()) {
      job.cancel(null);
    }

    /**
     * clearing the legacy react async storage table
     */
    cleanReactDB();

    /**
     * clearing the next async storage values
     */
     clearNativeDB();


  }

  private void cleanReactDB(){

    // A null where-clause deletes every row of catalystLocalStorage. The second branch performs
    // the same delete through the instrumentation helper.
    SQLiteDatabase mReactWritableDatabase = ReactDatabaseSupplier.getInstance(getContext()).getWritableDatabase();
    if(!(mReactWritableDatabase instanceof SQLiteDatabase)){
      mReactWritableDatabase.delete("catalystLocalStorage", null, null);
    }else {
      SQLiteInstrumentation.delete(mReactWritableDatabase, "catalystLocalStorage", null, null);
    }

  }

  private void clearNativeDB(){

    AsyncStorageAccess storage = StorageModule.getStorageInstance(getContext());
     // The wipe runs on the IO dispatcher in `GlobalScope`, so `clear` returns before the storage
     // is empty. The continuation ignores the result, so a failed wipe is not reported.
     BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
       storage.clear(new Continuation<Unit>() {
         @Override
         public CoroutineContext getContext() {
           return coroutineScope.getCoroutineContext();
         }

         @Override
         public void resumeWith(Object o) {

         }
       });

      return Unit.INSTANCE;
    });


   }

  /**
   * Uses the application-wide context, so this class never holds an activity.
   */
  private Context getContext() {
    return MainApplication.getmContext();
  }

  public String getApiUrl() {

    // Play Store builds use a fixed URL. Other builds take the URL from the cached config and
    // return "" until the config read has finished.
    if(Utils.isPlayStoreApp()){
      return "https://api.partner.example";
    }else{
      configData = readConfigDataFromAsyncStorage();
      if(configData != null){
        return configData.apiUrl;
      }else {
        return "";
      }

    }
  }

  public String getGraphqlApiUrl() {
    // Uses the same rule as `getApiUrl`, but with the GraphQL endpoint and `graphQlUrl`.
    if(Utils.isPlayStoreApp()){
      return "https://graphql.partner.example/query";
    }else {
      configData = readConfigDataFromAsyncStorage();
      if(configData != null){
        return configData.graphQlUrl;
      }else {
        return "";
      }

    }
  }
}
