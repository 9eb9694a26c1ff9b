/*
 * Callback contract for sync progress: each of its three methods receives a title and the
 * ServerSyncTypes value it concerns.
 */
package com.valdanix.foodsdk.service

interface DataSyncListener {
    fun onCompleted(
        title : String,
        serverSyncTypes: ServerSyncTypes
    )

    fun onConnectionLost(
        title : String,
        serverSyncTypes: ServerSyncTypes
    )

    fun inProgress(
        title : String,
        serverSyncTypes: ServerSyncTypes
    )
}
