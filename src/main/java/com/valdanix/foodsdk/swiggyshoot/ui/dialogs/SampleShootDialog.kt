/*
 * Shows a bottom-anchored dialog that pages through three sample reference images from the view
 * model's sampleShoots, with dot indicators and timed auto-advance. onViewCreated fills the
 * heading texts, builds the pager adapter from the first three images, and adds a page transformer
 * and margin decoration so neighbouring pages peek in. It also registers a page callback that
 * swaps the dot backgrounds. A Timer started from onViewCreated advances the page every four
 * seconds, wrapping after the third page, and posts each step to the UI thread; onPause cancels
 * it. onItemClick, given a SubcategoryResponse, writes the chosen subcategory into the shared
 * FoodShootViewModel and closes the dialog.
 */
package com.valdanix.foodsdk.swiggyshoot.ui.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.OnItemClickListener
import com.valdanix.foodsdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.foodsdk.checkIfFragmentAttached
import com.valdanix.foodsdk.databinding.DialogSampleShootBinding
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.swiggyshoot.adapter.SampleShootsAdapter
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel
import com.valdanix.foodsdk.swiggyshoot.data.SubcategoryResponse
import com.valdanix.foodsdk.swiggyshoot.viewpager.HorizontalMarginItemDecoration
import java.util.Timer
import java.util.TimerTask

