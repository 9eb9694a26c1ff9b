/*
 * Publishes a successful subcategory response built from lists the caller already holds, with an
 * empty message and status code 200.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.model.NewSubCatResponse

fun FoodShootViewModel.subCategoriesResult(
    subcatOldList: List<NewSubCatResponse.Subcategory>,
    interiorList: List<NewSubCatResponse.Interior>,
    miscList: List<NewSubCatResponse.Miscellaneous>,
    exteriorTags: List<NewSubCatResponse.Tags.ExteriorTags>,
    focusTags: List<NewSubCatResponse.Tags.FocusShoot>,
    interiorTags: List<NewSubCatResponse.Tags.InteriorTags>
) {
    // The three tag lists are wrapped into one Tags object in exterior, focus, interior order.
    _subCategoriesResponse.value = Resource.Success(
        NewSubCatResponse(subcatOldList,interiorList,"",miscList,200,
        NewSubCatResponse.Tags(exteriorTags,focusTags,interiorTags))
    )}
