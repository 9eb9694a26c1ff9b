/*
 * Queries the processing state for a project with the given auth key.
 */
package com.valdanix.foodsdk.swiggyshoot.data

suspend fun ShootRepository.skuProcessState(auth_key: String, project_id: String) = safeApiCall {
    clipperApi.skuProcessState(auth_key, project_id)
}
