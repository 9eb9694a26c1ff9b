/*
 * Defines the app's colors as 32-bit ARGB literals: public values for use elsewhere and private
 * ones visible only in this file. Several reuse one RGB value with a different alpha byte, such as
 * primary, PrimaryMediumLight and primaryLight.
 */
package com.fentarex.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The top byte is alpha, so 0xFF is opaque, followed by red 0xFC, green 0x79 and blue 0x1A.
 */
val primary = Color(0xFFFC791A)
val primaryDisable = Color(0xFFF8C198)
/**
 * Alpha 0x33 is 51/255, about 20% opacity, so this is lighter than primaryLight.
 */
private val PrimaryMediumLight = Color(0x33FC791A)
/**
 * primary's RGB at alpha 0x51, which is 81/255, about 32% opacity.
 */
val primaryLight = Color(0x51FC791A)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)
private val Select = Color(0xEDBFFFB7)
private val Unselect = Color(0xFFDBDBDB)
private val Cursor = Color(0xFF9CA3DB)
val redBoder = Color(0xFFF84833)
/**
 * Alpha 0x99 is 153/255, which is 60% opacity of black.
 */
val blackSixty = Color(0x99000000)
private val WhiteTen = Color(0x1AFFFFFF)
val blackTextColor = Color(0xFF000000)
val whiteTextColor = Color(0xFFFFFFFF)
private val GrayTextColor = Color(0x99FFFFFF)
val titleTextColor = Color(0xFF000000)
/**
 * Black at alpha 0x9A (154/255), one step above blackSixty.
 */
val descriptionTextColor = Color(0x9A000000)
val highlightTextColor = Color(0xFFF84833)
val progressBgColor = Color(0xFFCFCFCF)
val progressColor = Color(0xFF11C223)
private val BadImageColor = Color(0xFFEE9595)
private val GoodImageColor = Color(0xB2027A48)
val screenBgColor = Color(0xFFF9F9FE)
/**
 * Alpha 0x0A is 10/255, about 4%, so this border is barely visible.
 */
val classifyingProgressCardBoder = Color(0x0AE9E9E9)
val chipTextColor = Color(0xFFB42318)
val chipBgColor = Color(0xFFFEF3F2)
/**
 * Alpha 0x05 is 5/255, about 2% black.
 */
private val DividerLineColor = Color(0x05000000)
private val OutputCardBgColor = Color(0xFFF6F6F6)
private val BottomNavBgColor = Color(0xFF2A2831)
val whiteBgColor = Color(0xFFFFFFFF)
private val BlackBgColor = Color(0xFF1C1B1F)
private val Button = Color(0x20000000)
private val PurpleBgColor = Color(0xFF8828E8)
private val SalmonBgColor = Color(0xFFFF665C)
private val HotPinkBgColor = Color(0xFFE754FF)
private val LilacBgColor = Color(0xFFD26CF5)
private val GrayBgColor = Color(0x19D9D9D9)
private val GrayBorderColor = Color(0xFF7B7B7B)
private val PurpleBorderColor = Color(0x7B7B7B)
private val UnSelectedBottomNavText = Color(0x3BCAC4D0)
private val Training = Color(0xFFFCF9EE)
private val Inference = Color(0xFFFCF3EC)
private val Completed = Color(0xFFEBF4FA)
