/*
 * Mutable holder of nullable background and number-plate fields, all null until assigned.
 */
package com.valdanix.foodsdk.sdk.model

import androidx.annotation.Keep

@Keep
internal class ProcessData {
     var backgroundId: String? = null
     var backgroundName: String? = null
     var backgroundLogo: String? = null
     var numberPlateLogo: String? = null
     var numberPlateLogoId: Int? = null
}
