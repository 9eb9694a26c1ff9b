package com.valdanix.foodsdk.swiggyshoot.data

/**
 * Fetches one project's details, sending the token and the project id.
 */
suspend fun ShootRepository.getProjectDetail(tokenId: String, projectId: String) = safeApiCall {
    clipperApi.getProjectDetail(
        tokenId = tokenId,
        projectId = projectId

    )
}