class SampleShootDialog : BaseDialogFragment<DialogSampleShootBinding, FoodShootViewModel>(),
    OnItemClickListener {

    /**
     * Holds the running auto-scroll timer, or null when none is active, so stopAutoScroll can
     * cancel it and startAutoScroll can replace it without stacking timers.
     */
    private var timer: Timer? = null
    /**
     * Used both as the initial delay and as the period between automatic page advances, in
     * milliseconds.
     */
    private val AUTO_SCROLL_INTERVAL = 4000L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to fixed text when sampleShoots has no value yet or its title is null; the
        // sub-heading below does the same with info.
        binding.tvHeading.text = viewModel.sampleShoots.value?.title ?: "Sample shots"

        binding.tvSubHeading.text = viewModel.sampleShoots.value?.info
            ?: "Use these as references to click or upload your \nnext item photo ensuring low rejections"

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // The adapter is null when sampleShoots holds no value, leaving the pager empty; otherwise
        // it gets exactly the first three images, matching the three dots and the modulo 3 in the
        // auto-scroll.
        val sampleShootAdapter = viewModel.sampleShoots.value?.let {
            SampleShootsAdapter(
                requireContext(),
                arrayListOf(
                    it.images[0],
                    it.images[1],
                    it.images[2],
                )
            )
        }
        binding.viewPagerSampleShoot.adapter = sampleShootAdapter

        // Keeps two pages on each side laid out, so neighbouring pages are already drawn when they
        // peek in.
        binding.viewPagerSampleShoot.offscreenPageLimit = 2
        // Pixel distance each page is shifted per unit of position: the visible sliver of the next
        // page plus the current item's horizontal margin.
        val nextItemVisibleOffset =
            resources.getDimension(R.dimen.viewpager_next_item_visible) + resources.getDimension(
                R.dimen.viewpager_current_item_horizontal_margin
            )

        // Position is 0 for the centred page and 1 for the next one, so with an offset of 40px the
        // next page is pulled 40px left and shows at the right edge, while the previous page at -1
        // moves 40px right.
        val pageTransformer = ViewPager2.PageTransformer { page: View, position: Float ->
            page.translationX = -nextItemVisibleOffset * position
        }

        binding.viewPagerSampleShoot.setPageTransformer(pageTransformer)

        val itemDecoration = HorizontalMarginItemDecoration(
            requireContext(),
            R.dimen.viewpager_current_item_horizontal_margin
        )

        binding.viewPagerSampleShoot.addItemDecoration(itemDecoration)

        binding.viewPagerSampleShoot.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                // Highlight the dot of the current page
                when (position) {
                    0 -> {
                        binding.ivTab1.setBackgroundResource(R.drawable.selected_sample_shoot_dot)
                        binding.ivTab2.setBackgroundResource(R.drawable.test_dot)
                        binding.ivTab3.setBackgroundResource(R.drawable.test_dot)

                    }
                    1 -> {
                        binding.ivTab1.setBackgroundResource(R.drawable.test_dot)
                        binding.ivTab2.setBackgroundResource(R.drawable.selected_sample_shoot_dot)
                        binding.ivTab3.setBackgroundResource(R.drawable.test_dot)
                    }
                    2 -> {
                        binding.ivTab1.setBackgroundResource(R.drawable.test_dot)
                        binding.ivTab2.setBackgroundResource(R.drawable.test_dot)
                        binding.ivTab3.setBackgroundResource(R.drawable.selected_sample_shoot_dot)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.e("Selected_Page", position.toString())
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

            }
        })

        // The timer is started only through checkIfFragmentAttached and is stopped again in
        // onPause.
        checkIfFragmentAttached {
            startAutoScroll()
        }
        binding.ivClose.setOnClickListener { this@SampleShootDialog.dismiss() }
    }

    private fun startAutoScroll() {
        stopAutoScroll() // Stop any existing timer to avoid duplicates
        // Skips scheduling when there is no sample data or image list, so the pager is not
        // auto-advanced without content.
        if (viewModel.sampleShoots == null || viewModel.sampleShoots?.value == null || viewModel.sampleShoots?.value?.images == null) {

        } else {
            try {

                timer = Timer()
                // scheduleAtFixedRate runs the task on the Timer's own background thread, first
                // after 4000 ms and then every 4000 ms.
                timer?.scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        val currentItem = binding.viewPagerSampleShoot.currentItem   // Loop back to first item
                        // The page change itself is posted to the UI thread, since ViewPager2 must
                        // be changed from there.
                        requireActivity().runOnUiThread {
                            // Skips the page change if the fragment is no longer added by the time
                            // the posted block runs.
                            if(isAdded) {
                                // Wraps from the last page back to the first: (2 + 1) % 3 = 0,
                                // while 0 goes to 1 and 1 goes to 2.
                                binding.viewPagerSampleShoot.setCurrentItem((currentItem + 1) % 3, true)
                            }
                        }
                    }
                }, AUTO_SCROLL_INTERVAL, AUTO_SCROLL_INTERVAL)
            }
            catch (e : Exception){
                // Failures while creating or scheduling the timer are reported as an analytics
                // event instead of being thrown.
                captureEvent(BaseApplication.context, Events.AUTO_SCROLL_EXCEPTION, hashMapOf( "exception" to objectToString(e)))
            }
        }
    }

    private fun stopAutoScroll() {
        timer?.cancel()
        timer = null
    }

    override fun onResume() {
        super.onResume()
        // Sizes the window to the screen width minus the gyro_reticle_stroke_width dimension on
        // each side, pins it to the bottom and lifts it by that same dimension; for example, a
        // 1080px screen with a 16px dimension gives a 1048px-wide dialog.
        dialog?.apply {
            val leftrightpadding =
                resources.getDimensionPixelOffset(R.dimen.gyro_reticle_stroke_width)
            val widthMax = resources.displayMetrics.widthPixels - 2 * leftrightpadding
            window?.setGravity(Gravity.BOTTOM)
            window?.attributes?.y = resources.getDimensionPixelOffset(R.dimen.gyro_reticle_stroke_width)
            window?.setLayout(widthMax, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }


    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSampleShootBinding = DialogSampleShootBinding.inflate(inflater, container, false)

    override fun getViewModel() = FoodShootViewModel::class.java

    /**
     * Only SubcategoryResponse data is handled; any other data leaves the view model untouched and
     * the dialog open.
     */
    override fun onItemClick(view: View, position: Int, data: Any?) {
        if (data is SubcategoryResponse) {
            SdkHolder.spyne?.updateSubcategoryId(data.prod_sub_cat_id)
            // The subcategory passes through null before the looked-up value, and the lookup
            // yields null when subCategoryList is null or has no entry with that id.
            viewModel.subCategory.value = null
            viewModel.subCategory.value =
                viewModel.subCategoryList?.find { it.prod_sub_cat_id == data.prod_sub_cat_id }
            viewModel.subCatName.value = viewModel.subCategory.value?.sub_cat_name
            // Only the first overlay of the chosen subcategory supplies the desired angle, the GIF
            // angle and the angle name.
            viewModel.subCategory.value?.overlays?.let { list ->
                viewModel.desiredAngle = list[0].frame_angle

                viewModel.gifAngle.value = list[0].frame_angle

                viewModel.desiredAngleName = list[0].display_name.toString()
            }
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * In this class the timer is started only from onViewCreated, so after a pause it does not
     * restart when the dialog resumes.
     */
    override fun onPause() {
        super.onPause()
        stopAutoScroll()
    }
}
