/*
 * Handles a successful classifier response by applying its sub-category background, then enabling
 * the camera, marking classification passed and logging success.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.swiggyshoot.data.ClassifierV2Response

suspend fun ProcessingImageFragment.observeClassifierSuccess(resource: Resource<*>) {
    val response = (resource as Resource.Success<*>).value as ClassifierV2Response
    // A null sub_category falls back to "prod_foodplate", and the suspending update completes
    // before the camera is enabled.
    val backgrounds = updateBackgroundSynchronous(response.data.classification_result.sub_category ?: "prod_foodplate")
    viewModel.setCameraButtonClickable(true)
    viewModel.setIsClassificationPassed(true)
    classifierSuccessEvent()
}
