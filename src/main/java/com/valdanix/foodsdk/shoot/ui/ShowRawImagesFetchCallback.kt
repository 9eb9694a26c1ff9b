/*
 * Function object that calls the activity's fetchImages; it is handed to handleApiError as the
 * action to run again.
 */
package com.valdanix.foodsdk.shoot.ui

internal class ShowRawImagesFetchCallback(private val activity: ShowRawImagesActivity) : () -> Unit {

    override fun invoke() {
        activity.fetchImages()
    }
}
