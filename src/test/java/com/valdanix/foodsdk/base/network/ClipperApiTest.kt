/*
 * Runs the SDK's network stack against FoodSdkServer. Before each test the server's base URL is
 * stored as the BASE_URL preference, and after each test the server is closed. signUp blocks on
 * getUserAuth through a new ClipperApiClient. The tests check that a repeated sign-up keeps the
 * same user and sends the SDK's headers. They also check that the repository wraps a found
 * resource as Success and a 404 as a non-network Failure carrying code and message, and that a
 * closed server gives a network Failure.
 */
package com.valdanix.foodsdk.base.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.sdk.model.SignupBody
import com.valdanix.foodsdk.shoot.data.model.CarsBackgroundRes
import com.valdanix.foodsdk.swiggyshoot.data.FoodProcessRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.foodsdk.FoodSdkServer

/** The SDK's API through its own client, interceptors and safeApiCall, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ClipperApiTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = FoodSdkServer()

    @Before
    fun pointTheSdkAtTheServer() {
        BaseApplication.context = context
        // Each test's clients are built after this runs, so they point at that test's server.
        Utilities.savePrefrence(context, "BASE_URL", server.baseUrl())
    }

    @After
    fun stopServer() = server.close()

    private fun signUp(externalUserId: String) = runBlocking {
        ClipperApiClient().getClient().getUserAuth(SignupBody("api-key", externalUserId, "device-1"))
    }

    @Test
    fun signUpCarriesTheSdkHeadersAndKeepsTheUser() {
        // Stored before signing up, so there are values for the session_id and enterprise_id
        // headers checked below.
        Utilities.savePrefrence(context, AppConstants.SESSION_ID, "session-1")
        Utilities.savePrefrence(context, AppConstants.ENTERPRISE_ID, "ent-1")

        val first = signUp("cook-1")
        // The same external id twice: only the first answer is flagged as a new user, and both
        // carry one user id.
        val again = signUp("cook-1")

        assertTrue(first.data.is_new_system_user)
        assertFalse(again.data.is_new_system_user)
        assertEquals(first.data.user_id, again.data.user_id)
        // These are the headers of the last request, the second sign-up. device_details is only
        // checked for presence.
        val headers = server.received.last().headers
        assertEquals(AppConstants.SDK_VERSION, headers.getFirst("sdk_version"))
        assertEquals("ent-1", headers.getFirst("enterprise_id"))
        assertEquals("session-1", headers.getFirst("session_id"))
        assertNotNull(headers.getFirst("device_details"))
    }

    @Test
    fun backgroundsComeAsSuccessAndAMissingOneAsTheServersError() = runBlocking {
        // The sign-up token is stored as the auth key before the repository makes its calls.
        Utilities.savePrefrence(context, AppConstants.AUTH_KEY, signUp("cook-1").data.base64Token)
        // Only cat_food is seeded, so cat_none gets the server's 404 with the message asserted
        // below.
        server.seed("backgrounds", "cat_food", """{"data":[{"id":3,"category":"cat_food","bgName":"Marble",
            "gifUrl":"g","imageCredit":1,"imageId":"bg-3","lowResImageUrl":"l"}],"numberPlateList":[]}""")
        val repository = FoodProcessRepository()

        val found = repository.getBackgroundGifCars(hashMapOf("category" to "cat_food"))
        val missing = repository.getBackgroundGifCars(hashMapOf("category" to "cat_none"))

        assertEquals("Marble", (found as Resource.Success<CarsBackgroundRes>).value.data.single().bgName)
        // The cast both asserts the type and smart-casts missing for the checks that follow.
        missing as Resource.Failure
        assertFalse(missing.isNetworkError)
        assertEquals(404, missing.errorCode)
        assertEquals("Nothing for backgrounds/cat_none", missing.errorMessage)
    }

    @Test
    fun anUnreachableServerIsANetworkError() = runBlocking {
        val repository = FoodProcessRepository()
        // Closed before the call, so the connection itself fails and the result is a network
        // error, not an HTTP one.
        server.close()

        val result = repository.projectStatusUpdate(com.valdanix.foodsdk.model.ProjectStatusBody("key", listOf("p-1")))

        assertTrue((result as Resource.Failure).isNetworkError)
    }
}
