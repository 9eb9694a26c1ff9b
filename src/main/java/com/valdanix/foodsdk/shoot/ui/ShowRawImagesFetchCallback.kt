package com.valdanix.foodsdk.shoot.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * This is the retry action, which fetches the raw images again.
 */
internal class ShowRawImagesFetchCallback(private val activity: ShowRawImagesActivity) :
    Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        activity.fetchImages()
    }
}
