/*
 * Raw status strings and timestamps for one order, with predicates that Order.calculateOrderStatus
 * combines into a single code. Each predicate compares one of four string fields (order, delivery,
 * placed or edited status) case-insensitively with a fixed value, so "Cancelled" and "CANCELLED"
 * both match. Timestamps stay as strings; Order parses the placed and edited times with the
 * yyyy-MM-dd'T'HH:mm:ss pattern.
 */
package in.swiggy.partnerapp.polling.entities;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Status implements Serializable {

    @SerializedName("order_status")
    public String mOrderStatus;

    @SerializedName("placed_status")
    public String mPlacedStatus;

    @SerializedName("delivery_status")
    public String mDeliveryStatus;

    /**
     * Empty or missing makes hasPlacedTime false, which leaves a placed order NEW in
     * Order.placedStatusDecider.
     */
    @SerializedName("placed_time")
    public String mPlacedTime;

    @SerializedName("pickedup_time")
    public String mPickedupTime;

    @SerializedName("call_partner_time")
    public String mCallPartnerTime;

    @SerializedName("ordered_time")
    public String mOrderedTime;

    @SerializedName("edited_status")
    public String mEditedStatus;

    /**
     * Order.placedStatusDecider compares this with the placed time to tell whether the order was
     * edited after placement.
     */
    @SerializedName("edited_time")
    public String mEditedTime;

    @SerializedName("assigned_time")
    public String mAssignedTime;

    @SerializedName("is_food_prepared")
    public boolean isFoodPrepared;

    @SerializedName("food_prep_time")
    public long foodPrepTime;

    @SerializedName("arrived_time")
    public String arrivedTime;

    @SerializedName("trueArrived")
    public boolean trueArrived;

    @SerializedName("early_mfr_time")
    public String mEarlyMFRTime;

    @SerializedName("hand_over_delayed")
    public String mHandOverDelayed;

    @SerializedName("order_handover_window")
    public long mOrderHandoverWindow;

    /**
     * Each predicate calls equalsIgnoreCase on its field, so that field must be non-null.
     * Order.calculateOrderStatus reads mOrderStatus first and reaches mDeliveryStatus and
     * mPlacedStatus only for ordered orders.
     */
    public boolean isCancelled() {
        return (mOrderStatus.equalsIgnoreCase("cancelled")) ? true : false;
    }

    public boolean isOrderDelivered() {
        return (mOrderStatus.equalsIgnoreCase("delivered")) ? true : false;
    }

    public boolean isOrdered() {
        return (mOrderStatus.equalsIgnoreCase("ordered")) ? true : false;
    }

    public boolean isPickedUp() {
        return (mDeliveryStatus.equalsIgnoreCase("pickedup")) ? true : false;
    }

    public boolean isReached() {
        return (mDeliveryStatus.equalsIgnoreCase("reached")) ? true : false;
    }

    public boolean isDelivered() {
        return (mDeliveryStatus.equalsIgnoreCase("delivered")) ? true : false;
    }

    public boolean isPlaced() {
        return (mPlacedStatus.equalsIgnoreCase("placed")) ? true : false;
    }

    /**
     * Matches "unplaced". Order.calculateOrderStatus keeps such an order NEW.
     */
    public boolean isNew() {
        return (mPlacedStatus.equalsIgnoreCase("unplaced")) ? true : false;
    }

    public boolean isOOS() {
        return (mPlacedStatus.equalsIgnoreCase("out_of_stock")) ? true : false;
    }

    public boolean isCallBackRequested() {
        return (mPlacedStatus.equalsIgnoreCase("call_partner")) ? true : false;
    }

    /**
     * The "" stored by Order.setEditedStatus(null) matches neither this check nor isEdited.
     */
    public boolean isUnedited() {
        return (mEditedStatus.equalsIgnoreCase("unedited")) ? true : false;
    }

    public boolean isEdited() {
        return (mEditedStatus.equalsIgnoreCase("edited")) ? true : false;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both give false.
     */
    public boolean hasPlacedTime() {
        return !TextUtils.isEmpty(mPlacedTime);
    }

    public boolean hasEditedTime() {
        return !TextUtils.isEmpty(mEditedTime);
    }

    /**
     * Plain text form, not JSON like Order.toString. Only the first ten string fields are wrapped
     * in quotes.
     */
    @Override
    public String toString() {
        return "Status{" +
                "mOrderStatus='" + mOrderStatus + '\'' +
                ", mPlacedStatus='" + mPlacedStatus + '\'' +
                ", mDeliveryStatus='" + mDeliveryStatus + '\'' +
                ", mPlacedTime='" + mPlacedTime + '\'' +
                ", mPickedupTime='" + mPickedupTime + '\'' +
                ", mCallPartnerTime='" + mCallPartnerTime + '\'' +
                ", mOrderedTime='" + mOrderedTime + '\'' +
                ", mEditedStatus='" + mEditedStatus + '\'' +
                ", mEditedTime='" + mEditedTime + '\'' +
                ", mAssignedTime='" + mAssignedTime + '\'' +
                ", isFoodPrepared=" + isFoodPrepared +
                ", foodPrepTime=" + foodPrepTime +
                ", arrivedTime=" + arrivedTime +
                ", trueArrived=" + trueArrived +
                ", mEarlyMFRTime=" + mEarlyMFRTime +
                ", mHandOverDelayed=" + mHandOverDelayed +
                ", mOrderHandoverWindow=" + mOrderHandoverWindow +
                '}';
    }
}
