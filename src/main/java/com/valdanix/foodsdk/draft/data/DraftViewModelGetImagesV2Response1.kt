/*
 * Fetches the images stored for one SKU through the local image DAO.
 */
package com.valdanix.foodsdk.draft.data

import com.valdanix.foodsdk.shoot.repository.model.image.Image

suspend fun DraftViewModel.getImagesV2Response1(skuUuid : String) : List<Image> {
    return appDatabase.imageDao().getImagesBySkuId(skuUuid)
}
