/*
 * Sends the current sku's ids and the saved auth key to processSku, publishing Loading first and
 * then the result.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities

suspend fun UploadViewModel.submitSku(){
    val params = HashMap<String, String>()
    // If sku or a field is null, the string template turns it into the text "null" instead of
    // leaving the key out.
    params["skuId"] = "${sku?.skuId}"
    params["prodSubCatId"] = "${sku?.subcategoryId}"
    params["backgroundId"] = "${sku?.backgroundId}"
    params["auth_key"] = "${Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY)}"

    _processSkuRes.value = Resource.Loading
    _processSkuRes.value = repository.processSku(params)
}
