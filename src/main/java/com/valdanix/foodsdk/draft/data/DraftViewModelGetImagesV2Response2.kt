/*
 * Returns the local image DAO's images for a SKU, passing its uuid unchanged.
 */
package com.valdanix.foodsdk.draft.data

import com.valdanix.foodsdk.shoot.repository.model.image.Image

suspend fun DraftViewModel.getImagesV2Response2(skuUuid : String) : List<Image> {
    return appDatabase.imageDao().getImagesBySkuId(skuUuid)
}
