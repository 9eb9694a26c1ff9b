/*
 * Declares one PUT upload whose full target URL is passed per call, so Retrofit ignores the
 * client's base URL.
 */
package com.valdanix.foodsdk.base.network

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

interface GCPApi {

    /**
     * The content type defaults to JPEG unless the caller passes another.
     */
    @PUT
    suspend fun uploadFileToGcp(
        @Url uploadUrl: String,
        @Body file: RequestBody,
        @Header("content-type") contentType: String = "image/jpeg",
    ): ResponseBody
}
