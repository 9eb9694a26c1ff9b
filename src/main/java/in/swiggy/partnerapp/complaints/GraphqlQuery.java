/*
 * Gson model for a GraphQL request body, holding the query text and a map of named variables.
 */
package in.swiggy.partnerapp.complaints;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class GraphqlQuery {

    @SerializedName("query")
    String query;

    @SerializedName("variables")
    HashMap<String, Object> variables;

    public GraphqlQuery() {
        // Starting with an empty map lets callers add variables without a null check, and Gson
        // then writes "variables":{} instead of leaving the key out.
        variables = new HashMap<>();
    }

    public void setQuery(String q) {
        query = q;
    }
}
