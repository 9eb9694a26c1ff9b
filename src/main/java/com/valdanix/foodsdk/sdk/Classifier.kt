/*
 * Three-value enum, OFF, NON_RESTRICTIVE and RESTRICTIVE, whose names @Keep preserves through code
 * shrinking.
 */
package com.valdanix.foodsdk.sdk

import androidx.annotation.Keep

@Keep
enum class Classifier {
    OFF, NON_RESTRICTIVE, RESTRICTIVE
}
