/*
 * Holds screen state for category data and a SKU's images. It fetches from the server through the
 * shoot and processed repositories, and falls back to the Room-backed local repository when the
 * device is offline or the server answers 404. Each fetch sets its LiveData to Loading on the main
 * thread, does the storage work on the IO dispatcher and publishes the final Resource on the main
 * thread. Server image results are saved locally first and then read back, so observers receive
 * the stored rows. The class can only be built after BaseApplication is initialized, because the
 * database and repositories read its context during construction.
 */
package com.valdanix.foodsdk.draft.data

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.base.Event
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.base.room.AppDatabase
import com.valdanix.foodsdk.getUuid
import com.valdanix.foodsdk.isInternetActive
import com.valdanix.foodsdk.model.ImagesSize
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.processedimages.ui.data.ProcessedRepository
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.sdk.model.ProcessData
import com.valdanix.foodsdk.sdk.model.SignupIntoSDKRes
import com.valdanix.foodsdk.sdk.model.SignupResponse
import com.valdanix.foodsdk.reshoot.data.GetProjectBySkuRes
import com.valdanix.foodsdk.sdk.model.SignupBody
import com.valdanix.foodsdk.shoot.data.ShootRepository
import com.valdanix.foodsdk.shoot.data.model.ImageOfSkuResV2
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.shoot.repository.model.project.Project
import com.valdanix.foodsdk.shoot.repository.model.sku.Sku
import com.valdanix.foodsdk.shoot.data.model.CarsBackgroundRes
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootLocalRepository
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DraftViewModel : ViewModel() {

    /**
     * check throws IllegalStateException before the property initializers below run, since this
     * init block comes first in declaration order; appDatabase and the repositories depend on
     * BaseApplication.context.
     */
    init {
        check(BaseApplication.isInitialized()) {
            "SDK not initialized. Call Spyne.init() first."
        }
    }

    private val TAG = "DraftViewModel"

    internal val repository: ShootRepository = ShootRepository()
    private val processedRepository: ProcessedRepository = ProcessedRepository()

    /**
     * The four DAOs of this one database back localRepository, and imageDao is also queried
     * directly by the count helpers at the end of the class.
     */
    internal val appDatabase = AppDatabase.getInstance(context = BaseApplication.context)

    internal val localRepository: FoodShootLocalRepository = FoodShootLocalRepository(
            appDatabase.shootDao(),
            appDatabase.projectDao(),
            appDatabase.skuDao(),
            appDatabase.imageDao()
    )

    private val _getUserAuthRes = MutableLiveData<Resource<SignupResponse>>()

    private val _imagesOfSkuResV2 = MutableLiveData<Resource<ImageOfSkuResV2>>()
    internal val _categoryData = MutableLiveData<Resource<JsonElement>>()
    val onCategoryDataFetched = MutableLiveData<Boolean>()
    private val selectImages = MutableLiveData<Event<String>>()
    val selectBackground = MutableLiveData<Boolean>()
    val backgroundList = MutableLiveData<List<CarsBackgroundRes.Background>>()
    private val numberPlateList = MutableLiveData<Event<String>>()
    val imagesSize = ImagesSize(0, 0, 0)
    val syncImages = MutableLiveData<Event<String>>()
    private var reshootProjectUuid: String? = ""

    internal val _signupIntoSDKRes = MutableLiveData<Resource<SignupIntoSDKRes>>()

    val draftSku = MutableLiveData<Sku?>()
    private val getLocation = MutableLiveData<Event<Location>>()
    val startShoot = MutableLiveData<Boolean>()
    val openUploadActivity = MutableLiveData<Boolean>()
    internal val processData = ProcessData()

    private val _projectBySkuRes = MutableLiveData<Resource<GetProjectBySkuRes>>()

    /**
     * The coroutine starts on the main dispatcher, so Loading is set at once; the fetch and every
     * later update of categoryData happen in getCategoryResponseFromServer.
     */
    fun getCategoryDataV2() = viewModelScope.launch {
        _categoryData.value = Resource.Loading
        withContext(Dispatchers.IO) {
            getCategoryResponseFromServer()
        }
    }

    /**
     * Only Success and Failure are handled. Any other Resource state is ignored, which leaves
     * categoryData at Loading.
     */
    internal suspend fun getCategoryResponseFromServer() {
        val result = repository.getCategoryData()
        when (result) {
            is Resource.Success -> {
                withContext(Dispatchers.Main) {
                }
                // asJsonObject, asJsonArray and asString throw on an unexpected JSON shape, so the
                // lookup is guarded. A failure skips the version but still lets the response be
                // stored and published. Example: {"data":[{"version":"2"}]} saves "2", while
                // {"data":[]} stops at takeIf and saves null.
                try {
                    val json = result.value
                    // Version of the first entry in "data", if any
                    val version = json?.asJsonObject
                        ?.get("data")
                        ?.asJsonArray
                        ?.takeIf { it.size() > 0 }
                        ?.get(0)
                        ?.asJsonObject
                        ?.get("version")
                        ?.asString

                    Utilities.savePrefrence(BaseApplication.context, AppConstants.CATEGORY_AGNOSTIC_API_VERSION, version)
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        e.printStackTrace()
                    }
                }
                // The response is stored before categoryData is set, so by the time observers see
                // Success the save has finished.
                withContext(Dispatchers.IO) {
                    saveCategoryResponse(result)
                }
                withContext(Dispatchers.Main) {
                    _categoryData.value = result
                }
            }
            is Resource.Failure -> withContext(Dispatchers.Main) {
                _categoryData.value = result
            }
            else -> {}
        }
    }

    fun getImagesV2(
        skuId: String?,
        projectUuid: String,
        skuUuid: String,
        skuName: String?,
    ) = viewModelScope.launch {
        _imagesOfSkuResV2.value = Resource.Loading
        // With no server id or no connection, only the stored image and 360 lists for skuUuid are
        // returned, wrapped as Success with fixed placeholder fields. On this path the 360 list is
        // kept in stored order; the two server paths below reverse it.
        if (skuId == null || !isInternetActive(BaseApplication.context)) {
            val imagesOfSkuList = withContext(Dispatchers.IO) {
                getImagesV2Response1(skuUuid)
            }
            val imagesOf3D = withContext(Dispatchers.IO) {
                getImagesV2ThreeSixtyList1(skuUuid)
            }

            _imagesOfSkuResV2.value =
                Resource.Success(
                    ImageOfSkuResV2(
                        threeSixtyData = "",
                        imageList = imagesOfSkuList,
                        threeSixtyList = imagesOf3D,
                        message = "Data Not Found",
                        paid = "false",
                        skuStatus = "Done"
                    )
                )
            return@launch
        }
        // The network fetch is awaited directly in the launching coroutine, not inside an IO block
        // like the local reads.
        val result = processedRepository.getImagesOfSkuV2(skuId)
        when (result) {
            is Resource.Success -> {
                // When skuName is given, every server image is tagged with it before saving, so
                // the stored rows carry the name.
                val imageWithSkuName = skuName
                if (imageWithSkuName != null) {
                    result.value.imageList.forEach {
                        it.skuName = imageWithSkuName
                    }
                }

                // Server data is persisted and then read back by skuUuid, so the published lists
                // come from local storage rather than the raw response.
                withContext(Dispatchers.IO) {
                    saveImagesAndThreeSixty(result, projectUuid, skuUuid)
                }

                val imagesOfSkuList = withContext(Dispatchers.IO) {
                    getImagesV2Response1(skuUuid)
                }
                val imagesOf3D = withContext(Dispatchers.IO) {
                    getImagesV2ThreeSixtyList1(skuUuid)
                }
                try {
                    // Reverses the 360 list in place. An exception here is swallowed, so the lists
                    // are still published.
                    Collections.reverse(imagesOf3D)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                _imagesOfSkuResV2.value =
                    Resource.Success(
                        ImageOfSkuResV2(
                            threeSixtyData = "",
                            imageList = imagesOfSkuList,
                            threeSixtyList = imagesOf3D,
                            message = "Data Not Found",
                            paid = "false",
                            skuStatus = "Done"
                        )
                    )
            }

            is Resource.Failure -> {
                // A 404 is handled like an empty server answer and the stored data is shown
                // instead. Any other error code is passed through as the Failure itself.
                when (result.errorCode) {
                    404 -> {
                        val imagesOfSkuList = withContext(Dispatchers.IO) {
                            getImagesV2Response1(skuUuid)
                        }
                        val imagesOf3D = withContext(Dispatchers.IO) {
                            getImagesV2ThreeSixtyList1(skuUuid)
                        }
                        try {
                            Collections.reverse(imagesOf3D)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        _imagesOfSkuResV2.value =
                            Resource.Success(
                                ImageOfSkuResV2(
                                    threeSixtyData = "",
                                    imageList = imagesOfSkuList,
                                    threeSixtyList = imagesOf3D,
                                    message = "Data Not Found",
                                    paid = "false",
                                    skuStatus = "Done"
                                )
                            )
                    }

                    else -> {
                        _imagesOfSkuResV2.value = result
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Loading is posted first and then replaced by whatever the repository returns, success or
     * failure.
     */
    fun getUserAuth(signupBody: SignupBody) = viewModelScope.launch {
        _getUserAuthRes.value = Resource.Loading
        _getUserAuthRes.value = repository.getUserAuth(signupBody)
    }

    /**
     * These read-only views of the private LiveData let observers watch values without posting
     * them.
     */
    val categoryData: LiveData<Resource<JsonElement>>
        get() = _categoryData

    val getUserAuthRes: LiveData<Resource<SignupResponse>>
        get() = _getUserAuthRes

    val imagesOfSkuResV2: LiveData<Resource<ImageOfSkuResV2>>
        get() = _imagesOfSkuResV2

    /**
     * The DAO query runs on the calling thread, so the caller decides which thread is used.
     */
    fun getSkuUploadedOrQueued(skuId: String): Int {
            return appDatabase.imageDao().getSkuUploadedOrQueued(skuId)
    }

    /**
     * Counts images by distinct overlayId. For example, overlay ids 4, 4 and 7 give 2, and all
     * images with a null overlayId together count as one.
     */
    fun getDistinctOverlaySize(imageList: ArrayList<Image>) : Int{
       return imageList.distinctBy {
            it.overlayId
        }.toList().size
    }

    val projectBySkuRes: LiveData<Resource<GetProjectBySkuRes>>
        get() = _projectBySkuRes
    /**
     * The map is passed to the repository as given. projectBySkuRes moves from Loading to the
     * returned Resource.
     */
    fun getProjectBySku(map: HashMap<String, Any>) = viewModelScope.launch {
        _projectBySkuRes.value = Resource.Loading
        _projectBySkuRes.value = repository.getProjectBySku(map)
    }

    /**
     * If the project has no uuid, a new one is assigned to the passed object itself, and it is
     * kept as reshootProjectUuid before syncing with an empty SKU list. Any exception, including
     * one from the success event, is caught and reported as a failed-sync event carrying the
     * exception text, so callers never see it.
     */
    fun syncProjectSku(projectData: Project, skuData: Sku) {
        try {
            if (projectData.uuid == null)
                projectData.uuid = getUuid()
            reshootProjectUuid = projectData.uuid

            val skuList = ArrayList<Sku>()
            syncProjectSku(skuList, skuData, projectData)

            captureEvent(context = BaseApplication.context, name = Events.DRAFT_SYNC_PROJECT_SKU_SUCCESS,
                params = hashMapOf<String, Any?>().apply {
                    // The holder is read with safe calls, so when it is absent the event is sent
                    // with null ids instead of throwing.
                    put("enterprise_sku_id", SdkHolder.spyne?.foreignSkuId)
                    put("enterprise_user_id", SdkHolder.spyne?.userId)
                    put("screen_name", "login loader")
                })
        } catch (e: Exception) {
            captureEvent(context = BaseApplication.context, name = Events.DRAFT_SYNC_PROJECT_SKU_FAILED,
                params = hashMapOf<String, Any?>().apply {
                    put("enterprise_sku_id", SdkHolder.spyne?.foreignSkuId)
                    put("enterprise_user_id", SdkHolder.spyne?.userId)
                    put("screen_name", "login loader")
                    put("exception", e.objectToString())
                })
        }
    }

    /**
     * The count comes straight from the DAO and may be null. Like getSkuUploadedOrQueued, it runs
     * on the calling thread.
     */
    fun getSkuImageCount(skuId: String): Int? {
        return appDatabase.imageDao().skuImagesCount(skuId)
    }
}
