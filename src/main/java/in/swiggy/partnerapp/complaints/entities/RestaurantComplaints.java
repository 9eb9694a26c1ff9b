/*
 * Gson wrapper for an object whose "complaints" key holds an array of Complaint.
 */
package in.swiggy.partnerapp.complaints.entities;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class RestaurantComplaints {
    @SerializedName("complaints")
    Complaint[] complaints;

    @Override
    public String toString() {
        // Arrays.toString prints each Complaint through its own toString, or "null" when the array
        // is missing.
        return "RestaurantComplaints{" +
                ", complaints=" + Arrays.toString(complaints) +
                '}';
    }
}
