package com.valdanix.foodsdk.swiggyshoot.ui

private suspend fun retryAllFailedApisWork(fragment: ProcessingImageFragment) {
    // Only the image upload is retried here.
    fragment.viewModel.uploadImage()
}
