/*
 * Models one order as Gson decodes it from the polling JSON, with cart, customer, bill, tax,
 * timing and status sub-objects. Its main logic turns the raw Status strings into one integer
 * code. getmStatus fills mStatus lazily through calculateOrderStatus. For placed orders,
 * calculateOrderStatus calls placedStatusDecider, which compares the placed, edited and
 * food-prepared timestamps. getStatus maps OrderStatus values to the stored codes, and the is*
 * checks compare mStatus with those codes. Setters let callers override the status, edit details,
 * customer and delivery details after decoding.
 */
package in.swiggy.partnerapp.polling.entities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import in.swiggy.partnerapp.logger.AnalyticsUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Instrumented
public class Order implements Serializable {
    private static final String TAG = "Order";

    /**
     * Maps each OrderStatus to the integer kept in mStatus. The codes are not ordinals: PENDING
     * has ordinal 2 but code 9, REACHED is 8, and nothing maps to 6 or 7. Every current constant
     * has a case, so the trailing -1 (the same value that marks mStatus as underived) is reached
     * only by a constant added without a case.
     */
    public static int getStatus(OrderStatus status) {
        switch (status) {
            case NEW: {
                return 0;
            }
            case PLACED: {
                return 1;
            }

            case PREPARED: {
                return 2;
            }
            case PICKEDUP: {
                return 3;
            }
            case DELIVERED: {
                return 4;
            }
            case CANCELLED: {
                return 5;
            }
            case REACHED: {
                return 8;
            }

            case PENDING: {
                return 9;
            }
        }
        return -1;
    }

    /**
     * Checks the order status first, so a cancelled or delivered order wins over any delivery or
     * placement state. For an ordered order, the delivery status (picked up, reached, delivered)
     * comes before the placement status. Any order status other than the three checked leaves the
     * result NEW.
     */
    private OrderStatus calculateOrderStatus() {
        Status allStatusList = getmAllStatuses();
        OrderStatus s = OrderStatus.NEW;
        // A missing status object gives NEW.
        if (allStatusList != null) {
            if (allStatusList.isCancelled()) {
                s = OrderStatus.CANCELLED;
            } else if (allStatusList.isOrderDelivered()) {
                s = OrderStatus.DELIVERED;
            } else if (allStatusList.isOrdered()) {
                if (allStatusList.isPickedUp()) {
                    s = OrderStatus.PICKEDUP;
                } else if (allStatusList.isReached()) {
                    s = OrderStatus.REACHED;
                } else if (allStatusList.isDelivered()) {
                    s = OrderStatus.DELIVERED;
                } else if (allStatusList.isPlaced()) {
                    s = placedStatusDecider();
                } else if (!allStatusList.isNew()) {
                    if (allStatusList.isOOS()) {
                        s = OrderStatus.PENDING;
                    } else if (allStatusList.isCallBackRequested()) {
                        // A callback request counts as PENDING only while some cart item is out of
                        // stock; otherwise the timestamps decide, as for a placed order.
                        if (isAnyItemOOS()) {
                            s = OrderStatus.PENDING;
                        } else {
                            s = placedStatusDecider();
                        }
                    }
                }
            }

        }
        return s;
    }

