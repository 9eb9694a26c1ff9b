/*
 * Orders backgrounds by uploadFlowPriority in ascending order; compareValues puts a null priority
 * before any non-null one.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

import com.valdanix.foodsdk.swiggyshoot.data.BackgroundResponse

class UploadFlowPriorityComparator : Comparator<BackgroundResponse.Backgrounds> {
    override fun compare(a: BackgroundResponse.Backgrounds, b: BackgroundResponse.Backgrounds): Int {
        return compareValues(a.uploadFlowPriority, b.uploadFlowPriority)
    }
}
