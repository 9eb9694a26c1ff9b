/*
 * Handles a tap on a good image: the view model's tapUuid is set to the image's uuid before the
 * info dialog flag becomes true.
 */
package com.valdanix.foodsdk.uploadflow.ui

import androidx.compose.runtime.MutableState
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.uploadflow.viewmodel.UploadViewModel

private class GoodImageInfoClick(
    private val viewModel: UploadViewModel,
    private val item: Image,
    private val showGoodImageInfoDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.tapUuid = item.uuid
        showGoodImageInfoDialog.value = true
    }
}

/**
 * Runs the handler immediately and returns Unit, so callers get the effect rather than a callback.
 */
internal fun goodImageClick(
    viewModel: UploadViewModel,
    item: Image,
    showGoodImageInfoDialog: MutableState<Boolean>
) = GoodImageInfoClick(viewModel, item, showGoodImageInfoDialog)()
