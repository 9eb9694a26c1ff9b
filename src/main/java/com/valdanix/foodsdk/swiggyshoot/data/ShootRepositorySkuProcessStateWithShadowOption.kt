/*
 * Like the background-id variant, but it also forwards a shadow option that may be null.
 */
package com.valdanix.foodsdk.swiggyshoot.data

suspend fun ShootRepository.skuProcessStateWithShadowOption(
    auth_key: String,
    project_id: String,
    background_id: Int,
    shadow: String?
) = safeApiCall {
   clipperApi.skuProcessStateWithShadowOption(
        auth_key, project_id, background_id, shadow
    )
}
