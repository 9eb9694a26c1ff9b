/*
 * Passes the image straight to the repository's classifier-response update and returns its result.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import com.valdanix.foodsdk.shoot.repository.model.image.Image

fun UploadViewModel.updateSubcatAndBgClassifier(image: Image) =
    uploadRepo.updateClassifierResponse(
        image
    )
