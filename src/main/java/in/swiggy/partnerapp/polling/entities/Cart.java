package in.swiggy.partnerapp.polling.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An order's cart, as read by Gson: the items ordered.
 */
public class Cart implements Serializable {
    @SerializedName("items")
    public List<Item> mItems;
}
