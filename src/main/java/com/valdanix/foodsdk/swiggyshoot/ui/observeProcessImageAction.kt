/*
 * Returns a no-argument lambda that calls processImage only when invoked.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

internal fun observeProcessImageAction(fragment: ProcessingImageFragment) = {
        fragment.processImage()

    Unit
}
