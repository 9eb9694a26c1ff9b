/*
 * Returns the data string of the category held in the view model's local repository, or null when
 * no category is stored.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

internal fun ProcessingImageFragment.loadCategoryData(): String? {
    val category = viewModel.localRepository.getCategory()
    return category?.data
}
