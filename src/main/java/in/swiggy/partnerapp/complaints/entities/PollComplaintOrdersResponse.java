/*
 * Gson model of the poll payload. It holds the complaints array, the ratings array and a poll
 * epoch, and exposes the two arrays through getters that return the fields themselves.
 */
package in.swiggy.partnerapp.complaints.entities;

import com.google.gson.annotations.SerializedName;

public class PollComplaintOrdersResponse {
    @SerializedName("complaints")
    Complaint[] restaurantComplaints;
    /**
     * Declared as Number, so it holds whatever numeric value Gson reads, and no getter exposes it.
     */
    @SerializedName("complaintPolledTimeEpoch")
    Number complaintPolledTimeEpoch;
    @SerializedName("ratings")
    RatingsInfo[] ratingsInfo;

    @Override
    public String toString() {
        // The label reads GetComplaintOrdersResponse, and the arrays are concatenated directly,
        // printing their identity strings rather than their elements.
        return "GetComplaintOrdersResponse{" +
                "restaurantComplaints=" + restaurantComplaints +
                ",complaintPolledTimeEpoch=" + complaintPolledTimeEpoch +
                ",ratingsInfo=" + ratingsInfo +
                '}';
    }

    public RatingsInfo[] getRatingsInfo() {
        return ratingsInfo;
    }

    public Complaint[] getRestaurantComplaints() {
        return restaurantComplaints;
    }
}
