/*
 * Holds one process-wide Spyne instance, null until something assigns it.
 */
package com.valdanix.foodsdk.sdk

internal class SdkHolder {

    companion object {
        var spyne : Spyne? = null

    }
}
