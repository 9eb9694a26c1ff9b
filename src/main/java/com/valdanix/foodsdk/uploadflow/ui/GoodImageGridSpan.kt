/*
 * Computes a grid item's span by forwarding the span scope, the index and the image at that index
 * to span; items and span must be assigned first, or the access throws.
 */
package com.valdanix.foodsdk.uploadflow.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.valdanix.foodsdk.shoot.repository.model.image.Image

private class GoodImageGridSpan : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    internal lateinit var items: List<Image>
    internal lateinit var span: (LazyGridItemSpanScope, Int, Image) -> GridItemSpan
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span.invoke(scope, index, items[index])
}
