/*
 * Renders one lazy-list row for a bad image by handing the image at the given index, the index,
 * the view model and the shared dialog flag to BadImageItem; the scope is not used.
 */
package com.valdanix.foodsdk.uploadflow.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.uploadflow.viewmodel.UploadViewModel

private class BadImageListContent(
    private val items: List<Image>,
    private val viewModel: UploadViewModel,
    private val showBadImageInfoDialog: MutableState<Boolean>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        BadImageItem(item, index, viewModel, showBadImageInfoDialog)
    }
}
