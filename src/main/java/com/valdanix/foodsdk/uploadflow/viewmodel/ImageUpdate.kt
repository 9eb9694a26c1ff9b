/*
 * Wraps one suspending call that hands the given images to the view model's upload repository for
 * updating.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import com.valdanix.foodsdk.shoot.repository.model.image.Image

class ImageUpdate(
    private val viewModel: UploadViewModel,
    private val images: List<Image>
) {

    suspend operator fun invoke() {
        viewModel.uploadRepo.updateImages(images)
    }
}
