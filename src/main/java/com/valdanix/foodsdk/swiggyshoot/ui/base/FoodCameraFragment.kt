/*
 * Runs a camera screen for food shoots: it binds a CameraX preview and a maximum-quality still
 * capture, can hold back the shutter on an orientation check, saves each photo to shared storage
 * and records it as ShootData in the view model. onViewCreated wires the LiveData observers and
 * click handlers and starts the camera after a short delay. A tap then passes through
 * onCaptureClick, takePhoto, the save callback and addShootItem, and a content URI is first turned
 * into a path by PickiT. Accelerometer and magnetometer readings, registered in onResume and
 * released in onPause, give the pitch and roll that drive the level indicator and are stored with
 * each shot. The enableCameraButton flag is shared by these paths: it is cleared before a capture
 * or while a guide animation plays, and set again after a level warning or when the guide is
 * dismissed.
 */
package com.valdanix.foodsdk.swiggyshoot.ui.base

import android.content.ContentValues
import android.content.Context
import android.content.pm.ActivityInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.Toast
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.viewpager2.widget.ViewPager2
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.BaseFragment
import com.valdanix.foodsdk.camera2.ShootDimensions
import com.valdanix.foodsdk.checkIfFragmentAttached
import com.valdanix.foodsdk.databinding.FragmentShootBinding
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.posthog.captureFailureEvent
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.setLocale
import com.valdanix.foodsdk.shoot.data.model.ShootData
import com.valdanix.foodsdk.shoot.utils.log
import com.valdanix.foodsdk.shoot.utils.shoot
import com.valdanix.foodsdk.swiggyshoot.adapter.TextGuidelineAdapter
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel
import com.valdanix.foodsdk.swiggyshoot.ui.dialogs.ChangeSubcatDialogFragment
import org.json.JSONObject
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.roundToInt

/**
 * Besides being the screen, the fragment acts as the PickiT callback target for resolving
 * saved-image URIs and as the sensor listener for orientation readings.
 */
