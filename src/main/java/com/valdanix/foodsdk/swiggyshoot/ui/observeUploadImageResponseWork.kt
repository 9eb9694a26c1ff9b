/*
 * Runs after an upload response. It marks the current image as uploaded by its uuid and then logs
 * an event that includes the stored uploaded image.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent

internal fun observeUploadImageResponseWork(
    fragment: ProcessingImageFragment,
    resource: Resource<*>
) {
    // If the image or its uuid is null, nothing is marked and the event's "image" value is null.
    fragment.viewModel.image?.uuid?.let {
        fragment.viewModel.markUploaded(it)
    }

    captureEvent(
        BaseApplication.context,
        Events.IS_MARK_GCP_UPLOADED_UPDATED, hashMapOf<String, Any?>().apply {
            put(
                "sku_id",
                fragment.viewModel.image?.skuId
            )
            put(
                "image",
                fragment.viewModel.image?.uuid?.let {
                    // The image is read back after markUploaded, so the event shows its updated
                    // state.
                    fragment.viewModel.getUploadedImage(it)
                }
            )
            // Requires a Success resource, or the cast throws before the event is sent.
            put("response", (resource as Resource.Success<*>).value?.objectToString())
        }
    )
}
