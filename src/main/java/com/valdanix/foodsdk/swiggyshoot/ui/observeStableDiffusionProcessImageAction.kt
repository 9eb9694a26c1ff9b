/*
 * Returns a no-argument lambda that calls stableDiffusionProcessImage only when invoked.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

internal fun observeStableDiffusionProcessImageAction(fragment: ProcessingImageFragment) = {
        fragment.stableDiffusionProcessImage()

    Unit
}
