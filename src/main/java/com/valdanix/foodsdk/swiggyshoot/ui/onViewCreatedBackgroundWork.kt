/*
 * Refreshes the backgrounds for a subcategory, then picks the processing path from the first
 * background.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

internal suspend fun onViewCreatedBackgroundWork(
    fragment: ProcessingImageFragment,
    subCategory: String
) {
    //1. Fetch available backgrounds via API
    //2. Call Process Image

    try {
        fragment.updateBackgroundSynchronous(subCategory)

        if (fragment.viewModel.bgList.isNotEmpty()) {
            // For example, is_prompt 1 selects stable diffusion, while 0 or an empty list falls
            // back to processImage.
            if (fragment.viewModel.bgList[0].is_prompt == 1) {
                fragment.apply {
                    stableDiffusionProcessImage()
                }
            } else
                fragment.apply {
                    processImage()
                }
        } else fragment.apply {
            processImage() }
    } catch (e: Exception) {

    }
}
