package in.swiggy.partnerapp.polling.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The delivery executive assigned to an order, as read by Gson.
 */
public class DeliveryBoy implements Serializable {
    @SerializedName("mobile")
    public String mMobile;

    @SerializedName("name")
    public String mName;

    @Override
    public String toString() {
        return "DeliveryBoy{mName='" + mName + "', mMobile='" + mMobile + "'}";
    }
}
