/*
 * Maps an index to a key through key(index, items[index]); both lateinit fields must be set before
 * any call.
 */
package com.valdanix.foodsdk.uploadflow.ui

import com.valdanix.foodsdk.uploadflow.data.ClassifierResponseV2

private class BadImageItemKey : (Int) -> Any {
    internal lateinit var items: List<ClassifierResponseV2.Data.Result>
    internal lateinit var key: (Int, ClassifierResponseV2.Data.Result) -> Any
    override fun invoke(index: Int): Any = key.invoke(index, items[index])
}
