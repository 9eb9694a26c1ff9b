/*
 * Fetches the SKUs with their images for one project uuid from the upload repository.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import com.valdanix.foodsdk.uploadflow.data.SkuWithImages

suspend fun UploadViewModel.loadSkuWithImages(
    projectUuid : String
): List<SkuWithImages> {

    return uploadRepo.getSkuWithImages(projectUuid)
}
