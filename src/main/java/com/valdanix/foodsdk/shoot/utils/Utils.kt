/*
 * Thin logging helpers that write debug messages under two fixed Logcat tags.
 */
package com.valdanix.foodsdk.shoot.utils

import android.util.Log

fun log(msg: String) {
    Log.d("TESTING", msg)
}
fun shoot(msg: String) {
    Log.d("TESTINGCAMERA", msg)
}
