/*
 * Builds a string map from the current sku's ids and the stored auth key. It publishes Loading,
 * then replaces it with the result of repository.processSku. When sku is null, each id becomes the
 * text "null", because toString is called on a null value.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities

suspend fun FoodShootViewModel.processSku() : Unit{
    val params = HashMap<String,String>()
    params.put("skuId", sku?.skuId.toString())
    params.put("prodSubCatId",sku?.subcategoryId.toString())
    params.put("backgroundId", sku?.backgroundId.toString())
    params.put("auth_key" , Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString())

    _processSkuRes.value = Resource.Loading
    _processSkuRes.value = repository.processSku(
        params
    )
}
