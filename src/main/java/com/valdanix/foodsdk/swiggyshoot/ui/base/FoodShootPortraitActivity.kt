/*
 * Puts the intent's category into the view model with the fixed type "Food", asks for subcategory
 * data, then wires each navigation LiveData to a fragment replace in flShootContainer. Fragments
 * reach the same view model through this activity, so they set the flags and this activity does
 * the navigation. The projectId observer is the only one that reacts to any value; the others pass
 * through onFlag.
 */
package com.valdanix.foodsdk.swiggyshoot.ui.base

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.shoot.data.model.CategoryDetails
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel
import com.valdanix.foodsdk.swiggyshoot.ui.ClassificationFailedFragment
import com.valdanix.foodsdk.swiggyshoot.ui.FoodCreateProjectFragment
import com.valdanix.foodsdk.swiggyshoot.ui.ProcessedImageFragment
import com.valdanix.foodsdk.swiggyshoot.ui.ProcessingImageFragment

/**
 * Hosts the camera shoot flow. It creates the project, then moves between the camera, processing,
 * classification-failed and processed screens as FoodShootViewModel's flags say; each flag is
 * cleared once it has been acted on.
 */
class FoodShootPortraitActivity : AppCompatActivity() {

    /**
     * Activity-scoped: any fragment that requests FoodShootViewModel with this activity as owner
     * gets this instance, and it outlives recreation.
     */
    private lateinit var viewModel: FoodShootViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shoot)

        viewModel = ViewModelProvider(this)[FoodShootViewModel::class.java]
        viewModel.categoryDetails.value = CategoryDetails(
            intent.getStringExtra(AppConstants.CATEGORY_ID),
            intent.getStringExtra(AppConstants.CATEGORY_NAME),
            "Food"
        )
        viewModel.getSubcatData()

        // A new observer receives the current value when the activity starts. After a recreation
        // with projectId already set, the camera therefore replaces whatever fragment was
        // restored.
        viewModel.projectId.observe(this) { showCapture() }
        onFlag(viewModel.moveToProcessingFragment) {
            // Processing starts from a fresh capture, not from a kept bad image.
            viewModel.continueWithBadImage.value = false
            show(ProcessingImageFragment())
        }
        onFlag(viewModel.moveToClassificationFailedFragment) { show(ClassificationFailedFragment()) }
        // A true here also opens processing, but it keeps the bad image, unlike the path above.
        onFlag(viewModel.continueWithBadImage) { show(ProcessingImageFragment()) }
        onFlag(viewModel.showProcessedImageScreen) { show(ProcessedImageFragment()) }
        onFlag(viewModel.retakeBadImage) { showCapture() }
        onFlag(viewModel.retakeGoodImage) { showCapture() }

        // Only on a fresh start; after recreation the FragmentManager brings back the current
        // fragment.
        if (savedInstanceState == null) show(FoodCreateProjectFragment())
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes both volume keys, so the system volume does not change. The flag
        // is left set for its observers.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            viewModel.onVolumeKeyPressed.value = true
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The flag is reset before the action runs, so a later re-delivery of its value, for example
     * after recreation, sees false and does not repeat the navigation. The nested false dispatch
     * is ignored by the it == true check.
     */
    private fun onFlag(flag: MutableLiveData<Boolean>, action: () -> Unit) {
        flag.observe(this) {
            if (it == true) {
                flag.value = false
                action()
            }
        }
    }

    private fun showCapture() = show(FoodCameraFragment())

    /**
     * replace without a back stack means Back leaves the activity rather than returning to the
     * previous screen.
     */
    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.flShootContainer, fragment)
            .commit()
    }
}
