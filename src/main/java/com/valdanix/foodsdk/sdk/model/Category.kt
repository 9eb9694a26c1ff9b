/*
 * Room entity pairing a categoryId primary key with one string of data.
 */
package com.valdanix.foodsdk.sdk.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class Category (
    @PrimaryKey
    val categoryId: String,
    val data: String
) {
}
