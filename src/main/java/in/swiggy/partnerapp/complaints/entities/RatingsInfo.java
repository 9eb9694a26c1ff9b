/*
 * Gson model of one rating entry. It ties a complaint, order and restaurant id to the oldest and
 * latest rating, the epoch of each, and a customer name. Every numeric field is boxed, so a key
 * missing from the JSON leaves null rather than zero.
 */
package in.swiggy.partnerapp.complaints.entities;

import com.google.gson.annotations.SerializedName;

public class RatingsInfo {
    @SerializedName("complaintId")
    String complaintId;
    @SerializedName("orderId")
    String orderId;
    /**
     * Filled from the JSON key "restaurantId" and read back through getRid.
     */
    @SerializedName("restaurantId")
    String rid;
    @SerializedName("latestRatingEpoch")
    Long latestRatingEpoch;
    @SerializedName("oldestRatingEpoch")
    Long oldestRatingEpoch;
    @SerializedName("oldestRating")
    Integer oldestRating;
    @SerializedName("latestRating")
    Integer latestRating;
    @SerializedName("customerName")
    String customerName;

    @Override
    public String toString() {
        return "RatingsInfo{" +
                "complaintId='" + complaintId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", restaurantId='" + rid + '\'' +
                ", oldestRatingEpoch=" + oldestRatingEpoch +
                ", oldestRating=" + oldestRating +
                ", latestRating=" + latestRating +
                ", latestRatingEpoch=" + latestRatingEpoch +
                ", customerName='" + customerName + '\'' +
                '}';
    }

    public String getComplaintId() {
        return complaintId;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Returns the boxed value, so assigning a missing rating to an int throws NullPointerException
     * on unboxing.
     */
    public Integer getLatestRating() {
        return latestRating;
    }

    /**
     * Null when "latestRatingEpoch" was absent; the matching oldest epoch has no getter here.
     */
    public Long getLatestRatingEpoch() {
        return latestRatingEpoch;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns oldestRating, the value parsed from the "oldestRating" key.
     */
    public Integer getPastRating() {
        return oldestRating;
    }

    public String getRid() {
        return rid;
    }
}
