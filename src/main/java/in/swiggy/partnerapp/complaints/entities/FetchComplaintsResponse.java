/*
 * Top-level GraphQL reply: "data" becomes a FetchComplaintsGraphQlResponse and "errors" becomes a
 * GraphQlError array. Either stays null when its key is absent.
 */
package in.swiggy.partnerapp.complaints.entities;

import com.google.gson.annotations.SerializedName;

import in.swiggy.partnerapp.complaints.GraphQlError;

public class FetchComplaintsResponse {
    @SerializedName("data")
    FetchComplaintsGraphQlResponse data;

    @SerializedName("errors")
    GraphQlError[] errors;

    @Override
    public String toString() {
        // errors is concatenated directly, so the text shows the array's identity string rather
        // than its elements.
        return "FetchComplaintsResponse{" +
                "data=" + data +
                "error="+errors +
                '}';
    }


    public FetchComplaintsGraphQlResponse getData() {
        return data;
    }

    public GraphQlError[] getError() {
        return errors;
    }
}
