/*
 * Returns the upload repository's images for the given id, unchanged.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import com.valdanix.foodsdk.shoot.repository.model.image.Image

suspend fun UploadViewModel.loadImages(
    id: String
): List<Image> {

    return uploadRepo.getImages(id)
}
