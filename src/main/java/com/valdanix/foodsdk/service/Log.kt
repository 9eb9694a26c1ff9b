package com.valdanix.foodsdk.service

import android.util.Log

/**
 * The upload service's debug log.
 */
fun log(msg: String) {
    Log.d("ImageUploadingService", msg)
}
