/*
 * Captures the CLASSIFY_IMAGE_CALLED event through the application context, with the image's path
 * and the view model's project UUID.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.shoot.repository.model.image.Image

internal fun UploadViewModel.trackClassifyImage(image: Image) {
    // Without an application context, no event is recorded and nothing is thrown.
    BaseApplication.context?.let { context ->
        context.captureEvent(
            Events.CLASSIFY_IMAGE_CALLED,
            hashMapOf<String, Any?>(
                "image_path" to image.path,
                "project_uuid" to projectUuid
            )
        )
    }
}
