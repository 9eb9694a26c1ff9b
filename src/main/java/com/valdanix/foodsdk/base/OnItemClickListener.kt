/*
 * Reports a click with the view, its position and an untyped data item.
 */
package com.valdanix.foodsdk.base

import android.view.View

interface OnItemClickListener {
    fun onItemClick(view: View, position: Int, data: Any?)
}
