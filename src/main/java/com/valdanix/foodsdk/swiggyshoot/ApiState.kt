/*
 * Enumerates three outcomes an operation can be in: running, succeeded, failed.
 */
package com.valdanix.foodsdk.swiggyshoot

enum class ApiState {
    InProgress,
    Success,
    Failed
}
