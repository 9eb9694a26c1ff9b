/*
 * Requests a presigned upload target for the image in the shoot context. It marks presignedState
 * as in progress, then attaches the observer that handles the result.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

import android.util.Log
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.swiggyshoot.ApiState

internal fun ProcessingImageFragment.getPresignedFor(image: Image) {
    viewModel.getPresigned(image, "shoot")
    Log.d("ProcessingImageFragment", "Get presigned called")
    viewModel.presignedState.value = ApiState.InProgress
    observeGetPresigned()
}
