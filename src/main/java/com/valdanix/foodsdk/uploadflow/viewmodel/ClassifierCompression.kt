/*
 * Returns a Compressor constraint block that scales an image to 426×240 at quality 40 and writes
 * the result into the given classification file.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import java.io.File

internal fun classifierCompression(classificationFile: File)
        : Compression.() -> Unit =
    {
        resolution(426, 240)
        quality(40)
        destination(classificationFile)

    }
