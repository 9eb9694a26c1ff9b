/*
 * Sends the stored auth key, current SKU id, exterior angles and sub-category id to the repository
 * within viewModelScope, posting Loading to _updateFootwearSubcatRes and then the result.
 */
package com.valdanix.foodsdk.shoot.data

import androidx.lifecycle.viewModelScope
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import kotlinx.coroutines.launch

fun ShootViewModel.updateFootwearSubcategory() = viewModelScope.launch {

    _updateFootwearSubcatRes.value = Resource.Loading
    // The SKU, the exterior angles value and the sub-category id are force-unwrapped, so all must
    // be set before calling.
    _updateFootwearSubcatRes.value = repository.updateFootwearSubcategory(
        Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString(),
        getSku()?.skuId!!,
        getExterirorAngles().value!!,
        getSubCategory().value?.prod_sub_cat_id!!
    )
}
