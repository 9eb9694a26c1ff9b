/*
 * Wraps the given subcategory lists and tags into a successful NewSubCatResponse with status 200
 * and an empty message, then posts it to _subCategoriesResponse.
 */
package com.valdanix.foodsdk.shoot.data

import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.model.NewSubCatResponse

suspend fun ShootViewModel.setSubCategoriesResponse(
    subcatOldList: List<NewSubCatResponse.Data.Exterior_Old?>,
    interiorList: List<NewSubCatResponse.Data.Interior?>,
    miscList: List<NewSubCatResponse.Data.Misc?>,
    exteriorTags: List<NewSubCatResponse.Tags.Exterior?>,
    focusTags: List<NewSubCatResponse.Tags.Focus?>,
    interiorTags: List<NewSubCatResponse.Tags.Interior?>
){
    // Unlike the fetch functions here, this sets the value on the calling coroutine's thread, with
    // no switch to the main dispatcher.
    _subCategoriesResponse.value = (
            Resource.Success(NewSubCatResponse(
                subcatOldList,
                interiorList,
                "",
                miscList,
                200,
                NewSubCatResponse.Tags(
                    exteriorTags,
                    focusTags,
                    interiorTags
                )
            ))
            )
}
