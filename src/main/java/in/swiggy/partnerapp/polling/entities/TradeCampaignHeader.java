/*
 * One applied trade campaign: header, description and amount. The amount is boxed, so it stays
 * null when absent.
 */
package in.swiggy.partnerapp.polling.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TradeCampaignHeader implements Serializable {
    @SerializedName("header")
    public String mHeader;

    @SerializedName("description")
    public String mDescription;

    @SerializedName("amount")
    public Double mAmount;
}
