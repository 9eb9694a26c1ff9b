/*
 * Callback for an overlay pick, giving the view, position and untyped data.
 */
package com.valdanix.foodsdk.shoot.data

import android.view.View

interface OnOverlaySelectionListener {

    fun onOverlaySelected(view: View?, position: Int, data: Any?)
}
