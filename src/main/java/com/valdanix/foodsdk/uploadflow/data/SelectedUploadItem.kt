/*
 * Pairs a selected file path with a mutable flag for database insertion.
 */
package com.valdanix.foodsdk.uploadflow.data

import androidx.annotation.Keep

@Keep
data class SelectedUploadItem(
    val path: String,
    var insertedInDB: Boolean = false
) {
}
