/*
 * Posts a project status update and exposes Loading, then the repository's result, through one
 * holder.
 */
package com.valdanix.foodsdk.uploadflow.viewmodel

import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.model.ProjectStatusBody

suspend fun UploadViewModel.updateProjectStatus(body: ProjectStatusBody){
    _projectStatusUpdateResponse.value = Resource.Loading
    _projectStatusUpdateResponse.value =
        processRepository.projectStatusUpdate(body)
}
