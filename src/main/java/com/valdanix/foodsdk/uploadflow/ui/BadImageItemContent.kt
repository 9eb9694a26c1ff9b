/*
 * Renders one lazy-list row by passing the classifier result at the given index, the index and the
 * view model to Chip; the receiver scope is not used.
 */
package com.valdanix.foodsdk.uploadflow.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.valdanix.foodsdk.uploadflow.data.ClassifierResponseV2
import com.valdanix.foodsdk.uploadflow.viewmodel.UploadViewModel

private class BadImageItemContent(
    private val items: List<ClassifierResponseV2.Data.Result>,
    private val viewModel: UploadViewModel
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val item = items[index]
        Chip(item, index, viewModel)
    }
}
