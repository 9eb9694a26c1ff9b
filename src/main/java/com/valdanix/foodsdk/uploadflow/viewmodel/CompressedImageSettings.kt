/*
 * Compressor constraint block with quality 90 and the given destination; unlike
 * classifierCompression, it sets no resolution limit.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.quality
import java.io.File

internal fun compressedImageSettings(compressedFile: File)
        : Compression.() -> Unit =
    {
        quality(90)
        destination(compressedFile)
    }
