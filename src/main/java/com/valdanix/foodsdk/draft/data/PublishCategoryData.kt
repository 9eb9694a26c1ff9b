package com.valdanix.foodsdk.draft.data

import com.valdanix.foodsdk.base.network.Resource

/**
 * Replaces the category resource that observers of categoryData receive.
 */
fun DraftViewModel.publishCategoryData(response: Resource) {
    _categoryData.value = response
}
