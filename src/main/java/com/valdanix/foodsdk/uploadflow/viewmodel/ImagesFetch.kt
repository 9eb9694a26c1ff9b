/*
 * Suspends while the view model's upload repository returns the images stored under the given
 * uuid.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import com.valdanix.foodsdk.shoot.repository.model.image.Image

class ImagesFetch(
    private val viewModel: UploadViewModel,
    private val uuid: String
) {

    suspend operator fun invoke() : List<Image> {
        return viewModel.uploadRepo.getImages(uuid)
    }
}
