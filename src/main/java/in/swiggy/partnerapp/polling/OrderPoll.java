/*
 * Sends one fetch-orders request for the selected restaurants and turns the reply into database
 * writes, session handling and callback events. start checks that polling may run, fires
 * onPrePoll, builds one restaurant-and-last-update entry per restaurant id, tags the request with
 * its source and enqueues it. The reply arrives in onGetNewOrders. The shared instance keeps the
 * callbacks from the latest start call in one field, so a newer start replaces the listener that
 * an earlier in-flight reply will report to.
 */
package in.swiggy.partnerapp.polling;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import in.swiggy.partnerapp.AppConfigModule;
import in.swiggy.partnerapp.MainApplication;
import in.swiggy.partnerapp.asyncStorage.AsyncStorageUtils;
import in.swiggy.partnerapp.authorisation.Authorisation;
import in.swiggy.partnerapp.authorisation.AuthorisationCallback;
import in.swiggy.partnerapp.database.PartnerDatabaseHelper;
import in.swiggy.partnerapp.database.PartnerDatabaseUtils;
import in.swiggy.partnerapp.logger.AnalyticsUtils;
import in.swiggy.partnerapp.logger.Log;
import in.swiggy.partnerapp.polling.entities.FetchOrderRequestData;
import in.swiggy.partnerapp.polling.entities.FetchOrderResponseData;
import in.swiggy.partnerapp.polling.entities.Order;
import in.swiggy.partnerapp.polling.entities.RestaurantData;
import in.swiggy.partnerapp.util.AppPerfContext;
import in.swiggy.partnerapp.util.FirebaseAnalyticsUtils;
import in.swiggy.partnerapp.util.MD5HashGenerator;
import in.swiggy.partnerapp.util.SharedUtils;
import in.swiggy.partnerapp.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderPoll {

    static OrderPoll mInstance;
    /**
     * Listener for the current poll. Each start call overwrites it, and onGetNewOrders reads it
     * when the reply arrives.
     */
    OrderPollCallbacks orderPollCallbacks;

    private static final String TAG = OrderPoll.class.getSimpleName();

    /**
     * Where a poll was triggered. Its name is sent to the server as the source and is passed to
     * Utils.canPollHappen.
     */
    public enum CallSource{
        POLLING_SERVICE,
        FCM,
        UI_REFRESH,
        DUMMY;
    }

    /**
     * private so OrderPoll.java cannot be instantiated directly
     */
    private OrderPoll(){}
    
    public static OrderPoll getInstance(){
        if(mInstance == null)
            mInstance = new OrderPoll();
        return mInstance;
    }

    /**
     * Synchronized, so two starts cannot interleave while building the request. The reply is
     * handled later by onGetNewOrders, outside this lock.
     */
    public synchronized void start(final CallSource source, String fcmEventId, OrderPollCallbacks callbacks){

        // In the mock build, no request is made and no callback is fired.
        if (Utils.isMockApp()){
            return;
        }

        this.orderPollCallbacks = callbacks;

        // canPollHappen returns the literal YES when polling may go ahead and otherwise a reason
        // string, which is passed unchanged to onPostPollFail.
        final String pollingStatus = Utils.canPollHappen(getApplicationContext(), source.name());

        if (!pollingStatus.equals("YES")) {
            Log.d(TAG, "Poll stopped since one of the conditions failed: " + pollingStatus);

            if (callbacks != null) {
                callbacks.onPostPollFail(pollingStatus);
            }
            return;
        }

        // onPrePoll runs before the request is sent, so its start timestamp and old-order cleanup
        // happen before any reply.
        orderPollCallbacks.onPrePoll();

        final String accessToken = AsyncStorageUtils.getInstance().getAccessToken();
        String defaultRID = AsyncStorageUtils.getInstance().getRestaurantID();

        Log.d("Source", source+" Started Poll");
        Log.d("Polling","Sending Access Token");
        Log.d("Polling","Sending VersionCode" +Utils.getVersionCode(getApplicationContext()));
        Log.d("Polling","Sending version Name : " +Utils.getVersionNameWithCodePush(getApplicationContext()));

        // The same lastUpdatedTime is sent for every restaurant. It is the server time saved by
        // the previous successful reply.
        String lastOrderUpdateTime = SharedUtils.getLastUpdatedTime(getApplicationContext());
        Log.d("Polling","Sending lastUpdatedTime : " +lastOrderUpdateTime);

        String rids = SharedUtils.getSelectedRIDsForOrderPolling(getApplicationContext());
        List<FetchOrderRequestData.RestaurantTimeMap> restaurantTimeMapList = new ArrayList<FetchOrderRequestData.RestaurantTimeMap>();

        String[] ridArrayValues;
        // With no saved selection, only the default restaurant id is polled. Otherwise the comma
        // list is split, so "12, 34" gives two entries with ids 12 and 34 after trimming.
        if(rids.isEmpty()){
            ridArrayValues = new String[] {defaultRID};
        }else{
            ridArrayValues = rids.split(",");
        }

        Log.d("sendingPollingRIDs", "Sending RIDs in Fetch orders api: " + Arrays.toString(ridArrayValues));
        for (String ridvalue : ridArrayValues) {
            FetchOrderRequestData.RestaurantTimeMap restaurantTimeMap = new FetchOrderRequestData.RestaurantTimeMap();
            restaurantTimeMap.restaurantId = ridvalue.trim();
            restaurantTimeMap.lastUpdatedTime = lastOrderUpdateTime;
            restaurantTimeMapList.add(restaurantTimeMap);
        }

        // The source name is always sent. The message id is added only for FCM-triggered polls
        // whose callbacks carry a non-empty event id, and it is taken from those callbacks.
        FetchOrderRequestData.SourceMessageIDMap sourceMessageIDMap = new FetchOrderRequestData.SourceMessageIDMap();
        sourceMessageIDMap.source = source.name();
        if (CallSource.FCM.equals(source)) {
            if (!TextUtils.isEmpty(callbacks.getFcmEventID())) {
                sourceMessageIDMap.messageID = orderPollCallbacks.getFcmEventID();
            }
        }
        FetchOrderRequestData requestData = new FetchOrderRequestData();
        requestData.restaurantTimeMap = restaurantTimeMapList;
        requestData.sourceMessageIdMap = sourceMessageIDMap;

        // The call is asynchronous: enqueue returns at once, and the reply or network error is
        // delivered to onGetNewOrders.
        Utils.getApiService().getNewOrders("android","application/json; charset=utf-8", "application/json; charset=utf-8", accessToken, Utils.getVersionNameWithCodePush(getApplicationContext()), requestData).enqueue(onGetNewOrders);
    }

    private static Context getApplicationContext(){
        return MainApplication.getmContext();
    }

    /**
     * Logs out silently with the given reason and, once that finishes, relaunches the app. It is
     * used for the status 6 and 7 replies.
     */
    private void login(FirebaseAnalyticsUtils.LogoutReasons sessionInvalidInPoll) {
        Authorisation.getInstance().LogoutSilent(sessionInvalidInPoll, new AuthorisationCallback() {
            @Override
            public void onPostSilentLogout() {
                super.onPostSilentLogout();
                Log.e(TAG, "access token expired from orderpoll");
                MainApplication.reLaunchApp();
            }
        });
    }

    /**
     * Handles the fetch-orders reply. It reports completion first, then stops with a fail reason
     * if the user has logged out in the meantime, the body is missing, or restaurantData is null.
     * Only after those checks does it look at the status code. Any exception in the status
     * handling is reported and turned into onPostPollFail with the exception message, or an empty
     * string if there is none.
     */
    private Callback onGetNewOrders = new Callback<FetchOrderResponseData>() {
        @Override
        public void onResponse(Call<FetchOrderResponseData> call, Response<FetchOrderResponseData> response) {
            // onPostPollComplete is called for every HTTP reply, before any of the checks below,
            // so it does not mean the poll succeeded.
            orderPollCallbacks.onPostPollComplete();
            
            FetchOrderResponseData responseBody = response.body();

            // Checked before the body, so a reply that lands after logout writes nothing.
            if (!AsyncStorageUtils.getInstance().isLoggedIn()) {
                Log.e(TAG, "not logged in anymore. stopping now.");
                orderPollCallbacks.onPostPollFail("NOT_LOGGED_IN");
                return;
            }

            // response.body() is null for non-2xx HTTP replies as well as for empty ones, so
            // server errors end here as EMPTY_RESPONSE.
            if (responseBody == null) {
                Log.e(TAG, "empty order response. stopping now.");
                orderPollCallbacks.onPostPollFail("EMPTY_RESPONSE");
                return;
            }
            if (responseBody.restaurantData == null) {
                Log.e(TAG, "empty restaurant data. stopping now.");
                orderPollCallbacks.onPostPollFail("EMPTY_RESTAURANT_DATA");
                return;
            }

            try{
                Log.d(TAG, "FetchOrders api statusCode - " + responseBody.statusCode);
                // Status -3 logs out silently. If the app config module instance exists, a
                // notify_session_expired broadcast is sent for it to handle; otherwise the app
                // relaunches.
                if(responseBody.statusCode == -3){ // Invalid token
                    Authorisation.getInstance().LogoutSilent(FirebaseAnalyticsUtils.LogoutReasons.SESSION_ENDED, new AuthorisationCallback() {
                        @Override
                        public void onPostSilentLogout() {
                            super.onPostSilentLogout();
                            Log.e(TAG, "access token expired from Order flow");
                            if(AppConfigModule.getmInstance() != null) {
                                Intent intent = new Intent();
                                intent.setAction("notify_session_expired");
                                MainApplication.getmContext().sendBroadcast(intent);
                            } else {
                                MainApplication.reLaunchApp();
                            }
                        }
                    });
                }

                //session ended or invalid: log out silently
                else if (responseBody.statusCode == 6) {
                    // Statuses 6 and 7 both log out and relaunch through login, and differ only in
                    // the logout reason recorded.
                    Log.d(TAG, "Session ended, try silent login.");
                    login(FirebaseAnalyticsUtils.LogoutReasons.SESSION_ENDED_IN_POLL);
                }
                else if (responseBody.statusCode == 7) {
                    Log.d(TAG, "Session invalid, try silent login.");
                    login(FirebaseAnalyticsUtils.LogoutReasons.SESSION_INVALID_IN_POLL);
                }
                else {
                    // Only the first restaurant's orders are counted, so with several restaurants
                    // the logged number is not the total.
                    Log.d(TAG, "Found " + (responseBody.restaurantData.isEmpty() ? 0 : responseBody.restaurantData.get(0).orderList.size()) + " orders");
                    Log.d(TAG, "source: " + orderPollCallbacks.getSource());

                    // A positive polling_interval from the server replaces the stored interval.
                    // Zero, or a missing config, keeps the current one.
                    if (responseBody.config != null && responseBody.config.polling_interval > 0) {
                        Log.d(TAG, "config: " + responseBody.config);
                        SharedUtils.putPollingInterval(MainApplication.getmContext(), responseBody.config.polling_interval, OrderPoll.class.getSimpleName());
                    }


                    AppPerfContext.getInstance().setOrderDataStartTime(System.currentTimeMillis());

                    if (responseBody.restaurantData.size() > 0) {
                        //Process each order data in new thread to avoid blocking main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                // The first restaurant's serverTime becomes the lastUpdatedTime
                                // for every restaurant in the next poll. It is saved before the
                                // orders are written.
                                String lastUpdatedTime = responseBody.restaurantData.get(0).serverTime;
                                SharedUtils.updateLastUpdatedTime(getApplicationContext(), lastUpdatedTime);

                                StringBuilder openIds = new StringBuilder();
                                StringBuilder serviceableIds = new StringBuilder();

                                //call update db
                                //TODO: what if same call(rid,orderid,status) is in queue twice. this wiill repeat the order status.
                                List<Order> orders = new ArrayList<>();
                                // One pass collects the open and serviceable restaurant ids and
                                // flattens all orders. Each order is stamped with its restaurant
                                // id because the orders arrive nested under their restaurant.
                                for (RestaurantData res : responseBody.restaurantData) {
                                    if(res.isOpen){
                                        openIds.append(res.restaurantId).append(",");
                                    }
                                    if(res.isServiceable){
                                        serviceableIds.append(res.restaurantId).append(",");
                                    }
                                    for (Order order : res.orderList) {
                                        order.setRestaurantId(res.restaurantId);
                                        orders.add(order);
                                    }
                                }

                                // The hash input has the form Availability=<open
                                // ids>:Serviceability=<serviceable ids>, with each id followed by
                                // a comma. For restaurant 12, open and serviceable, it is
                                // Availability=12,:Serviceability=12,. Any change in either set
                                // changes the hash passed to updateAllRidsAvailabilityStatusToRN.
                                StringBuilder prefixAvailabilitySB = new StringBuilder( "Availability=" );
                                StringBuilder prefixServiceabilitySB = new StringBuilder( "Serviceability=");
                                StringBuilder finalHashSB = new StringBuilder();
                                finalHashSB.append(prefixAvailabilitySB).append(openIds).append(":").append(prefixServiceabilitySB).append(serviceableIds);

                                String finalString = finalHashSB.toString();
                                String availabilityHash =  MD5HashGenerator.generateMD5Hash(finalString);

                                SharedUtils.updateAllRidsAvailabilityStatusToRN(getApplicationContext(), availabilityHash);

                                // With no orders, the empty callback runs first and the database
                                // is then checked for unconfirmed orders. Otherwise the orders are
                                // stored before onPostPollNotEmptySmartOrder, so the refresh event
                                // it fires follows the write. Both paths run their callbacks on
                                // this background thread.
                                if(orders.size() == 0){
                                    orderPollCallbacks.onPostPollEmpty();
                                    PartnerDatabaseHelper databaseForRead = PartnerDatabaseUtils.getInstance().getPartnerDatabaseForRead();
                                    databaseForRead.checkForUnconfirmedOrders(orderPollCallbacks.getSource());
                                    databaseForRead.close();
                                }else{
                                    PartnerDatabaseHelper databaseForWrite = PartnerDatabaseUtils.getInstance().getPartnerDatabaseForWrite();
                                    databaseForWrite.addOrders(orders, orderPollCallbacks.getSource());
                                    databaseForWrite.close();
                                    orderPollCallbacks.onPostPollNotEmptySmartOrder(orders, orders.size());
                                }
                            }
                        }).start();
                    } else {
                        Log.e(TAG, "empty restaurant data. stopping now.");
                        orderPollCallbacks.onPostPollFail("EMPTY_RESTAURANT_DATA");
                    }
                }
            }catch(Exception e){
                // Only exceptions raised on this callback's own thread reach this handler; the
                // background thread's work runs outside it.
                e.printStackTrace();
                AnalyticsUtils.getInstance().newRelicHandledException("onGetNewOrders", e);
                orderPollCallbacks.onPostPollFail(e.getMessage() != null ? e.getMessage() : "");
            }
        }

        @Override
        public void onFailure(Call<FetchOrderResponseData> call, Throwable t) {
            String errMsg = "";
            if(t != null && t.getMessage() != null) {
                errMsg = t.getMessage();
                Log.d(TAG, t.getMessage());
            }
            orderPollCallbacks.onPostPollFail(errMsg);
        }
    };
}
