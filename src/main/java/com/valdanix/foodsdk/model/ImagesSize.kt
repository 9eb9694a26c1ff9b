/*
 * Holds mutable exterior, interior and misc image counts.
 */
package com.valdanix.foodsdk.model

import androidx.annotation.Keep

@Keep
data class ImagesSize(var exterior: Int, var interior: Int, var misc: Int)
