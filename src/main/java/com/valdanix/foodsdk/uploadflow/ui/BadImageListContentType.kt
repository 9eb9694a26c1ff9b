package com.valdanix.foodsdk.uploadflow.ui

import com.valdanix.foodsdk.shoot.repository.model.image.Image

// Every item shares the same (null) content type.
private class BadImageListContentType(private val items: List<Image>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The read is discarded, but it still throws on an out-of-range index.
        items[index]
        return null
    }
}
