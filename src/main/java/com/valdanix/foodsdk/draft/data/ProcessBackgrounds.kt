/*
 * Reads the cached category, parses its backgrounds array with Gson and turns the result into
 * view-model state. startShoot is raised whenever the array exists. After that, either the whole
 * list is published, or the user is prompted to choose, or the single background is written into
 * processData.
 */
package com.valdanix.foodsdk.draft.data

import com.google.gson.Gson
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.sdk.ShootType
import com.valdanix.foodsdk.shoot.data.model.CarsBackgroundRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun DraftViewModel.processBackgrounds(showBackgrounds: Boolean){
    try {
        // The repository read runs on the IO dispatcher. A null data string makes the JSONObject
        // constructor throw, and the catch below absorbs that.
        var categoryData = JSONObject(withContext(Dispatchers.IO) {
            localRepository.getCategory()?.data
        })

        if (categoryData.has("backgrounds")) {
            val gson = Gson()
            val response = gson.fromJson(
                categoryData.getJSONArray("backgrounds").toString(),
                Array<CarsBackgroundRes.Background>::class.java
            )

            var backgrounds = response.toList()

            startShoot.value = true
            if (showBackgrounds) {
                backgroundList.value = backgrounds

            } else {
                if (backgrounds.isNotEmpty()) {
                    // Two or more backgrounds prompt a choice, and exactly one is applied
                    // directly. An empty array changes nothing beyond startShoot.
                    if (backgrounds.size > 1) {
                        selectBackground.value = true

                    } else {
                        processData.backgroundId = backgrounds[0].imageId
                        processData.backgroundName = backgrounds[0].bgName
                        processData.backgroundLogo = backgrounds[0].imageUrl

                        when (SdkHolder.spyne?.shootType) {
                            ShootType.UPLOAD,
                            ShootType.SHOOT -> {
                                selectBackground.value = true
                                startShoot.value = true
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

    } catch (e: Exception) {
        // Missing or malformed category data is ignored
    }
}
