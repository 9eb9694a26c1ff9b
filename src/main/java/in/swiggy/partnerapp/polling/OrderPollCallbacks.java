/*
 * Base listener for one order poll, created with the poll's source and an optional push event id.
 * OrderPoll calls onPrePoll before sending and onPostPollComplete on any HTTP reply. It then calls
 * a fail, empty or smart-order callback depending on the reply. The startTime set in onPrePoll
 * feeds the elapsed time logged on success. The default hooks log, fire list-refresh events and
 * send analytics events, and subclasses can override them.
 */
package in.swiggy.partnerapp.polling;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import in.swiggy.partnerapp.MainApplication;
import in.swiggy.partnerapp.database.PartnerDatabaseHelper;
import in.swiggy.partnerapp.database.PartnerDatabaseUtils;
import in.swiggy.partnerapp.logger.AnalyticsUtils;
import in.swiggy.partnerapp.logger.Log;
import in.swiggy.partnerapp.polling.entities.Order;
import in.swiggy.partnerapp.polling.entities.OrderIdWithStatus;
import in.swiggy.partnerapp.util.SharedUtils;
import in.swiggy.partnerapp.util.Utils;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public abstract class OrderPollCallbacks {

    /**
     * Timestamps from Utils.getCurrentTimeStamp whose difference is logged in milliseconds; for
     * example, 1000 and 1450 log total: 450ms.
     */
    long startTime;
    long endTime;

    private String fcmEventID;

    private OrderPoll.CallSource source;

    protected OrderPollCallbacks(OrderPoll.CallSource source, String fcmEventID) {
        this.source = source;
        this.fcmEventID = fcmEventID;
    }

    /**
     * Only service-triggered polls update the last poll time. Every poll first deletes old orders,
     * and it fires a list refresh only when rows were actually removed.
     */
    public void onPrePoll(){
        startTime = Utils.getCurrentTimeStamp();

        Log.d(OrderPollCallbacks.class.getSimpleName(), "pre poll: " + source.name() + " @ " + startTime);

        if(OrderPoll.CallSource.POLLING_SERVICE.equals(source)){
            SharedUtils.putLastPollTime(MainApplication.getmContext(), Utils.getCurrentTimeStamp());
        }

        PartnerDatabaseHelper databaseHelper = PartnerDatabaseUtils.getInstance().getPartnerDatabaseForWrite();
        int rowsDeleted = databaseHelper.cleanupOldOrders();
        databaseHelper.close();

        if(rowsDeleted > 0)
            Utils.fireListRefreshEvent();
    }

    /**
     * Logs the timing, refreshes the list with no payload, and sends a poll_success analytics
     * event tagged with the source.
     */
    public void onPostPollNotEmpty(int count){
        Log.d(OrderPollCallbacks.class.getSimpleName(), "post poll:not_empty size:" + count);
        endTime = Utils.getCurrentTimeStamp();
        Log.d(OrderPollCallbacks.class.getSimpleName(), "post poll: " + endTime);
        Log.d(OrderPollCallbacks.class.getSimpleName(), "total: " + (endTime - startTime) + "ms");
        Utils.fireListRefreshEvent();
        Bundle bundle = new Bundle();

        bundle.putString("field1", "poll_success");
        bundle.putString("field2", "custom-client-event");
        bundle.putString("field3", source.name());
        AnalyticsUtils.getInstance().logGTMEventFromNative("poll_success", bundle);
    }

    /**
     * Builds order id and status pairs for the refresh event, so a null list sends an empty JSON
     * array. It then sends the poll_success event.
     */
    public void onPostPollNotEmptySmartOrder(List<Order> orders, int count){
        Log.d(OrderPollCallbacks.class.getSimpleName(), "post poll:not_empty size:" + count);
        endTime = Utils.getCurrentTimeStamp();
        Log.d(OrderPollCallbacks.class.getSimpleName(), "post poll: " + endTime);
        Log.d(OrderPollCallbacks.class.getSimpleName(), "total: " + (endTime - startTime) + "ms");
        List<OrderIdWithStatus> list = new ArrayList<>();
        if(orders != null) {
            for (Order order : orders) {
                OrderIdWithStatus temp = new OrderIdWithStatus();
                temp.orderId = order.getOrderId();
                temp.status = order.getmStatus();
                list.add(temp);
            }
        }
        Utils.fireListRefreshEvent(GsonInstrumentation.toJson(new Gson(), list));
        Bundle bundle = new Bundle();

        bundle.putString("field1", "poll_success");
        bundle.putString("field2", "custom-client-event");
        bundle.putString("field3", source.name());
        AnalyticsUtils.getInstance().logGTMEventFromNative("poll_success", bundle);

        // Dismisses the order notifications only when the database holds no unconfirmed orders.
        // Any error, including a database failure, is sent as an order_notification_dismiss
        // analytics event instead of propagating.
        try {

            PartnerDatabaseHelper partnerDatabaseForRead = PartnerDatabaseUtils.getInstance().getPartnerDatabaseForRead();
            boolean noUnconfirmedOrders;
            // The finally block closes the read database even if the query throws.
            try {
                noUnconfirmedOrders = partnerDatabaseForRead.getUnConfirmedOrderIDs().isEmpty();
            } finally {
                partnerDatabaseForRead.close();
            }

            /* Dismiss a push notification if there are
             * no unconfirmed orders left in the database.
             */
            if ( noUnconfirmedOrders && MainApplication.getmContext() != null ){

                NotificationManager mgr = (NotificationManager) MainApplication.getmContext().getSystemService( Context.NOTIFICATION_SERVICE);
                if ( null != mgr ){
                    // Both notification ids are cancelled; cancelling one that is not showing has
                    // no effect.
                    mgr.cancel(1);
                    mgr.cancel(21);
                }
            }
        } catch (Exception e) {
            Bundle errorBundle = new Bundle();
            errorBundle.putString( "field1", "order_notification_dismiss_error");
            errorBundle.putString("field2", "custom-client-event");
            errorBundle.putString("field3", e.getMessage());
            AnalyticsUtils.getInstance().logGTMEventFromNative( "order_notification_dismiss", errorBundle );
        }
    }

    /**
     * Logs the server time and refreshes the list. OrderPoll calls it on its background thread
     * before checking for unconfirmed orders.
     */
    public void onPostPollEmpty(){
        Log.d(OrderPollCallbacks.class.getSimpleName(), "current server time: " + Utils.getCurrentServerTime(MainApplication.getmContext()));
        Utils.fireListRefreshEvent();
    }


    public String getFcmEventID() {
        return fcmEventID;
    }

    /**
     * Reports the reason and source as a poll_failed analytics event. The reason is a
     * canPollHappen status, a fixed code such as EMPTY_RESPONSE, or an exception message.
     */
    public void onPostPollFail(String message) {
        Log.d(OrderPollCallbacks.class.getSimpleName(), "post poll:fail. Reason: " + message);
        Bundle bundle = new Bundle();

        bundle.putString("field1", "poll_failed");
        bundle.putString("field2", "custom-client-event");
        bundle.putString("field3", message);
        bundle.putString("field4", source.name());
        AnalyticsUtils.getInstance().logGTMEventFromNative("poll_failed", bundle);
    }

    public OrderPoll.CallSource getSource() {
        return source;
    }

    /**
     * Empty hook called on every HTTP reply before the reply is checked.
     */
    public void onPostPollComplete(){}
}
