/*
 * Builds a Boolean callback. When the flag is true, it refreshes the backgrounds in a coroutine
 * and then processes. When it is false, it processes at once using the cached background list.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

import androidx.lifecycle.lifecycleScope
import com.valdanix.foodsdk.sdk.SdkHolder
import kotlinx.coroutines.launch

private fun onViewCreatedShowUiAction(fragment: ProcessingImageFragment) = { b: Boolean ->
        if (b) {
            val subCategory = SdkHolder.spyne?.subcategoryId
            // With no subcategoryId, a true flag does nothing at all.
            if (subCategory != null) {
                fragment.lifecycleScope.launch {
                    onViewCreatedBackgroundWork(fragment, subCategory = subCategory)
                }
            }

        } else {
            if (fragment.viewModel.bgList.isNotEmpty()) {
                // This branch mirrors onViewCreatedBackgroundWork's choice, but without the
                // refresh.
                if (fragment.viewModel.bgList[0].is_prompt == 1) {
                    fragment.apply {
                        stableDiffusionProcessImage()
                    }
                } else
                    fragment.apply {
                        processImage()
                    }
            } else fragment.apply {
                processImage()
            }
        }

    Unit
}
