/*
 * Suspending call that forwards an auth key to ClipperApi's getProjectName, without the repository
 * wrapper.
 */
package com.valdanix.foodsdk.shoot.data

internal class GetProjectNameCall(
    private val repository: ShootRepository,
    private val authKey: String
) {
    suspend operator fun invoke() = repository.clipperApi.getProjectName(authKey)
}
