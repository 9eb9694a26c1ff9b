/*
 * Shows a bottom-anchored dialog that lets the user pick a subcategory from a two-column grid. The
 * list arrives as a JSON string in the "SubCatList" argument and is parsed with Gson through
 * SubcategoryListTypeToken. SubcatAdapter gets this fragment as its click listener, so taps come
 * back through onItemClick. onResume resizes the window each time the dialog resumes. A pick
 * updates the SDK holder and the view model's subcategory, name, angle and gyro fields, logs an
 * event, then dismisses.
 */
package com.valdanix.foodsdk.swiggyshoot.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.OnItemClickListener
import com.valdanix.foodsdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.foodsdk.databinding.DialogChangeSubcatBinding
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.swiggyshoot.adapter.SubcatAdapter
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel
import com.valdanix.foodsdk.swiggyshoot.data.SubcategoryResponse
import java.lang.reflect.Type

@Instrumented
class ChangeSubcatDialogFragment :
    BaseDialogFragment<DialogChangeSubcatBinding, FoodShootViewModel>(),
    OnItemClickListener {

    /**
     * Nullable because it is only built in onViewCreated, and only when arguments are present.
     */
    private var subcatAdapter: SubcatAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is set up, including the close button listener, so the grid
        // stays empty.
        arguments?.let {
            val newString = it.getString("SubCatList")
            val gson = Gson()
            // The type token keeps the generic element type so Gson builds SubcategoryResponse
            // objects.
            val type: Type = SubcategoryListTypeToken().type
            val subCategoryList: List<SubcategoryResponse> =
                GsonInstrumentation.fromJson(gson, newString, type)
            subcatAdapter = SubcatAdapter(
                subCategoryList,
                this
            )
            with(binding.rvSubcat) {
                layoutManager =
                    GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
                adapter = subcatAdapter
            }
            binding.ivClose.setOnClickListener {
                dismiss()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        val params = dialog?.window
        if (params != null) {
            // Twice the dimension leaves one margin on each side; for example an offset of 8 px on
            // a 1080 px screen gives width 1064.
            val padding =
                resources.getDimensionPixelOffset(R.dimen.gyro_reticle_stroke_width) * 2 // Convert dp to pixels
            val screenWidth = resources.displayMetrics.widthPixels
            val width = screenWidth - padding

            // Set the layout parameters for the dialog to make it full width with padding
            params?.setGravity(Gravity.BOTTOM)
            // With bottom gravity, the y value lifts the window above the bottom edge by this
            // amount.
            var topMargin = resources.getDimensionPixelOffset(R.dimen.gyro_reticle_stroke_width)
            val layoutParams = params.getAttributes()
            layoutParams?.y = topMargin
            params.setLayout(
                width,
                WindowManager.LayoutParams.WRAP_CONTENT
            ) // Set the width to match screen width minus padding and height to wrap content

            // Set the background to be transparent
            params.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogChangeSubcatBinding.inflate(inflater, container, false)

    override fun getViewModel(): Class<FoodShootViewModel> {
        return FoodShootViewModel::class.java
    }

    /**
     * Clicks whose data is not a SubcategoryResponse are ignored and the dialog stays open.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {
        when (data) {
            is SubcategoryResponse -> {
                SdkHolder.spyne?.updateSubcategoryId(
                    (data as SubcategoryResponse).prod_sub_cat_id
                )
                // The selected item is looked up again by id in the view model's own
                // subCategoryList, so subCategory becomes null if no id matches.
                viewModel.subCategory.value = null
                viewModel.subCategory.value = viewModel.subCategoryList.find {
                    it.prod_sub_cat_id == (data as SubcategoryResponse).prod_sub_cat_id
                }

                viewModel.subCatName.value = viewModel.subCategory.value?.sub_cat_name
                // The first overlay gives the starting angle for both desiredAngle and gifAngle,
                // plus its display name.
                viewModel.subCategory.value?.overlays?.let {
                    viewModel.desiredAngle = it[0].frame_angle
                    viewModel.gifAngle.value = it[0].frame_angle
                    viewModel.desiredAngleName = it[0].display_name.toString()
                }

                viewModel.subCategory.value?.cameraSettings?.let {
                    Log.d("Gyro Testing",
                        "dialog: ${
                            objectToString(
                                it
                            )
                        }")
                    // The pitch variance from the camera settings becomes the gyro tolerance.
                    viewModel.gyroDelta = it.pitch_var
                }

                var params = HashMap<String, String>()
                params["screen_name"] = "camera_screen"
                // The event is tagged with screen_name camera_screen.
                BaseApplication.context.captureEvent(
                    Events.CHANGE_SUBCAT_SELECTED,
                    params
                )

                dismiss()
            }
        }
    }

}
