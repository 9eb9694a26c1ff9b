/*
 * Drives the Spyne entry point the way a host app calls it: init, then a ShootBuilder chain, then
 * start. A valid SKU id makes start launch SignupSDKActivity and save a session id that ends in
 * the SKU id. An id containing '#', or a gyrometer roll delta outside 5 to 20, is refused with a
 * toast and nothing is launched. The last test runs SignupSDKActivity against a local
 * FoodSdkServer and checks the ids it saves. It also checks that the activity hands off to
 * FoodShootPortraitActivity and finishes.
 */
package com.valdanix.foodsdk.sdk

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import com.valdanix.foodsdk.base.network.ClipperApiClient
import com.valdanix.foodsdk.sdk.model.SignupBody
import com.valdanix.foodsdk.swiggyshoot.ui.base.FoodShootPortraitActivity
import kotlinx.coroutines.runBlocking
import standin.foodsdk.FoodSdkServer
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Spyne's start as the host drives it: its checks, and the loader it opens. */
@RunWith(RobolectricTestRunner::class)
class SpyneTest {

    /**
     * A plain Activity acts as the host, and its shadow records the activities it starts.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * A no-op listener, since these tests check only launches, toasts and saved preferences.
     */
    private val listener = object : Spyne.SkuListener {
        override fun onShootCompleted(skuId: String, isReshoot: Boolean, imageCategory: String, outputImageUrl: String) {}
        override fun onSkuCreated(skuId: String) {}
        override fun onShootFailed(mssg: String, currentActivity: String, nextActivity: String) {}
        override fun onClassificationFailed(count: Int, data: String) {}
        override fun onExitShoot(skuId: String, isDraftAvailable: Boolean) {}
    }

    /**
     * The builder chain shared by the tests; callers add overrides and then call build.
     */
    private fun shoot(skuId: String) = Spyne.ShootBuilder(activity, "cook-1", listener)
        .uniqueId(skuId).projectName("Rest Id").skuName("Paneer Tikka").subcategoryId("prod_foodplate").shootType(ShootType.SHOOT)

    @Test
    fun aValidShootOpensTheLoader() {
        Spyne.init(activity, "api-key", "cat_food")
        shoot("SKU1").build().start()

        assertEquals(SignupSDKActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Only the last four characters are compared, so the session id just has to end with the
        // SKU id.
        assertEquals("SKU1", Utilities.getPreference(activity, AppConstants.SESSION_ID)?.takeLast(4))
    }

    @Test
    fun aSpecialCharacterOrARollDeltaOutOfRangeIsRefused() {
        Spyne.init(activity, "api-key", "cat_food")

        shoot("SKU#1").build().start()
        assertEquals("Special characters not allowed in sku id", ShadowToast.getTextOfLatestToast())
        // 25 is above the accepted roll delta range.
        shoot("SKU1").gyroMeterVar(25).build().start()
        assertEquals("Gyrometer roll delta should be between 5 to 20", ShadowToast.getTextOfLatestToast())

        // Neither refused call started an activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theLoaderSignsUpStoresTheServersIdsAndOpensTheShoot() = FoodSdkServer().use { server ->
        Utilities.savePrefrence(activity, "BASE_URL", server.baseUrl())
        // Sets a fixed ANDROID_ID on the device before the loader runs.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // Category cat_food reports version 3, the value checked against
        // CATEGORY_AGNOSTIC_API_VERSION at the end.
        server.seed("category", "cat_food", """{"data":[{"version":"3","backgrounds":[]}]}""")
        Spyne.init(activity, "api-key", "cat_food")
        // Built but not started, so the test launches the loader itself below.
        shoot("SKU1").build()

        val loader = Robolectric.buildActivity(SignupSDKActivity::class.java).setup().get()
        var next = shadowOf(loader).nextStartedActivity
        // Up to 100 rounds of a 50 ms sleep and a looper idle, about five seconds.
        // nextStartedActivity is consumed on each read, so the elvis keeps the last non-null
        // intent.
        for (i in 0 until 100) {
            if (next?.component?.className == FoodShootPortraitActivity::class.java.name) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(loader).nextStartedActivity ?: next
        }

        // Fetches the server's user for the same key and user id to get the expected enterprise id
        // and token.
        val user = runBlocking { ClipperApiClient().getClient().getUserAuth(SignupBody("api-key", "cook-1", "d")) }.data
        assertEquals(user.enterprise_id, Utilities.getPreference(activity, AppConstants.ENTERPRISE_ID))
        assertEquals("cook-1", Utilities.getPreference(activity, AppConstants.USER_ID))
        assertEquals(user.base64Token, Utilities.getPreference(activity, AppConstants.AUTH_KEY))
        assertEquals("3", Utilities.getPreference(activity, AppConstants.CATEGORY_AGNOSTIC_API_VERSION))
        assertEquals(FoodShootPortraitActivity::class.java.name, next?.component?.className)
        // The loader finishes itself after handing off to the shoot screen.
        assertTrue(loader.isFinishing)
    }
}
