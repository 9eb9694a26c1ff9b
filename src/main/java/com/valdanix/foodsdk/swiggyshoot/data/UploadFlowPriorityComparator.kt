package com.valdanix.foodsdk.swiggyshoot.data

// Orders backgrounds by their upload flow priority
class UploadFlowPriorityComparator : Comparator<BackgroundResponse.Backgrounds> {
    /**
     * Sorts ascending, so a lower uploadFlowPriority comes earlier.
     */
    override fun compare(a: BackgroundResponse.Backgrounds, b: BackgroundResponse.Backgrounds): Int {
        return compareValues(a.uploadFlowPriority, b.uploadFlowPriority)
    }
}
