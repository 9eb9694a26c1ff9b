/*
 * Supplies Compressor with a settings block that sets quality to 90 and writes the result into
 * outputFile.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.quality
import java.io.File

internal class CompressedImageFileCompression(var outputFile: File) : (Compression) -> Unit { override fun invoke(it: Compression) { it.quality(90); it.destination(outputFile) } }
