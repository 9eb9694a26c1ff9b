/*
 * Returns a no-argument lambda that calls getImages only when invoked.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

internal fun observeGetImagesAction(fragment: ProcessingImageFragment) = {
        fragment.getImages()

    Unit
}
