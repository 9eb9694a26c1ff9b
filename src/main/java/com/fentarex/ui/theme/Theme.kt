/*
 * Builds dark and light Material color palettes and declares two theme composables, each taking a
 * dark-theme flag that defaults to the system setting, plus a content slot.
 */
package com.fentarex.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Only primary differs between the two palettes: primary here, Purple500 in the light one.
 */
private val DarkColorPalette = darkColors(
    primary = primary,
    primaryVariant = Purple700,
    secondary = Teal200
)

/**
 * Purple700 and Teal200 fill the same slots as in the dark palette, and lightColors supplies its
 * defaults for every other color.
 */
private val LightColorPalette = lightColors(
    primary = Purple500,
    primaryVariant = Purple700,
    secondary = Teal200

)

@Composable
fun SpyneTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable() () -> Unit) {
}

@Composable
fun AnimatedSplashScreenDemoTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable() () -> Unit) {
}
