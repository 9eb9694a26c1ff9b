package com.valdanix.foodsdk.processedimages.ui.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.model.ImagesOfSkuRes
import kotlinx.coroutines.launch

/**
 * The processed images of one SKU, fetched from the server, and the reshoot request made from them.
 */
class ProcessedViewModel : ViewModel() {

    private val repository = ProcessedRepository()

    var projectUuid: String? = null
    var projectId: String? = null
    var skuUuid: String? = null
    var skuId: String? = null
    var skuName: String? = null

    private val _imagesOfSkuRes: MutableLiveData<Resource<ImagesOfSkuRes>> = MutableLiveData()
    val imagesOfSkuRes: LiveData<Resource<ImagesOfSkuRes>>
        get() = _imagesOfSkuRes

    val reshoot: MutableLiveData<Boolean> = MutableLiveData()

    fun getImages(skuId: String?, projectUuid: String, skuUuid: String, skuName: String?) =
        viewModelScope.launch {
            _imagesOfSkuRes.value = Resource.Loading
            _imagesOfSkuRes.value = repository.getImagesOfSku(skuId)
        }
}
