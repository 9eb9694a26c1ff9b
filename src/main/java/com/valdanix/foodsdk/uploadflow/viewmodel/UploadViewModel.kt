/*
 * Runs the food photo upload flow. It builds a local project with one SKU per entry in
 * selectedImagePathList and stores the project, SKU and image rows through Room DAOs. It sends
 * each image's compressed file to the classification endpoint as a multipart request and writes
 * the parsed status back to the image row. Results move through LiveData: classifyImage posts
 * classificationRes, and handleClassificationResult reads it to choose a subcategory; it then
 * either fetches backgrounds or lets updateSubcatAndBg give the selected image and the SKU their
 * first matching background before the next unclassified image is picked. createSku later builds a
 * ProjectBody from the stored project and its SKUs that are not yet created, and sends it through
 * createProject. Plain fields (project, projectUuid, sku, skuList, backgroundList, subCategoryId)
 * carry state between these calls, so the order in which they are called matters.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.getUuid
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.base.room.AppDatabase
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.sdk.Spyne
import com.valdanix.foodsdk.shoot.data.ShootRepository
import com.valdanix.foodsdk.shoot.data.model.CarsBackgroundRes
import com.valdanix.foodsdk.shoot.data.model.ProcessSkuRes
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.shoot.repository.model.project.CreateProjectAndSkuRes
import com.valdanix.foodsdk.shoot.repository.model.project.Project
import com.valdanix.foodsdk.shoot.repository.model.project.ProjectBody
import com.valdanix.foodsdk.shoot.repository.model.project.ProjectWithSku
import com.valdanix.foodsdk.shoot.repository.model.sku.Sku
import com.valdanix.foodsdk.swiggyshoot.data.FoodProcessRepository
import com.valdanix.foodsdk.uploadflow.data.SelectedUploadItem
import com.valdanix.foodsdk.uploadflow.data.SkuWithImages
import com.valdanix.foodsdk.uploadflow.repo.UploadRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.File

/**
 * Much of the state sits in plain fields as well as LiveData, so results depend on earlier calls:
 * projectUuid must be set, by createProjectIfNotExist or setProjectUuid, before getImageList,
 * updateImageList or the classify calls can use the real project id.
 */
class UploadViewModel : ViewModel() {

    init {
        // Ensure SDK is initialized before ViewModel operations
        if (!BaseApplication.isInitialized()) {
            // Property initializers and init blocks run in declaration order, so this check runs
            // before the repositories and appDatabase below are created. An uninitialized SDK
            // makes construction itself fail.
            throw IllegalStateException("SDK not initialized. Call Spyne.init() first.")
        }
    }

    /**
     * The runtime class's simple name, used as the Log tag in createSku.
     */
    val TAG = this::class.java.simpleName

    internal val repository = ShootRepository()
    internal val processRepository = FoodProcessRepository()

    private val _imageList = MutableLiveData<List<Image>>()
    /**
     * The getter of a property named imageList would compile to getImageList on the JVM and clash
     * with the fun getImageList() below, so the getter is renamed.
     */
    val imageList: LiveData<List<Image>> @JvmName("imageListData") get() = _imageList
    private val _classificationList = MutableLiveData<List<Image>>()
    private val _classificationRes = MutableLiveData<Resource<JsonElement>>()
    internal val _subCategoriesResponse = MutableLiveData<Resource<*>>()
    internal val _projectStatusUpdateResponse = MutableLiveData<Resource<*>>()
    private val _subCategoriesList = MutableLiveData<MutableList<Any>>()
    private val _bgResponse = MutableLiveData<Resource<CarsBackgroundRes>>()
    val bgResponse: LiveData<Resource<CarsBackgroundRes>> get() = _bgResponse
    private val _createProjectRes = MutableLiveData<Resource<CreateProjectAndSkuRes>>()
    /**
     * Cleared by getBackgrounds and read by updateSubcatAndBg. No method in this class adds
     * entries, and handleClassificationResult uses its emptiness to decide whether backgrounds
     * still have to be fetched.
     */
    val backgroundList = ArrayList<CarsBackgroundRes.Background>()
    /**
     * Set by handleClassificationResult and compared with each background's prodSubcatId in
     * updateSubcatAndBg.
     */
    var subCategoryId = ""
    var subCategoryName = ""
    private val _filteredBackgroundList = MutableLiveData<MutableList<CarsBackgroundRes.Background>>()
    private val _selectedImage = MutableLiveData<Image?>()
    val selectedImage: LiveData<Image?> get() = _selectedImage

