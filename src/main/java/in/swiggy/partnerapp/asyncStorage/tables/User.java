/*
 * Gson model of the signed-in user's stored record. It holds the access token, permission codes,
 * contact details and the list of RestaurantsItem entries. The token getter never returns null,
 * and the two permission checks test the permission list for one fixed code each. The toString
 * output labels each value with its JSON key name.
 */
package in.swiggy.partnerapp.asyncStorage.tables;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("change_password")
    private boolean changePassword;

    @SerializedName("city")
    private String city;

    @SerializedName("permissions")
    private List<Integer> permissions;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("name")
    private String name;

    @SerializedName("restaurants")
    private List<RestaurantsItem> restaurants;

    @SerializedName("ID")
    private int iD;

    @SerializedName("rid")
    private int rid;

    @SerializedName("userRole")
    private int userRole;

    @SerializedName("userType")
    private String userType;

    /**
     * Both null and empty tokens come back as "", so callers can build request headers without a
     * null check.
     */
    public String getAccessToken(){
    return !TextUtils.isEmpty(this.accessToken) ? this.accessToken : "";
}

    /**
     * True only when the list holds code 1. Gson leaves permissions null when the key is missing,
     * so this call needs that key in the stored JSON.
     */
    public boolean hasOrdersPermission(){
        return this.permissions.contains(1);
    }

    /**
     * Same lookup as hasOrdersPermission with code 6, and the same need for a non-null permission
     * list.
     */
    public boolean hasComplaintsPermission(){
        return this.permissions.contains(6);
    }

    @Override
    public String toString() {
        // The access token is included in the text as it is, with no masking.
        return "User{" +
                "access_token = '" + accessToken + '\'' +
                ",change_password = '" + changePassword + '\'' +
                ",city = '" + city + '\'' +
                ",permissions = '" + permissions + '\'' +
                ",mobile = '" + mobile + '\'' +
                ",name = '" + name + '\'' +
                ",restaurants = '" + restaurants + '\'' +
                ",iD = '" + iD + '\'' +
                ",rid = '" + rid + '\'' +
                ",userRole = '" + userRole + '\'' +
                ",userType = '" + userType + '\'' +
                "}";
    }

    public int getID() {
        return iD;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a raw List whose elements are RestaurantsItem objects, so callers must cast each
     * element.
     */
    public List getRestaurants() {
        return restaurants;
    }

    public int getRid() {
        return rid;
    }

    public int getUserRole() {
        return userRole;
    }
}
