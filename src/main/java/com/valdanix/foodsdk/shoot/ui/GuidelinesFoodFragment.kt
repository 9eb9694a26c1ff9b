/*
 * This dialog shows three guideline pages in a view pager that is linked to a tab layout. The Next
 * and Previous buttons move between pages based on the selected tab position. A tab-selected
 * listener updates the button label, the visibility of Previous and the hint text for each page.
 * On the last page, Next is labelled "Continue" and dismisses the dialog. The window size is set
 * each time the dialog resumes.
 */
package com.valdanix.foodsdk.shoot.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.google.android.material.tabs.TabLayout
import com.valdanix.foodsdk.base.dialogfragment.BaseDialogFragment
import com.valdanix.foodsdk.databinding.GuidelinesFoodBinding
import com.valdanix.foodsdk.shoot.adapters.FoodGuidelinesAdapter
import com.valdanix.foodsdk.shoot.data.ProcessViewModel

class GuidelinesFoodFragment : BaseDialogFragment<GuidelinesFoodBinding, ProcessViewModel>() {

    private val TAG = "GuidelinesFoodFragment"

    override fun getViewModel() = ProcessViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = GuidelinesFoodBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The window background is cleared so that only the layout's own background shows around
        // the content.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val adapter = FoodGuidelinesAdapter(childFragmentManager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.currentItem = 0;

        // Next moves forward one page and dismisses on the third page; any other position, such as
        // -1 with no tab selected, does nothing.
        binding.tvNext.setOnClickListener {
            when(binding.tabLayout.selectedTabPosition){
                0 -> {
                    binding.viewPager.currentItem = 1
                }
                1 -> {
                    binding.viewPager.currentItem = 2
                }
                2 -> {
                    dismiss()
                }
            }
        }

        // Previous does nothing on the first page, where it is also hidden.
        binding.tvPrevious.setOnClickListener {
            when(binding.tabLayout.selectedTabPosition){
                1 -> {
                    binding.viewPager.currentItem = 0
                }
                2 -> {
                    binding.viewPager.currentItem = 1
                }
            }
        }

        // This listener is added after the first page is already selected, so it reacts only to
        // later changes; the first page's texts come from the layout.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when(tab.position){
                    0 -> {
                        binding.tvNext.setText("Next")
                        binding.tvPrevious.visibility = View.GONE
                        binding.tvHint.setText("Don\u2019t keep multiple dishes in \nsingle shoot.")
                    }
                    1 -> {
                        binding.tvNext.setText("Next")
                        binding.tvPrevious.visibility = View.VISIBLE
                        binding.tvHint.setText("Place dish on solid colour \nbackground (preferably white)")
                    }
                    2 -> {
                        binding.tvNext.setText("Continue")
                        binding.tvHint.setText("Avoid keeping dish in harsh or \nlow light")
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * The size is applied in onResume, once the dialog window exists: full width, with height
     * following the content.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
