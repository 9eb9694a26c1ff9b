package com.valdanix.foodsdk.swiggyshoot.ui

/**
 * Returns null when the local repository holds no category, so callers must handle a missing
 * category.
 */
private fun ProcessingImageFragment.loadCategoryData(): String? {
    val category = viewModel.localRepository.category
    return category?.data
}
