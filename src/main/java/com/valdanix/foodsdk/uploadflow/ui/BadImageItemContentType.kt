package com.valdanix.foodsdk.uploadflow.ui

import com.valdanix.foodsdk.uploadflow.data.ClassifierResponseV2

// Every item shares the same (null) content type.
private class BadImageItemContentType(private val items: List<ClassifierResponseV2.Data.Result>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The read is discarded, but it still throws on an out-of-range index.
        items[index]
        return null
    }
}
