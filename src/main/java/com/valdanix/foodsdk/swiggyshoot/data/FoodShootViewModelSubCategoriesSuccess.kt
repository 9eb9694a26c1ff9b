/*
 * Publishes a successful subcategory response from new lists and reuses the tags of an earlier
 * repository response.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.model.NewSubCatResponse

fun FoodShootViewModel.subCategoriesSuccess(
    subcatList: List<NewSubCatResponse.SubCategory>,
    interiorList: List<NewSubCatResponse.SubCategory.Tag>,
    miscList: List<NewSubCatResponse.SubCategory>,
    response: Resource<Any>
) {
    // The response must be a Success holding a NewSubCatResponse, or the casts throw.
    _subCategoriesResponse.value = Resource.Success(
        NewSubCatResponse(subcatList,interiorList,"",miscList,200,
            ((response as Resource.Success<*>).value as NewSubCatResponse).tags))
}
