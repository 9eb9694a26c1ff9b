/*
 * Logs a category-data success event carrying the user id, the API key and fixed platform and
 * event labels.
 */
package com.valdanix.foodsdk.draft.data

import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.sdk.Spyne

fun DraftViewModel.trackCategorySuccess() {
    BaseApplication.context.captureEvent(
        Events.GET_CATEGORY_DATA_SUCCESS, 
        hashMapOf(
            "user_id" to SdkHolder.spyne?.userId,
            "api_key" to Spyne.apiKey,
            "platform" to "mobile",
            "event" to "click"
        )
    )
}
