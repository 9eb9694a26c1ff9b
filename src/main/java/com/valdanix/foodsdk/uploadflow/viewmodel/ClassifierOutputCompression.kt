/*
 * Supplies a Compressor setup that shrinks an image to a small, lower-quality JPEG written into a
 * given file.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import java.io.File

internal class ClassifierOutputCompression(val classifierOutputFile: File) :
    Function1<Compression, Unit> {
    override fun invoke(compression: Compression) {
        compression.resolution(426, 240)
        compression.quality(40)
        // The result goes to the file passed in, so the caller decides where it lands.
        compression.destination(classifierOutputFile)
    }

}
