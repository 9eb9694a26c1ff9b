package com.valdanix.foodsdk.uploadflow.viewmodel

import android.content.Context
import id.zelory.compressor.Compressor
import java.io.File

/**
 * Makes the small classifier copy of the image at path in the cache and returns the copy's path,
 * or null when there is no file at path.
 */
class CompressImage(private val context: Context, private val path: String) {

    suspend fun compressImage(): String? {
        val original = File(path)
        if (!original.exists()) return null
        val output = File(context.cacheDir, "classifier_" + System.currentTimeMillis() + ".jpg")
        return Compressor.compress(context, original, compressionPatch = classifierCompression(output)).path
    }
}
