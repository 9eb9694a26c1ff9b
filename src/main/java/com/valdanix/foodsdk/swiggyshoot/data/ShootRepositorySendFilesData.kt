/*
 * Sends a string of file names to the Clipper API under the given auth key.
 */
package com.valdanix.foodsdk.swiggyshoot.data

suspend fun ShootRepository.sendFilesData(authKey: String, data: String) = safeApiCall {
    clipperApi.sendFilesData(
        authKey = authKey,
        fileNames = data
    )
}
