/*
 * Loads the sub-categories for a product, together with interior, miscellaneous and tag lists.
 * When a non-empty local cache exists and the device is offline, it serves everything from
 * localRepository. Otherwise it fetches from the remote repository. A successful fetch replaces
 * null or empty lists with empty ArrayLists, stores them locally and posts them to
 * _subCategoriesResponse, while a failed fetch posts the error resource unchanged. Storage and
 * network work run on the IO dispatcher, and each result is handed back on the Main dispatcher.
 */
package com.valdanix.foodsdk.shoot.data

import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.model.NewSubCatResponse
import com.valdanix.foodsdk.isInternetActive
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel as ShootViewModel
import com.valdanix.foodsdk.swiggyshoot.data.subCategoriesResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun ShootViewModel.getSubCategories(
    prodId: String,
    authKey: String
) {
    // GlobalScope is not tied to the ViewModel's lifecycle, so this work keeps running after the
    // ViewModel is cleared.
    GlobalScope.launch(Dispatchers.IO) {

        // The cache is read first in every case, because its contents decide which branch runs.
        var subcategories = localRepository.getSubcategories()
        //If offline and cached data exists, show from local cache
        if (subcategories != null && subcategories?.isNotEmpty()!! && !BaseApplication.context.isInternetActive()) {

            // Interior and miscellaneous lists are looked up per prodId, while the three tag lists
            // are read without it.
            var interiorList = localRepository.getInteriorList(prodId)
            var miscList = localRepository.getMiscList(prodId)
            var exterior = localRepository.getExteriorTags()
            var interiorTags = localRepository.getInteriorTags()
            var focusShoot = localRepository.getFocusTags()
            // The cached lists are passed to subCategoriesResult on the main thread instead of
            // being posted to _subCategoriesResponse.
            GlobalScope.launch(Dispatchers.Main) {
                subCategoriesResult(
                    subcategories,
                    interiorList,
                    miscList,
                    exterior,
                    focusShoot,
                    interiorTags
                )
            }
        } else {
            // Reached when the cache is null or empty, or whenever the device is online, so an
            // online call always fetches fresh data.
            var response = repository.getSubCategories(authKey!!, prodId)
            if (response is Resource.Success) {
                GlobalScope.launch(Dispatchers.IO) {
                    var subcategoriesResponse = response.value!!.data
                    // Each optional list is normalised the same way, for example a null or empty
                    // interior becomes a new empty ArrayList, so the insert and the rebuilt
                    // response never receive null lists.
                    var interiorList =
                        if (response.value!!.interior == null || response.value!!.interior!!.isEmpty())
                            ArrayList<NewSubCatResponse.Interior>()
                        else
                            response.value!!.interior!!

                    var miscList =
                        if (response.value!!.miscellaneous == null || response.value!!.miscellaneous!!.isEmpty())
                            ArrayList<NewSubCatResponse.Miscellaneous>()
                        else
                            response.value!!.miscellaneous!!

                    var exteriorTagList =
                        if (response.value!!.tags!!.exteriorTags == null || response.value!!.tags!!.exteriorTags!!.isEmpty())
                            ArrayList<NewSubCatResponse.Tags.ExteriorTags>()
                        else
                            response.value!!.tags!!.exteriorTags!!

                    var interiorTagList =
                        if (response.value!!.tags!!.interiorTags == null || response.value!!.tags!!.interiorTags!!.isEmpty())
                            ArrayList<NewSubCatResponse.Tags.InteriorTags>()
                        else
                            response.value!!.tags!!.interiorTags!!

                    var sceneTagList =
                        if (response.value!!.tags!!.focusShoot == null || response.value!!.tags!!.focusShoot!!.isEmpty())
                            ArrayList<NewSubCatResponse.Tags.FocusShoot>()
                        else
                            response.value!!.tags!!.focusShoot!!

                    //delete old data
                    if (response.value!!.data!=null && response.value!!.data!!.isNotEmpty())
                        // Old rows are removed only when the new data list is non-empty. With
                        // empty data, the insert below runs on top of the existing rows.
                        localRepository.deleteSubCatData()

                    //Insert sub cat data in room
                    localRepository.insertSubCategories(
                        subcategoriesResponse,
                        interiorList,
                        miscList,
                        exteriorTagList,
                        interiorTagList,
                        sceneTagList
                    )
                    GlobalScope.launch(Dispatchers.Main) {
                        // The posted response is rebuilt from the normalised lists with an empty
                        // message and status 200, and tags are passed through as received.
                        _subCategoriesResponse.value = Resource.Success(
                            NewSubCatResponse(
                                subcategoriesResponse,
                                interiorList,
                                "",
                                miscList,
                                200,
                                response.value!!.tags
                            )
                        )
                    }
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    // Any non-success resource from the repository is posted as it came.
                    _subCategoriesResponse.value = response
                }

            }
        }
    }
}
