/*
 * Passes the given, possibly null, sku list to the view model's upload repository for updating.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import com.valdanix.foodsdk.shoot.repository.model.sku.Sku

class SkuUpdate(
    private val viewModel: UploadViewModel,
    private val skus: List<Sku>?
) {

    suspend operator fun invoke() {
        viewModel.uploadRepo.updateSkus(skus)
    }
}
