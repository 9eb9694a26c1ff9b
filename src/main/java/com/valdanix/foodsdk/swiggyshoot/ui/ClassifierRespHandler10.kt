/*
 * Reacts to a processing-conditions update. When the SKU is created and the image is classified
 * and uploaded but classification did not pass, it clears all four flags and posts the move to the
 * classification-failed screen.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel

internal class ClassifierRespHandler10(
    private val fragment: ProcessingImageFragment
) : (FoodShootViewModel.ProcessImageConditions) -> Unit {
    override fun invoke(conditions: FoodShootViewModel.ProcessImageConditions) {
        // Any other combination leaves the flags untouched and posts nothing. This includes a
        // passed classification or any step not yet done.
        if (conditions.isSkuCreated && conditions.isImageClassified &&
            conditions.isImageUploaded && !conditions.isClassificationPassed) {
            //reset
            fragment.viewModel.setIsSkuCreated(false)
            fragment.viewModel.setIsImageClassified(false)
            fragment.viewModel.setIsImageUploaded(false)
            fragment.viewModel.setIsClassificationPassed(false)
            //move
            fragment.viewModel.moveToClassificationFailedFragment.postValue(true)
        }
    }
}
