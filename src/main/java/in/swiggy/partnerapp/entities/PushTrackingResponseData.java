/*
 * Gson target for a response that carries only a status code and a message, both kept as strings.
 */
package in.swiggy.partnerapp.entities;

import com.google.gson.annotations.SerializedName;

public class PushTrackingResponseData {

    @SerializedName("statusCode")
    String statusCode;

    @SerializedName("statusMessage")
    String statusMessage;
}
