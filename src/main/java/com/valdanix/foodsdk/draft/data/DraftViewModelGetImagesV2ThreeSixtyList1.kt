/*
 * Fetches a SKU's 360 list through the SKU DAO, or null when none is returned.
 */
package com.valdanix.foodsdk.draft.data

suspend fun DraftViewModel.getImagesV2ThreeSixtyList1(skuUuid : String) : List<String>? {
    return appDatabase.skuDao().getThreeSixtyList(skuUuid)?.threeSixtyList
}
