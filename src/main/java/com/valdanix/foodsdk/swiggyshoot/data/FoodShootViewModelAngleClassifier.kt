/*
 * Publishes Loading and then the repository's angle classification result to the view model's
 * angle classifier state; the caller suspends until the result is set.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import com.valdanix.foodsdk.base.network.Resource
import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun FoodShootViewModel.angleClassifier(
    imageFile: MultipartBody.Part,
    requiredAngle: Int,
    cropCheck: Boolean,
    category: RequestBody,
    exposure: Boolean,
    shadow: Boolean
){
    _angleClassifierRes.value = Resource.Loading
    _angleClassifierRes.value = repository.angleClassifier(imageFile, requiredAngle, cropCheck, category, exposure, shadow)
}
