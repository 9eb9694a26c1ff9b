/*
 * Produces each grid item's key from key(index, items[index]); both lateinit fields must be set
 * before invoke runs.
 */
package com.valdanix.foodsdk.uploadflow.ui

import com.valdanix.foodsdk.shoot.repository.model.image.Image

private class GoodImageGridKey : (Int) -> Any {
    internal lateinit var items: List<Image>
    internal lateinit var key: (Int, Image) -> Any
    override fun invoke(index: Int): Any = key.invoke(index, items[index])
}