class FoodCameraFragment : BaseFragment<FragmentShootBinding, FoodShootViewModel>(), PickiTCallbacks,
    SensorEventListener {

    private val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
    /**
     * Passed to both ImageCapture builders in startCamera. Nothing here changes it, so every
     * capture uses this initial mode.
     */
    private var flashMode = ImageCapture.FLASH_MODE_OFF
    /**
     * Created in onViewCreated and shut down in onDestroyView, so its lifetime follows the
     * fragment's view.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Read only by takePhoto, which mirrors the saved image horizontally when this equals the
     * front camera. startCamera always binds the back camera.
     */
    private var lensFacing: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    private var mAccelerometer: Sensor? = null
    private var isSensorAvaliable = false
    private lateinit var mSensorManager: SensorManager

    /**
     * Assigned only on the pre-Q save path in takePhoto. onImageSaved falls back to it when
     * CameraX returns no saved URI.
     */
    lateinit var file: File

    /**
     * Built in onViewCreated with this fragment as the callback. It is used when a saved URI
     * cannot be turned into a File directly, and it reports back through PickiTonCompleteListener.
     */
    var pickIt: PickiT? = null
        private set

    /**
     * cameraControl and cameraInfo are set once a camera is bound in startCamera.
     * getPreviewDimensions then hands them to the tap-to-focus view, so that call has to follow a
     * successful bind.
     */
    private var cameraControl: CameraControl? = null
    private var imageCapture: ImageCapture? = null
    private var cameraInfo: CameraInfo? = null

    /**
     * Hold the latest three-axis values of each sensor. onSensorChanged overwrites them in place,
     * and updateOrientationAngles combines both.
     */
    private val accelerometerReading = FloatArray(3)
    private val magnetometerReading = FloatArray(3)

    /**
     * A 3x3 rotation matrix stored row-major in 9 floats, and the azimuth, pitch and roll angles
     * in radians that SensorManager.getOrientation writes out.
     */
    private val rotationMatrix = FloatArray(9)
    private val orientationAngles = FloatArray(3)

    /**
     * Set by takePhoto before each capture and read by addShootItem. Both happen for the same
     * shot, because the save callback runs before the next capture can change it.
     */
    private var filename = ""

    private var gravity = FloatArray(3)

    private val TAG = "Camera Fragment"

    /**
     * Orientation angles in degrees, recomputed on every sensor event. takePhoto reads pitch to
     * derive the shot angle, and addShootItem stores roll and pitch with each image.
     */
    private var pitch = 0.0
    private var azimuth = 0.0
    private var roll = 0.0

    /**
     * Wall-clock times in milliseconds, taken when a capture starts and when its file is saved.
     * The log lines use them to report save latency.
     */
    var begin: Long = 0
        private set
    var mid: Long = 0
    /**
     * Used only to delay the first camera start in onViewCreated.
     */
    private var handler: Handler? = null


    /**
     * Raw animation resources played by showGifGuideline for the desired angles 45, 90 and 0.
     */
    private  val fortyFive= R.raw.forty_five
    private val front = R.raw.front
    private val top = R.raw.top

    /**
     * Used as both the initial delay and the period of the guideline auto-scroll timer, so the
     * first page change comes 4 seconds after the start and another follows every 4 seconds.
     */
    private val AUTO_SCROLL_INTERVAL = 4000L // Time interval in milliseconds

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back button closes the whole hosting activity, not just this fragment.
        binding.ivBackButton.setOnClickListener{
            requireActivity().finish()
        }
        // Whether the level indicator is shown comes from the SDK configuration. The
        // guide-animation observer below acts only when this is true.
        viewModel.showLeveler.value = SdkHolder.spyne?.isGyroMeterActive()

        Utilities.savePrefrence(requireContext(), AppConstants.SCREEN_NAME, "camera screen")

        // Only the enabling case is handled here. Callers grey the button themselves when they
        // clear the flag.
        viewModel.enableCameraButton.observe(viewLifecycleOwner) { enable ->
            if (enable) {
                binding.cameraCaptureButton.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            }

        }

        // Picks the on-screen hint from the desired angle. Angles 90 and 45 share one message
        // naming the angle, 0 asks for a top-down position, and any other value leaves the text
        // unchanged.
        viewModel.showGuidelineDiscription.observe(viewLifecycleOwner) {
            if (it) {
                when (viewModel.desiredAngle) {
                    90 -> {
                        binding.tvGuidelineDescription.text = "Please bring your camera \ndown for a ${viewModel.desiredAngleName}"
                    }
                    45 -> {
                        binding.tvGuidelineDescription.text = "Please bring your camera \ndown for a ${viewModel.desiredAngleName}"
                    }
                    0 -> {
                        binding.tvGuidelineDescription.text = "Please bring your camera \nto the top of the dish "
                    }
                }
            }
        }


        // Shows the animated angle guide at most three times per angle, with a separate stored
        // counter for each of 0, 45 and 90. For example, with GIF_COUNT_45 at 2 the guide still
        // shows; pressing Okay raises it to 3 and it never appears again for 45. While shown, the
        // shutter is greyed and disabled and the trigger flag is reset, so the same value does not
        // replay the guide.
        viewModel.showGifGuideline.observe(viewLifecycleOwner) {
            if (it && viewModel.showLeveler.value == true) {
                if (viewModel.desiredAngle == 0) {
                    if (Utilities.getInt(requireContext(), AppConstants.GIF_COUNT_0, 0) < 3) {
                        binding.cameraCaptureButton.setColorFilter(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.midnight30
                            )
                        )
                        viewModel.enableCameraButton.postValue(false)
                        viewModel.showGifGuideline.postValue(false)
                        showGifGuideline()

                        captureEvent(BaseApplication.context,
                            Events.VIEW_GIF, hashMapOf<String, Any?>().apply {
                                put("auth_key",
                                    Utilities.getPreference(requireContext(),
                                        AppConstants.AUTH_KEY))
                                put("subcategory", SdkHolder.spyne?.subcategoryId)
                                put("event", "impression")
                                put("shoot_type", SdkHolder.spyne?.shootType)
                                put("angle", viewModel.desiredAngle)
                                put("event", "impression")
                                put("screen_name", "camera screen")
                            }
                        )
                    }
                }

                if (viewModel.desiredAngle == 45) {
                    if (Utilities.getInt(requireContext(), AppConstants.GIF_COUNT_45, 0) < 3) {
                        binding.cameraCaptureButton.setColorFilter(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.midnight30
                            )
                        )
                        viewModel.enableCameraButton.postValue(false)
                        viewModel.showGifGuideline.postValue(false)
                        showGifGuideline()
                        captureEvent(BaseApplication.context,
                            Events.VIEW_GIF, hashMapOf<String, Any?>().apply {
                                put("auth_key",
                                    Utilities.getPreference(requireContext(),
                                        AppConstants.AUTH_KEY))
                                put("subcategory", SdkHolder.spyne?.subcategoryId)
                                put("event", "impression")
                                put("shoot_type", SdkHolder.spyne?.shootType)
                                put("angle", viewModel.desiredAngle)
                                put("event", "impression")
                                put("screen_name", "camera screen")
                            }
                        )
                    }

                }

                if (viewModel.desiredAngle == 90) {
                    if (Utilities.getInt(requireContext(), AppConstants.GIF_COUNT_90, 0) < 3) {
                        binding.cameraCaptureButton.setColorFilter(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.midnight30
                            )
                        )
                        viewModel.enableCameraButton.postValue(false)
                        viewModel.showGifGuideline.postValue(false)
                        showGifGuideline()
                        captureEvent(requireContext(),
                            Events.VIEW_GIF, hashMapOf<String, Any?>().apply {
                                put("auth_key",
                                    Utilities.getPreference(requireContext(),
                                        AppConstants.AUTH_KEY))
                                put("subcategory", SdkHolder.spyne?.subcategoryId)
                                put("event", "impression")
                                put("shoot_type", SdkHolder.spyne?.shootType)
                                put("angle", viewModel.desiredAngle)
                                put("event", "impression")
                                put("screen_name", "camera screen")
                            }
                        )
                    }
                }
            }
        }

        // Dismissing the guide raises the counter for the current angle, which is what limits the
        // guide to three showings, re-enables the shutter and hides the overlay.
        binding.btOkay.setOnClickListener {

            captureEvent(BaseApplication.context,
                Events.VIEW_GIF_GOT_CLICK, hashMapOf<String, Any?>().apply {
                    put("auth_key", Utilities.getPreference(requireContext(),
                        AppConstants.AUTH_KEY))
                    put("subcategory", SdkHolder.spyne?.subcategoryId)
                    put("event", "click")
                    put("shoot_type", SdkHolder.spyne?.shootType)
                    put("angle", viewModel.desiredAngle)
                    put("event", "click")
                    put("screen_name", "camera screen")
                }
            )

            when (viewModel.desiredAngle) {
                0 -> {
                    Utilities.saveInt(requireContext(),
                        AppConstants.GIF_COUNT_0,
                        Utilities.getInt(requireContext(),
                            AppConstants.GIF_COUNT_0) + 1
                    )
                }
                45 -> {
                    Utilities.saveInt(requireContext(),
                        AppConstants.GIF_COUNT_45,
                        Utilities.getInt(requireContext(), AppConstants.GIF_COUNT_45) + 1)
                }
                90 -> {
                    Utilities.saveInt(requireContext(),
                        AppConstants.GIF_COUNT_90,
                        Utilities.getInt(requireContext(),
                            AppConstants.GIF_COUNT_90) + 1
                    )
                }
            }

            viewModel.enableCameraButton.postValue(true)
            binding.llGifGuideline.visibility = View.INVISIBLE
        }

        binding.tvSkuName.text = SdkHolder.spyne?.skuName()

        // Applies the stored locale before the rest of the setup runs.
        requireContext().setLocale()
        mSensorManager =
            requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        val activity = getActivity()

        // The camera start is delayed by 300 ms after view creation. The activity captured above
        // is checked first, and any exception from startCamera is swallowed, so a failed start
        // leaves the preview blank without crashing.
        handler = Handler()

        handler?.postDelayed({
            if (activity != null) {
                try {
                    startCamera()
                } catch (e: java.lang.Exception) {
                }
            }
        }, 300)


        cameraExecutor = Executors.newSingleThreadExecutor()
        pickIt = PickiT(requireContext(),
            this,
            requireActivity()
        )


        // A true imageTypeInfo restarts the camera. startCamera unbinds everything before binding
        // again, so a repeated start does not stack use cases.
        viewModel.imageTypeInfo.observe(viewLifecycleOwner, {
            if (it) {
                try {
                    startCamera()
                } catch (e: java.lang.Exception) {

                }
            }
        })


        // The shutter works only when the stored category is food and beverage and the button flag
        // is true. The flag is cleared and the button greyed before capturing, which stops a
        // double tap from firing two captures. Paths that end without a saved shot turn it back
        // on.
        binding.cameraCaptureButton.setOnClickListener {

            if (Utilities.getPreference(requireContext(),
                    AppConstants.CATEGORY_ID) == AppConstants.FOOD_AND_BEV_CATEGORY_ID) {
                if (viewModel.enableCameraButton.value == true) {
                    viewModel.enableCameraButton.value = false
                    binding.cameraCaptureButton.setColorFilter(ContextCompat.getColor(requireContext(), R.color.midnight30))

                    viewModel.getSkuImages = false
                    onCaptureClick()
                }
            }
        }

        // A volume-key press captures only for the listed category names, and only once the SKU id
        // or subcategory id each one needs is present. Any other category ignores the key.
        viewModel.onVolumeKeyPressed.observe(viewLifecycleOwner, {
            when (viewModel.categoryDetails.value?.categoryName) {
                "E-Commerce" -> {
                    if (viewModel.sku?.skuId != null) {
                        onCaptureClick()
                    }
                }
                "Photo Box" -> {
                    if (viewModel.sku?.skuId != null) {
                        onCaptureClick()
                    }
                }
                "Automobiles" -> {
                    if (viewModel.subCategory.value?.prod_sub_cat_id != null) {
                        onCaptureClick()
                    }
                }
                "Footwear" -> {
                    if (viewModel.subCategory.value?.prod_sub_cat_id != null) {
                        onCaptureClick()
                    }
                }
            }
        })

        if (viewModel.categoryDetails.value?.categoryName == "E-Commerce") {
            viewModel.showGrid.value = true
        }

        // Sets up the text guideline pager once the view model signals that its list is ready,
        // then starts auto-scrolling only if the fragment is still attached.
        viewModel.startTextGuideline.observe(viewLifecycleOwner, {
            if (it) {
                val mAdapter = TextGuidelineAdapter(
                    requireContext(),
                    viewModel.textGuidelineList)

                binding.viewPagerGuideline.adapter = mAdapter
                binding.viewPagerGuideline.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                    override fun onPageScrolled(
                        position: Int, positionOffset: Float, positionOffsetPixels: Int,
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)




                        // The counter shows a 1-based position over the list size, for example
                        // "2/3" on the second page. Dots exist only for the first three positions,
                        // so a later page leaves them as they were.
                        binding.tvCount.text = (position+1).toString()+"/"+viewModel.textGuidelineList.size
                        when(position){
                            0->{
                                binding.ivTab1.setBackgroundResource(R.drawable.selected_dot)
                                binding.ivTab2.setBackgroundResource(R.drawable.default_dot)
                                binding.ivTab3.setBackgroundResource(R.drawable.default_dot)
                            }
                            1->{
                                binding.ivTab1.setBackgroundResource(R.drawable.default_dot)
                                binding.ivTab2.setBackgroundResource(R.drawable.selected_dot)
                                binding.ivTab3.setBackgroundResource(R.drawable.default_dot)
                            }
                            2->{
                                binding.ivTab1.setBackgroundResource(R.drawable.default_dot)
                                binding.ivTab2.setBackgroundResource(R.drawable.default_dot)
                                binding.ivTab3.setBackgroundResource(R.drawable.selected_dot)
                            }
                        }
                    }

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        Log.e("Selected_Page",position.toString())
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                    }
                })

                checkIfFragmentAttached {
                    startAutoScroll()
                }
            }
        })



        // The change-subcategory control sits inside the level indicator layout. It is shown only
        // when the SDK configuration allows changing subcategory.
        binding.flLevelIndicator
            .findViewById<LinearLayout>(R.id.llChangeSubCat)!!
            .visibility = if (SdkHolder.spyne?.changeSubcategory() == true){
            View.VISIBLE
        }else{
            View.INVISIBLE
        }

        // The flag is reset before hiding, so the control is hidden once per signal and later
        // signals can hide it again.
        viewModel.hideChangeSubcat.observe(viewLifecycleOwner, {
            if (it){
                viewModel.hideChangeSubcat.postValue(false)
                binding.flLevelIndicator
                    .findViewById<LinearLayout>(R.id.llChangeSubCat)!!
                    .visibility = View.INVISIBLE
            }

        })

        // Opens the subcategory picker. The current subcategory list is passed as a serialized
        // string argument, and the dialog is shown only while the fragment is added, to avoid
        // using a detached activity.
        binding.flLevelIndicator
            .findViewById<LinearLayout>(R.id.llChangeSubCat)!!
            .setOnClickListener {
                captureEvent(BaseApplication.context,
                    Events.CHANGE_SUBCAT, hashMapOf<String, Any?>().apply {
                        put("screen_name", "camera_screen")
                    }
                )
                val changeSubCatDialog = ChangeSubcatDialogFragment()
                val bundle = Bundle()
                bundle.putString("SubCatList", viewModel.subCategoryList.objectToString())
                changeSubCatDialog.arguments = bundle

                if (isAdded) {
                    changeSubCatDialog.show(
                        requireActivity().supportFragmentManager,
                        "ChangeSubcatDialogFragment"
                    )
                }
            }


    }


    /**
     * Checks the level only when the level indicator is visible and the SDK marks the gyro as
     * restrictive. In that case a shot is taken only at the correct angle; otherwise a warning is
     * shown. In every other case the photo is taken straight away.
     */
    private fun onCaptureClick() {

        val flLevelIndicator = binding.flLevelIndicator

        if (flLevelIndicator.visibility == View.VISIBLE && SdkHolder.spyne?.isGyroMeterRestrictive() == true) {
            if (binding.flLevelIndicator.isGyroOnCorrectAngle) {
                takePhoto()
            } else {
                showGyroToast()
            }
        } else {
            takePhoto()
        }
    }

    /**
     * Turns a saved image path into a ShootData record and adds it to the view model's shot list,
     * then asks for the move to the processing screen. The record combines the SKU and project
     * ids, the image type, the auth key, the overlay, a sequence number from the intent's size
     * extras, the desired angle, the file name from takePhoto and a JSON blob of roll and pitch.
     * The non-null assertions throw if the SKU, its project id or the image type is missing.
     */
    private fun addShootItem(capturedImage: String) {

        // Makes sure the list exists before it is searched or appended to below.
        if (viewModel.shootList.value == null) {
            Utilities.hideProgressDialog()
            Utilities.hideProgressDialog()
            viewModel.shootList.value = arrayListOf()
        }

        val sequenceNumber: Int = viewModel.getSequenceNumber(
            requireActivity().intent.getIntExtra(AppConstants.EXTERIOR_SIZE, 0),
            requireActivity().intent.getIntExtra(AppConstants.INTERIOR_SIZE, 0),
            requireActivity().intent.getIntExtra(AppConstants.MISC_SIZE, 0)
        )

        val debugData = JSONObject()
        debugData.apply {
            put("roll", this@FoodCameraFragment.roll)
            put("pitch", this@FoodCameraFragment.pitch)
        }

        val shootData = ShootData(
            capturedImage,
            viewModel.sku?.projectUuid!!,
            viewModel.sku?.uuid!!,
            viewModel.categoryDetails.value?.imageType!!,
            Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY)
                .toString(),
            viewModel.overlayId,
            sequenceNumber,
            viewModel.desiredAngle,
            filename,
            debugData.toString(),
        )

        viewModel.shootData.value = shootData

        // On a re-click, the existing entry for the same overlay is updated in place with the new
        // image, measured angle and file name, so the list keeps one entry per overlay. Otherwise
        // the new record is appended.
        var item = viewModel.shootList.value!!.find { it.overlayId == viewModel.overlayId }
        if (viewModel.isReclick && item != null) {
            item?.capturedImage = capturedImage
            item?.angle = binding.flLevelIndicator.cameraAngle
            item?.name = filename
        } else {
            viewModel.shootList.value!!.add(
                shootData
            )
        }

        // Assigning the list to itself makes the LiveData emit again, so observers see the
        // in-place change that would not notify them otherwise.
        viewModel.shootList.value = viewModel.shootList.value

        captureEvent(requireContext(),
            Events.CAMERA_IMAGE_CAPTURE_SUCCESS, hashMapOf<String, Any?>().apply {
                put("sku_local_id", viewModel.shootData.value?.sku_id)
                put("auth_key",
                    Utilities.getPreference(requireContext(),
                        AppConstants.AUTH_KEY))
                put("subcategory", SdkHolder.spyne?.subcategoryId)
                put("event", "click")
                put("shoot_type", SdkHolder.spyne?.shootType)
                put("angle", viewModel.desiredAngle)
                put("event", "screen_view")
            }
        )

        viewModel.moveToProcessingFragment.postValue(true)

    }

    /**
     * Stops any running timer first, so at most one timer drives the pager. Each tick moves to the
     * next page and wraps with a modulo; with three pages, page index 2 moves to (2 + 1) % 3 = 0.
     * The tick runs on the timer thread and posts the page change to the UI thread, which applies
     * it only while the fragment is added. An empty list starts no timer and is reported as an
     * event.
     */
    private fun startAutoScroll() {
        stopAutoScroll()

        if (viewModel.textGuidelineList.isNotEmpty()) {
            try {
                timer = Timer().apply {
                    scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            val nextItem =
                                (binding.viewPagerGuideline.currentItem + 1) % viewModel.textGuidelineList.size
                            requireActivity().runOnUiThread {
                                if (isAdded) {
                                    binding.viewPagerGuideline.setCurrentItem(nextItem, true)
                                }
                            }
                        }
                    }, AUTO_SCROLL_INTERVAL, AUTO_SCROLL_INTERVAL)
                }
            } catch (e: Exception) {
                captureEvent(BaseApplication.context,
                    Events.AUTO_SCROLL_EXCEPTION, java.util.HashMap<String, Any?>().apply {
                        put("exception", e.objectToString())
                    }
                )
            }

        } else {
            captureEvent(BaseApplication.context,
                "Empty text guideline list", hashMapOf<String, Any?>().apply {
                    put("text_guideline_list", viewModel.textGuidelineList.objectToString())
                }
            )
        }
    }


    /**
     * Created by startAutoScroll and cancelled and cleared by stopAutoScroll, which onPause calls.
     */
    private var timer: Timer? = null

    private fun stopAutoScroll() {
        timer?.cancel()
        timer = null
    }

    companion object

    /**
     * Asks the activity for landscape orientation whenever the fragment becomes visible to the
     * user.
     */
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            getActivity()?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        }
    }

    /**
     * Loads the raw animation for the desired angle (0 top, 45 forty-five, 90 front) and plays it,
     * then shows the guide overlay. For any other angle the overlay is shown without loading a new
     * animation.
     */
    private fun showGifGuideline() {

        when (viewModel.desiredAngle) {
            0 -> {
                binding.lottieGif.setAnimation(top)
                binding.lottieGif.playAnimation()
            }
            45 -> {
                binding.lottieGif.setAnimation(fortyFive)
                binding.lottieGif.playAnimation()

            }
            90 -> {
                binding.lottieGif.setAnimation(front)
                binding.lottieGif.playAnimation()
            }
        }
        binding.llGifGuideline.visibility = View.VISIBLE
    }

    /**
     * Gets the process camera provider asynchronously and does the binding on the main executor
     * when it is ready. A failed provider lookup shows a toast and stops there. Binding failures
     * are logged and reported as an event instead of being thrown.
     */
    private fun startCamera() {

        captureEvent(BaseApplication.context,
            Events.CAMERA_OPEN_INIT, hashMapOf<String, Any?>().apply {
                put("category", viewModel.categoryDetails.value?.categoryName)
            }
        )

        if (requireContext() == null)
            return

        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())


        cameraProviderFuture.addListener({
            // Used to bind the lifecycle of cameras to the lifecycle owner
            val cameraProvider: ProcessCameraProvider = try {
                cameraProviderFuture.get()
            } catch (e: InterruptedException) {
                Toast.makeText(requireContext(),
                    "Error starting camera",
                    Toast.LENGTH_SHORT).show()
                return@addListener
            } catch (e: ExecutionException) {
                Toast.makeText(requireContext(),
                    "Error starting camera",
                    Toast.LENGTH_SHORT).show()
                return@addListener
            }

            var displayMetrics = DisplayMetrics()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (requireContext() != null)
                    requireContext().display?.getRealMetrics(displayMetrics)
            } else {
                if (requireActivity() != null)
                    requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            }

            // Preview
            val preview = Preview.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                .build()


            preview.setSurfaceProvider(
                binding.viewFinder.getSurfaceProvider())

            // Both configurations use maximum quality, 4:3 and the current flash mode. Only images
            // whose type is not "Info" get a fixed target rotation of 90 degrees, which matches
            // the landscape orientation this fragment requests.
            imageCapture = if (viewModel.categoryDetails.value?.imageType == "Info") ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .setFlashMode(flashMode)
                .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                .build()
            else ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .setFlashMode(flashMode)
                .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                .setTargetRotation(Surface.ROTATION_90)
                .build()

            // Grouping preview and capture binds them together, so they share one camera session.
            val useCaseGroup = UseCaseGroup.Builder()
                .addUseCase(preview)
                .addUseCase(imageCapture!!)
                .build()

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            // Clears earlier bindings first, because CameraX refuses to bind the same use cases to
            // the provider twice.
            cameraProvider.unbindAll()

            try {
                // Binding to the view lifecycle releases the camera when the view is destroyed,
                // without an explicit unbind.
                val camera =
                    cameraProvider.bindToLifecycle(viewLifecycleOwner,
                        cameraSelector,
                        useCaseGroup)

                cameraControl = camera.cameraControl
                cameraInfo = camera.cameraInfo

                val currentZoomRatio =
                    cameraInfo?.zoomState?.value?.zoomRatio ?: 0F

                // Starts the preview zoomed in by 30% from the current ratio; for example a ratio
                // of 1.0 becomes 1.3.
                cameraControl?.setZoomRatio(currentZoomRatio * 1.3F)

                // Measures the preview only when no dimensions are stored yet or the stored height
                // is 0. Otherwise the earlier measurement is kept.
                if (viewModel.shootDimensions.value != null) {
                    if (viewModel.shootDimensions.value?.previewHeight == 0) {
                        getPreviewDimensions(binding.viewFinder, 0)
                    }
                } else {
                    getPreviewDimensions(binding.viewFinder, 0)
                }

                captureEvent(BaseApplication.context,
                    Events.CAMERA_OPENED, hashMapOf<String, Any?>().apply {
                        put("category", viewModel.categoryDetails.value?.categoryName)
                    }
                )

            } catch (exc: Exception) {
                Log.e(TAG, "Use case binding failed", exc)
                captureEvent(BaseApplication.context,
                    Events.OVERLAY_CAMERA_FIALED, hashMapOf<String, Any?>().apply {
                        put("error", exc.localizedMessage)
                        put("category", viewModel.categoryDetails.value?.categoryName)
                    }
                )
            }
        },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    /**
     * Shuts down the executor along with the view. The camera binding ends by itself through the
     * view lifecycle owner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        shoot("onDestroyView called(overlay fragment)")
        cameraExecutor.shutdown()
    }

    /**
     * Stores the shot angle as the negated, rounded pitch, so a pitch of -44.6 degrees gives 45.
     * It then saves a capture into a per-project, per-SKU folder under DCIM and passes the saved
     * location to addShootItem, directly or through PickiT. Nothing happens after the analytics
     * event if the capture use case is not bound yet.
     */
    private fun takePhoto() {

        viewModel.shootAngle = -pitch.roundToInt()

        captureEvent(requireContext(),
            Events.ENABLE_CAMERA_CAPTURE_BUTTON_CLICK, hashMapOf<String, Any?>().apply {
                put("sku_id", viewModel.sku?.skuId)
                put("sku_local_id", viewModel.shootData.value?.sku_id)
                put("click_var", viewModel.enableCameraButton.value)
                put("gyro_value", SdkHolder.spyne?.isGyroMeterRestrictive())
                put("auth_key",
                    Utilities.getPreference(requireContext(),
                        AppConstants.AUTH_KEY))
                put("subcategory", SdkHolder.spyne?.subcategoryId)
                put("event", "click")
                put("shoot_type", SdkHolder.spyne?.shootType)
                put("angle", viewModel.desiredAngle)
                put("pitch", pitch)
                put("roll", roll)
                put("screen_name", "camera screen")
            }
        )

        // Kept both locally and in the view model, so the save latency can be measured here and
        // read elsewhere.
        begin = System.currentTimeMillis()
        viewModel.begin.value = begin

        imageCapture?.let { imageCapture ->

            val metadata = ImageCapture.Metadata()
            metadata.isReversedHorizontal =
                lensFacing == CameraSelector.DEFAULT_FRONT_CAMERA

            // Folder of the current project and sku under DCIM/Spyne
            val outputDirectory: String by lazy {
                // On Android Q and later this is a DCIM-relative path for MediaStore. Below Q it
                // is an absolute directory on public external storage, because direct file access
                // is still used there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    "${Environment.DIRECTORY_DCIM}/Spyne/${viewModel.project?.projectName}-${viewModel.sku?.projectUuid}/${viewModel.sku?.skuName}-${viewModel.sku?.uuid}/"
                } else {
                    "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)}/Spyne/${viewModel.project?.projectName}-${viewModel.sku?.projectUuid}/${viewModel.sku?.skuName}-${viewModel.sku?.uuid}/"
                }
            }

            // The file name comes from the view model using the interior and misc size extras. It
            // is kept in a field because addShootItem stores it with the shot.
            filename = viewModel.getFileName(
                requireActivity().intent.getIntExtra(AppConstants.INTERIOR_SIZE, 0),
                requireActivity().intent.getIntExtra(AppConstants.MISC_SIZE, 0)
            )

            // Create output options object which contains file + metadata
            val outputOptions: ImageCapture.OutputFileOptions.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and later the image is inserted into the primary external MediaStore volume
                // with a display name, JPEG MIME type and relative folder, so no direct file path
                // is needed.
                val contentValues = ContentValues()
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, filename)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, outputDirectory)

                ImageCapture.OutputFileOptions.Builder(requireContext().contentResolver,
                    MediaStore.Images.Media.getContentUri("external_primary"),
                    contentValues)
            } else {
                // Below Q the folder is created first and then written as <filename>.jpg. mkdirs
                // returns false without failing when the folder already exists.
                File(outputDirectory).mkdirs()

                file = File(
                    outputDirectory,filename + ".jpg")
                ImageCapture.OutputFileOptions.Builder(file)
            }

            // Set up image capture listener, which is triggered after photo has
            // been taken
            imageCapture.takePicture(
                outputOptions.setMetadata(metadata).build(),
                ContextCompat.getMainExecutor(requireContext()),
                object : ImageCapture.OnImageSavedCallback {
                    // On failure the shutter is made clickable again so the user can retry. The
                    // toast sits in a try block because the fragment may already have been
                    // detached when the callback arrives.
                    override fun onError(exc: ImageCaptureException) {
                        viewModel.setCameraButtonClickable(true)
                        log("Photo capture failed: ${exc.message}")
                        try {
                            Toast.makeText(requireContext(),
                                "Photo capture failed: ${exc.message}",
                                Toast.LENGTH_LONG).show()
                        } catch (e: java.lang.Exception) {
                        }
                        Utilities.hideProgressDialog()

                        captureFailureEvent(BaseApplication.context,
                            Events.CAMERA_IMAGE_CAPTURE_FAILED, hashMapOf<String, Any?>().apply {
                                put("error", exc.objectToString())
                            },
                            exc.localizedMessage
                        )

                    }

                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {

                        // A file URI converts to a File path directly. toFile throws
                        // IllegalArgumentException for any other scheme, such as a MediaStore
                        // content URI, and then PickiT resolves the path asynchronously and
                        // finishes in PickiTonCompleteListener.
                        if (output.savedUri != null) {
                            try {
                                mid = System.currentTimeMillis()

                                // Logs the save time in seconds; for example begin 1000 and mid
                                // 2500 give 1.5.
                                log("onImageSaved2- " + (mid - begin) / 1000.0f)
                                addShootItem(output.savedUri!!.toFile().path)
                            } catch (e: java.lang.IllegalArgumentException) {
                                pickIt?.getPath(output.savedUri, Build.VERSION.SDK_INT)
                            }
                        } else {
                            // Without a URI, the path falls back to the File built on the pre-Q
                            // branch.
                            if (file != null) {
                                mid = System.currentTimeMillis()
                            }
                            log("onImageSaved- " + (mid - begin) / 1000.0f)
                            addShootItem(file.path)
                        }
                    }
                })

        }
    }


    /**
     * Copies the accelerometer or magnetometer values by sensor type, then recomputes orientation
     * only when both sensors were found. Without them the level indicator is hidden, so
     * onCaptureClick skips the level check.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null && event.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, accelerometerReading,
                0, accelerometerReading.size)
        } else if (event != null && event.sensor?.type == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, magnetometerReading,
                0, magnetometerReading.size)
        }

        if (isSensorAvaliable) {
            binding.flLevelIndicator.start(viewModel.categoryDetails.value?.categoryId!!)
            updateOrientationAngles()
        } else {
            binding.flLevelIndicator.visibility = View.INVISIBLE
        }
    }

    // Compute the three orientation angles based on the most recent readings from
    // the device's accelerometer and magnetometer.
    private fun updateOrientationAngles() {

        // Passing null skips the inclination matrix, because only the rotation matrix is needed
        // here. getRotationMatrix returns false and leaves the matrix unchanged when the readings
        // are unusable, for example in free fall.
        SensorManager.getRotationMatrix(rotationMatrix,
            null,
            accelerometerReading,
            magnetometerReading)

        SensorManager.getOrientation(rotationMatrix, orientationAngles)

        // getOrientation gives radians in the order azimuth, pitch, roll, so indices 1 and 2 are
        // pitch and roll. The azimuth line does the same degree conversion by hand in float.
        pitch = Math.toDegrees(orientationAngles[1].toDouble())
        roll = Math.toDegrees(orientationAngles[2].toDouble())
        azimuth = (orientationAngles[0] * 180 / Math.PI.toFloat()).toDouble()

        // Passes the current roll and pitch with the target angle, tolerance and angle name to the
        // level indicator, which decides whether the device is at the correct angle.
        binding.flLevelIndicator.updateGryoView(this@FoodCameraFragment.roll,
            this@FoodCameraFragment.pitch,
            viewModel.desiredAngle,
            viewModel.gyroDelta,
            viewModel.desiredAngleName,
            viewModel.showLeveler,
        )
    }


    /**
     * Accuracy changes are ignored; each reading is used as it arrives.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Sensors are registered here and unregistered in onPause, so readings arrive only while the
     * screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        checkIsSensorAvaliable()
    }

    /**
     * Registers whichever of the two sensors the device has. The availability flag turns true only
     * when both exist, because the rotation matrix needs both readings. Nothing here sets it back
     * to false.
     */
    fun checkIsSensorAvaliable() {
        val accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (accelerometer != null) {
            mSensorManager.registerListener(this, accelerometer, 3, 2)
        }
        val magnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        if (magnetometer != null) {
            mSensorManager.registerListener(this, magnetometer, 3, 2)
        }
        if (accelerometer != null && magnetometer != null) {
            isSensorAvaliable = true
        }

    }

    /**
     * Unregisters once more on destroy. A listener that is not registered does nothing when
     * unregistered.
     */
    override fun onDestroy() {

        mSensorManager.unregisterListener(this)
        super.onDestroy()
    }

    /**
     * Reports the blocked capture, shows a centred toast asking the user to level the phone, and
     * turns the shutter flag back on. The flag was cleared by the click handler, and without this
     * line the button would stay disabled.
     */
    private fun showGyroToast() {

        captureEvent(requireContext(),
            Events.DISABLE_CAMERA_CAPTURE_BUTTON_CLICK, hashMapOf<String, Any?>().apply {
                put("sku_id", viewModel.sku?.skuId)
                put("sku_local_id", viewModel.shootData.value?.sku_id)
                put("click_var", viewModel.enableCameraButton.value)
                put("gyro_value", SdkHolder.spyne?.isGyroMeterRestrictive())
                put("auth_key",
                    Utilities.getPreference(requireContext(),
                        AppConstants.AUTH_KEY))
                put("subcategory", SdkHolder.spyne?.subcategoryId)
                put("event", "click")
                put("shoot_type", SdkHolder.spyne?.shootType)
                put("desired angle", viewModel.desiredAngle)
                put("pitch", pitch)
                put("roll", roll)
                put("screen_name", "camera screen")
            }
        )

        val message = getString(R.string.level_gryometer)
        val builder = SpannableString(message)

        // The alignment span centres the toast text. It covers the message from the start up to
        // its second-to-last character.
        builder.setSpan(
            AlignmentSpan.Standard(
                Layout.Alignment.ALIGN_CENTER
            ), 0, message.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        Toast.makeText(requireContext(), builder, Toast.LENGTH_SHORT).show()

        viewModel.enableCameraButton.value = true
    }


    /**
     * Supplies the binding for the base class, inflated without attaching it to the container.
     */
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    )  = FragmentShootBinding.inflate(inflater, container, false)

    override fun getViewModel() = FoodShootViewModel::class.java

    /**
     * The start, progress and URI-returned callbacks are not used; only completion matters to this
     * screen.
     */
    override fun PickiTonUriReturned() {
    }

    override fun PickiTonStartListener() {
    }

    override fun PickiTonProgressUpdate(progress: Int) {
    }

    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        Reason: String?,
    ) {
        checkIfFragmentAttached {
            // This is the second way a shot gets recorded: after a content URI was resolved by
            // PickiT. The attached check keeps addShootItem from touching binding and
            // requireActivity once the fragment has left. A failed resolution records nothing.
            if (wasSuccessful && path != null) {
                addShootItem(path)
            } else {
                viewModel.setCameraButtonClickable(true)
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Stops the auto-scroll timer and the sensor updates while the screen is not in the
     * foreground. onResume registers the sensors again, and the timer restarts only when the text
     * guideline signal fires again.
     */
    override fun onPause() {
        super.onPause()

        stopAutoScroll()
        mSensorManager.unregisterListener(this)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Waits for the next global layout so that the preview view has real width and height, then
     * removes the listener so that this runs only once. Type 0 stores the measured size in the
     * view model and sets up tap-to-focus with it. That step relies on cameraControl and
     * cameraInfo, which startCamera assigns before calling here.
     */
    private fun getPreviewDimensions(view: View, type: Int) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // To ensure that we don't keep getting callbacks when layout
                // changes, we ask the view to remove itself from the list of
                // onGlobalLayoutListeners.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                if (type == 0) {
                    val h = ShootDimensions()
                    h.previewWidth = view.width
                    h.previewHeight = view.height
                    viewModel.shootDimensions.value = h
                    binding.flTapToFocus.init(binding.viewFinder,
                        cameraControl!!,
                        cameraInfo!!,
                        h)
                }
            }
        })
    }

}
