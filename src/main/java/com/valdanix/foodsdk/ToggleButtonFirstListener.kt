/*
 * When an animation ends, calls the action with the inverse of isFront, so a true isFront reports
 * false and a false isFront reports true.
 */
package com.valdanix.foodsdk

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ToggleButtonFirstListener(
    private val action: (Boolean) -> Unit,
    private val isFront: Boolean
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)

        action.invoke(!isFront)
    }
}
