/*
 * Two-value enum, OFF then ON, whose names @Keep preserves through shrinking.
 */
package com.valdanix.foodsdk.sdk

import androidx.annotation.Keep

@Keep
enum class Gyrometer {
    OFF, ON
}
