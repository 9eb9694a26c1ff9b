/*
 * Suspending call that passes an auth key and project id to ClipperApi's skuProcessState, outside
 * safeApiCall.
 */
package com.valdanix.foodsdk.shoot.data

internal class SkuProcessStateCall(
    private val repository: ShootRepository,
    private val auth_key: String,
    private val project_id: String
) {
    suspend operator fun invoke() = repository.clipperApi.skuProcessState(auth_key, project_id)
}
