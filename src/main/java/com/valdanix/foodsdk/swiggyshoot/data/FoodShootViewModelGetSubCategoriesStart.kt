/*
 * Sets _subCategoriesResponse to Loading, then runs getSubCategoriesLoad on an IO coroutine, so
 * observers see Loading before any result.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import com.valdanix.foodsdk.base.network.Resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun FoodShootViewModel.getSubCategoriesStart(prodId: String, authKey: String) : Unit{
    _subCategoriesResponse.value = Resource.Loading

    GlobalScope.launch(Dispatchers.IO){
        getSubCategoriesLoad(prodId, authKey)
    }
}
