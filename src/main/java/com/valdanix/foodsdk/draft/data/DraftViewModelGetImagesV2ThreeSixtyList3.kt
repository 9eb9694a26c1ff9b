/*
 * Suspends while the SKU DAO reads the 360 list for one SKU uuid.
 */
package com.valdanix.foodsdk.draft.data

suspend fun DraftViewModel.getImagesV2ThreeSixtyList3(skuUuid : String) : List<String>? {
    return appDatabase.skuDao().getThreeSixtyList(skuUuid)?.threeSixtyList
}
