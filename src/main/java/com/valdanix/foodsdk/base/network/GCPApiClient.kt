/*
 * Binds GCPApi to the Google Cloud Storage host.
 */
package com.valdanix.foodsdk.base.network

class GCPApiClient : BaseApiClient<GCPApi>(
    "https://storage.googleapis.com",
    GCPApi::class.java
) {
}
