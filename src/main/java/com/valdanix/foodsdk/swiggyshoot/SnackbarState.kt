/*
 * Two-value flag recording whether a snackbar may still be shown or already was.
 */
package com.valdanix.foodsdk.swiggyshoot

enum class SnackbarState {
    CanDisplay,
    AlreadyDisplayed
}
