/*
 * Holds cart-level GST amounts that arrive as strings, with getters that convert them to doubles.
 * Each *Double getter returns 0 when the string is null, empty or not numeric: "12.5" gives 12.5
 * and "n/a" gives 0.
 */
package in.swiggy.partnerapp.polling.entities;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderGSTData implements Serializable {
    @SerializedName("cart_CGST")
    private String mCartCGST;

    @SerializedName("cart_IGST")
    private String mCartIGST;

    @SerializedName("cart_SGST")
    private String mCartSGST;

    /**
     * The two liability amounts have no accessors here; only Gson fills them.
     */
    @SerializedName("swiggy_liable_gst")
    private String swiggyLiableGST;

    @SerializedName("restaurant_liable_gst")
    private String restLiableGST;

    public double getCartCGSTDouble() {
        double ret = 0;
        if (!TextUtils.isEmpty(getCartCGST())) {
            try {
                // Double.valueOf trims surrounding whitespace and accepts forms such as "1e2". A
                // failure leaves ret at 0.
                ret = Double.valueOf(getCartCGST());
            } catch (NumberFormatException ignored) {
            }
        }
        return ret;
    }

    public double getCartIGSTDouble() {
        double ret = 0;
        if (!TextUtils.isEmpty(getCartIGST())) {
            try {
                ret = Double.valueOf(getCartIGST());
            } catch (NumberFormatException ignored) {
            }
        }
        return ret;
    }

    public double getCartSGSTDouble() {
        double ret = 0;
        if (!TextUtils.isEmpty(getCartSGST())) {
            try {
                ret = Double.valueOf(getCartSGST());
            } catch (NumberFormatException ignored) {
            }
        }
        return ret;
    }

    public String getCartCGST() {
        return mCartCGST;
    }

    public String getCartIGST() {
        return mCartIGST;
    }

    public String getCartSGST() {
        return mCartSGST;
    }

    public void setCartCGST(String mCartCGST) {
        this.mCartCGST = mCartCGST;
    }


    public void setCartIGST(String mCartIGST) {
        this.mCartIGST = mCartIGST;
    }

    public void setCartSGST(String mCartSGST) {
        this.mCartSGST = mCartSGST;
    }
}
