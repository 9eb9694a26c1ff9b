/*
 * Runs after a presigned URL request succeeds. It records the URL for the current image, logs an
 * analytics event, and then starts the upload. The upload comes last so it runs after the
 * presigned URL has been added.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.shoot.data.model.ImagePreSignedRes

internal suspend fun observeGetPresignedWork(
    fragment: ProcessingImageFragment,
    resource: Resource<ImagePreSignedRes>,
) {
    // With no current image, no URL is recorded, but the event and upload still run.
    if (fragment.viewModel.image != null) {
        fragment.viewModel.addPresignedUrl(fragment.viewModel.image!!)
    }
    captureEvent(
        fragment.requireContext(),
        Events.IS_PRESIGNED_URL_UPDATED, hashMapOf<String, Any?>().apply {
            put("skuId", fragment.viewModel.image?.skuId)
            put(
                "image",
                (fragment.viewModel.image?.objectToString()) ?: (null)
            )
            // Requires a Success resource; any other subtype makes this cast throw, so no event is
            // sent and no upload starts.
            put("response", (resource as Resource.Success<ImagePreSignedRes>).value.data.objectToString())
        }
    )
    fragment.viewModel.uploadImage()
}
