/*
 * Publishes Loading and then the repository result for the given overlay IDs to the reshoot
 * overlays state.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import com.valdanix.foodsdk.base.network.Resource
import org.json.JSONArray

suspend fun FoodShootViewModel.getOverlayIds(
    ids: JSONArray
) {
    _reshootOverlaysRes.value = Resource.Loading
    _reshootOverlaysRes.value = repository.getOverlayIds(ids)

}
