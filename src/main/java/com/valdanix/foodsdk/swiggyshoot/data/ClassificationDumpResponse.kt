/*
 * Gson model of a classification dump reply: a message plus a nested error.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import com.google.gson.annotations.SerializedName

data class ClassificationDumpResponse(
    @SerializedName("error")
    var error: Error,
    @SerializedName("message")
    var message: String
) {
    /**
     * The nested JSON key "message" lands in error_message.
     */
    data class Error(
        @SerializedName("message")
        var error_message: String
    )
}
