/*
 * Callback taking a Boolean: when true, it starts UploadFlowActivity from the given activity, or
 * reports a failure to the SKU listener if BaseApplication is not initialized; when false, it does
 * nothing.
 */
package com.valdanix.foodsdk.sdk

import android.content.Intent

import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.uploadflow.activity.UploadFlowActivity

internal class SignupSDKActivityOnCreateCallback(val activity: SignupSDKActivity): Function1<Boolean, Unit> {
    override fun invoke(openUpload: Boolean) {
        if (openUpload){
            // The intent is built before the check so its component class name can be passed to
            // onShootFailed.
            val intent = Intent(activity, UploadFlowActivity::class.java)
            if (!BaseApplication.isInitialized()) {
                val errorMsg = "SDK not initialized. Call Spyne.init() first."
                SdkHolder.spyne?.skuListener?.onShootFailed(
                    errorMsg,
                    "SignupSDKActivity",
                    intent.component!!.className
                )
            } else {
                activity.startActivity(intent)
            }
        }
    }
}
