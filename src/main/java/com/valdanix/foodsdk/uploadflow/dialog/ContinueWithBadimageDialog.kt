/*
 * Hosts ContinueWithBadImageScreen in a Compose-based fragment and reports UploadViewModel as its
 * view model class.
 */
package com.valdanix.foodsdk.uploadflow.dialog

import androidx.compose.runtime.Composable
import com.valdanix.foodsdk.uploadflow.base.BaseComposeFragment
import com.valdanix.foodsdk.uploadflow.ui.dialog.ContinueWithBadImageScreen
import com.valdanix.foodsdk.uploadflow.viewmodel.UploadViewModel

class ContinueWithBadimageDialog: BaseComposeFragment() {


    @Composable
    override fun CreateContent() {
        ContinueWithBadImageScreen()
    }


    /**
     * Tells the base fragment to use UploadViewModel as this fragment's view model class.
     */
    override fun getViewModelClass(): Class<UploadViewModel> {
        return UploadViewModel::class.java
    }
}
