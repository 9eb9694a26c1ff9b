package in.swiggy.partnerapp.polling.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One cess charged on an order: its name and amount, as the server sends them.
 */
public class CessCharge implements Serializable {
    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public String value;

    public CessCharge(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
