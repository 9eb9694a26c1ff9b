/*
 * Asks the Clipper API for project names using the given auth key.
 */
package com.valdanix.foodsdk.swiggyshoot.data

suspend fun ShootRepository.getProjectName(authKey: String) = safeApiCall {
    clipperApi.getProjectName(authKey)
}
