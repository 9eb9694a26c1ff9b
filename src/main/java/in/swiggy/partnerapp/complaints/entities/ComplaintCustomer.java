/*
 * Gson model of a customer's name, phone number and two restaurant-relation values, with no
 * accessors, so fields are only reachable in this package or through toString.
 */
package in.swiggy.partnerapp.complaints.entities;

import com.google.gson.annotations.SerializedName;

public class ComplaintCustomer {
    @SerializedName("name")
    String name;
    @SerializedName("phoneNumber")
    String phoneNumber;
    /**
     * Both relation values are declared as String, so Gson keeps the raw text form.
     */
    @SerializedName("returnToRestaurant")
    String returnToRestaurant;
    @SerializedName("newToRestaurant")
    String newToRestaurant;

    @Override
    public String toString() {
        return "ComplaintCustomer{" +
                "name='" + name + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", returnToRestaurant='" + returnToRestaurant + '\'' +
                ", newToRestaurant='" + newToRestaurant + '\'' +
                '}';
    }
}
