package in.swiggy.partnerapp.polling.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Cafe details of an order, as read by Gson.
 */
public class CafeData implements Serializable {
    @SerializedName("restaurant_type")
    private String restaurantType;

    public void setRestaurantType(String restaurantType) {
        this.restaurantType = restaurantType;
    }
}
