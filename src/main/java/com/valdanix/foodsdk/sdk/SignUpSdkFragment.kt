/*
 * Runs the SDK's loading screen: it signs the host app's user in when needed, fetches category
 * data, then picks between resuming a draft, reopening processed images and starting a fresh
 * shoot. Requests go through DraftViewModel, and their results come back on LiveData observers
 * tied to the view lifecycle, so each step is started from the observer of the step before it.
 * Login success calls getCategoryData, category success calls onCategoryDataFetched, and that
 * either queries for a draft or sets startShoot. Shared state lives in preferences (user id, auth
 * key, project status, host metadata) and in the SDK instance held by SdkHolder.
 */
package com.valdanix.foodsdk.sdk

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.base.BaseFragment
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.checkIfFragmentAttached
import com.valdanix.foodsdk.databinding.FragmentSignupSdkBinding
import com.valdanix.foodsdk.draft.data.DraftViewModel
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.posthog.captureFailureEvent
import com.valdanix.foodsdk.posthog.captureIdentity
import com.valdanix.foodsdk.processedimages.ui.ProcessedImageActivity
import com.valdanix.foodsdk.sdk.model.SignupBody
import com.valdanix.foodsdk.shoot.repository.model.sku.Sku
import com.valdanix.foodsdk.swiggyshoot.ui.base.FoodShootPortraitActivity
import com.valdanix.foodsdk.swiggyshoot.ui.dialogs.ShootExitDialog
import com.valdanix.foodsdk.uploadflow.dialog.UploadImageSyncDialog
import com.valdanix.foodsdk.utils.getDeviceId
import com.valdanix.foodsdk.utils.handleApiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no request state of its own; every result is read back from DraftViewModel LiveData, so
 * the observers registered in onViewCreated drive the whole flow.
 */
class SignUpSdkFragment : BaseFragment<FragmentSignupSdkBinding, DraftViewModel>(){

    private val TAG = "SignUpSdkFragment"

    override fun getViewModel(): Class<DraftViewModel> {
        return DraftViewModel::class.java
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSignupSdkBinding {
        return FragmentSignupSdkBinding.inflate(inflater, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The gyro meter is switched off only when changeSubcategory() returns false; with no SDK
        // instance the comparison is null == false, which fails, so nothing changes.
        val spyne = SdkHolder.spyne
        if (spyne?.changeSubcategory() == false) {
            SdkHolder.spyne?.updateGyroMeterActive(false)
        }

        // Marks the screen as initialisation in preferences and logs the loader start before any
        // network call, so later analytics events come after it.
        Utilities.savePrefrence(requireContext(), AppConstants.SCREEN_NAME, "Initialisation")
        captureEvent(
            requireContext(),
            Events.LOADER_START,
            hashMapOf()
        )

        //if diff user id then update key
        if (SdkHolder.spyne?.userId == Utilities.getPreference(
                context,
                AppConstants.USER_ID
            )
        ) {
            // When the stored user id matches the current one, login is skipped if an auth key is
            // already saved. For example, a second launch by the same user goes straight to
            // getCategoryData, while an empty or missing key forces a fresh sign-in.
            if (Utilities.getPreference(context, AppConstants.AUTH_KEY).isNullOrEmpty()) {
                getUserAuth()
            }else{
                getCategoryData()
            }

        } else {
            // A different or missing stored user id always goes through sign-in, which then
            // overwrites USER_ID and AUTH_KEY in observeSignup.
            getUserAuth()
        }

        /**
         * observe draft sku: on reshoot open processed images, otherwise start a new shoot
         */
        viewModel.draftSku.observe(viewLifecycleOwner) {
            // Only non-null skus are acted on. A reshoot opens processed images directly. Any
            // other sku resets the status to new and triggers the shoot through startShoot.
            it?.let { sku ->
                if (requireActivity().intent.getBooleanExtra("reshoot",false)){
                    startProcessActivity(sku)
                }else{
                    Utilities.savePrefrence(requireContext(),AppConstants.PROJECT_STATUS,"new")
                    viewModel.startShoot.value = true
                }
            }
        }


        // Observers are registered after the requests are fired; this works because LiveData
        // delivers its latest value once the view lifecycle is active, so a result that arrives
        // early is not lost.
        viewModel.categoryData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    captureEvent(
                        BaseApplication.context,
                        Events.GET_CATEGORY_DATA_SUCCESS,
                        hashMapOf(
                            "user_id" to SdkHolder.spyne?.userId,
                            "api_key" to Spyne.apiKey
                        )
                    )
                    onCategoryDataFetched()
                }

                is Resource.Failure -> {
                    // A 304 failure is logged as cancelled but still counts as having category
                    // data, so the flow goes on to onCategoryDataFetched and returns before the
                    // failure handling below.
                    if (it.errorCode != null && it.errorCode == 304) {
                        captureEvent(
                            BaseApplication.context,
                            Events.GET_CATEGORY_DATA_CANCELLED,
                            hashMapOf(
                                "user_id" to SdkHolder.spyne?.userId,
                                "api_key" to Spyne.apiKey,
                                "errorCode" to it.errorCode,
                                "error" to objectToString(it),
                            )
                        )
                        onCategoryDataFetched()
                        return@observe
                    }

                    // Any other failure is logged with its throwable, message and code, then
                    // handed to handleApiError, whose retry action calls getCategoryData again.
                    captureEvent(
                        BaseApplication.context,
                        Events.GET_CATEGORY_DATA_FAILED,
                        hashMapOf(
                            "user_id" to SdkHolder.spyne?.userId,
                            "api_key" to Spyne.apiKey,
                            "throwable" to it.throwable?.let { it1 -> objectToString(it1) },
                            "error_message" to it.errorMessage,
                            "error_code" to it.errorCode
                        )
                    )
                    handleApiError(this@SignUpSdkFragment, it) {
                        getCategoryData()
                    }
                }
                else -> {}
            }
        }

