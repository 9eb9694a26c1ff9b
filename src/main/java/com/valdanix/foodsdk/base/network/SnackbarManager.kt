/*
 * Declares a class whose companion object has no members.
 */
package com.valdanix.foodsdk.base.network

class SnackbarManager {
    companion object {

    }
}
