/*
 * Declares top-level Compose FontFamily values, each wrapping a single font resource at one
 * weight.
 */
package com.valdanix.foodsdk.ui.theme.ui

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.valdanix.foodsdk.R

// The upload flow's fonts, from the SDK's font resources.
val poppinsBold = FontFamily(Font(R.font.poppins_bold, FontWeight.Bold))
val poppinsLight = FontFamily(Font(R.font.poppins_light, FontWeight.Light))
val poppinsRegular = FontFamily(Font(R.font.poppins_regular, FontWeight.Normal))
val poppinsSemiBold = FontFamily(Font(R.font.poppins_semibold, FontWeight.SemiBold))
val ubuntuMedium = FontFamily(Font(R.font.ubuntu_medium, FontWeight.Medium))
