/*
 * Sends a classification file part to the angle classifier. It records a reupload event with the
 * image path and project UUID, then returns the Resource from uploadRepo.angleClassifierV2.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal suspend fun UploadViewModel.requestAngleClassifier(
    image: Image? = null,
    filePart: MultipartBody.Part
): Resource<Unit> {
    // A fixed category id, sent as a text/plain form part alongside the image part.
    val category_id =
        RequestBody.create("text/plain".toMediaTypeOrNull(), "cat_Ujt0kuFxF")

    // When no application context is set, no event is recorded, but the request below still runs.
    BaseApplication.context?.let { context ->
        context.captureEvent(
            Events.CLASSIFY_REUPLOAD_IMAGE_CALLED,
            hashMapOf<String, Any?>(
                "reupload_path" to image?.path,
                "project_uuid" to projectUuid
            )
        )
    }

    return uploadRepo.angleClassifierV2(filePart, category_id)
}
