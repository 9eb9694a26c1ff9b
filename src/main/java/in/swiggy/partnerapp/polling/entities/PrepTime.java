/*
 * Predicted prep time and the largest allowed increase and decrease, read from an order's
 * prep_time_details object.
 */
package in.swiggy.partnerapp.polling.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrepTime implements Serializable{
    @SerializedName("predicted_prep_time")
    public double predictedPrepTime;

    @SerializedName("max_increase_threshold")
    public double maxIncreaseThreshold;

    @SerializedName("max_decrease_threshold")
    public double maxDecreaseThreshold;
}
