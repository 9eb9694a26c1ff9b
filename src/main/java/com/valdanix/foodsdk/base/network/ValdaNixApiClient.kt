/*
 * Binds the endpoint-less SpyneApi interface to a fixed production host.
 */
package com.valdanix.foodsdk.base.network

class ValdaNixApiClient  : BaseApiClient<SpyneApi>(
    "https://api.vendor.example/",
    SpyneApi::class.java) {


}
