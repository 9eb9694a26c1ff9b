/*
 * Renders one lazy-grid cell for a good image by passing the image at the given index, the index,
 * the view model and the dialog flag to GoodImageItem; the grid scope is not used.
 */
package com.valdanix.foodsdk.uploadflow.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.uploadflow.viewmodel.UploadViewModel

private class GoodImageGridContent(
    private val items: List<Image>,
    private val viewModel: UploadViewModel,
    private val showGoodImageInfoDialog: MutableState<Boolean>
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val item = items[index]
        GoodImageItem(item, index, viewModel, showGoodImageInfoDialog)
    }
}
