/*
 * Gson model of a GraphQL "data" object. The "pollComplaintOrders" field is parsed into a
 * PollComplaintOrdersResponse, which the getter returns, or null if that key is missing.
 */
package in.swiggy.partnerapp.complaints.entities;

import com.google.gson.annotations.SerializedName;

public class FetchComplaintsGraphQlResponse {
    @SerializedName("pollComplaintOrders")
    PollComplaintOrdersResponse pollComplaintOrdersResponse;

    @Override
    public String toString() {
        return "FetchComplaintsGraphQlResponse{" +
                "pollComplaintOrdersResponse=" + pollComplaintOrdersResponse +
                '}';
    }

    public PollComplaintOrdersResponse getPollComplaintOrdersResponse() {
        return pollComplaintOrdersResponse;
    }
}
