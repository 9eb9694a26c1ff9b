/*
 * Looks up the local category, then fetches category data from the server in both branches.
 */
package com.valdanix.foodsdk.draft.data

suspend fun DraftViewModel.refreshCategoryData() {
    if (localRepository.getCategory() != null) {
        getCategoryResponseFromServer()
    } else {
        getCategoryResponseFromServer()
    }
}
