/*
 * Snaps a RecyclerView to a visible item chosen by horizontal fling speed. A fast fling jumps to
 * the last or first visible item, and a slow one keeps the centred item.
 */
package com.valdanix.foodsdk.processedimages.ui

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class SnapHelperOneByOne : LinearSnapHelper() {

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        // Without a scroll vector provider the helper declines to pick a target.
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return RecyclerView.NO_POSITION
        }

        val currentView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION

        // The cast requires a LinearLayoutManager. Only velocityX is considered; with items 3 to 5
        // visible, a velocity of 900 targets 5 and -900 targets 3.
        val currentPosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        val centerPosition = layoutManager.getPosition(currentView)

        var targetSnapPosition = RecyclerView.NO_POSITION

        // Fast forward flings snap to the last visible item, fast backward ones to the first
        if (velocityX > 400) {
            targetSnapPosition = lastPosition
        } else if (velocityX < -400) {
            targetSnapPosition = currentPosition
        } else {
            targetSnapPosition = centerPosition
        }

        // A NO_POSITION from the visible-item lookups passes straight through.
        if (targetSnapPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION
        }

        return targetSnapPosition
    }

}
