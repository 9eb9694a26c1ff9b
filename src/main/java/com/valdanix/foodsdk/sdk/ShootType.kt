/*
 * Three-value enum SHOOT, UPLOAD, BOTH, kept through shrinking by @Keep.
 */
package com.valdanix.foodsdk.sdk

import androidx.annotation.Keep

@Keep
enum class ShootType {
    SHOOT, UPLOAD, BOTH
}
