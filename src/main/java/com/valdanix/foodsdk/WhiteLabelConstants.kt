package com.valdanix.foodsdk

/**
 * Values a white-label build of the SDK fixes; this build is not white-labelled.
 */
object WhiteLabelConstants {
    const val ENTERPRISE_ID = ""
}
