/*
 * Handles a tap on a bad image by recording its uuid in the view model's tapUuid and then setting
 * the info dialog flag to true.
 */
package com.valdanix.foodsdk.uploadflow.ui

import androidx.compose.runtime.MutableState
import com.valdanix.foodsdk.shoot.repository.model.image.Image
import com.valdanix.foodsdk.uploadflow.viewmodel.UploadViewModel

private class BadImageInfoClick(
    private val viewModel: UploadViewModel,
    private val item: Image,
    private val showBadImageInfoDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.tapUuid = item.uuid
        showBadImageInfoDialog.value = true
    }
}

/**
 * Invokes the handler at once, so calling this performs the tap action and returns Unit, not a
 * callback.
 */
internal fun badImageClick(
    viewModel: UploadViewModel,
    item: Image,
    showBadImageInfoDialog: MutableState<Boolean>
) = BadImageInfoClick(viewModel, item, showBadImageInfoDialog)()
