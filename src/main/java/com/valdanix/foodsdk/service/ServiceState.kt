package com.valdanix.foodsdk.service

import android.content.Context
import com.valdanix.foodsdk.needs.Utilities

/**
 * Whether the upload service runs, kept in the SDK's preferences so that it outlives the process.
 */
enum class ServiceState {
    STARTED,
    STOPPED
}

private const val SERVICE_STATE = "SERVICE_STATE"

fun setServiceState(context: Context, state: ServiceState) =
    Utilities.savePrefrence(context, SERVICE_STATE, state.name)

fun getServiceState(context: Context): ServiceState =
    ServiceState.valueOf(Utilities.getPreference(context, SERVICE_STATE) ?: ServiceState.STOPPED.name)
