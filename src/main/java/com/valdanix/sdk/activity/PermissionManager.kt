/*
 * Builds a private list of Android permission names when the companion object is first
 * initialized, choosing entries by the device API level and by two location settings read from
 * SdkHolder.spyne. The init block fills the list once, so it reflects those settings only as they
 * stood at that moment.
 */
package com.valdanix.sdk.activity

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.ACCESS_MEDIA_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Build
import com.valdanix.foodsdk.sdk.SdkHolder

class PermissionManager {

    companion object{
        private val permissions: ArrayList<String> = ArrayList()
        init {
            permissions.add(CAMERA)
            // From API 33, READ_MEDIA_IMAGES stands in for broad storage reading.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(READ_MEDIA_IMAGES)
            } else {
                permissions.add(READ_EXTERNAL_STORAGE)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissions.add(ACCESS_MEDIA_LOCATION)
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                permissions.add(WRITE_EXTERNAL_STORAGE)
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                permissions.add(WRITE_EXTERNAL_STORAGE)
            }

            // Location is requested when either SKU or image location is sent
            if (SdkHolder.spyne?.sendSkuLocation() == true){
                // If SdkHolder.spyne is null, both checks compare null with true and fail, so no
                // location permission is added.
                permissions.add(ACCESS_COARSE_LOCATION)
                permissions.add(ACCESS_FINE_LOCATION)
            } else if (SdkHolder.spyne?.sendImageLocation() == true) {
                permissions.add(ACCESS_COARSE_LOCATION)
                permissions.add(ACCESS_FINE_LOCATION)
            }
        }
    }
}
