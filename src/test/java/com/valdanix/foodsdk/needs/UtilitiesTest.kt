/*
 * Round-trips a string and an int through the Utilities preference helpers, then checks the
 * fallbacks. An unsaved string key gives null, and an unsaved int gives the passed default.
 */
package com.valdanix.foodsdk.needs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilitiesTest {

    @Test
    fun preferencesAreReadBackAndMissingOnesGiveTheirDefaults() {
        val context: Context = ApplicationProvider.getApplicationContext()

        Utilities.savePrefrence(context, AppConstants.AUTH_KEY, "key-1")
        Utilities.saveInt(context, AppConstants.POSTHOG_STATE, 1)

        assertEquals("key-1", Utilities.getPreference(context, AppConstants.AUTH_KEY))
        assertEquals(1, Utilities.getInt(context, AppConstants.POSTHOG_STATE))
        assertNull(Utilities.getPreference(context, AppConstants.USER_ID))
        assertEquals(7, Utilities.getInt(context, AppConstants.GIF_COUNT_0, 7))
        // A null context must not throw; getBool returns the given default, false.
        assertFalse(Utilities.getBool(null, AppConstants.CHECK_QC, false))
    }
}
