/*
 * Applies backgrounds for the sub-category, then enables the camera, marks classification passed
 * and logs success.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

suspend fun ProcessingImageFragment.observeClassifierSubCategory(subCategory: String) {
    val backgrounds = updateBackgroundSynchronous(subCategory)
    viewModel.setCameraButtonClickable(true)
    viewModel.setIsClassificationPassed(true)
    classifierSuccessEvent()
}
