/*
 * Binds ClipperApi to the shared base URL from AppConstants.
 */
package com.valdanix.foodsdk.base.network

import com.valdanix.foodsdk.needs.AppConstants

class ClipperApiClient : BaseApiClient<ClipperApi>(
    AppConstants.BASE_URL,
    ClipperApi::class.java) {
}
