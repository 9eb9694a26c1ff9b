/*
 * Gson model for one entry of a GraphQL response's errors array, holding the error message, the
 * path of fields that failed and an extensions object.
 */
package in.swiggy.partnerapp.complaints;

import com.google.gson.annotations.SerializedName;

public class GraphQlError {
    @SerializedName("message")
    String message;

    @SerializedName("path")
    String[] path;

    @SerializedName("extensions")
    GraphQlErrorExtensions extensions;

    @Override
    public String toString() {
        // Builds a debug string by joining the three fields.
        return "GraphQlError{" +
                "message=" + message +
                "path=" + path +
                "extensions" + extensions +
                "}";
    }
}
