/*
 * Handles a successful create-project response. It copies the new project id and first SKU id into
 * the view model, marks the sub-category confirmed and re-enables the camera button. It then
 * watches showUnrestrictiveFlowUI to decide when to flag the SKU as created.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

import androidx.lifecycle.lifecycleScope

import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.shoot.repository.model.project.CreateProjectAndSkuRes

import kotlinx.coroutines.launch

fun ProcessingImageFragment.observeCreateProjectSuccess(resource: Resource<*>) {
    // The casts are unchecked, so a non-Success resource or another value type throws
    // ClassCastException.
    val createRes = (resource as Resource.Success<*>).value as CreateProjectAndSkuRes
    viewModel.project?.projectId = createRes.data.projectId
    // Only the first SKU is used, and an empty skusList throws IndexOutOfBoundsException.
    viewModel.sku?.skuId = createRes.data.skusList[0].skuId
    viewModel.onSkuCreated()
    viewModel.isSubCategoryConfirmed.value = true


    val updateData = HashMap<String, Any?>()
    updateData.put("sku_id", viewModel.shootData.value?.sku_id)
    updateData.put("project_id", viewModel.shootData.value?.project_id)
    updateData.put("image_type", viewModel.shootData.value?.image_category)
    updateData.put("sequence", viewModel.shootData.value?.sequence)


    viewModel.setCameraButtonClickable(true)

    // The observer is tied to viewLifecycleOwner and runs on every emission while the view exists.
    viewModel.showUnrestrictiveFlowUI.observe(viewLifecycleOwner) {
        if (it) {
            SdkHolder.spyne?.subcategoryId?.let {
                lifecycleScope.launch {
                    // The background update finishes before the SKU is flagged created, because
                    // both calls run in order in one coroutine.
                    updateBackgroundSynchronous(it)
                    viewModel.setIsSkuCreated(true)
                }
            }
        } else if (viewModel.processImage.value?.isSkuCreated == false) {
            viewModel.setIsSkuCreated(true)
        }
    }
}
