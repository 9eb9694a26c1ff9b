/*
 * Binds ClipperApi to a fixed plain-HTTP host instead of the shared base URL.
 */
package com.valdanix.foodsdk.base.network

class ClipperApiStagingClient : BaseApiClient<ClipperApi>(
    "http://203.0.113.10/api/",
    ClipperApi::class.java) {
}