    /**
     * Singleton database handle that backs uploadRepo and createSku; several methods call
     * getInstance again rather than using this field.
     */
    private val appDatabase = AppDatabase.getInstance(BaseApplication.context)
    private var dataList = ArrayList<Any>()
    internal var project: Project? = null

    internal val uploadRepo = UploadRepo(appDatabase.projectDao(),appDatabase.skuDao(),
        appDatabase.imageDao())

    private val _classifierResponse = MutableLiveData<Resource<ResponseBody>>()

    var tapUuid = ""

    val classificationList: LiveData<List<Image>> get() = _classificationList
    val classificationRes: LiveData<Resource<JsonElement>> get() = _classificationRes
    val createProjectRes: LiveData<Resource<CreateProjectAndSkuRes>> get() = _createProjectRes
    private var setSingleSkuSetting = MutableLiveData<Boolean>(false)
    val showGoodImages = MutableLiveData<Boolean>(true)
    val onBackPressed = MutableLiveData<Boolean>(false)

    /**
     * Copies the list before replacing the entry so that observers receive a new list instance. An
     * out-of-range index, for example 3 on a three-item list, changes nothing and posts nothing.
     */
    fun updateItem(index: Int, item: Image) {
        val currentList = _classificationList.value?.toMutableList() ?: mutableListOf()
        if (index in currentList.indices) {
            currentList[index] = item
            _classificationList.value = currentList
        }
    }
    /**
     * Does nothing while projectUuid is null. Otherwise it loads the project's images on the IO
     * dispatcher and publishes the same list to imageList and classificationList.
     */
    fun getImageList() = viewModelScope.launch {
        projectUuid?.let { uuid ->

            val data = withContext(Dispatchers.IO) {
                val imageDao = AppDatabase.getInstance(BaseApplication.context).imageDao()
                // Sorting newest first makes the first() call below mark the most recent image as
                // selected. A null result from the DAO throws inside withContext, and the
                // coroutine fails.
                imageDao.getImagesByProjectUuid(uuid)!!.sortedByDescending { it.createdAt }
            }

            // On an empty list first() throws NoSuchElementException, the empty catch absorbs it,
            // and neither LiveData nor updateProgress is updated.
            try {
                data.first().isSelected = true
                _imageList.value = data
                _classificationList.value = data
                updateProgress.value = true
            } catch (e: Exception) {

            }
        }
    }

    val onBackPressedClassification = MutableLiveData<Boolean>(false)

    /**
     * Because imageList is sorted newest first, this picks the newest image with no
     * classificationResult. Once every image has a result, selectedImage becomes null.
     */
    fun getImageToClassify() {
        val nextImageToClassify = imageList.value?.firstOrNull {
            it.classificationResult == null
        }

        _selectedImage.value = nextImageToClassify
    }

