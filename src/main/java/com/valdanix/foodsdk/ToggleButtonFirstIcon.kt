/*
 * Waits 100 ms on the calling coroutine, then sets the button's image resource.
 */
package com.valdanix.foodsdk

import android.widget.ImageButton
import kotlinx.coroutines.delay

suspend fun ImageButton.showFirstIcon(firstIconRes: Int) {
    delay(100)
    setImageResource(firstIconRes)
}
