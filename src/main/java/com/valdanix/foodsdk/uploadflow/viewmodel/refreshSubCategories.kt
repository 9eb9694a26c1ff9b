/*
 * Stores the repository's subcategory response for the given auth key and product id.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

suspend fun UploadViewModel.refreshSubCategories(
    authKey: String,
    prodId: String
) {
        _subCategoriesResponse.value = repository.getSubCategories(authKey,prodId)
}
