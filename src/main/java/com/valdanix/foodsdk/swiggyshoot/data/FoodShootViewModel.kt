/*
 * Keeps the state of one food photo shoot and drives it from setup through server processing,
 * exposing each step's outcome to the UI through LiveData. getSubcatData reads a config JSON and
 * fills the subcategory, background and guideline lists, then writes the chosen subcategory onto
 * the SKU. createSku builds the project request and posts the result to createProjectRes.
 * insertImage saves or refreshes the captured shot in the local database, and uploadImage rotates
 * and compresses that file before handing it on for upload. The project, sku and image fields are
 * shared by most methods, so insertImage has to run before uploadImage, markDone and
 * stableDiffusionProcessImage, which all read the image it sets.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.posthog.android.PostHog
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.getUuid
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.base.room.AppDatabase
import com.valdanix.foodsdk.camera2.ShootDimensions
import com.valdanix.foodsdk.model.AngleClassifierRes
import com.valdanix.foodsdk.model.NewSubCatResponse
import com.valdanix.foodsdk.shoot.data.ProcessSkuResV2
import com.valdanix.foodsdk.shoot.data.getBackgroundGifCarsCoroutine
import com.valdanix.foodsdk.shoot.data.model.CarsBackgroundRes
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.sdk.ShootType
import com.valdanix.foodsdk.sdk.Spyne
import com.valdanix.foodsdk.shoot.data.FileNameManager
import com.valdanix.foodsdk.shoot.data.ImagesRepoV2
import com.valdanix.foodsdk.shoot.data.SequeneNumberManager
import com.valdanix.foodsdk.shoot.data.model.CameraSettings
import com.valdanix.foodsdk.shoot.data.model.CategoryDetails
import com.valdanix.foodsdk.shoot.data.model.ShootData
import com.valdanix.foodsdk.shoot.data.model.ImageOfSkuResV2
import com.valdanix.foodsdk.shoot.data.model.ImagePreSignedRes
import com.valdanix.foodsdk.shoot.data.model.MessageRes
import com.valdanix.foodsdk.shoot.repository.model.project.CreateProjectAndSkuRes
import okhttp3.ResponseBody
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.shoot.repository.model.project.Project
import com.valdanix.foodsdk.shoot.repository.model.project.ProjectBody
import com.valdanix.foodsdk.shoot.repository.model.sku.Sku
import com.valdanix.foodsdk.swiggyshoot.ApiState
import com.valdanix.foodsdk.swiggyshoot.SnackbarState
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject

class FoodShootViewModel : ViewModel() {

    /**
     * Property initializers run in declaration order, so this check runs before the AppDatabase
     * lookup below, which needs BaseApplication.context; construction stops with
     * IllegalStateException instead of failing inside the database code.
     */
    init {

        if (!BaseApplication.isInitialized()) {
            throw IllegalStateException(
                "SDK not initialized. Call Spyne.init() first."
            )
        }
    }

    /**
     * Set through setAddImage; insertImage stores it as isExtraImage, and getCameraSetting turns
     * gyro and overlay off for it in the enterprise branch.
     */
    private var isAddImage = false
    private var shootType: String? = null
    /**
     * The local row for the current shot: insertImage looks it up or leaves the prior value, and
     * uploadImage, getProcessMarkDoneBody and getStableDiffusionProcessImageBody all read it
     * afterwards.
     */
    var image: Image? = null
    /**
     * Both reshoot flags are copied onto the image row by insertImage, in the insert branch and in
     * the update branch.
     */
    var isReclick = false
    var isReshoot = false
    /**
     * Index of the shot being taken; it feeds FileNameManager and SequeneNumberManager and is
     * logged with every insert event.
     */
    var currentShoot = 0
    var project: Project? = null
    var sku: Sku? = null
    var fromDrafts = false
    /**
     * getSequenceNumber returns this value as it is whenever isReshoot is true, in place of a
     * computed sequence.
     */
    private var reshootSequence = 0
    /**
     * Sent as classificationReasons when classificationFailedDump rebuilds its request for a
     * retry.
     */
    var classificationFailedDump: String? = null

    private val showAngleSelection = MutableLiveData<Any>()

    val gifAngle = MutableLiveData<Int?>()
    var overlayId: Int = 0
    var shootAngle = 0
    /**
     * Taken from the first overlay's frame_angle in getSubcatData and sent as the angle of the
     * stable diffusion request.
     */
    var desiredAngle = 0
    /**
     * Pitch tolerance for the leveler; getSubcatData replaces the default 5 with the subcategory's
     * pitch_var when camera settings are present.
     */
    var gyroDelta = 5
    /**
     * Readable from outside but changed only through incrementRetryCount; reported to the
     * classification-failed listener and put into the dump body.
     */
    var retryCount = 1
        private set
    /**
     * Counts dump-upload attempts for classificationFailedDump; starting at 1 is what limits the
     * retry chain.
     */
    private var apiRetryCount = 1
    var desiredAngleName = ""
    private val TAG = "ShootViewModel"

    /**
     * Network side: every launch-style method below posts Loading and then this repository's
     * Resource result.
     */
    internal val repository = ShootRepository()

    private val appDatabase = AppDatabase.getInstance(BaseApplication.context)

    /**
     * Room-backed store for projects, SKUs and images, built from the four DAOs of the same
     * database instance.
     */
    val localRepository = FoodShootLocalRepository(
        appDatabase.shootDao(),
        appDatabase.projectDao(),
        appDatabase.skuDao(),
        appDatabase.imageDao()
    )

    /**
     * Works on the same image DAO as localRepository; it is the one used to look up and update an
     * existing image row in insertImage.
     */
    private val imageRepositoryV2 = ImagesRepoV2(
        appDatabase.imageDao()
    )

    private var isCameraButtonClickable: Boolean = true

    var getSkuImages: Boolean = false

    private var processSku: Boolean = true

    var classificationData: String = ""
    var classificationStatus: String = ""

    private var shootFlow = true

    val onVolumeKeyPressed = MutableLiveData<Boolean>()


    private var showDialog = true
    val enableCameraButton = MutableLiveData<Boolean>()

    val startTextGuideline = MutableLiveData<Boolean>()

    val hideChangeSubcat = MutableLiveData<Boolean>()

    val showGifGuideline = MutableLiveData<Boolean>()

    private val processSingleImage = MutableLiveData<Any>()

    val showSubCat = MutableLiveData<Boolean>()

    var subcategoriesSelectionShown = false

    var gifDialogShown = false

    val skuNumber = MutableLiveData<Any>()

    private val location_data = MutableLiveData<Any>()

    private val exposureTimerStart = MutableLiveData<Any>()

    private var dafault_sku = MutableLiveData<Any>()

    val begin = MutableLiveData<Any>()

    private val end = MutableLiveData<Any>()

    private val exposure = MutableLiveData<Any>()

    private val show360InteriorDialog = MutableLiveData<Any>()

    val subCatName = MutableLiveData<String?>()

    /**
     * getSequenceNumber reads the size with !!, so this must hold a list before a sequence number
     * is requested.
     */
    val shootList = MutableLiveData<ArrayList<ShootData>?>()

    val sampleShoots = MutableLiveData<ClassifierV2Response.SampleShots?>()

    val textGuidelineList = ArrayList<GuidelineResponse>()

    val gifGuideline = MutableLiveData<Any>()

    /**
     * The internal mutable holders are written from outside this class; the public getters expose
     * them read-only to observers.
     */
    internal val _subCategoriesResponse = MutableLiveData<Resource<NewSubCatResponse>>()
    val subCategoriesResponse: LiveData<Resource<NewSubCatResponse>>
        get() = _subCategoriesResponse

    internal val _updateTotalFramesRes = MutableLiveData<Any>()

    internal val _overlaysResponse = MutableLiveData<Any>()

    private val _updateVideoSkuRes = MutableLiveData<Any>()

    private val _updateFootwearSubcatRes = MutableLiveData<Any>()

    val _angleClassifierRes = MutableLiveData<Resource<AngleClassifierRes>?>()
    val angleClassifierRes: LiveData<Resource<AngleClassifierRes>?>
        get() = _angleClassifierRes

    val _classificationRes = MutableLiveData<Resource<ClassifierV2Response>>()
    val classificationRes: LiveData<Resource<ClassifierV2Response>>
        get() = _classificationRes

    val _getPresignedResponse = MutableLiveData<Resource<ImagePreSignedRes>>()
    val getPresignedResponse: LiveData<Resource<ImagePreSignedRes>>
        get() = _getPresignedResponse

    val _getUploadImageResponse = MutableLiveData<Any>()

    val _getSingleImageProcessingResponse = MutableLiveData<Resource<SingleImageProcessingResponse>>()
    val getSingleImageProcessingResponse: LiveData<Resource<SingleImageProcessingResponse>>
        get() = _getSingleImageProcessingResponse

    val _processMarkDoneResponse = MutableLiveData<Resource<ProcessMarkDoneResponse>>()
    val processMarkDoneResponse: LiveData<Resource<ProcessMarkDoneResponse>>
        get() = _processMarkDoneResponse

    val _stableDiffusionProcessingResponse = MutableLiveData<Resource<StableDiffusionProcessingResponse>>()
    val stableDiffusionProcessingResponse: LiveData<Resource<StableDiffusionProcessingResponse>>
        get() = _stableDiffusionProcessingResponse

    private val _classificationFailedDumpResponse = MutableLiveData<Any>()

    val shootDimensions = MutableLiveData<ShootDimensions>()

    private var draftInputImage: String? = ""
    private var draftImageId: String? = ""

    /**
     * Filled by getSubcatData from the sub_categories array; subCategory is then picked from it by
     * matching prod_sub_cat_id.
     */
    val classificationResultList = arrayListOf<ClassifierV2Response.Result>()

    val subCategory = MutableLiveData<SubcategoryResponse?>()

    val subCategoryList = arrayListOf<SubcategoryResponse>()

    /**
     * Backgrounds shown to the user, rebuilt on each getSubcatData run; its first entry is marked
     * selected when the list is not empty.
     */
    val bgList = ArrayList<BackgroundResponse.Backgrounds>()

    /**
     * Backgrounds of the current subcategory whose shoot or upload flag is 1, in response order;
     * bgList receives a sorted copy of it.
     */
    val filteredBySubcatList = ArrayList<BackgroundResponse.Backgrounds>()

    val categoryDetails = MutableLiveData<CategoryDetails?>()

    val isSubCategoryConfirmed = MutableLiveData<Boolean>()

    val showVin = MutableLiveData<Boolean>()

    val isProjectCreated = MutableLiveData<Any>()

    val isSkuCreated = MutableLiveData<Any>()

    val showLeveler = MutableLiveData<Boolean>()

    val showOverlay = MutableLiveData<Boolean?>()

    val showGrid = MutableLiveData<Boolean>()

    val showGuidelineDiscription = MutableLiveData<Boolean>()


    private val subCategoryId = MutableLiveData<Any>()

    val exterirorAngles = MutableLiveData<Int?>()

    val shootData = MutableLiveData<ShootData>()

    private val showConfirmReshootDialog = MutableLiveData<Any>()

    val moveToProcessingFragment = MutableLiveData<Boolean>()

    val retakeGoodImage = MutableLiveData<Boolean>()

    val continueWithBadImage = MutableLiveData<Boolean>()

    val retakeBadImage = MutableLiveData<Boolean>()

    val showUnrestrictiveFlowUI = MutableLiveData<Boolean>(false)


    val moveToClassificationFailedFragment = MutableLiveData<Boolean>()

    val showProcessedImageScreen = MutableLiveData<Boolean>()

    private val startInteriorShots = MutableLiveData<Boolean?>()

    val onImageConfirmed = MutableLiveData<Boolean?>()

    val onImageConfirmed_2 = MutableLiveData<Boolean>()

    val reshootCompleted = MutableLiveData<Boolean>()

    var allReshootClicked = false

    var allEcomOverlyasClicked = false

    var overlay = ""

    private val startMiscShots = MutableLiveData<Boolean?>()

    val imageTypeInfo = MutableLiveData<Boolean>()

    val hideLeveler = MutableLiveData<Boolean>()

    val updateSelectItem = MutableLiveData<Boolean>()

    val projectId = MutableLiveData<String>()

    val showFoodBackground = MutableLiveData<Any>()

    private var reshotImageName = ""

    val openImagePicker = MutableLiveData<Boolean>()


    /**
     * These API states start as InProgress, except angleClassifierState, which starts as Failed,
     * until a caller sets them.
     */
    val presignedState = MutableLiveData<Any>(ApiState.InProgress)

    val getSubCategories = MutableLiveData<Any>()
    private val selectAngles = MutableLiveData<Any>()

    val createSkuState = MutableLiveData<Any>(ApiState.InProgress)

    val angleClassifierState = MutableLiveData<Any>(ApiState.Failed)

    val uploadImageState = MutableLiveData<Any>(ApiState.InProgress)

    val snackbarDisplayState = MutableLiveData<Any>(SnackbarState.CanDisplay)

    /**
     * The four readiness flags of processing; the setIs… methods replace the whole value so
     * observers always see a new object.
     */
    val processImage = MutableLiveData<ProcessImageConditions>(ProcessImageConditions())

    internal val _reshootOverlaysRes = MutableLiveData<Any>()

    val _createProjectRes = MutableLiveData<Resource<CreateProjectAndSkuRes>>()
    val createProjectRes: LiveData<Resource<CreateProjectAndSkuRes>>
        get() = _createProjectRes

    internal val _projectStatusUpdateResponse = MutableLiveData<Resource<MessageRes>>()

    private val _imagesOfSkuResV2 = MutableLiveData<Resource<ImageOfSkuResV2>>()
    val imagesOfSkuResV2: LiveData<Resource<ImageOfSkuResV2>>
        get() = _imagesOfSkuResV2

    private val tags = HashMap<String, Any>()

    private var displayName = ""
    private var displayThumbanil = ""

    private val notifyItemChanged = MutableLiveData<Any>()

    private val scrollView = MutableLiveData<Any>()

    internal val _processSkuRes = MutableLiveData<Resource<ProcessSkuResV2>>()
    val processSkuRes: LiveData<Resource<ProcessSkuResV2>>
        get() = _processSkuRes

    val _uploadResponse = MutableLiveData<Resource<ResponseBody>>()
    val uploadResponse: LiveData<Resource<ResponseBody>>
        get() = _uploadResponse

    private val _signupIntoSDKRes = MutableLiveData<Any>()

    internal val _carGifRes = MutableLiveData<Resource<CarsBackgroundRes>>()
    val carGifRes: LiveData<Resource<CarsBackgroundRes>>
        get() = _carGifRes

    /**
     * Read through the SKU each time, so it is null until sku is set.
     */
    val totalFrames: Int?
        get() = sku?.totalFrames

    /**
     * Rotated JPEGs from uploadImage are written here, each named by the current time in
     * milliseconds plus .jpg.
     */
    private val outputDirectory = "/storage/emulated/0/DCIM/Spynetemp/"
    /**
     * Stays null unless the config JSON has config.android_sdk.max_upload_size_mb.
     */
    var maxUploadSizeMb: Int? = null


    /**
     * copy keeps the other three flags; when no value is held yet, the defaults (all false) are
     * the base.
     */
    fun setIsSkuCreated(isCreated: Boolean) {
        val conditionData = processImage.value ?: ProcessImageConditions()
        processImage.value = conditionData.copy(isSkuCreated = isCreated)
    }

    fun setIsImageClassified(isClassified: Boolean) {
        val conditionData = processImage.value ?: ProcessImageConditions()
        processImage.value = conditionData.copy(isImageClassified = isClassified)
    }

    fun setIsClassificationPassed(isPasses: Boolean) {
        val conditionData = processImage.value ?: ProcessImageConditions()
        processImage.value = conditionData.copy(isClassificationPassed = isPasses)
    }

    fun setIsImageUploaded(isUploaded: Boolean) {
        val conditionData = processImage.value ?: ProcessImageConditions()
        processImage.value = conditionData.copy(isImageUploaded = isUploaded)
    }

    /**
     * The event logs the same body that is then sent; createSkuState is set to InProgress after
     * the launch is started, and the outcome arrives on createProjectRes.
     */
    fun createSku() {
        val projectBody = getProjectBody()

        captureEvent(
            BaseApplication.context,
            Events.CREATE_PROJECT_INIT,
            hashMapOf(
                "projectdata" to projectBody.projectData.objectToString(),
                "skudata" to projectBody.skuData.objectToString(),
                "foreignSkuId" to (SdkHolder.spyne?.foreignSkuId ?: "prod_foodplate"),
                "projectUuid" to project?.uuid.toString(),
                "skuUuid" to sku?.uuid.toString(),
                "skuName" to sku?.skuName.toString(),
                "projectName" to project?.projectName.toString()
            )
        )
        createProject(projectBody)

        Log.d("ProcessingImageFragment", "Create project called")

        createSkuState.value = ApiState.InProgress
    }

    /**
     * Reads the SKU row by its uuid, unlike setProjectAndSkuData, which uses getSkuById.
     */
    suspend fun getSku(skuUuid: String) = localRepository.getSkuByUuid(skuUuid)

    /**
     * Observers see Loading first and then the repository's Success or Failure in the same
     * LiveData.
     */
    fun createProject(projectBody: ProjectBody) = viewModelScope.launch {
        _createProjectRes.value = Resource.Loading
        _createProjectRes.value = repository.createProject(projectBody)
    }

    /**
     * Nothing happens without a registered skuListener; with one, the callback fires only when
     * skuId is known, while the event is logged either way.
     */
    fun onSkuCreated() {

        SdkHolder.spyne?.skuListener?.let { listener ->

            sku?.skuId?.let { skuId ->
                listener.onSkuCreated(
                    skuId
                )
            }

            captureEvent(
                BaseApplication.context,
                Events.ON_SKU_CREATED_CALLBACK,

                hashMapOf<String, Any?>().apply {
                    put("skuUuid", sku?.uuid)
                    put("skuId", sku?.skuId)
                    put("platform", "mobile")
                    put("event", "click")
                    put("spyne_source", "mobile")
                }
            )
        }
    }

    /**
     * Keeps only entries whose status is "failed" and rebuilds them from title and status alone
     * before turning them into JSON; for example, one failed and one passed result give a JSON
     * array with a single element.
     */
    fun onClassificationFailed(result: List<ClassifierV2Response.Result>) {

        val failedResult = result.filter { it.status == "failed" }

        val invalidResult = failedResult.map {
            ClassifierV2Response.Result(
                it.title,
                it.status
            )
        }

        val json = Gson().toJson(invalidResult)

        // Without a skuListener neither the callback nor the event happens; the count passed is
        // the current retryCount, which this method does not change.
        SdkHolder.spyne?.skuListener?.let { listener ->
            listener.onClassificationFailed(
                retryCount, json
            )

            captureEvent(
                BaseApplication.context,
                Events.ON_CLASSIFICATION_FAILED_CALLBACK,

                hashMapOf<String, Any?>().apply {
                    put("retryCount", retryCount)
                    put("skuUuid", sku?.uuid)
                    put("skuId", sku?.skuId)
                    put("projectId", sku?.projectId)
                    put("jsonString", json)
                    put(
                        "swiggy_source",
                        Utilities.getPreference(BaseApplication.context, AppConstants.SWIGGY_SOURCE))
                    put(
                        "swiggy_rid",
                        Utilities.getPreference(BaseApplication.context, AppConstants.RID))
                    put(
                        "swiggy_userId",
                        Utilities.getPreference(BaseApplication.context, AppConstants.SWIGGY_USER_ID))
                    put(
                        "swiggy_sessionId",
                        Utilities.getPreference(BaseApplication.context, AppConstants.SWIGGY_SESSION_ID))
                    put(
                        "swiggy_itemId",
                        Utilities.getPreference(BaseApplication.context, AppConstants.SWIGGY_ITEM_ID))
                }
            )
        }
    }

    /**
     * The flow type is "shoot_flow" only when the SDK's shootType is SHOOT, and "upload_flow" for
     * every other value.
     */
    fun getProjectBody(): ProjectBody {
        val projectData = ProjectBody.ProjectData(
            categoryId = Spyne.categoryId.toString(),
            clientProjectId = project?.uuid.toString(),
            projectId = project?.projectId,
            projectName = project?.projectName.toString(),
            rid = Utilities.getPreference(BaseApplication.context, AppConstants.RID),
            projectFlowType = if (SdkHolder.spyne?.shootType == ShootType.SHOOT) "shoot_flow" else "upload_flow",
            projectVersion = "app_android_sdk",
            environment = SdkHolder.spyne?.environment,
        )

        // Latitude and longitude are sent as one JSON string, and only when the SDK instance says
        // SKU location should be sent.
        SdkHolder.spyne?.let {
            if (it.sendSkuLocation()) {

                val locationData = JSONObject().apply {
                    put("latitude", Spyne.latitude)
                    put("longitude", Spyne.longitude)
                }.toString()

                projectData.locationData = ProjectBody.ProjectData.LocationData(locationData)

            }
        }

        // The !! reads require sku and its imagePresent, uuid, categoryId and videoPresent to be
        // set; any null throws NullPointerException here.
        val skuData = arrayListOf(
            ProjectBody.SkuData(
                sequenceNo = sku?.skuId,
                assignedTo = sku?.imagePresent!!,
                creator = 1,
                clientSkuId = sku?.uuid!!,
                skuCategoryId = sku?.categoryId!!,
                skuSubCategoryId = SdkHolder.spyne?.subcategoryId,
                skuName = sku?.skuName.toString(),
                skuVersion = "app_android_sdk",
                status = 1,
                stage = sku?.videoPresent!!,
                skuFlowType = if (SdkHolder.spyne?.shootType == ShootType.SHOOT) "shoot_flow" else "upload_flow"
            )
        )

        // The client metadata values all come from stored preferences, so they are whatever was
        // saved before this call.
        return ProjectBody(
            projectData = projectData,
            skuData = skuData,
            clientMeta = ProjectBody.ClientMetaData(
                rid = Utilities.getPreference(BaseApplication.context, AppConstants.RID),
                swiggySource = Utilities.getPreference(
                    BaseApplication.context,
                    AppConstants.SWIGGY_SOURCE
                ),
                swiggySessionId = Utilities.getPreference(
                    BaseApplication.context,
                    AppConstants.SWIGGY_SESSION_ID
                ),
                swiggyUserId = Utilities.getPreference(
                    BaseApplication.context,
                    AppConstants.SWIGGY_USER_ID
                ),
                swiggyItemId = Utilities.getPreference(
                    BaseApplication.context,
                    AppConstants.SWIGGY_ITEM_ID
                ),
                foreignSkuId = SdkHolder.spyne?.foreignSkuId
            )
        )
    }

    /**
     * Returns the stored image for the given id, or null, which insertImage uses to choose between
     * insert and update.
     */
    suspend fun isImageExist(skuUuid: String) =
        imageRepositoryV2.getSingleImage(skuUuid)

    /**
     * Chooses the file name first, then either inserts a new image row or resets the existing one
     * so it goes through upload and processing again.
     */
    suspend fun insertImage(shootData: ShootData) {

        captureEvent(
            BaseApplication.context,
            "Insert Image call",
            hashMapOf<String, Any?>().apply {
                put("sku_uuid", shootData.sku_id)
                put("sku_id", sku?.skuId)
                put("data", Gson().toJson(shootData))
                put("current_shoot", currentShoot)
                put("overlay_id", overlayId)
            }
        )

        // In upload mode the name is built from the SKU alone, e.g. skuName "dal" and uuid "u1"
        // give "DAL_u1_Food_Upload_.jpg".
        val fileName = if (SdkHolder.spyne?.shootType == ShootType.UPLOAD) {
            "${sku?.skuName?.uppercase(Locale.ROOT)}_${sku?.uuid}_Food_Upload_.jpg"
        } else {
            // A shot name without a dot gets the text after the last dot of the captured path.
            // For example "IMG_1" with "/sdcard/IMG_1.jpg" gives "IMG_1.jpg".
            if (shootData.name.contains(".")) shootData.name
            else shootData.name + "." + shootData.capturedImage.substringAfterLast(".")
        }

        // If sku or skuId is null the lookup is skipped and image keeps whatever it held before
        // this call.
        sku?.skuId?.let { skuId ->
            image = isImageExist(skuId)
        }

        // A new row takes its path, sequence, angle, overlay, tags and debug data from shootData,
        // plus the current classification status and result.
        if (image == null) {

            localRepository.insertImage(
                Image(
                    uuid = getUuid(),
                    isExtraImage = isAddImage,
                    projectUuid = project?.uuid,
                    projectId = project?.projectId,
                    skuName = sku?.skuName,
                    skuUuid = sku?.uuid,
                    skuId = sku?.skuId,
                    name = fileName,
                    image_category = shootData.image_category,
                    sequence = shootData.sequence,
                    angle = shootData.angle,
                    overlayId = shootData.overlayId.toString(),
                    isReclick = isReclick,
                    isReshoot = isReshoot,
                    path = shootData.capturedImage,
                    tags = shootData.meta,
                    debugData = shootData.debugData,
                    classificationStatus = classificationStatus,
                    classificationResult = classificationData
                )
            )

            captureEvent(
                BaseApplication.context,
                "Image Inserted",
                hashMapOf<String, Any?>().apply {
                    put("sku_id", shootData.sku_id)
                    put("data", Gson().toJson(shootData))
                    put("current_shoot", currentShoot)
                    put("overlay_id", overlayId)
                }
            )

        } else {
            // The update branch clears isUploaded and isMarkedDone and restores the default
            // presigned URL, so the row is treated as not yet uploaded; name and sequence keep
            // their stored values.
            image?.apply {
                path = shootData.capturedImage
                toProcessAT = System.currentTimeMillis()
                isUploaded = false
                isMarkedDone = false
                isReclick = this@FoodShootViewModel.isReclick
                isReshoot = this@FoodShootViewModel.isReshoot
                preSignedUrl = AppConstants.DEFAULT_PRESIGNED_URL
                classificationStatus = this@FoodShootViewModel.classificationStatus
                classificationResult = this@FoodShootViewModel.classificationData
            }

            imageRepositoryV2.updateImage(image!!)

            captureEvent(
                BaseApplication.context,
                "Image Updated",
                hashMapOf<String, Any?>().apply {
                    put("sku_id", shootData.sku_id)
                    put("data", Gson().toJson(shootData))
                    put("current_shoot", currentShoot)
                    put("overlay_id", overlayId)
                }
            )
        }
    }

    /**
     * Writes nothing when project or sku is missing and only logs an event.
     */
    suspend fun insertSku() {
        if (project != null && sku != null) {
            localRepository.insertSku(sku!!, project!!)
        } else {
            captureEvent(
                BaseApplication.context,
                "Project null in insert sku",
                hashMapOf<String, Any?>()
            )
        }
    }

    /**
     * Copies the stored entity id onto the project before saving; project!! throws when no project
     * is set, and the returned Long comes from the insert.
     */
    suspend fun insertProject(): Long {
        project?.entityId = Utilities.getPreference(
            BaseApplication.context,
            AppConstants.ENTITY_ID
        )
        return localRepository.insertProject(project!!)
    }

    /** Loading first, then the cached or fetched backgrounds of fetchId (getBackgroundGifCarsCoroutine). */
    fun getBackgroundGifCars(fetchId: String, map: MutableMap<String, Any?>) {
        _carGifRes.value = Resource.Loading
        @Suppress("UNCHECKED_CAST")
        GlobalScope.launch(Dispatchers.IO) { getBackgroundGifCarsCoroutine(fetchId, HashMap(map) as HashMap<String, Any>) }
    }

    /** Stores the chosen background on the SKU's row. */
    suspend fun updateSkuBackground(backgroundName: String?, backgroundId: String) {
        // Does nothing without an SKU; a null name is stored as an empty string and a missing
        // frame count as 0.
        sku?.let { localRepository.updateBackground(backgroundName ?: "", backgroundId, it.totalFrames ?: 0, it.uuid) }
    }

    /**
     * isSelectAble is set on the SKU even when the write is skipped because project or sku is
     * null.
     */
    suspend fun updateSubcategory() {
        sku?.isSelectAble = true
        if (project != null && sku != null) {
            localRepository.updateSubcategory(project!!, sku!!)
        } else {
            captureEvent(
                BaseApplication.context,
                "Project null in updateSubcategory",
                hashMapOf<String, Any?>()
            )
        }
    }

    fun getImagesbySkuId(skuId: String) = imageRepositoryV2.getImagesBySkuId(skuId)

    /**
     * While reshooting the stored reshot name is returned as it is; otherwise the manager's name
     * gets the SKU prefix, e.g. "PIZZA_u1_" plus the manager's result for skuName "pizza" and uuid
     * "u1".
     */
    fun getFileName(interiorSize: Int?, miscSize: Int?): String {
        if (isReshoot) {
            return "$reshotImageName"
        }

        val fileNameManager = FileNameManager()

        // "Misc" is passed to the manager as "Focus Shoot"; any other type goes through as it is,
        // and a null type throws at the !!.
        val imageType = if (categoryDetails.value?.imageType == "Misc")
            "Focus Shoot" else categoryDetails.value?.imageType!!

        val fileName = fileNameManager.getFileName(
            imageType,
            currentShoot,
            shootList.value,
            interiorSize,
            miscSize
        )

        return "${sku?.skuName?.uppercase(Locale.ROOT)}_${sku?.uuid}_$fileName"
    }

    /**
     * While reshooting the fixed reshootSequence is returned; otherwise the manager works it out
     * from the draft flag, image type, current shot and the shot list size.
     */
    fun getSequenceNumber(
        exteriorSize: Int,
        interiorSize: Int,
        miscSize: Int
    ): Int {
        if (isReshoot) {
            return reshootSequence
        }

        val sequenceNumberManager = SequeneNumberManager()

        val imagetype = if (categoryDetails.value?.imageType == "Misc")
            "Focus Shoot" else categoryDetails.value?.imageType!!

        return sequenceNumberManager.getSequenceNumber(
            fromDrafts,
            imagetype,
            currentShoot,
            shootList.value?.size!!,
            exteriorSize,
            interiorSize,
            miscSize
        )
    }

    /**
     * Null counts as not confirmed and gives true; a stored true gives false and a stored false
     * gives true.
     */
    fun getOnImageConfirmed(): Boolean {
        return !(onImageConfirmed.value ?: return true)
    }

    /**
     * Each flag is read from a boolean preference whose key is the category id followed by the
     * setting suffix, with the given default when no value was saved.
     */
    fun getCameraSetting(): CameraSettings {

        // With the first enterprise constant, interior shots, misc shots and added images all turn
        // off gyro and overlay; other shots read all three flags, with overlay off by default.
        var cameraSetting = if (Utilities.getPreference(
                BaseApplication.context,
                AppConstants.ENTERPRISE_ID
            ) == AppConstants.KARVI_ENTERPRISE_ID
        ) {

            if (startInteriorShots.value == true || startMiscShots.value == true || isAddImage)
                CameraSettings().apply {
                    isGryroActive = false
                    isOverlayActive = false
                    isGridActive =
                        Utilities.getBool(
                            BaseApplication.context,
                            "${categoryDetails.value?.categoryId}${AppConstants.SETTING_STATUS_GRID}",
                            true
                        )
                }
            else CameraSettings().apply {
                isGryroActive =
                    Utilities.getBool(
                        BaseApplication.context,
                        "${categoryDetails.value?.categoryId}${AppConstants.SETTING_STATUS_GYRO}",
                        true
                    )
                isOverlayActive =
                    Utilities.getBool(
                        BaseApplication.context,
                        "${categoryDetails.value?.categoryId}${AppConstants.SETTING_STATUS_OVERLAY}",
                        false
                    )
                isGridActive =
                    Utilities.getBool(
                        BaseApplication.context,
                        "${categoryDetails.value?.categoryId}${AppConstants.SETTING_STATUS_GRID}",
                        true
                    )
            }

        } else {

            // For other enterprises interior shots turn the gyro off and use the saved overlay
            // flag only for the second enterprise constant; misc shots turn gyro and overlay off;
            // all remaining shots default every flag to true.
            if (startInteriorShots.value == true) {
                CameraSettings().apply {
                    isGridActive =
                        Utilities.getBool(
                            BaseApplication.context,
                            "${categoryDetails.value?.categoryId}${AppConstants.SETTING_STATUS_GRID}",
                            true
                        )
                    isGryroActive = false
                    isOverlayActive =
                        if (Utilities.getPreference(
                                BaseApplication.context,
                                AppConstants.ENTERPRISE_ID
                            ) == AppConstants.ZOOMCAR_ENTERPRISE_ID
                        ) Utilities.getBool(
                            BaseApplication.context,
                            "${categoryDetails.value?.categoryId}${AppConstants.SETTING_STATUS_OVERLAY}",
                            true
                        ) else false
                }
            } else {
                if (startMiscShots.value == true)
                    CameraSettings().apply {
                        isGryroActive = false
                        isOverlayActive = false
                        isGridActive =
                            Utilities.getBool(
                                BaseApplication.context,
                                "${categoryDetails.value?.categoryId}${AppConstants.SETTING_STATUS_GRID}",
                                true
                            )
                    }
                else CameraSettings().apply {
                    isGryroActive =
                        Utilities.getBool(
                            BaseApplication.context,
                            "${categoryDetails.value?.categoryId}${AppConstants.SETTING_STATUS_GYRO}",
                            true
                        )
                    isOverlayActive =
                        Utilities.getBool(
                            BaseApplication.context,
                            "${categoryDetails.value?.categoryId}${AppConstants.SETTING_STATUS_OVERLAY}",
                            true
                        )
                    isGridActive =
                        Utilities.getBool(
                            BaseApplication.context,
                            "${categoryDetails.value?.categoryId}${AppConstants.SETTING_STATUS_GRID}",
                            true
                        )
                }
            }
        }

        return cameraSetting
    }

    /**
     * Loads both rows from the local store and replaces project and sku, which most other methods
     * read.
     */
    suspend fun setProjectAndSkuData(
        projectUuid: String,
        skuUuid: String
    ) {
        project = getProject(projectUuid)
        sku = localRepository.getSkuById(skuUuid)
    }

    suspend fun getProject(projectUuid: String) = localRepository.getProject(projectUuid)

    /**
     * Both classify methods post to the same classificationRes, so one observer receives shoot
     * results and upload results alike.
     */
    fun classifyImage(
        filePart: MultipartBody.Part,
        prod_cat_id: RequestBody,
        prod_subcat_id: RequestBody,
        shootType: RequestBody
    ) = viewModelScope.launch {
        _classificationRes.value = Resource.Loading
        _classificationRes.value = repository.angleClassifierV2(
            filePart,
            prod_cat_id,
            prod_subcat_id,
            shootType
        )
    }

    fun classifyImageUpload(
        filePart: MultipartBody.Part,
        prod_cat_id: RequestBody,
        shootType: RequestBody
    ) = viewModelScope.launch {
        _classificationRes.value = Resource.Loading
        _classificationRes.value = repository.angleClassifierV2Upload(
            filePart,
            prod_cat_id,
            shootType
        )
    }

    /**
     * Leveler visibility follows the SDK's gyro-meter setting; with no SDK instance the value
     * becomes null.
     */
    fun handleGyro() {
        showLeveler.value = SdkHolder.spyne?.isGyroMeterActive()
    }

    /**
     * Fetches the config text on the IO dispatcher, then parses config, analytics, subcategories,
     * backgrounds and guidelines on the main thread. Each section has its own try, so one
     * malformed section is logged and the rest still run; the outer catch covers the fetch and the
     * top-level JSON parse.
     */
    fun getSubcatData() = viewModelScope.launch {

        // The guideline flag is cleared first and set again only after the guidelines section
        // parses, so observers don't show an old list.
        startTextGuideline.postValue(false)

        try {
            val data: String? = withContext(Dispatchers.IO) {
                getSubcatDataResponse()
            }

            // A null response leaves json null, and every section below is then skipped.
            val json = data?.let { JSONObject(it) }

            /** config data */

            try {
                if (json != null) {
                    if (json.has("config")) {
                        val config = json.getJSONObject("config")

                        if (config.has("android_sdk")) {
                            val androidSdk = config.getJSONObject("android_sdk")

                            if (androidSdk.has("max_upload_size_mb")) {
                                maxUploadSizeMb = androidSdk.getInt("max_upload_size_mb")
                            }
                        }
                    }

                    /** posthog config data */

                    try {

                        // Key, host and active flag are saved first and then read back from
                        // preferences, so values stored by an earlier run still count when this
                        // response omits them.
                        if (json.has("posthog_config")) {

                            val posthogData = json.getJSONObject("posthog_config")

                            if (posthogData.has("posthog_api_key")) {
                                Utilities.savePrefrence(
                                    BaseApplication.context,
                                    AppConstants.POSTHOG_API_KEY,
                                    posthogData.getString("posthog_api_key")
                                )
                            }

                            if (posthogData.has("posthog_host")) {
                                Utilities.savePrefrence(
                                    BaseApplication.context,
                                    AppConstants.POSTHOG_HOST,
                                    posthogData.getString("posthog_host")
                                )
                            }

                            if (posthogData.has("active")) {
                                Utilities.saveInt(
                                    BaseApplication.context,
                                    AppConstants.POSTHOG_STATE.toString(),
                                    posthogData.getInt("active")
                                )
                            }

                            val mPosthogApiKey = Utilities.getPreference(
                                BaseApplication.context,
                                AppConstants.POSTHOG_API_KEY
                            )

                            val mPosthogHost = Utilities.getPreference(
                                BaseApplication.context,
                                AppConstants.POSTHOG_HOST
                            )

                            // The analytics client is built once: only when none exists yet, key
                            // and host are non-empty and the stored state is 1; it then becomes
                            // the library's singleton and the init flag is saved.
                            if (Spyne.postHogClient == null && !mPosthogApiKey.isNullOrEmpty() && !mPosthogHost.isNullOrEmpty() && Utilities.getInt(
                                    BaseApplication.context,
                                    AppConstants.POSTHOG_STATE
                                ) == 1
                            ) {
                                Spyne.postHogClient = PostHog.Builder(
                                    BaseApplication.context,
                                    mPosthogApiKey,
                                    mPosthogHost
                                ).build()
                                PostHog.setSingletonInstance(Spyne.postHogClient)
                                Utilities.saveInt(BaseApplication.context, AppConstants.POSTHOG_INIT, 1)
                            }

                        }

                    } catch (e: Exception) {

                        captureEvent(
                            BaseApplication.context,
                            "category agnostic posthog config data exception",
                            hashMapOf<String, Any?>().apply {
                                put("skuId", image?.skuId)
                                put("message", e.message)
                                put("Exception", e.objectToString())
                            }
                        )

                    }
                }

                /** subcat data */

                if (json != null && json.has("sub_categories")) {

                    val gson = Gson()

                    val subCatArray = json.getJSONArray("sub_categories")

                    val lst: Array<SubcategoryResponse> = gson.fromJson(
                        subCatArray.toString(),
                        Array<SubcategoryResponse>::class.java
                    )

                    subCategoryList.addAll(lst.toList())

                    // The subcategory whose id matches the SDK's subcategoryId is chosen; with no
                    // match, subCategory and subCatName become null.
                    subCategory.value =
                        subCategoryList.firstOrNull { it.prod_sub_cat_id == SdkHolder.spyne?.subcategoryId }

                    subCatName.value = subCategory.value?.sub_cat_name

                    // The first overlay sets the desired angle, its name and the GIF angle before
                    // the GIF guideline is shown.
                    subCategory.value?.overlays?.let {

                        desiredAngle = it[0].frame_angle
                        gifAngle.value = it[0].frame_angle
                        desiredAngleName = it[0].display_name

                        showGifGuideline.postValue(true)
                    }

                    showGuidelineDiscription.postValue(true)

                    // Runs after subCategory is set, because updateSku copies its name and id onto
                    // the SKU and recomputes the overlay flag.
                    updateSku()

                    captureEvent(
                        BaseApplication.context,
                        "Category agnostic subcategory and angle data",
                        hashMapOf<String, Any?>().apply {
                            put("subcatlist", subCategoryList.objectToString())
                            put("subcategory", subCategory.value?.objectToString())
                            put(
                                "gyroDelta",
                                subCategory.value?.cameraSettings?.objectToString()
                            )
                            put(
                                "overlays",
                                subCategory.value?.overlays?.objectToString()
                            )
                            put("foreign sku id", SdkHolder.spyne?.foreignSkuId)
                        }
                    )

                    // With no camera settings the earlier gyroDelta stays.
                    subCategory.value?.cameraSettings?.let {
                        gyroDelta = it.pitch_var
                    }

                    gifGuideline.value = subCategory.value?.tutorial_videos
                }

            } catch (e: Exception) {

                captureEvent(
                    BaseApplication.context,
                    "category agnostic subCategories data exception",
                    hashMapOf<String, Any?>().apply {
                        put("skuId", image?.skuId)
                        put("message", e.message)
                        put("Exception", e.objectToString())
                    }
                )

            }

            /** background data */

            try {
                if (json != null && json.has("backgrounds")) {
                    val gson = Gson()

                    val bgArray = json.getJSONArray("backgrounds")

                    val lst: Array<BackgroundResponse.Backgrounds> = gson.fromJson(
                        bgArray.toString(),
                        Array<BackgroundResponse.Backgrounds>::class.java
                    )

                    val list = lst.toList()

                    Log.d("BackgroundListSd", "list: ${list.objectToString()}")
                    bgList.clear()
                    filteredBySubcatList.clear()

                    // Shoot mode keeps backgrounds of the current subcategory with shootActive 1;
                    // any other mode keeps those with uploadActive 1.
                    if (SdkHolder.spyne?.shootType == ShootType.SHOOT) {
                        for (bgItem in list) {
                            if (bgItem.prodSubCatId == SdkHolder.spyne?.subcategoryId && bgItem.shootActive == 1) {
                                filteredBySubcatList.add(bgItem)
                            }
                        }
                        // sortedWith returns a new list, so filteredBySubcatList keeps response
                        // order and only bgList gets the sorted copy.
                        filteredBySubcatList.sortedWith(
                            Comparator { a, b ->
                                when {
                                    a.shootActive < b.shootActive -> -1
                                    a.shootActive > b.shootActive -> 1
                                    else -> 0
                                }
                            }
                        ).also {
                            bgList.addAll(it)
                        }
                    } else {
                        for (bgItem in list) {
                            if (bgItem.prodSubCatId == SdkHolder.spyne?.subcategoryId && bgItem.uploadActive == 1)
                                filteredBySubcatList.add(
                                    bgItem
                                )
                        }
                        filteredBySubcatList.sortedWith(
                            Comparator { a, b ->
                                when {
                                    a.uploadActive < b.uploadActive -> -1
                                    a.uploadActive > b.uploadActive -> 1
                                    else -> 0
                                }
                            }
                        ).also {
                            bgList.addAll(it)
                        }
                    }
                    Log.d("BackgroundListSd", "list2: ${bgList.objectToString()}")

                    if (bgList.size > 0) {
                        bgList[0].isSelected = true
                    }

                    captureEvent(
                        BaseApplication.context,
                        "Category agnostic background data",
                        hashMapOf<String, Any?>().apply {
                            put("background", bgList.objectToString())
                            put("foreign sku id", SdkHolder.spyne?.foreignSkuId)
                        }
                    )
                }

            } catch (e: Exception) {

                captureEvent(
                    BaseApplication.context,
                    "category agnostic backgrounds data exception",
                    hashMapOf<String, Any?>().apply {
                        put("skuId", image?.skuId)
                        put("message", e.message)
                        put("Exception", e.objectToString())
                    }
                )

            }

            /** text guideline */

            try {
                if (json != null && json.has("guidelines")) {
                    val gson = Gson()

                    val tgArray = json.getJSONArray("guidelines")

                    val lst: Array<GuidelineResponse> = gson.fromJson(
                        tgArray.toString(),
                        Array<GuidelineResponse>::class.java
                    )

                    val list = lst.toList()

                    // The guideline list is replaced, not appended to, on each run.
                    textGuidelineList.clear()
                    textGuidelineList.addAll(list)

                    startTextGuideline.postValue(true)

                    captureEvent(
                        BaseApplication.context,
                        "Category agnostic guidelines data",
                        hashMapOf<String, Any?>().apply {
                            put("guidelines", list.objectToString())
                            put("foreign sku id", SdkHolder.spyne?.foreignSkuId)
                        }
                    )
                }

            } catch (e: Exception) {

                captureEvent(
                    BaseApplication.context,
                    "category agnostic guidelines data exception",
                    hashMapOf<String, Any?>().apply {
                        put("skuId", image?.skuId)
                        put("message", e.message)
                        put("Exception", e.objectToString())
                    }
                )

            }

        } catch (e: Exception) {

            captureEvent(
                BaseApplication.context,
                "category agnostic data exception",
                hashMapOf<String, Any?>().apply {
                    put("skuId", image?.skuId)
                    put("message", e.message)
                    put("Exception", e.objectToString())
                }
            )
        }
    }

    /**
     * The SKU is updated in memory on the main thread before the database write starts on the IO
     * dispatcher, so the write sees the new subcategory data.
     */
    private fun updateSku() {
        setSubcategoryData()
        handleGyro()
        showOverlay.value = getCameraSetting().isOverlayActive
        viewModelScope.launch(Dispatchers.IO) {
            updateSubcategory()
        }
    }

    /**
     * Initial and total frames both come from exterirorAngles; when that holds no value both
     * become null.
     */
    private fun setSubcategoryData() {
        sku?.apply {
            subcategoryName = subCategory.value?.sub_cat_name
            subcategoryId = subCategory.value?.prod_sub_cat_id
            initialFrames = exterirorAngles.value
            totalFrames = exterirorAngles.value
        }
    }

    fun getImage(projectId: String?, skuId: String?) =
        localRepository.getSingleImage(
            projectId,
            skuId
        )

    /**
     * Loading first, then the repository's presigned-URL result for this image and upload type.
     */
    fun getPresigned(
        image: Image,
        uploadType: String
    ) = viewModelScope.launch {
        _getPresignedResponse.value = Resource.Loading
        _getPresignedResponse.value = repository.getPreSignedUrl(
            uploadType,
            image
        )
    }

    /**
     * preScale with -1 mirrors along an axis; for example horizontal true and vertical false turns
     * the image left to right. The last createBitmap argument turns filtering on.
     */
    fun flip(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap? {
        val matrix = Matrix()
        matrix.preScale(if (horizontal) -1f else 1f, if (vertical) -1f else 1f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Rotation is about the origin; createBitmap sizes the new bitmap to fit the rotated bounds,
     * so 90 or 270 degrees swap width and height.
     */
    fun rotate(bitmap: Bitmap, degrees: Float): Bitmap? {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * The path must not be null, since !! throws before EXIF is read; orientations not listed
     * below return the bitmap unchanged.
     */
    fun modifyOrientation(bitmap: Bitmap, imageAbsolutePath: String?): Bitmap? {
        val exif = ExifInterface(imageAbsolutePath!!)
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        return when (orientation) {
            // images without orientation data are turned like ROTATE_90
            ExifInterface.ORIENTATION_NORMAL, ExifInterface.ORIENTATION_UNDEFINED,
            ExifInterface.ORIENTATION_ROTATE_90 -> rotate(bitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotate(bitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotate(bitmap, 270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> flip(bitmap, true, false)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> flip(bitmap, false, true)
            else -> bitmap
        }
    }

    /**
     * Without a current image this returns silently. In shoot mode the photo is rotated by its
     * EXIF orientation and saved as a new JPEG, then compressed and passed to
     * uploadCompressedImage on the main dispatcher.
     */
    suspend fun uploadImage() {

        val image = image ?: return

        if (SdkHolder.spyne?.shootType == ShootType.SHOOT) {
            // A file that can't be decoded gives a null bitmap, so nothing is rotated and
            // image.path stays the original file.
            val bitmap: Bitmap? = BitmapFactory.decodeFile(image.path)
            val rotatedBitmap = bitmap?.let { modifyOrientation(it, image.path) }

            try {
                val parentFile = File(outputDirectory)

                parentFile.mkdirs()

                val resourceFile = File(
                    outputDirectory + System.currentTimeMillis() + ".jpg"
                )

                resourceFile.createNewFile()

                val out = BufferedOutputStream(FileOutputStream(resourceFile))

                out.use {
                    // The path is switched to the new file only when rotation produced a bitmap;
                    // an empty file may still have been created.
                    if (rotatedBitmap != null) {
                        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)

                        image.path = resourceFile.path
                    }
                }

            } catch (e: Exception) {

                captureEvent(
                    BaseApplication.context,
                    Events.IMAGE_ROTATION_EXCEPTION,
                    hashMapOf<String, Any?>().apply {
                        put("image", image.objectToString())
                        put("skuId", image.skuId)
                        put("Exception", e.objectToString())
                    }
                )

            }
        }

        // In upload mode, or when rotation failed, this is the original captured file.
        val resourceFile = File(image.path)

        var compressedImageFile: File? = null

        try {
            compressedImageFile =
                Compressor.compress(
                    BaseApplication.context,
                    resourceFile
                ) { default() }
        } catch (e: Exception) {

            val errorMsg: String = e.localizedMessage ?: ""

            // When the source file is missing the image is marked uploaded in both ways; the error
            // text is compared as plain text.
            if (errorMsg.contains("The source file doesn't exist.")) {
                markStatusUploaded(image.uuid)

                markUploaded(image.uuid)
            }

            captureEvent(
                BaseApplication.context,
                Events.IMAGE_COMPRESSED_EXCEPTION,
                hashMapOf<String, Any?>().apply {
                    put("sku_id", image.skuId)
                    put("requestFile", resourceFile)
                    put("compressedFile", compressedImageFile)
                    put("Exception", e.objectToString())
                    put("image", image)
                }
            )
        }

        captureEvent(
            BaseApplication.context,
            Events.IMAGE_UPLOAD_INIT,
            hashMapOf<String, Any?>().apply {
                put("skuId", image.skuId)
                put("data", Gson().toJson(image))
            }
        )

        Log.d("ProcessingImageFragment", "Upload image called")

        // compressedImageFile stays null when compression threw, and that null is still passed on.
        viewModelScope.launch(Dispatchers.Main) {
            uploadCompressedImage(compressedImageFile, image)
        }
    }

    /**
     * A null entityId is sent as an empty string; the other arguments go to the repository as they
     * are.
     */
    fun processImage(
        backgroundId: String,
        source: String,
        imageName: String,
        angle: Int,
        prodCategoryId: String,
        prodSubcatId: String,
        imageCategory: String,
        skuId: String,
        projectId: String,
        imageUrl: String,
        removeBgUrl: String,
        entityId: String?,
        shootAngle: Int
    ) = viewModelScope.launch {
        _getSingleImageProcessingResponse.value = Resource.Loading
        _getSingleImageProcessingResponse.value =
            repository.processSingleImage(
                backgroundId,
                source,
                imageName,
                angle,
                prodCategoryId,
                prodSubcatId,
                imageCategory,
                skuId,
                projectId,
                imageUrl,
                removeBgUrl,
                entityId ?: "",
                shootAngle
            )
    }

    /**
     * These helpers pass straight to localRepository; getUploadedImage does not return the row it
     * reads.
     */
    fun addPresignedUrl(image: Image) {
        localRepository.addPreSignedUrl(image)
    }

    fun markStatusUploaded(uuid: String) {
        localRepository.markStatusUploaded(uuid)
    }

    fun markUploaded(uuid: String) {
        localRepository.markUploaded(uuid)
    }

    fun getUploadedImage(uuid: String) {
        localRepository.getImage(uuid)
    }

    fun getImagesForDeletion() = localRepository.getImagesForDeletion()

    /**
     * The body is built before the event, and processMarkDone sends this first one.
     */
    fun markDone() {
        val processMarkDoneBody = getProcessMarkDoneBody()

        captureEvent(
            BaseApplication.context,
            Events.MARK_DONE_INIT,
            hashMapOf<String, Any?>().apply {
                put("skuId", sku?.skuId)
                put("projectId", sku?.projectId)
                put("data", getProcessMarkDoneBody().objectToString())
            }
        )

        processMarkDone(processMarkDoneBody)
    }

    /**
     * No request is sent when no body can be built, that is when there is no image or presigned
     * URL.
     */
    fun stableDiffusionProcessImage(backgroundId: String) {
        getStableDiffusionProcessImageBody(backgroundId)?.let { stableDiffusionProcessImageBody ->
            stableDiffusionProcessCall(stableDiffusionProcessImageBody)
        }
    }

    /**
     * Needs image.imageId, sku.skuId and sku.projectId; a null in any of them throws at !!. The
     * list always holds this one image id.
     */
    fun getProcessMarkDoneBody(): ProcessMarkDoneBody {
        val imageList = ArrayList<String>()
        imageList.add(image?.imageId!!)
        return ProcessMarkDoneBody(
            sku?.skuId!!,
            sku?.projectId!!,
            imageList
        )
    }

    /**
     * replaceAfterLast drops everything after the last ".jpg", e.g. "a.jpg?sig=1" becomes "a.jpg";
     * a URL without ".jpg" stays as it is.
     */
    fun getStableDiffusionProcessImageBody(backgroundId: String): StableDiffusionProcessImageBody? {
        var modifiedInputImageUrl =
            image?.preSignedUrl?.replaceAfterLast(
                ".jpg", ""
            )

        // The subcategory falls back to "prod_foodothers", and entityId carries the stored RID.
        return if (image != null && modifiedInputImageUrl != null) {
            StableDiffusionProcessImageBody(
                prompt_id = backgroundId,
                source = "app_android_sdk",
                image_name = image!!.name,
                angle = desiredAngle,
                prod_cat_id = AppConstants.FOOD_AND_BEV_CATEGORY_ID,
                prod_sub_cat_id = SdkHolder.spyne?.subcategoryId ?: "prod_foodothers",
                image_category = "Food",
                sku_id = sku?.skuId.toString(),
                project_id = project?.projectId.toString(),
                image_url = modifiedInputImageUrl,
                remove_bg_url = image?.removeBgUrl ?: "",
                entityId = Utilities.getPreference(
                    BaseApplication.context,
                    AppConstants.RID
                ),
                shootAngle = shootAngle
            )
        } else {
            null
        }
    }

    /**
     * Both private callers post Loading and then the result to their LiveData on the view model's
     * scope.
     */
    private fun processMarkDone(processMarkDoneBody: ProcessMarkDoneBody) = viewModelScope.launch {
        _processMarkDoneResponse.value = Resource.Loading
        _processMarkDoneResponse.value =
            repository.processMarkDone(processMarkDoneBody)
    }

    private fun stableDiffusionProcessCall(stableDiffusionProcessImageBody: StableDiffusionProcessImageBody) =
        viewModelScope.launch {
            _stableDiffusionProcessingResponse.value = Resource.Loading
            _stableDiffusionProcessingResponse.value =
                repository.stableDiffusionprocessImage(stableDiffusionProcessImageBody)
        }

    /**
     * Success and failure are both logged; other Resource states are ignored. On failure the
     * request is rebuilt from the current image and SKU and sent again through a recursive call.
     */
    suspend fun classificationFailedDump(classificationFailedDumpBody: ClassificationFailedDumpBody) {
        when (val dumpResponse = repository.classificationFailedDump(classificationFailedDumpBody)) {
            is Resource.Success -> {
                captureEvent(
                    BaseApplication.context,
                    Events.CLASSIFICATION_FAILED_API_DUMP_SUCCESS,
                    hashMapOf<String, Any?>().apply {
                        put("data", dumpResponse.value)
                    }
                )
            }
            is Resource.Failure -> {
                captureEvent(
                    BaseApplication.context,
                    Events.CLASSIFICATION_FAILED_API_DUMP_FAILED,
                    hashMapOf<String, Any?>().apply {
                        put("errorCode", dumpResponse.errorCode)
                        put("errorMessage", dumpResponse.errorMessage)
                        put("throwable", dumpResponse.throwable)
                        put("error", dumpResponse.objectToString())
                    }
                )
                // retried up to five times in total
                if (++apiRetryCount <= 5) {
                    // apiRetryCount starts at 1, so the first four failures raise it to 2, 3, 4
                    // and 5 and retry, and the fifth raises it to 6 and stops; without a presigned
                    // URL no retry is sent.
                    image?.preSignedUrl?.let { preSignedUrl ->
                        ClassificationFailedDumpBody(
                            sku?.skuId ?: "",
                            sku?.projectId ?: "",
                            image_url = preSignedUrl,
                            classificationStatus = "failed",
                            classificationReasons = classificationFailedDump,
                            retryCount = retryCount
                        )
                    }?.let { classificationFailedDump(it) }
                }
            }
            else -> Unit
        }
    }

    /**
     * Only skuId goes into the request; observers see Loading and then the result on
     * imagesOfSkuResV2.
     */
    fun getImagesV2(
        skuId: String,
        projectUuid: String,
        skuUuid: String,
        skuName: String?
    ) =
        viewModelScope.launch {
            _imagesOfSkuResV2.value = Resource.Loading
            _imagesOfSkuResV2.value =
                repository.getImagesOfSkuV2(skuId)
        }

    /**
     * The only place retryCount changes; the next classification-failed callback and dump body
     * carry the new value.
     */
    fun incrementRetryCount() {
        retryCount++
    }

    /**
     * All four flags start false; the setIs… methods above change one flag at a time through copy.
     */
    data class ProcessImageConditions(
        val isSkuCreated: Boolean = false,
        val isImageClassified: Boolean = false,
        val isImageUploaded: Boolean = false,
        val isClassificationPassed: Boolean = false
    )

    /**
     * isAddImage decides isExtraImage in insertImage and the camera settings of the enterprise
     * branch.
     */
    fun setAddImage(addImage: Boolean) {
        isAddImage = addImage
    }

    fun setCameraButtonClickable(cameraButtonClickable: Boolean) {
        isCameraButtonClickable = cameraButtonClickable
    }

    fun setProcessSku(processSku: Boolean) {
        this.processSku = processSku
    }

    fun setShootType(shootType: String?) {
        this.shootType = shootType
    }

    fun setShowDialog(showDialog: Boolean) {
        this.showDialog = showDialog
    }
}
