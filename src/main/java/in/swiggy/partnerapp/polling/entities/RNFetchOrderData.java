/*
 * Carries order IDs as one string under orderIds.
 */
package in.swiggy.partnerapp.polling.entities;

import com.google.gson.annotations.SerializedName;

public class RNFetchOrderData {
    @SerializedName("orderIds")
    public String orderIds;
}
