/*
 * Saves the view model's subcategory and the given background against the image's sku, and skips
 * the call when the image or skuUuid is null.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import com.valdanix.foodsdk.shoot.repository.model.image.Image

fun UploadViewModel.updateSubcatAndBgSku(
    image: Image?,
    bgId: String?,
    bgName: String?,
    bgUrl: String?
) = image?.skuUuid?.let { skuUuid ->
    uploadRepo.updateClassificationSubcategory(
        subCategoryName,
        subCategoryId,
        bgId,
        bgName,
        bgUrl ?: "",
        skuUuid
    )
}
