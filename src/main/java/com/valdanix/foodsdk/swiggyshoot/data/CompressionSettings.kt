/*
 * Supplies the Compressor settings used for image compression: output is limited to a 1500 by 2000
 * resolution and re-encoded at quality 70.
 */
package com.valdanix.foodsdk.swiggyshoot.data

import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution

/**
 * As a (Compression) -> Unit function object, it can be passed wherever Compressor expects a
 * configuration block.
 */
internal object CompressionSettings : (Compression) -> Unit {
    override fun invoke(compression: Compression) {
        compression.resolution(1500,2000)
        compression.quality(70)
    }
}
