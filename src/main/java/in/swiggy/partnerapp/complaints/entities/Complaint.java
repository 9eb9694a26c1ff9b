/*
 * Gson model for one complaint entry, filled by matching each JSON key to the field named in its
 * @SerializedName. PollComplaintOrdersResponse and RestaurantComplaints hold arrays of it. Read
 * access covers the ids, and rid and complaintPolledTime can be overwritten after parsing.
 */
package in.swiggy.partnerapp.complaints.entities;

import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class Complaint {
    @SerializedName("complaintId")
    String complaintId;
    @SerializedName("orderId")
    String orderId;
    /**
     * The JSON key "restaurantId" lands in rid, which getRid and setRid read and write.
     */
    @SerializedName("restaurantId")
    String rid;
    @SerializedName("complaintPolledTime")
    Long complaintPolledTime;

    @Override
    public String toString() {
        // complaintPolledTime is left out of this text.
        return "Complaint{" +
                "complaintId='" + complaintId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", restaurantId=" + rid +
                '}';
    }

    public String getComplaintId() {
        return this.complaintId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getRid() {
        return this.rid;
    }

    public void setRid(String str) {
        this.rid = str;
    }

    public void setComplaintPolledTime(Long l) {
        this.complaintPolledTime = l;
    }
}
