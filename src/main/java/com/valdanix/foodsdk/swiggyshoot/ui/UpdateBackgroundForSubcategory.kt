/*
 * Suspends while the background update for the subcategory runs in updateBackgroundSynchronous.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

internal suspend fun ProcessingImageFragment.updateBackgroundForSubcategory(subCategory: String) {
    updateBackgroundSynchronous(subCategory)
}
