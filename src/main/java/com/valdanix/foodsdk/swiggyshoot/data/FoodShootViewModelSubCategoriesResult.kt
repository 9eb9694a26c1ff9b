package com.valdanix.foodsdk.swiggyshoot.data

import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.model.NewSubCatResponse

fun FoodShootViewModel.subCategoriesResult(
    subcatOldList: List<NewSubCatResponse.SubCategory>,
    interiorList: List<NewSubCatResponse.SubCategory.Tag>,
    miscList: List<NewSubCatResponse.SubCategory>,
    exteriorTags: List<NewSubCatResponse.Tags.Exterior>,
    focusTags: List<NewSubCatResponse.Tags.Focus>,
    interiorTags: List<NewSubCatResponse.Tags.Interior>
) {
    // Builds a success response locally from the given lists, with an empty message and status
    // 200.
    _subCategoriesResponse.value = Resource.Success(
        NewSubCatResponse(subcatOldList,interiorList,"",miscList,200,
        NewSubCatResponse.Tags(exteriorTags,focusTags,interiorTags))
    )}
