package in.swiggy.partnerapp.polling.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * An order's cart, as read by Gson: its charges and the items ordered.
 */
public class Cart implements Serializable {
    @SerializedName("charges")
    public Map<String, Object> mCharges;

    @SerializedName("items")
    public List<Item> mItems;
}
