/*
 * Reports a failed category fetch as an analytics event tagged with the user id, the API key and a
 * string form of the exception.
 */
package com.valdanix.foodsdk.draft.data

import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.sdk.Spyne

fun DraftViewModel.trackCategoryException(e: Exception) {
    BaseApplication.context.captureEvent(
        "Get category agnostic version exception", 
        hashMapOf(
            "user_id" to SdkHolder.spyne?.userId,
            "api_key" to Spyne.apiKey,
            "exception" to e.objectToString()
        )
    )
}
