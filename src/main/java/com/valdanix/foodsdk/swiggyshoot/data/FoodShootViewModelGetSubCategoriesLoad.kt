/*
 * Loads the subcategory, interior, miscellaneous and tag data for a product and publishes it as a
 * Resource in _subCategoriesResponse. It fetches from the remote repository when the device is
 * online or the local cache is empty. In that case it replaces the cached rows with the reply and
 * builds widgets from it. Otherwise it rebuilds the same widgets from the cached rows. Database
 * work runs on IO, and the final assignment happens in a coroutine launched on Main.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.isInternetActive
import com.valdanix.foodsdk.model.NewSubCatResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun FoodShootViewModel.getSubCategoriesLoad(prodId: String, authKey: String) {
    // Read before the branch so the offline path can reuse the same list; a null or empty result
    // forces a network fetch even when there is no connection.
    val subcategories = localRepository.getSubcategories()
    // cached data is only used while offline
    if (subcategories.isNullOrEmpty() || isInternetActive(BaseApplication.context)
    ) {
        // Only Resource.Success is unpacked below; every other variant goes straight to observers.
        val response = repository.getSubCategories(authKey, prodId)
        when (response) {
            is Resource.Success -> {
                // Persistence and processing run in a new coroutine, so this function returns
                // before the database is updated or the result is published.
                GlobalScope.launch(Dispatchers.IO) {
                    // The cast also smart-casts response.value, which lets the following lines
                    // read interior, miscellaneous and tags directly.
                    val subCatData = (response.value as NewSubCatResponse).data
                    // Null or empty lists become fresh empty ArrayLists, so the insert and the
                    // processing steps below receive non-null lists.
                    val interiorList =
                        if (!response.value.interior.isNullOrEmpty()) response.value.interior else ArrayList()
                    val miscList =
                        if (!response.value.miscellaneous.isNullOrEmpty()) response.value.miscellaneous else ArrayList<Miscellaneous>()
                    val exteriorTags = if (!response.value.tags.exteriorTags.isNullOrEmpty()) response.value.tags.exteriorTags else ArrayList<Tags>()
                    val interiorTags = if (!response.value.tags.interiorTags.isNullOrEmpty()) response.value.tags.interiorTags else ArrayList<Tags>()
                    val focusTags = if (!response.value.tags.focusShoot.isNullOrEmpty()) response.value.tags.focusShoot else ArrayList<Tags>()

                    //delete table
                    if (!subCatData.isNullOrEmpty()) {
                        localRepository.deleteSubCatData()
                    }

                    //insert all subCatData
                    localRepository.insertSubCategories(
                        subCatData,
                        interiorList,
                        miscList,
                        exteriorTags,
                        interiorTags,
                        focusTags
                    )

                    // Launched after the insert call has returned, so the published widgets follow
                    // the rows just stored.
                    GlobalScope.launch(Dispatchers.Main) {
                        //filter features out
                        val exteriorFeatureList: ArrayList<Features> = ArrayList()
                        for (item in subCatData) {
                            // Only the first feature of the first feature group of each
                            // subcategory is kept; an empty features list or empty first group
                            // throws an index error.
                            exteriorFeatureList.add(item.features[0][0])
                        }

                        //process subcategories responses
                        val subCategories = repository.filterSubCategories(
                            subCatData,
                            exteriorFeatureList
                        )

                        //process interior data
                        val interiorWidgets = repository.processInteriorWidgets(
                            interiorList,
                            interiorTags,
                            focusTags,
                            subCategories
                        ) as InteriorWidgets?


                        val widgetsResponse =
                            repository.processSortingSubCat(
                                subCategories as SubCategories,
                                interiorList,
                                miscList,
                                exteriorTags,
                                interiorTags,
                                focusTags
                            ) as WidgetsResponse

                        // Online, the published WidgetsResponse comes from processSortingSubCat,
                        // whereas the offline branch assembles it by hand.
                        _subCategoriesResponse.value = Resource.Success(widgetsResponse)

                    }
                }

            }
            else -> {
                GlobalScope.launch(Dispatchers.Main) {
                    // Any non-Success Resource is forwarded unchanged.
                    _subCategoriesResponse.value = response
                }
            }
        }
    } else {
        // Interior and miscellaneous rows are looked up by product id, while the three tag lists
        // are read without one.
        val interiorList = localRepository.getInteriorList(prodId)
        val miscList = localRepository.getMiscList(prodId)

        val exteriorTags = localRepository.getExteriorTags()
        val interiorTags = localRepository.getInteriorTags()
        val focusTags = localRepository.getFocusTags()

        GlobalScope.launch(Dispatchers.Main) {

            //filter features out
            val exteriorFeatureList: ArrayList<Features> =
                ArrayList()
            // The !! holds because this branch is reached only when the cached list is non-empty.
            for (item in subcategories!!) {
                exteriorFeatureList.add(item.features[0][0])
            }

            //process subcategories responses
            val subCategories = repository.filterSubCategories(
                subcategories,
                exteriorFeatureList
            )

            //process interior data
            val interiorWidgets = repository.processInteriorWidgets(
                interiorList,
                interiorTags,
                focusTags,
                subCategories
            ) as InteriorWidgets?

            //process misc list
            val miscCategories = repository.processMiscList(miscList)
            println(miscCategories)


            // The offline response is assembled from the processed pieces, and interiorWidgets
            // must be non-null here or !! throws.
            val widgetsResponse = WidgetsResponse(
                subCategories as SubCategories,
                interiorWidgets!!,
                miscCategories as MiscCategories,
                "1"
            )

            _subCategoriesResponse.value = Resource.Success(
                widgetsResponse
            )

        }
    }
}
