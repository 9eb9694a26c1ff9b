/*
 * Loads overlays for a subcategory and frame value. When the device is offline and cached overlays
 * exist, it serves them from the local store. Otherwise it fetches them from the repository and
 * refreshes the cache. The work runs on the IO dispatcher, and every state update is posted back
 * to the Main dispatcher.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.isInternetActive
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.camera2.OverlaysResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun FoodShootViewModel.getOverlays(
    prodSubcategoryId:String,
    frames:String,
    authKey:String,
    prodId:String
){
    _overlaysResponse.value = Resource.Loading

    // The function returns at once, and the overlay state stays Loading until this coroutine posts
    // a result.
    GlobalScope.launch(Dispatchers.IO) {
        // Offline with cached overlays: serve them from the local store
        var overlaysList = localRepository.getOverlays(prodSubcategoryId, frames)
        if (overlaysList!=null && overlaysList.isNotEmpty() &&
            !isInternetActive(BaseApplication.context)
        ){
            GlobalScope.launch (Dispatchers.Main){
                _overlaysResponse.value = Resource.Success(
                    OverlaysResponse(overlaysList,"Overlays fetched successfully",200))
            }
            return@launch
        }

        // This is reached when the cache is empty or the device is online, so an online device
        // always goes to the network.
        var response = repository.getOverlays(authKey,prodId,prodSubcategoryId,frames)
        if (response is Resource.Success){
            var list = (response.value as OverlaysResponse).data
            list?.forEach {
                // The frames value must be an integer string here, or toInt throws a
                // NumberFormatException.
                it.fetchAngle = frames.toInt()
            }
            if ((response.value as OverlaysResponse).data?.isNotEmpty() == true){

                localRepository.deleteOverlays()
            }

            if (list != null)
                localRepository.insertOverlays(list)

            GlobalScope.launch (Dispatchers.Main){
                _overlaysResponse.value = response
            }

        }else{
            GlobalScope.launch (Dispatchers.Main){
                _overlaysResponse.value = response
            }
        }

    }

}
