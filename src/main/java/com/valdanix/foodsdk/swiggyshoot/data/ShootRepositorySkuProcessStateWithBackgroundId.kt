/*
 * Queries the processing state for a project, with the chosen background id passed as an Int.
 */
package com.valdanix.foodsdk.swiggyshoot.data

suspend fun ShootRepository.skuProcessStateWithBackgroundId(
    auth_key: String,
    project_id: String,
    background_id: Int
) = safeApiCall {
    clipperApi.skuProcessStateWithBackgroundId(
       auth_key, project_id, background_id
    )
}
