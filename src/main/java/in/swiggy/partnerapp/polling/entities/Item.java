package in.swiggy.partnerapp.polling.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One cart item, as read by Gson: its out-of-stock flag and the new addons and variants chosen.
 */
public class Item implements Serializable {
    @SerializedName("is_oos")
    public boolean mIsOOS;

    @SerializedName("newAddons")
    public List<NewAddon> mNewAddons = new ArrayList<>();

    @SerializedName("newVariants")
    public List<NewVariants> mNewVariants = new ArrayList<>();
}
