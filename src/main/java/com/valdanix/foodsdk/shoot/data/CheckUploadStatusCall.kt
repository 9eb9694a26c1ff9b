/*
 * Suspending shortcut that asks ClipperApi for an image's upload status, outside the repository's
 * safeApiCall.
 */
package com.valdanix.foodsdk.shoot.data

internal class CheckUploadStatusCall(
    private val repository: ShootRepository,
    private val auth_key: String,
    private val image_name: String
) {
    suspend operator fun invoke() = repository.clipperApi.checkUploadStatus(auth_key, image_name)
}
