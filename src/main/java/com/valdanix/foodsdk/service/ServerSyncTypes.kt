package com.valdanix.foodsdk.service

/**
 * What a run of the upload service syncs with the server.
 */
enum class ServerSyncTypes {
    UPLOAD
}