    /**
     * With no projectUuid it creates a new Project in memory; otherwise it loads the stored one by
     * uuid. Either way, projectUuid then follows project's uuid and the SKU list is rebuilt from
     * selectedImagePathList.
     */
    fun createProjectIfNotExist() = viewModelScope.launch {
        if(projectUuid == null){
            project = Project(
                uuid = getUuid(),
                userId = Utilities.getPreference(BaseApplication.context,
                    AppConstants.USER_ID).toString(),
                projectName = SdkHolder.spyne?.projectName(),
                categoryId = AppConstants.FOOD_AND_BEV_CATEGORY_ID,
                categoryName = "Food",
                imagesCount = selectedImagePathList.size,
                shootType = "upload_flow"
            )
        } else {
            // projectUuid is non-null in this branch, so toString() gives the uuid itself.
            project = uploadRepo.getProject(projectUuid.toString())
        }

        //set metadata
        SdkHolder.spyne?.metaData?.let { map ->
            if (map.containsKey("rid"))
                // A "rid" entry in the SDK metadata becomes the project's entityId, which
                // createSku later sends as rid.
                project?.entityId = map.getValue("rid").toString()
        }

        // If getProject returned null, projectUuid becomes null here and the let block below is
        // skipped.
        projectUuid = project?.uuid



        skuList.clear()
        // One SKU per selected item: with 3 selected items the loop makes 3 SKUs, each with one
        // frame.
        val limit = selectedImagePathList.size

        project?.let {
            for (x in 0 until limit) {
                // The sku field is overwritten on every pass, so it ends up holding the last SKU
                // created. updateSubcatAndBg, onSkuCreated and processImage all use that one.
                sku = Sku(
                    uuid = getUuid(),
                    projectUuid = it.uuid,
                    skuName = SdkHolder.spyne?.skuName(),
                    categoryId = it.categoryId,
                    categoryName = it.categoryName,
                    initialFrames = 1,
                    totalFrames = 1,
                    shootType = "upload_flow",
                    createdAt = System.currentTimeMillis()
                )
                skuList.add(sku!!)

            }

            val params = HashMap<String, Any?>()
            params["projectUuid"] =  projectUuid
            params["skulist"] = skuList.objectToString()
            // The event records the project uuid and the serialized SKU list before any image is
            // queued.
            captureEvent(
                BaseApplication.context,
                Events.PROJECT_CREATED_LOCALLY,
                params
            )

            // The QueueImagesToClassify instance is invoked as a function on the IO dispatcher,
            // and this launched job finishes only after that call returns.
            withContext(Dispatchers.IO) { QueueImagesToClassify(this@UploadViewModel, it)() }
        }
    }

    /**
     * Compresses the file at path on the IO dispatcher and calls compressReuploadImageTask(path)
     * afterwards. The returned Job lets queueImagesToClassify wait for both steps.
     */
    fun compressReuploadImage(path: String) = viewModelScope.launch {

        withContext(Dispatchers.IO) {
            try {
                val imageDao = AppDatabase.getInstance(BaseApplication.context).imageDao()
                val copy = CompressImage(BaseApplication.context!!, path)
                val compressImage = copy.compressImage()

                // The DAO is given the compressed path together with the original path. A null
                // result from compressImage leaves the row untouched.
                compressImage?.let { compressedPath ->
                    imageDao.setCompressedPath(compressedPath, path)
                }

            } catch (exp: Exception) {
                // Failures are only printed, so a failed compression does not stop the follow-up
                // task below.
                exp.printStackTrace()
            }

            compressReuploadImageTask(path)
        }
    }

    /**
     * Compresses and classifies each stored image of the project in turn. Images with a null
     * imagePath are skipped.
     */
    private fun queueImagesToClassify(project: Project) = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            val images = uploadRepo.getImagesByProjectId(project.uuid!!)

