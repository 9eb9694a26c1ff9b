/*
 * Publishes Loading, then replaces it with the repository's sign-up result for the map.
 */
package com.valdanix.foodsdk.draft.data

import com.valdanix.foodsdk.base.network.Resource

import java.util.HashMap

suspend fun DraftViewModel.signupIntoSDK(map: HashMap<String, Any>) {
    _signupIntoSDKRes.value = Resource.Loading
    _signupIntoSDKRes.value = repository.signupIntoSDK(map)
}
