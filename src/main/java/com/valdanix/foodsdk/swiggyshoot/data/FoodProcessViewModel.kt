/*
 * Supplies LiveData streams for a shoot flow, chiefly the list of backgrounds and the total-frames
 * update. getBackgroundGifCars posts Loading on the main thread, then fetchBackgroundGifCars runs
 * on IO and reads the local Room cache. It serves the cache when offline, or else calls the
 * repository, fills in null fields, stores the backgrounds and number plates locally and posts the
 * result back on the main thread. updateCarTotalFrames posts Loading and then the repository
 * result within viewModelScope.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.base.room.AppDatabase
import com.valdanix.foodsdk.isInternetActive
import com.valdanix.foodsdk.shoot.data.model.CarsBackgroundRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File

class FoodProcessViewModel : ViewModel() {

    /**
     * Init blocks and property initializers run in declaration order, so this check runs before db
     * below calls AppDatabase.getInstance with BaseApplication.context.
     */
    init {
        check(BaseApplication.isInitialized()) {
            "SDK not initialized. Call Spyne.init() first."
        }
    }

    val repository = FoodProcessRepository()
    private val db = AppDatabase.getInstance(BaseApplication.context)
    val localRepository = FoodShootLocalRepository(
        shootDao = db.shootDao(),
        projectDao = db.projectDao(),
        skuDao = db.skuDao(),
        imageDao = db.imageDao()
    )
    private val exteriorAngles = MutableLiveData<Resource<ExteriorAnglesRes?>>()
    private val calculatedCredits = MutableLiveData<Resource<Int>>()
    private val startTimer = MutableLiveData<Boolean>()
    private val processSku = MutableLiveData<Resource<ProcessSku>>()
    private val skuQueued = MutableLiveData<Resource<SkuQueued>>()
    private var addRegularShootSummaryFragment = MutableLiveData<Resource<AddtionalSummaryRes>>()
    private var configElements = JSONObject()
    private var bgName = ""
    private var shootEnv = ""

    private val projectId = MutableLiveData<Resource<ProjectId>>()
    private var frontFramesList = ArrayList<File>()

    val _carGifRes = MutableLiveData<Resource<CarsBackgroundRes>>()

    private val _processSkuRes = MutableLiveData<Resource<CarsBackgroundRes>>()

    private val _skuProcessStateWithBgResponse = MutableLiveData<Resource<PostProductResponse>>()

    val _updateTotalFramesRes = MutableLiveData<Resource<CreateImageResponse>>()

    /**
     * Serves cached backgrounds when offline; otherwise fetches them, caches them and publishes the result.
     */
    fun getBackgroundGifCars(fetchId: String, map: HashMap<String, String>) {
        viewModelScope.launch {
            _carGifRes.value = Resource.Loading
            // The cache read and network call run on the IO dispatcher; every later write to
            // _carGifRes goes through Dispatchers.Main, because LiveData.value must be set on the
            // main thread.
            GlobalScope.launch(Dispatchers.IO) {
                fetchBackgroundGifCars(fetchId, map)
            }
        }
    }

    private suspend fun fetchBackgroundGifCars(
        fetchId: String,
        map: HashMap<String, String>
    ) {
        val data = localRepository.getBackgrounds(fetchId)
        val numberPlate = localRepository.getNoPlate()
        // The cache is used only when it is non-empty and there is no connection. When online, the
        // data is always fetched again; when offline with an empty cache, the network call is
        // still attempted.
        if (data != null && data.size > 0 && !isInternetActive(BaseApplication.context)) {
            GlobalScope.launch(Dispatchers.Main) {
                _carGifRes.value = Resource.Success(
                    CarsBackgroundRes(
                        data,
                        numberPlate,
                        "Fetched backgrounds successfully",
                        200
                    )
                )
            }
        } else {
            val carGifObject = repository.getBackgroundGifCars(map)
            if (carGifObject is Resource.Success) {
                val data = carGifObject.value.data
                val numberPlateList = carGifObject.value.numberPlateList

                // Null fields get defaults, such as "Untitled BG" for a missing name, and each
                // entry's category is set to fetchId, the same key passed to getBackgrounds above.
                data.forEach {
                    if (it.gifUrl == null)
                        it.gifUrl = ""
                    if (it.bgName == null)
                        it.bgName = "Untitled BG"

                    if (it.imageUrl == null) {
                        it.imageUrl = ""
                    }
                    if (it.lowResImageUrl == null) {
                        it.lowResImageUrl = ""
                    }

                    it.category = fetchId
                }
                data?.let { localRepository.insertBackgrounds(it) }

                localRepository.insertNoPlate(numberPlateList)

                GlobalScope.launch(Dispatchers.Main) {
                    _carGifRes.value = carGifObject
                }
            }else {
                // A failed or loading result is published as it is, and the local cache is left
                // unchanged.
                GlobalScope.launch(Dispatchers.Main) {
                    _carGifRes.value = carGifObject
                }
            }
        }
    }

    fun updateCarTotalFrames(authKey: String, skuId: String, totalFrames: String) {
        viewModelScope.launch {
            // Observers see Loading first, and it is replaced once the suspending repository call
            // returns.
            _updateTotalFramesRes.value = Resource.Loading

            _updateTotalFramesRes.value = repository.updateTotalFrames(authKey, skuId, totalFrames)
        }
    }
}
