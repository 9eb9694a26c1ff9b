/*
 * Retry entry point that only restarts the view model's image upload.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

internal suspend fun retryAllFailedApisWork(fragment: ProcessingImageFragment) {
    fragment.viewModel.uploadImage()
}
