/*
 * Each field maps the cart-item JSON property named in its annotation. Money values are doubles,
 * and the flags differ in type: is_oos is a boolean while is_veg stays a string. Charges arrive as
 * a string map, tax expressions as an untyped map, addons as untyped objects and variants as one
 * string, while newAddons and newVariants are typed lists.
 */
package in.swiggy.partnerapp.polling.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One cart item, as read by Gson: what was ordered, its prices, charges and taxes, its
 * out-of-stock flag and the new addons and variants chosen.
 */
public class Item implements Serializable {
    @SerializedName("item_id")
    public String mItemId;

    @SerializedName("quantity")
    public int mQuantity;

    @SerializedName("name")
    public String mName;

    @SerializedName("restaurant_discount_hit")
    public double mRestaurantDiscountHit;

    @SerializedName("sub_total")
    public double mSubTotal;

    @SerializedName("total")
    public double mTotal;

    @SerializedName("category")
    public String mCategory;

    @SerializedName("sub_category")
    public String mSubCategory;

    @SerializedName("charges")
    public Map<String, String> mCharges;

    @SerializedName("tax_expressions")
    public Map<String, Object> mTaxExpressions;

    @SerializedName("addons")
    public List<Object> mAddons;

    @SerializedName("variants")
    public String mVariants;

    @SerializedName("is_veg")
    public String mIsVeg;

    @SerializedName("reward_type")
    public String mRewardType;

    @SerializedName("is_oos")
    public boolean mIsOOS;

    /**
     * Gson builds Item through its implicit no-argument constructor, so when the JSON omits
     * newAddons the list stays empty rather than null. An explicit JSON null still sets null.
     */
    @SerializedName("newAddons")
    public List<NewAddon> mNewAddons = new ArrayList<>();

    /**
     * Like newAddons, this stays empty when the key is absent.
     */
    @SerializedName("newVariants")
    public List<NewVariants> mNewVariants = new ArrayList<>();
}
