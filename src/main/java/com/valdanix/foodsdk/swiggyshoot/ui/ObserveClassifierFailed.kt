/*
 * Handles a classifier response that failed. It applies the returned sub-category background,
 * stores the raw response, logs the failure, refreshes the sample shots and the failed-result
 * list, then notifies the view model. Once per view lifecycle owner, it also attaches a
 * processImage observer that redirects to the failure screen.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.swiggyshoot.data.ClassifierV2Response
import androidx.lifecycle.LifecycleOwner
import java.util.Collections
import java.util.WeakHashMap

// View lifecycle owners that already have the processImage observer below attached.
private val processImageObservedOwners: MutableSet<LifecycleOwner> =
    Collections.newSetFromMap(WeakHashMap<LifecycleOwner, Boolean>())

suspend fun ProcessingImageFragment.observeClassifierFailed(resource: Resource<*>) {
    val response = (resource as Resource.Success<*>).value as ClassifierV2Response
    updateBackgroundSynchronous(response.data.classification_result.sub_category ?: "prod_foodplate")
    viewModel.classificationFailedDump = response.data.response
    classifierFailedEvent(response.data.result)

    // The null is set at once, and the new shots are posted to the main thread later.
    viewModel.sampleShoots.value = null
    viewModel.sampleShoots.postValue(response.data.sample_shots)
    // The list is cleared first so repeated calls do not accumulate, and only the "failed" results
    // are kept.
    viewModel.classificationResultList.clear()

    for (result in response.data.result) {
        if (result.status == "failed")
            viewModel.classificationResultList.add(result)
    }

    viewModel.onClassificationFailed(response.data.result)

    // add returns false for an owner already seen, so repeated calls never stack observers.
    if (processImageObservedOwners.add(viewLifecycleOwner)) viewModel.processImage.observe(viewLifecycleOwner) {
        if (it.isSkuCreated && it.isImageClassified && it.isImageUploaded && !it.isClassificationPassed) {
            // The flags are reset before navigation is posted, so the same state cannot trigger it
            // again.
            viewModel.setIsSkuCreated(false)
            viewModel.setIsImageClassified(false)
            viewModel.setIsImageUploaded(false)
            viewModel.setIsClassificationPassed(false)
            viewModel.moveToClassificationFailedFragment.postValue(true)
        }
    }
}
