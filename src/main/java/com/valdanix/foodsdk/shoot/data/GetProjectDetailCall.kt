/*
 * Suspending call that fetches project details by token and project id directly from ClipperApi.
 */
package com.valdanix.foodsdk.shoot.data

internal class GetProjectDetailCall(
    private val repository: ShootRepository,
    private val tokenId: String,
    private val projectId: String
) {
    suspend operator fun invoke() = repository.clipperApi.getProjectDetail(tokenId, projectId)
}
