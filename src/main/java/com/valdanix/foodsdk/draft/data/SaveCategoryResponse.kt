/*
 * Stores the first element of a response's data array as the category for Spyne.categoryId and
 * returns saveCategory's result.
 */
package com.valdanix.foodsdk.draft.data

import com.google.gson.JsonElement
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.sdk.Spyne
import com.valdanix.foodsdk.sdk.model.Category
import org.json.JSONObject

suspend fun DraftViewModel.saveCategoryResponse(response: Resource<*>): Long {
    // The casts require a Success holding a JsonElement; any other resource throws
    // ClassCastException.
    val json = JSONObject(((response as Resource.Success<*>).value as JsonElement).toString())
    return appDatabase.shootDao().saveCategory(
        Category(
            Spyne.categoryId.toString(),
            json.getJSONArray("data").get(0).toString()
        )
    )
}