            for (image in images) {
                image.imagePath?.let { path ->
                    compressReuploadImage(path).join()
                    // Compression is joined, but classification is only launched, so
                    // classification requests can overlap with the next image's compression.
                    classifyReuploadImage(path, image)
                }
            }
        }
    }

    /**
     * Sends the file at classificationPath to the classifier and writes the outcome onto image,
     * then stores the row with updateFailedReupload. A missing token or a missing file sends
     * nothing, but the row is still written back unchanged.
     */
    fun classifyReuploadImage(classificationPath: String, image: Image?) = viewModelScope.launch {
        _classifierResponse.value = Resource.Loading
        val category: String = AppConstants.FOOD_AND_BEV_CATEGORY_ID
        // The API key is used only when an SDK instance is present in SdkHolder.
        val token: String? = SdkHolder.spyne?.let { Spyne.apiKey }

        // Without a projectUuid the request is sent with AppConstants.APP_NAME as its shoot id.
        var projectId = AppConstants.APP_NAME
        projectUuid?.let {
            projectId = it
        }

        if (token != null) {
            val path: String = classificationPath

            if (File(path).exists()) {
                val compressedFile = File(path)

                val requestFile =
                    RequestBody.create(("image/jpeg").toMediaTypeOrNull(), compressedFile)
                // The file goes in the "input_image" part, with SKU id, shoot id, category and API
                // token as plain form fields.
                val body = MultipartBody.Part.createFormData("input_image", compressedFile.name,
                    requestFile)

                val skuId = AppConstants.FOOD_SKU_ID.toRequestBody(MultipartBody.FORM)
                val shootId = projectId.toRequestBody(MultipartBody.FORM)
                val categoryId = category.toRequestBody(MultipartBody.FORM)
                val apiToken = token.toRequestBody(MultipartBody.FORM)

                val repo = ShootRepository()
                try {
                    val res = repo.classifyImage(
                        skuId,
                        shootId,
                        categoryId,
                        apiToken,
                        body
                    )

                    when (res) {
                        is Resource.Success -> {
                            // The reply wraps a JSON string: for
                            // {"body":"{\"data\":{\"classification_status\":\"passed\"}}"} the
                            // inner object is parsed again and "data" is read from it.
                            val bytes = res.value.bytes()
                            val json = String(bytes)
                            val jsonObj = JSONObject(json)
                            val newJsonObj = JSONObject(jsonObj.getString("body"))
                            val data = newJsonObj.getJSONObject("data")

                            val classificationStatus = data.getString("classification_status")
                            image?.apply {
                                this.tapSlotName = data.optString("tap_slot_name")
                                this.classificationStatus = classificationStatus
                                // The whole inner object, with its "data" key, is stored as the
                                // image's classificationResult; handleClassificationResult later
                                // reads "data" from it.
                                classificationResult = JSONObject(newJsonObj.toString()).toString()
                                status = "pending"
                            }
                        }
                        is Resource.Failure -> {
                            image?.apply {
                                this.classificationStatus = "failed"
                                status = "failed"
                            }
                        }
                        else -> {}
                    }
                } catch (exp: Exception) {
                    image?.apply {
                        this.classificationStatus = "failed"
                        status = "failed"
                    }
                }

            }
        }

        // Runs whether or not a request was made, so the row always matches the in-memory image.
        withContext(Dispatchers.IO){
            val database = AppDatabase.getInstance(BaseApplication.context)
            image?.let { database.imageDao().updateFailedReupload(it) }
        }
    }

    /**
     * The re-uploaded image is classified again from its new classifier copy; the list is then
     * reloaded and the re-upload's progress dialog closed.
     */
    fun updateReuploadedImage(classifierOutput: File, image: Image?) = viewModelScope.launch {
        // A null image does nothing. Clearing classificationResult first makes getImageToClassify
        // treat the image as unclassified again.
        image?.let {
            it.classificationPath = classifierOutput.path
            it.classificationResult = null
            // join suspends until that call's work completes, so runReuploadClassify starts after
            // it and never alongside it.
            classifyCompressedReupload(classifierOutput, it).join()
            runReuploadClassify(classifierOutput.path, it)
        }
    }

    /**
     * Reloads imageList only, not classificationList, and keeps the newest-first order used by
     * getImageList.
     */
    fun updateImageList() = viewModelScope.launch {
        projectUuid?.let { uuid ->
            val data = withContext(Dispatchers.IO) {
                val imageDao = AppDatabase.getInstance(BaseApplication.context).imageDao()
                imageDao.getImagesByProjectUuid(uuid)!!.sortedByDescending { it.createdAt }
            }
            _imageList.value = data
            // postValue is used here even though the coroutine is back on the main thread, so
            // observers see true on a later main-thread pass, not right away.
            updateProgress.postValue(true)
        }
    }

    /**
     * Same request as classifyReuploadImage, but the result is stored with updateImage and then
     * posted as classificationRes (the image list is reloaded instead when there is none). Nothing
     * runs when the path is null.
     */
    fun classifyImage(image: Image)  = viewModelScope.launch{
        // runClassifyImage is called before the token and path checks, so it runs even when no
        // request follows.
        runClassifyImage(image)
        _classifierResponse.value = Resource.Loading
        val category: String = AppConstants.FOOD_AND_BEV_CATEGORY_ID
        val token: String? = SdkHolder.spyne?.let { Spyne.apiKey }

        var projectId = AppConstants.APP_NAME
        projectUuid?.let {
            projectId = it
        }

        if (token != null) {
            // With a null classificationPath, only runClassifyImage and the Loading state happen:
            // nothing is stored and no result is posted.
            val path:String? = image.classificationPath

            if (path != null) {
                if (File(path).exists()) {
                    val compressedFile = File(path)

                    val requestFile =
                        RequestBody.create(("image/jpeg").toMediaTypeOrNull(), compressedFile)
                    val body = MultipartBody.Part.createFormData("input_image", compressedFile.name,
                        requestFile)

                    val skuId = AppConstants.FOOD_SKU_ID.toRequestBody(MultipartBody.FORM)
                    val shootId = projectId.toRequestBody(MultipartBody.FORM)
                    val categoryId = category.toRequestBody(MultipartBody.FORM)
                    val apiToken = token.toRequestBody(MultipartBody.FORM)

                    val repo = ShootRepository()
                    try {
                        val res = repo.classifyImage(
                            skuId,
                            shootId,
                            categoryId,
                            apiToken,
                            body
                        )
                        when (res) {
                            is Resource.Success -> {
                                val bytes = res.value.bytes()
                                val json = String(bytes)
                                val jsonObj = JSONObject(json)
                                val newJsonObj = JSONObject(jsonObj.getString("body"))
                                val data = newJsonObj.getJSONObject("data")

                                val classificationStatus = data.getString("classification_status")

                                image.apply {
                                    this.tapSlotName = data.optString("tap_slot_name")
                                    this.classificationStatus = classificationStatus
                                    classificationResult = JSONObject(newJsonObj.toString()).toString()
                                    status = "pending"
                                }

                            }
                            is Resource.Failure -> {
                                image.apply {
                                    this.classificationStatus = "failed"
                                    status = "failed"
                                }
                            }
                            else -> {}
                        }
                    } catch (exp: Exception) {
                        image.apply {
                            this.classificationStatus = "failed"
                            status = "failed"
                        }
                    }
                }
                // Stores the row whenever a path was set, even if the file did not exist and no
                // request was made.
                withContext(Dispatchers.IO) {
                    val database = AppDatabase.getInstance(BaseApplication.context)
                    database.imageDao().updateImage(image)
                }
                updateProgress.value = true
                // The server's answer goes on to handleClassificationResult, which gives the image
                // its background and moves to the next image; without one the list is reloaded.
                if (image.classificationResult != null) _classificationRes.value = Resource.Success(JsonParser.parseString(image.classificationResult))
                else updateImageList()
            }
        }
    }

    /**
     * Returns early when no image in imageList is flagged as selected. The selected image's
     * isSelected flag is cleared even when no background matches subCategoryId, so the flow still
     * moves on.
     */
    fun updateSubcatAndBg() = viewModelScope.launch {

        val selectedImage = imageList.value?.find { it.isSelected } ?: return@launch

        val imageIndex = imageList.value?.indexOf(selectedImage)

        // The first match wins: with backgrounds whose subcategories are A, B and B, and
        // subCategoryId B, the second entry supplies the id, URL and name.
        val filteredBackground = backgroundList.filter {
            it.prodSubcatId == subCategoryId
        }

        var defaultBgId: String? = null
        var bgUrl: String? = null
        var bgName: String? = null

        if(filteredBackground.isNotEmpty()){
            defaultBgId = filteredBackground[0].imageId
            bgUrl = filteredBackground[0].imageUrl
            bgName = filteredBackground[0].bgName
            // sku is the last SKU built in createProjectIfNotExist, so every image's background
            // choice is written to that same SKU.
            sku?.backgroundId = defaultBgId
            sku?.subcategoryId = subCategoryId

            withContext(Dispatchers.IO) {
                val database = AppDatabase.getInstance(BaseApplication.context)
                sku?.let { database.skuDao().updateSingleSku(it) }

                val image = selectedImage

                image.subcategory = subCategoryId

                image.bgUrl = bgUrl
                image.bgName = bgName
                image.bgImageId = defaultBgId
                image.status = "pending"

                database.imageDao().updateSelectedImage(image)
            }


        }

        withContext(Dispatchers.IO) {
            // This runs before isSelected is cleared below, so it stores true for the selected
            // image.
            AppDatabase.getInstance(BaseApplication.context).imageDao().updateIsSelectedForClassification(selectedImage.uuid,selectedImage.isSelected)
        }

        selectedImage.isSelected = false

        // The index is taken from imageList but applied to the classification list; updateItem
        // skips it when it is out of that list's range.
        imageIndex?.let { updateItem(it, selectedImage) }
        updateProgress.value = true

        // Moves selectedImage on to the next image that still lacks a classificationResult.
        getImageToClassify()
    }

    /**
     * Loading is posted first so observers can show progress while the suspending request runs.
     */
    fun createProject(projectBody: ProjectBody) = viewModelScope.launch {

        _createProjectRes.value = Resource.Loading
        _createProjectRes.value = repository.createProject(projectBody)
    }

    val onReuploadClicked = MutableLiveData<Boolean>(false)
    var reuploadUuid: String = ""

    internal var projectUuid: String? = null

    internal var projectBody: ProjectBody? = null
    internal var sku: Sku? = null

    /**
     * Runs entirely on the IO dispatcher. The project with its SKUs comes from projectDao; when
     * there is none, only an event with the pending-project count is sent.
     */
    fun createSku() {
        viewModelScope.launch(Dispatchers.IO) {

            val projectWithSku: ProjectWithSku? = appDatabase.projectDao().getProjectWithSkus()
            if (projectWithSku == null) {
                // The event records how many pending projects the DAO still reports when no
                // project with SKUs is returned.
                val projectRemaining: Int = appDatabase.projectDao().getPendingProjects()
                captureEvent(
                    BaseApplication.context,
                    Events.ALL_PROJECTS_CREATED_BREAKS,
                    hashMapOf<String, Any?>(
                        "project_remaining" to projectRemaining,

                        )
                )
                return@launch
            }

            projectWithSku.project?.let { project ->
                val skuList: ArrayList<ProjectBody.SkuData> = ArrayList()
                // Only SKUs that are not yet marked as created go into the request. The !! fields
                // (initialFrames, categoryId, skuName, totalFrames) throw NullPointerException
                // when they are null.
                projectWithSku.skus?.filter {
                    !it.isCreated
                }?.forEach { skuData ->

                    skuList.add(
                        ProjectBody.SkuData(
                            skuId = skuData.skuId,
                            imagePresent = skuData.imagePresent,
                            frameCount = skuData.initialFrames!!,
                            uuid = skuData.uuid,
                            categoryId = skuData.categoryId!!,
                            subcategoryId = skuData.subcategoryId ?: "prod_foodplate",
                            skuName = skuData.skuName!!,
                            imageFrameCount = skuData.totalFrames!!,
                            videoPresent = skuData.videoPresent,
                            skuMetaData = skuData.skuMetaData,
                            source = skuData.shootType ?: "shoot_flow",
                            rid = Utilities.getPreference(BaseApplication.context, AppConstants.RID)
                        )
                    )
                    Log.d(TAG, "startProjectSync: " + Gson().toJson(skuData))
                }
                // The result is kept in the projectBody field, not a local, so getProjectBody
                // returns it afterwards.
                projectBody = ProjectBody(
                    projectData = ProjectBody.ProjectData(
                        categoryId = project.categoryId!!,
                        dynamicLayout = ProjectBody.ProjectData.DynamicLayout(
                            dynamicLayout = project.dynamicLayout,
                        ),
                        uuid = project.uuid,
                        projectId = project.projectId,
                        locationData = ProjectBody.ProjectData.LocationData(
                            locationAddress = project.locationData
                        ),
                        projectName = project.projectName!!,
                        rid = project.entityId,
                        source = project.shootType ?: "shoot_flow",
                    ),
                    skuData = skuList,
                    clientMetaData = ProjectBody.ClientMetaData(
                        rid = Utilities.getPreference(BaseApplication.context, AppConstants.RID),
                        swiggySource = Utilities.getPreference(
                            BaseApplication.context,
                            AppConstants.SWIGGY_SOURCE
                        ),
                        sessionId = Utilities.getPreference(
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
            // When projectWithSku.project is null, the field keeps any earlier value, and this
            // block acts on that.
            projectBody?.let { projectBody ->
                if (projectBody.skuData.isNotEmpty()) {
                    // The first SKU alone decides: with skuId set and imagePresent and
                    // videoPresent both 1, only the "stopped" event is sent; any other combination
                    // sends "initiated" and creates the project.
                    if (projectBody.skuData[0].skuId != null && projectBody.skuData[0].imagePresent == 1 && projectBody.skuData[0].videoPresent == 1) {
                        this@UploadViewModel.projectBody?.let {
                            captureEvent(
                                BaseApplication.context,
                                "Sdk Create project stopped",
                                hashMapOf<String, Any?>(
                                    "projectdata" to it.projectData.objectToString(),
                                    "skudata" to it.skuData.objectToString(),
                                    "project_id" to it.projectData.projectId,
                                    "sku_id[0]" to it.skuData[0].skuId,

                                    )
                            )
                        }
                    } else {
                        this@UploadViewModel.projectBody?.let {
                            captureEvent(
                                BaseApplication.context,
                                "Sdk Create project initiated",
                                hashMapOf<String, Any?>(
                                    "projectdata" to it.projectData.objectToString(),
                                    "skudata" to it.skuData.objectToString(),
                                    "project_id" to it.projectData.projectId,
                                    "sku_id[0]" to it.skuData[0].skuId,

                                    )
                            )
                        }

                        // createProject starts its own coroutine in viewModelScope, so its
                        // LiveData writes happen there, not on this IO coroutine.
                        createProject(projectBody)
                        Log.d(
                            "EndUploadFlowDialog",
                            "createSku viewmodel: " + this@UploadViewModel.projectBody!!.objectToString()
                        )
                    }
                }
            }
        }
    }


    /**
     * Single SKU Settings
     */
    val updateProgress = MutableLiveData<Boolean>()

    private val startSyncServ = MutableLiveData<Any>()

    private val updateTap = MutableLiveData<Any?>()

    val uploadStatus = MutableLiveData<Boolean?>(true)

    private val updateBackground = MutableLiveData<Any?>()

    val continueEnable = MutableLiveData<Boolean>(false)

    private val submitEnable = MutableLiveData<Boolean>(false)

    val continueWithGoodImagesEnable = MutableLiveData<Boolean>(false)

    /**
     * Upload Flow - Multiple Images -> Single Sku(One product)
     */

    private val selectBgcontinueEnable =
        MutableLiveData<Boolean>().apply { this.postValue(false) }

    private val setSettingForAll = MutableLiveData<Boolean>(false)

    val selectedImagePathList = ArrayList<SelectedUploadItem>()

    /**
     * Only the status "failed" counts here; images that are pending or have a null status are in
     * neither this list nor goodImages.
     */
    val badImages: List<Image>? get() {
        return imageList.value?.filter {
            it.classificationStatus == "failed"
        }
    }

    /**
     * Both "passed" and "warning" count as good. The result is null while imageList has no value.
     */
    val goodImages: List<Image>? get() {
        return imageList.value?.filter {
            it.classificationStatus == "passed" || it.classificationStatus == "warning"
        }
    }

    /**
     * Notifies the SDK listener only when a listener is registered and the current sku has a
     * server skuId.
     */
    fun onSkuCreated() {
        SdkHolder.spyne?.skuListener?.let { skuListener ->
            sku?.skuId?.let { skuId ->
                skuListener.onSkuCreated(skuId)
            }
        }
    }

    fun updateSkuDetails() {
        _setSkuDetails.value = true
    }

    private val _showClassifierResult = MutableLiveData<Boolean>()
    val showClassifierResult: LiveData<Boolean> get() = _showClassifierResult

    fun showClassifierResults() {
        _showClassifierResult.value = true
    }

    /**
     * Must run only after classificationRes holds a Success, as classifyImage posts; any other
     * value makes the cast throw. It works on the image flagged isSelected and does nothing if
     * there is none.
     */
    fun handleClassificationResult() = viewModelScope.launch{
        val image = imageList.value?.find { it.isSelected }

        image?.let {
            val resource = classificationRes.value as Resource.Success<JsonElement>
            if (!resource.value.isJsonNull) {
                val bytes = (classificationRes.value as Resource.Success<JsonElement>).value
                val json = bytes.toString()
                val jsonObject = JSONObject(json)
                val data = jsonObject.getJSONObject("data")

                val classificationStatus = data.getString("classification_status")

                try {
                    // The SDK's subcategoryId is used when present, but a failure to read
                    // sub_category_name also resets it. For example, with SDK id "x" and no
                    // classification_result key, the catch gives "prod_foodplate" and "Plate".
                    subCategoryId = SdkHolder.spyne?.subcategoryId!!

                    val categoryData = data.getJSONObject("classification_result")
                    subCategoryName = categoryData.getString("sub_category_name")
                } catch (e: Exception) {
                    subCategoryId = "prod_foodplate"
                    subCategoryName = "Plate"
                }

                image.apply {
                    this.classificationStatus = classificationStatus
                    // Stores the JsonElement's string form, which holds the same inner object that
                    // classifyImage stored.
                    this.classificationResult = bytes.toString()
                }

                // With backgrounds already loaded, the choice is applied right away; otherwise
                // only the fetch starts, and updateSubcatAndBg is not called from here.
                if (backgroundList.isNotEmpty()) updateSubcatAndBg() else getBackgrounds()
            }
        }
    }

    /**
     * Posts the background response to bgResponse. The analytics event is sent only when an
     * application context is present.
     */
    fun getBackgrounds() = viewModelScope.launch{
        val map = HashMap<String, Any>()
        map["prodCatId"] = "cat_Ujt0kuFxF"

        BaseApplication.context?.let {
            captureEvent(
                it,
                Events.GET_BACKGROUND,
                hashMapOf<String, Any?>("data" to map)
            )
        }
        // Emptied before the request, so a failed fetch leaves the list empty and the next
        // handleClassificationResult fetches again.
        backgroundList.clear()
        _bgResponse.value = repository.getBackgroundGifCars(map)
    }

    fun deleteImagesBySkuUuids(skuUuids: List<String>) {
        uploadRepo.deleteImagesBySkuUuids(skuUuids)
    }

    fun deleteSkuByUuid(uuids: List<String>) {
        uploadRepo.deleteSkuByUuid(uuids)
    }

    val selectMultipleimages = MutableLiveData<Boolean>(false)

    internal val _startClassification = MutableLiveData<Boolean>()
    val startClassification: LiveData<Boolean> get() = _startClassification

    private val _processImageResponse = MutableLiveData<Resource<ProcessSkuRes>?>()
    val processImageResponse: LiveData<Resource<ProcessSkuRes>?> get() = _processImageResponse

    val _setSkuDetails = MutableLiveData<Boolean>()
    val setSkuDetails: LiveData<Boolean> get() = _setSkuDetails

    private val _startSyncService = MutableLiveData<Any>()

    /**
     * The response becomes null when the SKU has no background (DEFAULT_BG_ID) or no projectId.
     * backgroundId must be numeric, or toInt throws NumberFormatException.
     */
    fun processImage() = viewModelScope.launch{
        _processImageResponse.value = Resource.Loading
        _processImageResponse.value = sku?.backgroundId?.takeIf { it != "DEFAULT_BG_ID" }?.let { backgroundId ->
            sku?.projectId?.let { projectId ->
                repository.skuProcessStateWithBackgroundId(
                    Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY).toString(),
                    projectId, backgroundId.toInt())
            }
        }
    }

    /**
     * The public get and set methods below expose the internal project, projectUuid, projectBody
     * and sku fields.
     */
    fun getProject() = project

    /**
     * Rebuilt by createProjectIfNotExist, which clears it and adds one SKU per selected item.
     */
    internal val skuList = ArrayList<Sku>()


    internal val _processSkuRes = MutableLiveData<Resource<*>>()

    internal val _skuWithImages = MutableLiveData<List<SkuWithImages>?>()
    val skuWithImages: LiveData<List<SkuWithImages>?> get() = _skuWithImages

    val skuImagelist = MutableLiveData<List<SkuWithImages>>()

    fun getProjectUuid(): String? = projectUuid

    fun getProjectBody(): ProjectBody? = projectBody

    fun getSku(): Sku? = sku

    fun setProject(project: Project?) {
        this.project = project
    }

    fun setProjectBody(projectBody: ProjectBody?) {
        this.projectBody = projectBody
    }

    fun setProjectUuid(projectUuid: String?) {
        this.projectUuid = projectUuid
    }

    fun setSku(sku: Sku?) {
        this.sku = sku
    }
}
