/*
 * Sets _categoryData to the given resource, the same effect as publishCategoryData.
 */
package com.valdanix.foodsdk.draft.data

import com.google.gson.JsonElement
import com.valdanix.foodsdk.base.network.Resource

fun DraftViewModel.publishCategoryResource(response: Resource<JsonElement>) {
    _categoryData.value = response
}
