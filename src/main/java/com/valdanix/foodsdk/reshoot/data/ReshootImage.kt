/*
 * Holds an image name with a sequence number that defaults to 0.
 */
package com.valdanix.foodsdk.reshoot.data

import androidx.annotation.Keep

@Keep
data class ReshootImage(
    val imageName : String,
    val sequenceNumber : Int =0
)
