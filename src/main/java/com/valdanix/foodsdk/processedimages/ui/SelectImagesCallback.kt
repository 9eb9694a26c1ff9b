/*
 * Works as a function taking a nullable Boolean. Each call, whatever the value, adds a new
 * SelectImagesFragment into the activity's flContainer and commits.
 */
package com.valdanix.foodsdk.processedimages.ui

import com.valdanix.foodsdk.reshoot.ui.SelectImagesFragment

internal class SelectImagesCallback(
    private val activity: ProcessedImageActivity,
) : (Boolean?) -> Unit {

    override fun invoke(value: Boolean?){
        activity.supportFragmentManager.beginTransaction()
            .add(
                activity.binding.flContainer.id,
                SelectImagesFragment()
            ).commit()
    }
}
