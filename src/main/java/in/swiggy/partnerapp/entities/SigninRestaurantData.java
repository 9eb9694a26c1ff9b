/*
 * Gson-mapped restaurant record holding an id, name, area, city, locality and tier, each bound to
 * a snake_case JSON key. The ids are boxed Integers, so a key missing from the JSON leaves the
 * field null rather than zero.
 */
package in.swiggy.partnerapp.entities;

import com.google.gson.annotations.SerializedName;

public class SigninRestaurantData {
    @SerializedName("rest_id")
    public Integer restId;

    @SerializedName("rest_name")
    public String restName;

    @SerializedName("area_id")
    public Integer areaId;

    @SerializedName("area_name")
    public String areaName;

    @SerializedName("city_id")
    public Integer cityId;

    @SerializedName("city_name")
    public String cityName;

    @SerializedName("locality")
    public String locality;

    @SerializedName("tier")
    public String tier;


    /**
     * Lists every field for debugging. Null ids and null strings print as the text null.
     */
    @Override
    public String toString() {
        return "SigninRestaurantData{" +
                "restId=" + restId +
                ", restName='" + restName + '\'' +
                ", areaId=" + areaId +
                ", areaName='" + areaName + '\'' +
                ", cityId=" + cityId +
                ", cityName='" + cityName + '\'' +
                ", locality='" + locality + '\'' +
                ", tier='" + tier + '\'' +
                '}';
    }
}
