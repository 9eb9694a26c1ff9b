/*
 * Loads car background GIFs for a fetch id into the view model's _carGifRes. The local cache is
 * used only when it has entries and the device is offline. Otherwise the remote repository is
 * called. On success it fills null fields with defaults, tags each item with the fetch id, caches
 * the backgrounds and number plates, then posts the result. Failures are posted unchanged, and
 * every post runs on the main dispatcher.
 */
package com.valdanix.foodsdk.shoot.data

import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.isInternetActive
import com.valdanix.foodsdk.shoot.data.model.CarsBackgroundRes
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel as ShootViewModel
import com.valdanix.foodsdk.swiggyshoot.data.getBackgroundGifCars
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun ShootViewModel.getBackgroundGifCarsCoroutine(
    fetchId: String,
    map: HashMap<String, Any>
){
    val backgrounds = localRepository.getBackgrounds(fetchId)
    val numberPlate = localRepository.getNoPlate()
    // Serve the cached backgrounds when there is no connection
    if(backgrounds != null &&
        backgrounds.isNotEmpty() &&
        !BaseApplication.context.isInternetActive()){
        GlobalScope.launch(Dispatchers.Main) {
            _carGifRes.value = Resource.Success(CarsBackgroundRes(
                backgrounds,
                numberPlate,
                "Fetched backgrounds successfully",
                200
            ))
        }
    } else {
        val result = repository.getBackgroundGifCars(map)
        if (result is Resource.Success){
            result.value.data?.forEach {
                // Null text fields become empty strings, and a missing name becomes "Untitled BG",
                // so cached and posted items never carry nulls in these four fields.
                if (it.gifUrl == null) it.gifUrl = ""
                if (it.bgName == null) it.bgName = "Untitled BG"
                if (it.imageUrl == null) it.imageUrl = ""
                if (it.lowResImageUrl == null) it.lowResImageUrl = ""

                // Stores fetchId as the category, the same value passed to getBackgrounds above.
                it.category = fetchId
            }

            if (result.value.data != null)
                localRepository.insertBackgrounds(result.value.data)
            // Runs even when data is null, so number plates are cached on every successful
            // response.
            localRepository.insertNoPlate(result.value.numberPlateList)

            GlobalScope.launch(Dispatchers.Main) {
                _carGifRes.value = result
            }
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                _carGifRes.value = result
            }
        }
    }

}
