/*
 * Builds the list of Android runtime permissions to request, picking storage and media entries by
 * API level and adding location entries when the shared Spyne asks for them.
 */
package com.valdanix.foodsdk.sdk

import android.Manifest
import android.os.Build

class PermissionManager {
    companion object {

        /**
         * Companion properties are set up when PermissionManager is first loaded, so the SDK level
         * and the SdkHolder.spyne flags are read only then.
         */
        val permissions = mutableListOf<String>().apply {
            add(Manifest.permission.CAMERA)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.READ_MEDIA_IMAGES)
            }  else {
                add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                add(Manifest.permission.ACCESS_MEDIA_LOCATION)
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            // Either flag adds the same two location permissions; a null spyne adds neither.
            if (SdkHolder.spyne?.sendSkuLocation() == true){
                add(Manifest.permission.ACCESS_COARSE_LOCATION)
                add(Manifest.permission.ACCESS_FINE_LOCATION)
            } else if (SdkHolder.spyne?.sendImageLocation() == true){
                add(Manifest.permission.ACCESS_COARSE_LOCATION)
                add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }
}
