/*
 * Listener whose only method, onShootExit, implementers provide.
 */
package com.valdanix.foodsdk.uploadflow.callbacks

interface ClassificationResultCallback {
    fun onShootExit()
}
