/*
 * Holds an order's customer id, name and coordinates under the JSON names in the annotations, with
 * the coordinates kept as strings. Only id and name have setters, so the coordinates can be filled
 * only by reflective deserialization such as Gson's.
 */
package in.swiggy.partnerapp.polling.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The customer of an order, as read by Gson.
 */
public class Customer implements Serializable {
    @SerializedName("customer_id")
    private String customerID;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("customer_lat")
    private String customerLat;

    @SerializedName("customer_lng")
    private String customerLng;

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
