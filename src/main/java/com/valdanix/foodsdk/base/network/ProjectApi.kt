/*
 * Declares two suspend calls on the shared backend. One posts a ProjectBody to create a project
 * with its SKUs offline. The other fetches reshoot data for a project id.
 */
package com.valdanix.foodsdk.base.network

import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.reshoot.data.ReshootProjectRes
import com.valdanix.foodsdk.shoot.repository.model.project.CreateProjectAndSkuRes
import com.valdanix.foodsdk.shoot.repository.model.project.ProjectBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ProjectApi {

    @POST("api/nv1/projects/offline-create-project-skus")
    suspend fun createProject(
        @Body projectBody: ProjectBody
    ): CreateProjectAndSkuRes

    /**
     * The auth_key default is read from stored preferences each time the call is made without an
     * explicit key.
     */
    @GET("api/nv1/reshoot/get-project-data")
    suspend fun getReshootProjectData(
        @Query("projectId") projectId: String,
        @Query("auth_key") authKey: String = "${Utilities.getPreference(BaseApplication.context, AppConstants.AUTH_KEY)}"
    ): ReshootProjectRes
}
