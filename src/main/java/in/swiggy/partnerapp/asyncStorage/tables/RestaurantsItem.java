/*
 * Gson model for one restaurant entry inside the User record. It maps snake_case JSON keys to
 * private camelCase fields, so the JSON names stay fixed even if fields are renamed. Only the city
 * and restaurant ids have getters. When a key is absent, numbers read as 0 and booleans as false.
 */
package in.swiggy.partnerapp.asyncStorage.tables;

import com.google.gson.annotations.SerializedName;

public class RestaurantsItem {

    @SerializedName("area_name")
    private String areaName;

    @SerializedName("city_name")
    private String cityName;

    @SerializedName("tier")
    private String tier;

    @SerializedName("locality")
    private String locality;

    @SerializedName("assured")
    private boolean assured;

    @SerializedName("rating")
    private double rating;

    @SerializedName("rest_name")
    private String restName;

    @SerializedName("rest_id")
    private int restId;

    @SerializedName("area_id")
    private int areaId;

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("city_id")
    private int cityId;

    @Override
    public String toString() {
        // Every value is wrapped in single quotes, numbers and booleans too, so restId 42 prints
        // as rest_id = '42'. The labels are the JSON key names, not the field names.
        return "RestaurantsItem{" +
                "area_name = '" + areaName + '\'' +
                ",city_name = '" + cityName + '\'' +
                ",tier = '" + tier + '\'' +
                ",locality = '" + locality + '\'' +
                ",assured = '" + assured + '\'' +
                ",rating = '" + rating + '\'' +
                ",rest_name = '" + restName + '\'' +
                ",rest_id = '" + restId + '\'' +
                ",area_id = '" + areaId + '\'' +
                ",enabled = '" + enabled + '\'' +
                ",city_id = '" + cityId + '\'' +
                "}";
    }

    /**
     * Returns 0 when city_id was absent from the JSON, because the field is a primitive int.
     */
    public int getCityId() {
        return cityId;
    }

    public int getRestId() {
        return restId;
    }
}