        // A second route into onCategoryDataFetched, taken only when the view model posts true; a
        // false value is ignored.
        viewModel.onCategoryDataFetched.observe(viewLifecycleOwner) {
            if (it) {
                onCategoryDataFetched()
            }
        }

        // Every emission, whatever its value, calls startShootActivity, so setting startShoot is
        // how each branch below leaves this screen for a new shoot.
        viewModel.startShoot.observe(viewLifecycleOwner) {
            startShootActivity()
        }

        // Registers the observer for the draft lookup that checkDraftExists starts; it must exist
        // before onCategoryDataFetched can run that lookup.
        observeDraftSku()

        // save the host app's metadata into preferences
        checkIfFragmentAttached {
            // The host metadata is copied into preferences only for the keys checked below; absent
            // keys are skipped and a null map writes nothing. Each value is stored as its
            // toString() text.
            val metaData = SdkHolder.spyne?.metaData

            metaData?.let { map ->
                if (map.containsKey("rid"))
                    Utilities.savePrefrence(
                        requireContext(),
                        AppConstants.RID,
                        map.getValue("rid").toString()
                    )
                if (map.containsKey("user_id"))
                    Utilities.savePrefrence(
                        requireContext(),
                        AppConstants.SWIGGY_USER_ID,
                        map.getValue("user_id").toString()
                    )
                if (map.containsKey("item_id"))
                    Utilities.savePrefrence(
                        requireContext(),
                        AppConstants.SWIGGY_ITEM_ID,
                        map.getValue("item_id").toString()
                    )
                if (map.containsKey("session_id"))
                    Utilities.savePrefrence(
                        requireContext(),
                        AppConstants.SWIGGY_SESSION_ID,
                        map.getValue("session_id").toString()
                    )
                if (map.containsKey("source"))
                    Utilities.savePrefrence(
                        requireContext(),
                        AppConstants.SWIGGY_SOURCE,
                        map.getValue("source").toString()
                    )
                if (map.containsKey("rest_name"))
                    Utilities.savePrefrence(
                        requireContext(),
                        AppConstants.RESTAURANT_NAME,
                        map.getValue("rest_name").toString()
                    )
                if (map.containsKey("area_name"))
                    Utilities.savePrefrence(
                        requireContext(),
                        AppConstants.AREA_NAME,
                        map.getValue("area_name").toString()
                    )

            }

        }
    }

    private fun getUserAuth() {
        // One mutable map is shared by signupUser and observeSignup. On success observeSignup adds
        // the response fields to it before sending it as identity properties, and failure retries
        // reuse it unchanged.
        var properties = hashMapOf<String, Any?>(
            "user_id" to SdkHolder.spyne?.userId,
            "api_key" to Spyne.apiKey,
            "screen_name" to "login loader",
            "device_id" to getDeviceId(requireContext())
        )

        // Retries on failure call signupUser rather than this method, so observeSignup attaches
        // only one observer to getUserAuthRes.
        signupUser(properties)
        observeSignup(properties)
    }

    /**
     * Decides the next step once category data is in. Resuming a draft and reshooting both need
     * the server's draft lookup first. Otherwise the project is marked new and the shoot starts at
     * once.
     */
    private fun onCategoryDataFetched() {
        // A draft to resume, or a sku to reshoot, is looked up first; its answer starts the shoot.
        if (SdkHolder.spyne?.resumeDraft() == true || requireActivity().intent.getBooleanExtra("reshoot", false)) {
            checkDraftExists()
            return
        }
        Utilities.savePrefrence(requireContext(), AppConstants.PROJECT_STATUS, "new")
        viewModel.startShoot.value = true
    }

    internal fun signupUser(properties: HashMap<String, Any?>) {
        captureEvent(requireContext(), Events.LOGIN_INTIATED, properties)
        // Builds the auth request from the API key (an empty string when unset), the current user
        // id as text and this device's id; the answer arrives on getUserAuthRes.
        val signupBody = SignupBody(
            Spyne.apiKey ?: "",
            SdkHolder.spyne?.userId.toString(),
            getDeviceId(requireContext())
        )
        viewModel.getUserAuth(signupBody)
    }

    private fun observeSignup(properties: HashMap<String, Any?>) {
        viewModel.getUserAuthRes.observe(viewLifecycleOwner) {
            when (it) {

                is Resource.Failure -> {
                    // The retry action resends the request with the same properties map. The
                    // failure event carries the whole failure object serialized to JSON through
                    // the instrumented Gson call.
                    handleApiError(this@SignUpSdkFragment, it) {
                        signupUser(properties)
                    }
                    captureFailureEvent(
                        requireContext(),
                        Events.LOGIN_FAILED,
                        properties,
                        GsonInstrumentation.toJson(Gson(), it)
                    )

                }

                is Resource.Success -> {
                    // Stores the enterprise id from the auth response before anything else so
                    // later screens can read it from preferences.
                    Utilities.savePrefrence(
                        requireContext(),
                        AppConstants.ENTERPRISE_ID,
                        it.value.data.enterprise_id
                    )

                    // Enriches the shared properties map in place with the server's user, role,
                    // team and enterprise fields so captureIdentity below gets the full profile,
                    // while LOGIN_SUCCEED itself is sent with an empty map.
                    properties.apply {
                        put("user_id(api)", it.value.data.user_id)
                        put("user_id", SdkHolder.spyne?.userId)
                        put("api_key", Spyne.apiKey)
                        put("is_new_system_user", it.value.data.is_new_system_user)
                        put("user_role", it.value.data.user_role)
                        put("team_name", it.value.data.team_name)
                        put("team_id", it.value.data.team_id)
                        put("enterprise_name", it.value.data.enterprise_name)
                    }

                    captureEvent(requireContext(), Events.LOGIN_SUCCEED, hashMapOf())
                    captureIdentity(requireContext(), SdkHolder.spyne?.userId.toString(), properties)

                    // save user id and auth key
                    Utilities.savePrefrence(requireContext(), AppConstants.USER_ID, SdkHolder.spyne?.userId)
                    // Saving USER_ID together with AUTH_KEY is what lets the next launch by the
                    // same user skip sign-in in onViewCreated.
                    Utilities.savePrefrence(
                        requireContext(),
                        AppConstants.AUTH_KEY,
                        it.value.data.base64Token
                    )

                    // Category data is fetched only after the token is stored, since requests made
                    // after login may need the saved auth key.
                    getCategoryData()

                }
                else -> {}
            }
        }
    }

    /**
     * Logs the start event and asks the view model for category data; the outcome is handled by
     * the categoryData observer, which can call back here to retry.
     */
    internal fun getCategoryData() {
        val properties = hashMapOf(
            "user_id" to SdkHolder.spyne?.userId,
            "api_key" to Spyne.apiKey,
            "screen_name" to "login loader"
        )

        captureEvent(requireContext(), Events.GET_CATEGORY_DATA_INIT, properties)

        viewModel.getCategoryDataV2()
    }

    /**
     * Starts the server lookup for a project that matches the host's foreign sku id, sending the
     * auth key saved at login; the answer lands on projectBySkuRes and is handled in
     * observeDraftSku.
     */
    internal fun checkDraftExists() {
        val properties = hashMapOf(
            "enterprise_sku_id" to SdkHolder.spyne?.foreignSkuId,
            "sku_id" to requireActivity().intent.getStringExtra(AppConstants.SKU_ID),
            "enterprise_user_id" to SdkHolder.spyne?.userId,
            "screen_name" to "login loader"
        )

        captureEvent(
            requireContext(),
            Events.CHECK_IF_DRAFT_EXIST_INIT,
            properties
        )

        viewModel.getProjectBySku(
            hashMapOf(
                "foreign_sku_id" to (SdkHolder.spyne?.foreignSkuId ?: null).toString(),
                "auth_key" to Utilities.getPreference(
                    BaseApplication.context,
                    AppConstants.AUTH_KEY
                ).toString()
            )
        )
    }

    private fun observeDraftSku() {
        // Maps the lookup result to a next step. A 404 means no draft exists. Other failures are
        // retried. A success is treated as a draft only while its images are not fully pushed.
        viewModel.projectBySkuRes.observe(viewLifecycleOwner) {
            when (it) {

                is Resource.Failure -> {
                    // A 404 marks the project new. A reshoot cannot continue without an existing
                    // sku, so it shows an exit dialog instead; a normal launch simply starts a new
                    // shoot.
                    if (it.errorCode == 404) {
                        Utilities.savePrefrence(requireContext(), AppConstants.PROJECT_STATUS, "new")
                        var properties = hashMapOf(
                            "enterprise_sku_id" to SdkHolder.spyne?.foreignSkuId,
                            "sku_id" to requireActivity().intent.getStringExtra(AppConstants.SKU_ID),
                            "enterprise_user_id" to SdkHolder.spyne?.userId,
                            "screen_name" to "login loader"
                        )
                        captureEvent(
                            requireContext(),
                            Events.DRAFT_DOES_NOT_EXIST,
                            properties
                        )

                        if (requireActivity().intent.getBooleanExtra("reshoot", false)) {
                            // The dialog message puts the sku id from the launching intent in
                            // front of the fixed text, and the action argument is Exit.
                            val bundleExit = Bundle()
                            bundleExit.putString(
                                "message",
                                "${requireActivity().intent.getStringExtra(AppConstants.SKU_ID)} Sku id is invalid"
                            )
                            bundleExit.putString("action", "Exit")

                            var shootExitDialog = ShootExitDialog()
                            shootExitDialog.arguments = bundleExit

                            captureEvent(requireContext(), Events.LOADER_END, hashMapOf())
                            // The dialog is skipped once the activity's fragment manager is
                            // destroyed, because a fragment transaction cannot be shown on it.
                            if (requireActivity().supportFragmentManager.isDestroyed)
                                return@observe

                            shootExitDialog.show(
                                requireActivity().supportFragmentManager,
                                "ShootExit"
                            )
                        } else {
                            viewModel.startShoot.value = true
                        }

                    } else {
                        var properties = hashMapOf(
                            "enterprise_sku_id" to SdkHolder.spyne?.foreignSkuId,
                            "sku_id" to requireActivity().intent.getStringExtra(AppConstants.SKU_ID),
                            "enterprise_user_id" to SdkHolder.spyne?.userId,
                            "error_message" to it.errorMessage,
                            "error_code" to it.errorCode,
                            "throwable" to it.throwable,
                            "screen_name" to "login loader"
                        )
                        captureEvent(
                            requireContext(),
                            Events.CHECK_IF_DRAFT_EXIST_FAILED,
                            properties
                        )

                        // Failures other than 404 are logged with message, code and throwable,
                        // then retried through handleApiError by calling checkDraftExists again.
                        handleApiError(this@SignUpSdkFragment, it) {
                            checkDraftExists()
                        }

                    }

                }
                is Resource.Success -> {
                    // An image push status of 100 is treated as finished, so that sku is not
                    // resumed. For example, status 40 resumes as a draft, while status 100 falls
                    // to the else branch and starts a new project.
                    if (it.value.data.skuData.imagePushStatus != 100){
                        Utilities.savePrefrence(requireContext(), AppConstants.PROJECT_STATUS, "draft")
                        // The draft's subcategory is pushed into the SDK instance only when the
                        // server returns one, so a null subcategory leaves the current one in
                        // place.
                        it.value.data.skuData.subcategoryId?.let {
                            SdkHolder.spyne?.updateSubcategoryId(it)
                        }
                        var properties = hashMapOf(
                            "response" to GsonInstrumentation.toJson(Gson(), it),
                            "enterprise_sku_id" to SdkHolder.spyne?.foreignSkuId,
                            "sku_id" to requireActivity().intent.getStringExtra(AppConstants.SKU_ID),
                            "enterprise_user_id" to SdkHolder.spyne?.userId,
                            "screen_name" to "login loader"
                        )
                        captureEvent(
                            requireContext(),
                            Events.CHECK_IF_DRAFT_EXIST_SUCCESS,
                            properties
                        )

                        captureEvent(requireContext(), Events.LOADER_END, hashMapOf())

                        // The project and sku data from the response are handed to the view model
                        // to sync; this branch sets neither startShoot nor an activity launch
                        // itself.
                        viewModel.syncProjectSku(
                            it.value.data.projectData,
                            it.value.data.skuData
                        )
                    }else  {
                        var properties = hashMapOf(
                            "enterprise_sku_id" to SdkHolder.spyne?.foreignSkuId,
                            "sku_id" to requireActivity().intent.getStringExtra(AppConstants.SKU_ID),
                            "enterprise_user_id" to SdkHolder.spyne?.userId,
                            "screen_name" to "login loader"
                        )
                        captureEvent(
                            requireContext(),
                            Events.DRAFT_IMAGE_PUSH_STATUS_100,
                            properties
                        )

                        // A fully pushed sku is logged and then treated like a missing draft:
                        // status new and a fresh shoot.
                        Utilities.savePrefrence(requireContext(), AppConstants.PROJECT_STATUS, "new")
                        captureEvent(requireContext(), Events.LOADER_END, hashMapOf())
                        viewModel.startShoot.value = true
                    }



                }
                else -> {}
            }
        }
    }

    /**
     * Fills the intent for reopening a draft from the sku's fields and resume flags, where only
     * exterior resuming is enabled. Then it either launches the intent and finishes the host
     * activity or, if the application is not initialized, reports onShootFailed to the SDK's
     * listener.
     */
    internal fun setIntentDataDraft(
        it: Sku,
        draftIntent: Intent
    ) {
        draftIntent.apply {
            putExtra(AppConstants.FROM_LOCAL_DB, true)
            putExtra(AppConstants.FROM_DRAFTS, true)
            putExtra(AppConstants.PROJECT_ID, it.projectId)
            putExtra(AppConstants.PROJECT_UUIID, it.projectUuid)
            putExtra(AppConstants.CATEGORY_NAME, it.categoryName)
            // The category id extra is a fixed literal here, while startProcessActivity takes it
            // from the sku.
            putExtra(AppConstants.CATEGORY_ID, "cat_d8R14zUNE")
            putExtra(AppConstants.SUB_CAT_ID, it.subcategoryId)
            putExtra(AppConstants.SUB_CAT_NAME, it.subcategoryName)
            putExtra(AppConstants.SKU_NAME, it.skuName)
            putExtra(AppConstants.PROJECT_NAME, it.skuName)

            putExtra(AppConstants.IMAGE_COUNT, it.imagesCount)
            putExtra(AppConstants.SKU_STATUS, it.status)
            putExtra(AppConstants.SKU_CREATED, true)

            putExtra(AppConstants.SKU_ID, it.skuId)
            putExtra(AppConstants.SKU_UUID, it.uuid)
            putExtra(AppConstants.EXTERIOR_ANGLES, it.initialFrames)
            putExtra("is_paid", it.isPaid)
            putExtra(AppConstants.IS_360, it.isThreeSixty)

            putExtra(AppConstants.RESUME_EXTERIOR, true)
            putExtra(AppConstants.RESUME_INTERIOR, false)
            putExtra(AppConstants.RESUME_MISC, false)

        }

        if (!BaseApplication.isInitialized()) {
            // The intent must name an explicit component, since component!! throws for an intent
            // built without a target class.
            SdkHolder.spyne?.skuListener?.onShootFailed(
                "SDK not initialized. Call Spyne.init() first.",
                "SignUpSdkFragment",
                draftIntent.component!!.className
            )

        } else {
            requireContext().startActivity(draftIntent)
            requireActivity().finish()
        }
    }

    private fun startProcessActivity(it: Sku) {
        // Reopens a reshoot sku in ProcessedImageActivity. The image type extra reuses the
        // category name and the 360 flag is always true, whatever the sku says.
        val draftIntent = Intent(requireContext(), ProcessedImageActivity::class.java).apply {
            putExtra(AppConstants.PROJECT_ID, it.projectId)
            putExtra(AppConstants.PROJECT_UUIID, it.projectUuid)
            putExtra(AppConstants.SKU_ID, it.skuId)
            putExtra(AppConstants.SKU_UUID, it.uuid)
            putExtra(AppConstants.SKU_NAME, it.skuName)
            putExtra(AppConstants.CATEGORY_ID, it.categoryId)
            putExtra(AppConstants.CATEGORY_NAME, it.categoryName)
            putExtra(AppConstants.SUB_CAT_ID, it.subcategoryId)
            putExtra(AppConstants.SUB_CAT_NAME, it.subcategoryName)
            putExtra(AppConstants.EXTERIOR_ANGLES, it.initialFrames)
            putExtra("is_paid", it.isPaid)
            putExtra(AppConstants.IMAGE_TYPE, it.categoryName)
            putExtra(AppConstants.IS_360, true)

            putExtra(AppConstants.SHOOT_TYPE, it.shootType)
        }

        if (!BaseApplication.isInitialized()) {
            SdkHolder.spyne?.skuListener?.onShootFailed(
                "SDK not initialized. Call Spyne.init() first.",
                "SignUpSdkFragment",
                draftIntent.component!!.className
            )

        } else {
            // Finishing the host activity right after launch removes this loader from the back
            // stack.
            startActivity(draftIntent)
            requireActivity().finish()
        }

    }

    private fun startShootActivity() {
        // An upload opens the gallery upload flow through the activity's observer instead.
        if (SdkHolder.spyne?.shootType == ShootType.UPLOAD) {
            viewModel.openUploadActivity.value = true
            requireActivity().finish()
            return
        }
        // start shoot activity inital state
        val intent = Intent(requireContext(), FoodShootPortraitActivity::class.java)
        // A new shoot gets only the category id configured on the SDK class and the fixed category
        // name Food; everything else is chosen in the shoot screen.
        intent.putExtra(AppConstants.CATEGORY_ID, Spyne.categoryId)
        intent.putExtra(AppConstants.CATEGORY_NAME, "Food")

        // The same initialization check as the other launch paths: without it the failure goes to
        // the SDK listener with the target class name instead of launching.
        if (!BaseApplication.isInitialized()) {
            SdkHolder.spyne?.skuListener?.onShootFailed(
                "SDK not initialized. Call Spyne.init() first.",
                "SignUpSdkFragment",
                intent.component!!.className
            )

        } else {
            startActivity(intent)
            requireActivity().finish()
        }

    }

    /**
     * Fetches the sku's images, then opens the draft with the matching shoot type.
     */
    internal fun fetchImages(sku: Sku, draftIntent: Intent) {
        // The progress dialog stays up until the observer below receives either a success or a
        // failure. The sku's projectUuid and uuid must be non-null, or the !! operators throw
        // inside the coroutine.
        Utilities.showProgressDialog(requireContext())
        lifecycleScope.launch {
            viewModel.getImagesV2(
                sku.skuId,
                sku.projectUuid!!,
                sku.uuid!!,
                sku.skuName
            )
        }

        // Old observers are removed first because the retry action calls this method again;
        // without this each retry would add one more observer and each result would be handled
        // more than once.
        viewModel.imagesOfSkuResV2.removeObservers(viewLifecycleOwner)
        viewModel.imagesOfSkuResV2.observe(viewLifecycleOwner) {
            when (it) {

                is Resource.Failure -> {
                    Utilities.hideProgressDialog()
                    handleApiError(this, it) {
                       fetchImages(sku,draftIntent)
                    }
                }
                is Resource.Success -> {
                    Utilities.hideProgressDialog()
                    // The local count of uploaded or queued images is read off the main thread,
                    // then the intent is finished and launched back on the main thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val draftImageList = sku.skuId?.let { skuId ->
                            viewModel.getSkuUploadedOrQueued(skuId)
                        }
                        lifecycleScope.launch(Dispatchers.Main){
                            // A count above zero marks the shoot type as DRAFT and zero marks it
                            // QUEUED_DRAFT; with no sku id the count is null and no shoot type
                            // extra is added.
                            if (draftImageList != null) {
                                if(draftImageList > 0 ){
                                    draftIntent.putExtra(AppConstants.SHOOT_TYPE, AppConstants.DRAFT)
                                }else{
                                    draftIntent.putExtra(AppConstants.SHOOT_TYPE, AppConstants.QUEUED_DRAFT)
                                }
                            }
                            setIntentDataDraft(
                                sku,
                                draftIntent
                            )
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Shows the upload sync dialog when the draft sku has no local images.
     */
    private fun resumeDraft(sku: Sku?) {
        // Nothing happens when the sku or its id is null. The image count is read on the IO
        // dispatcher and the dialog is shown from the main dispatcher, because showing a dialog
        // needs the main thread.
        sku?.skuId?.let {
            lifecycleScope.launch(Dispatchers.IO) {
                val skuImageCount = viewModel.getSkuImageCount(it)
                lifecycleScope.launch(Dispatchers.Main) {
                    if (skuImageCount == 0) {
                        val dialog = UploadImageSyncDialog()
                        val bundle = Bundle()
                        // The dialog gets the sku's ids, name and background as string arguments;
                        // any of them may be null.
                        bundle.putString(AppConstants.SKU_ID, sku?.skuId)
                        bundle.putString(AppConstants.PROJECT_UUIID, sku?.projectUuid)
                        bundle.putString(AppConstants.SKU_UUID, sku?.uuid)
                        bundle.putString(AppConstants.SKU_NAME, sku?.skuName)
                        bundle.putString(AppConstants.BACKGROUND_NAME, sku?.backgroundName)
                        bundle.putString(AppConstants.BACKGROUND_ID, sku?.backgroundId)
                        dialog.arguments = bundle
                        dialog.show(
                            requireActivity().supportFragmentManager,
                            "UploadImageSyncDialog"
                        )
                    }
                }
            }
        }
    }
}
