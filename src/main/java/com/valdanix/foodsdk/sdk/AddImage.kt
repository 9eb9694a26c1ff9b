/*
 * Declares AddImage, an enum whose only values are ON and OFF.
 */
package com.valdanix.foodsdk.sdk

enum class AddImage {
    ON, OFF
}
