/*
 * Hosts the draft SKU details screen. It refuses to start unless the SDK application is
 * initialized, inflates a view-binding layout, and places a DraftSkuDetailsFragment in that
 * layout's container. Connectivity changes reported through BaseActivity are shown over the root
 * view.
 */
package com.valdanix.foodsdk.draft.ui

import android.os.Bundle
import android.util.Log
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.base.BaseActivity
import com.valdanix.foodsdk.databinding.ActivityDraftSkuDetailsBinding
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.showConnectionChangeView

class DraftSkuDetailsActivity: BaseActivity() {

    lateinit var binding: ActivityDraftSkuDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!BaseApplication.isInitialized()) {
            // ✅ Prevent app from running without Spyne.init()
            throw IllegalStateException("SDK not initialized. Call Spyne.init() first.")
        }

        binding = ActivityDraftSkuDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Logs the EXTERIOR_ANGLES extra, which reads as 0 when the intent lacks it.
        Log.d(TAG, "onCreate: ${intent.getIntExtra(AppConstants.EXTERIOR_ANGLES,0)}")

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.flContainer.id, DraftSkuDetailsFragment())
                .commit()
        }

    }

    override fun onConnectionChange(isConnected: Boolean) {
        showConnectionChangeView(isConnected,binding.root)
    }
}