    /**
     * Picks PLACED, PREPARED or NEW from three timestamps. Example: placed at 10:05, edited at
     * 10:00, no prep time gives PLACED; the same with prep at 10:20 gives PREPARED. Edited at
     * 10:10 after placed at 10:05, with no prep time, stays NEW.
     */
    private OrderStatus placedStatusDecider() {
        // Absent times default to the epoch, which is earlier than any real timestamp, so a
        // missing edit or prep time never wins a comparison.
        String placedTime = "1970-01-01T00:00:00";
        String editedTime = "1970-01-01T00:00:00";
        String foodPreparedTime = "1970-01-01T00:00:00";

        // Inputs must keep the 'T' separator to parse; the space-separated strings produced by
        // getOrderedTime and setEditedTime would not match.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

        OrderStatus orderStatus = OrderStatus.NEW;
        Status statusObject = getmAllStatuses();

        if (statusObject.hasPlacedTime()) {
            placedTime = statusObject.hasPlacedTime() ? statusObject.mPlacedTime : placedTime;
            editedTime = statusObject.hasEditedTime() ? statusObject.mEditedTime : editedTime;
            foodPreparedTime = isFoodPrepared() ? vendorData.foodPreparedTime : foodPreparedTime;

            try {
                Date placedTimeObject = dateFormat.parse(placedTime);
                Date editedTimeObject = dateFormat.parse(editedTime);
                Date foodPreparedTimeObject = dateFormat.parse(foodPreparedTime);
                // Equal placed and edited times fail after() and fall to the edited branch.
                if (placedTimeObject.after(editedTimeObject)) {
                    if (placedTimeObject.after(foodPreparedTimeObject)) {
                        orderStatus = OrderStatus.PLACED;
                    } else {
                        orderStatus = OrderStatus.PREPARED;
                    }
                } else if (!editedTimeObject.after(foodPreparedTimeObject)) {
                    orderStatus = OrderStatus.PREPARED;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                AnalyticsUtils.getInstance().newRelicHandledException("placedStatusDecider",e);
            }
        }
        return orderStatus;
    }

    @Override
    public String toString() {
        // Serializes the whole order, nested objects included, as JSON through the instrumented
        // Gson wrapper.
        return GsonInstrumentation.toJson(new Gson(), this, Order.class);
    }

    /**
     * These checks read mStatus directly, so until getmStatus or a setter has run they see -1 and
     * return false.
     */
    public boolean isPickedUp() {
        return mStatus == getStatus(OrderStatus.PICKEDUP);
    }

    public boolean isDelivered() {
        return mStatus == getStatus(OrderStatus.DELIVERED);
    }

    public boolean isCancelled() {
        return mStatus == getStatus(OrderStatus.CANCELLED);
    }

    public boolean isOnlyPlaced() {
        return isPlaced();
    }

    public boolean isPlaced() {
        return mStatus == getStatus(OrderStatus.PLACED);
    }

    public enum OrderStatus {
        NEW,
        PLACED,
        PENDING,
        PREPARED,
        PICKEDUP,
        DELIVERED,
        CANCELLED,
        REACHED
    }

    /**
     * Non-static inner class holding one server flag, read from onDemandEnricherFlags.
     */
    public class OnDemandEnricherFlags implements Serializable {
        @SerializedName("shouldQueryOutliers")
        public boolean shouldQueryOutliers;
    }


    @SerializedName("order_id")
    public String mOrderNumber;

    @SerializedName("batchId")
    public String batchId;

    @SerializedName("cart")
    public Cart mCart;

    @SerializedName("customer")
    public Customer customer;

    /**
     * Field initializers act as defaults when a key is missing from the JSON, because Gson builds
     * Order through its no-argument constructor.
     */
    @SerializedName("customer_comment")
    public String mCustomerComment = "";

    @SerializedName("bill")
    public double mBill;

    @SerializedName("order_expiry_time")
    public String orderExpiryTime;

    @SerializedName("status")
    public Status mAllStatuses;

    @SerializedName("delivery_boy")
    public DeliveryBoy mDeliveryBoyDetails;

    @SerializedName("restaurant_details")
    public RestaurantDetails restaurantDetails;

    @SerializedName("returnDetails")
    public ReturnOrderDetails returnDetails;

    @SerializedName("total_restaurant_discount")
    public double totalRestaurantDiscount;

    @SerializedName("appliedTradeCampaignHeaders")
    public ArrayList<TradeCampaignHeader> mAppliedTradeCampaignHeadersList = new ArrayList<>(1);

    @SerializedName("discount_descriptions")
    public List<String> mDiscountDescriptions;

    @SerializedName("GST_details")
    public OrderGSTData orderGSTData;

    @SerializedName("restaurant_taxation_type")
    public String mRestaurantTaxationType;

    @SerializedName("order_cess_charges")
    public List<CessCharge> mOrderCessCharges;

    @SerializedName("mOrderDate")
    public String mOrderDate = null;

    @SerializedName("mOrderTime")
    public String mOrderTime = null;

    /**
     * Starts at the value Status.isUnedited matches; setEditedStatus keeps it equal to
     * Status.mEditedStatus.
     */
    @SerializedName("mEdited")
    public String mEdited = "unedited";

    @SerializedName("tags")
    public ArrayList<String> tags = new ArrayList<>();

    /**
     * Restaurant coordinates as doubles; both read 0 when the JSON omits them.
     */
    public class RestaurantDetails implements Serializable {
        @SerializedName("restaurant_lat")
        public double restaurantLat;
        @SerializedName("restaurant_lng")
        public double restaurantLng;
    }

    /**
     * placedStatusDecider reads foodPreparedTime when it is non-empty, so it needs the same 'T'
     * timestamp pattern.
     */
    public class VendorData implements Serializable {
        @SerializedName("foodPreparedTime")
        public String foodPreparedTime;
    }

    /**
     * Starts as the literal text "null". setEditedTime turns that text or a real null into "" and
     * stores any other value with 'T' replaced by a space.
     */
    @SerializedName("edited_time")
    public String mEditedTimestamp = "null";

    @SerializedName("order_relay_time")
    public String orderRelayTime;

    @SerializedName("last_updated_time")
    private String mLastUpdatedTime;

    @SerializedName("onDemandEnricherFlags")
    public OnDemandEnricherFlags onDemandEnricherFlags;

    @SerializedName("increase_prep_time_timestamp")
    public String increasePrepTimestamp;

    @SerializedName("serviceCharge")
    public String serviceCharge;

    @SerializedName("offer_description")
    public String offerDescription;

    @SerializedName("prep_time_predicted")
    public Double predictedPrepTime;

    @SerializedName("gst")
    public String gstTotal;

    @SerializedName("prep_time_details")
    public PrepTime prepTimeDetails;

    @SerializedName("vendorData")
    public VendorData vendorData;

    @SerializedName("parentOrderId")
    public String parentOrderId;

    @SerializedName("cutleryOptedIn")
    public Boolean cutleryOptedIn;

    @SerializedName("is_prep_timer_enabled")
    public Boolean isPrepTimerEnabled;

    /**
     * Has no SerializedName, so Gson uses the key restaurantId; stays 0 until setRestaurantId runs
     * or the key is present.
     */
    public int restaurantId = 0;

    @SerializedName("final_gp_price")
    public double finalGpPrice;

    /**
     * -1 means not yet derived. Otherwise it holds one of the codes from getStatus.
     */
    @SerializedName("mStatus")
    public int mStatus = -1;

    /**
     * 180 seconds unless the JSON supplies foodHandoverTimeSec.
     */
    @SerializedName("foodHandoverTimeSec")
    public long foodHandoverTimeSec = 3 * 60;

    /**
     * Like the other is* checks, this reads mStatus directly, so it is false while the field is
     * -1.
     */
    public boolean isNew() {
        return mStatus == getStatus(OrderStatus.NEW);
    }


    /**
     * Returns on the first item flagged out of stock; an empty item list gives false. mCart and
     * its item list must be set.
     */
    public boolean isAnyItemOOS() {
        for (Item item : mCart.mItems) {
            if (item.mIsOOS)
                return true;
        }
        return false;
    }

    /**
     * True only when vendorData exists and has a non-empty foodPreparedTime; placedStatusDecider
     * uses this to choose that time over the epoch default.
     */
    public boolean isFoodPrepared() {
        return vendorData != null && !TextUtils.isEmpty(vendorData.foodPreparedTime);
    }

    /**
     * Case-insensitive substring match, so a tag such as "BOLT_ORDER" counts. An empty tag list
     * gives false.
     */
    public boolean hasBoltTag() {
        for (String s : tags) {
            if (s.toLowerCase().contains("bolt")) {
                return true;
            }
        }
        return false;
    }

    public String getOrderId() {
        return mOrderNumber;
    }

    public Status getmAllStatuses() {
        return mAllStatuses;
    }

    public List<CessCharge> getmOrderCessCharges() {
        return mOrderCessCharges;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    /**
     * Writes the same value to mEdited and to the nested Status so both agree. A null becomes "",
     * which neither isEdited nor isUnedited matches. mAllStatuses must be set.
     */
    public void setEditedStatus(String editedStatus) {
        if (editedStatus == null) {
            mEdited = "";
            mAllStatuses.mEditedStatus = "";
        } else {
            mEdited = editedStatus;
            mAllStatuses.mEditedStatus = editedStatus;
        }
    }

    /**
     * A value with date and time joined by 'T' is stored joined by a space instead.
     */
    public void setEditedTime(String timeStamp) {
        if (timeStamp == null || timeStamp.equals("null")) {
            mEditedTimestamp = "";
        } else {
            mEditedTimestamp = timeStamp.replace('T', ' ');
        }
    }

    /**
     * Derives the status once and caches it. A setter that stores -1 makes the next call derive it
     * again.
     */
    public int getmStatus() {
        if (mStatus == -1) {
            setStatus(calculateOrderStatus());
        }
        return mStatus;
    }

    public void setmOrderCessCharges(List<CessCharge> mOrderCessCharges) {
        this.mOrderCessCharges = mOrderCessCharges;
    }

    public void setmDeliveryBoyDetails(DeliveryBoy mDeliveryBoyDetails) {
        this.mDeliveryBoyDetails = mDeliveryBoyDetails;
    }

    /**
     * Returns the ordered time with 'T' replaced by a space; a missing time gives the epoch in the
     * same spaced form.
     */
    public String getOrderedTime() {
        return hasOrderedTime() ? mAllStatuses.mOrderedTime.replace("T", " ") : "1970-01-01 00:00:00"; // default ordered time
    }

    private boolean hasOrderedTime() {
        return mAllStatuses != null && !TextUtils.isEmpty(mAllStatuses.mOrderedTime);
    }

    public boolean hasExpiryTime() {
        return (!TextUtils.isEmpty(orderExpiryTime));
    }

    /**
     * Returns a fixed far-future value when no expiry is set; a present value has 'T' replaced by
     * a space.
     */
    public String getExpiryTime() {
        return hasExpiryTime() ? orderExpiryTime.replace("T", " ") : "2050-01-01T00:00:00";
    }

    /**
     * Stores the code from getStatus, so PENDING is stored as 9.
     */
    public void setStatus(OrderStatus status) {
        setStatus(getStatus(status));
    }

}
