/*
 * Handles a successful create-project response by copying the server-assigned ids into local
 * state. It sets the project id on the current SKU, records it against the local project row, and
 * remaps each returned SKU and its images. Only after all database updates are done does it hand
 * the response to the fragment's UI callback.
 */
package com.valdanix.foodsdk.swiggyshoot.ui

import androidx.lifecycle.lifecycleScope
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.base.room.AppDatabase
import com.valdanix.foodsdk.shoot.repository.model.project.CreateProjectAndSkuRes
import com.valdanix.foodsdk.shoot.repository.model.project.ProjectBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun observeCreateProjectWork(
    fragment: ProcessingImageFragment,
    resource: Resource<CreateProjectAndSkuRes>,
    projectBody: ProjectBody
) {

    fragment.viewModel.updateSubcategory()

    val appDatabase = AppDatabase.getInstance(BaseApplication.context)
    // The caller must pass a Success resource; any other subtype makes this cast throw before any
    // id is written.
    val response = (resource as Resource.Success<CreateProjectAndSkuRes>).value
    val projectId = response.data.projectId

    if (fragment.viewModel.sku != null)
        fragment.viewModel.sku!!.projectId = projectId

    // The local project row is found by projectData.localId and gets the server projectId.
    appDatabase.projectDao().updateProjectServerId(
        projectBody.projectData.localId,
        projectId
    )

    // Map each local SKU (and its images) to the id assigned by the server
    for (sku in response.data.skusList) {
        appDatabase.shootDao().updateSkuAndImageIds(
            projectId,
            sku.localId,
            sku.skuId
        )
    }
    // The database writes above run in the caller's coroutine context, while the UI callback is
    // posted to the main dispatcher.
    fragment.lifecycleScope.launch(Dispatchers.Main) {
        fragment.observeCreateProjectSuccess(resource)
    }

}
