/*
 * Holds a Gson-deserialized status code and message, plus a nested payload that repeats both and
 * carries one boolean result.
 */
package in.swiggy.partnerapp.entities;

import com.google.gson.annotations.SerializedName;

public class AddDeviceData {
    @SerializedName("statusCode")
    public int statusCode;

    @SerializedName("statusMessage")
    public String statusMessage;

    @SerializedName("data")
    public Data data;

    /**
     * The nested object is read from the "data" key and uses the same camelCase keys as the outer
     * object.
     */
    private class Data {
        @SerializedName("statusCode")
        public int statusCode;

        @SerializedName("statusMessage")
        public String statusMessage;

        @SerializedName("data")
        public boolean data;
    }
}
