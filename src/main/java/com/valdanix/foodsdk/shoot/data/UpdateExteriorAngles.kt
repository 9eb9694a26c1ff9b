package com.valdanix.foodsdk.shoot.data

import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UpdateExteriorAngles {

     var angles = 0
     /**
      * skuId and subcatId must be set before update() runs, or reading them throws
      * UninitializedPropertyAccessException inside the coroutine.
      */
     lateinit var skuId: String
     lateinit var subcatId: String

    // Retries the update, a few seconds apart, for as long as the repository reports a failure
    fun update() {
        GlobalScope.launch (Dispatchers.Default) {
            val repository = ShootRepository()

            when (repository.updateFootwearSubcategory(
                Utilities.getPreference(
                BaseApplication.context!!,
                AppConstants.AUTH_KEY
            ).toString(), skuId,
                angles, subcatId
            )) {
                is Resource.Failure-> {
                    // Each failure starts a fresh coroutine after a pause; any result other than
                    // Resource.Failure ends the chain.
                    delay(5_000)
                    update()
                }
            }
        }
    }

}
