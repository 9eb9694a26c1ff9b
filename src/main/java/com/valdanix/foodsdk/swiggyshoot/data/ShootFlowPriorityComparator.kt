package com.valdanix.foodsdk.swiggyshoot.data

// Orders backgrounds by their shoot flow priority
class ShootFlowPriorityComparator : Comparator<BackgroundResponse.Backgrounds> {
    /**
     * Sorts ascending, so a lower shootFlowPriority comes earlier.
     */
    override fun compare(a: BackgroundResponse.Backgrounds, b: BackgroundResponse.Backgrounds): Int {
        return compareValues(a.shootFlowPriority, b.shootFlowPriority)
    }
}
