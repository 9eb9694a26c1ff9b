/*
 * Gson model for the extensions object of a GraphQL error, holding a message and a status code.
 */
package in.swiggy.partnerapp.complaints;

import com.google.gson.annotations.SerializedName;

public class GraphQlErrorExtensions {
    @SerializedName("message")
    String message;

    /**
     * Maps the capitalised JSON key "StatusCode". As an Integer, it stays null when the key is
     * absent.
     */
    @SerializedName("StatusCode")
    Integer StatusCode;

    @Override
    public String toString() {
        return "GraphQlErrorExtensions{" +
                "message=" + message +
                "statusCode=" + StatusCode +
                "}";
    }
}
