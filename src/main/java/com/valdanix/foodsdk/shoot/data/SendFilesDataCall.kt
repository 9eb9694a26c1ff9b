package com.valdanix.foodsdk.shoot.data

/**
 * @param authKey is the user auth key and must not be null
 * @param data is request body
 */
internal class SendFilesDataCall(
    private val repository: ShootRepository,
    private val authKey: String,
    private val data: String
) {
    /**
     * Bypasses safeApiCall; data is passed unchanged as a string.
     */
    suspend operator fun invoke() = repository.clipperApi.sendFilesData(authKey, data)
}
