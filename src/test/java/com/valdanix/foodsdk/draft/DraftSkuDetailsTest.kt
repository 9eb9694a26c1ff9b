/*
 * Opens DraftSkuDetailsActivity against a local FoodSdkServer seeded with two images for SKU s-1.
 * It checks that they land in Room under the SKU and project UUIDs passed in the intent, and that
 * the grid and the total count show them. Each test instance owns its server and database.
 * tearDown closes both and clears the AppDatabase singleton by reflection, so a later getInstance
 * builds a fresh database.
 */
package com.valdanix.foodsdk.draft

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.GridView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.room.AppDatabase
import com.valdanix.foodsdk.draft.ui.DraftSkuDetailsActivity
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.foodsdk.FoodSdkServer

@RunWith(RobolectricTestRunner::class)
class DraftSkuDetailsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = FoodSdkServer()
    /**
     * This is the same singleton instance the activity writes to, which lets the test query what
     * was stored.
     */
    private val db = AppDatabase.getInstance(context)

    @After
    fun tearDown() {
        server.close()
        db.close()
        // Nulls the private static instance field, so a later test is not handed this closed
        // database.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** An image as the server sends it: every field of the image, its files under the server. */
    private fun serverImage(uuid: String) = """{"uuid":"$uuid","skuId":"s-1","name":"$uuid.jpg","image_category":"Food",
        "input_image_hres_url":"${server.baseUrl()}$uuid.jpg","input_image_lres_url":"${server.baseUrl()}$uuid-l.jpg",
        "output_image_hres_url":"","output_image_lres_url":"","output_image_lres_wm_url":"","overlayId":"1","path":"",
        "preSignedUrl":"","status":"uploaded","qcStatus":"in_progress","imageState":"uploaded"}"""

    @Test
    fun aDraftSkusImagesAreLoadedFromTheServerIntoRoomAndShown() {
        BaseApplication.context = context
        // Sends the activity's requests to the local server through the BASE_URL preference.
        Utilities.savePrefrence(context, "BASE_URL", server.baseUrl())
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // Reports the active network as Wi-Fi, so connectivity checks based on NetworkCapabilities
        // see the device as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        // The images endpoint for SKU id s-1 now returns i-1 and i-2.
        server.seed("images", "s-1", "[${serverImage("i-1")},${serverImage("i-2")}]")
        val intent = Intent(context, DraftSkuDetailsActivity::class.java)
            .putExtra(AppConstants.SKU_ID, "s-1")
            .putExtra(AppConstants.PROJECT_UUIID, "project-1")
            .putExtra(AppConstants.SKU_UUID, "sku-1")
            .putExtra(AppConstants.SKU_NAME, "Paneer tikka")

        // setup runs create, start and resume, and the images load after that.
        val activity = Robolectric.buildActivity(DraftSkuDetailsActivity::class.java, intent).setup().get()
        val grid = activity.findViewById<GridView>(R.id.rvExteriorImage)!!
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds, idling the main looper every 20 ms so that posted UI work
        // runs. A timeout just ends the loop, and the asserts below then fail.
        while (grid.adapter == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The DAO query runs on the IO dispatcher, off the main thread.
        val stored = runBlocking(Dispatchers.IO) { db.imageDao().getImagesBySkuId("sku-1") }
        assertEquals(setOf("i-1", "i-2"), stored.map { it.uuid }.toSet())
        // The server payload has no project UUID, so both rows must carry the intent's
        // PROJECT_UUIID.
        assertEquals(setOf("project-1"), stored.map { it.projectUuid }.toSet())
        assertEquals(2, grid.adapter.count)
        // tvTotalSku shows the image count as text, "2" for the two seeded images.
        assertEquals("2", activity.findViewById<TextView>(R.id.tvTotalSku)!!.text.toString())
    }
}
