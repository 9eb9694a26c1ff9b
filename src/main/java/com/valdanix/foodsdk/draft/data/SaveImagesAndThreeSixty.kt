/*
 * Persists an image-list response for one SKU: the images go to the image DAO, then the optional
 * 360 list is written to the SKU.
 */
package com.valdanix.foodsdk.draft.data

import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.shoot.data.model.ImageOfSkuResV2
import com.valdanix.foodsdk.shoot.repository.model.image.Image

suspend fun DraftViewModel.saveImagesAndThreeSixty(
    response: Resource<*>, 
    projectUuid: String, 
    skuUuid: String
) {
    // Requires a Success wrapping ImageOfSkuResV2, with an image list castable to ArrayList;
    // anything else throws.
    appDatabase.imageDao().insertImagesWithCheck(
        ((response as Resource.Success<*>).value as ImageOfSkuResV2).imageList as ArrayList<Image>,
        projectUuid,
        skuUuid
    );

    ((response as Resource.Success<*>).value as ImageOfSkuResV2).threeSixtyList?.let {
        appDatabase.skuDao().updateThreeSixtyList(
            skuUuid,
            it
        )
    }
}
