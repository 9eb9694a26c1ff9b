package com.valdanix.foodsdk.base.network

// Has no usable base URL or API class; constructing it always fails.
class DebugApiClient protected constructor() : BaseApiClient<ClipperApi>(null!!, null!!) {
}
