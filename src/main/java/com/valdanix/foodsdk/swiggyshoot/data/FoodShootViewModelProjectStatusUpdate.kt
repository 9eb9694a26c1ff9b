/*
 * Publishes Loading in _projectStatusUpdateResponse, then the Resource returned by
 * repository.projectStatusUpdate for the given body.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.model.ProjectStatusBody

suspend fun FoodShootViewModel.projectStatusUpdate(projectStatusBody : ProjectStatusBody) : Unit{
    _projectStatusUpdateResponse.value = Resource.Loading
    _projectStatusUpdateResponse.value = repository.projectStatusUpdate(projectStatusBody)
}
