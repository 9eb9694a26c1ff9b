/*
 * Suspending call that fetches one image's data directly from the repository's ClipperApi.
 */
package com.valdanix.foodsdk.shoot.data

internal class GetImageDataCall(
    private val repository: ShootRepository,
    private val imageId: String
) {
    suspend operator fun invoke() = repository.clipperApi.getImageData(imageId)
}
