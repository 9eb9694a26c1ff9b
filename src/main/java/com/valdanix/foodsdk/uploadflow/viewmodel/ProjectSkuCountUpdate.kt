/*
 * Sends the size of the view model's goodImages to the repository for its project, returning null
 * when goodImages is null.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

class ProjectSkuCountUpdate(
    private val viewModel: UploadViewModel
) {

    suspend operator fun invoke(): Int? {
        return viewModel.goodImages?.size?.let {
            viewModel.uploadRepo.updateProjectSkuCount(
                viewModel.projectUuid.toString(),
                it
            )
        }
    }
}
