/*
 * Binds ProjectApi to the shared base URL from AppConstants.
 */
package com.valdanix.foodsdk.base.network

import com.valdanix.foodsdk.needs.AppConstants

class ProjectApiClient : BaseApiClient<ProjectApi>(
    AppConstants.BASE_URL,
    ProjectApi::class.java
)
