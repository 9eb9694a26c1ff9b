/*
 * Pushes a category network result unchanged into the _categoryData holder.
 */
package com.valdanix.foodsdk.draft.data

import com.google.gson.JsonElement
import com.valdanix.foodsdk.base.network.Resource

fun DraftViewModel.publishCategoryData(response: Resource<JsonElement>) {
    _categoryData.value = response
}
