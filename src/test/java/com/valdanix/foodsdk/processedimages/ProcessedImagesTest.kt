/*
 * Opens ProcessedImageActivity for SKU s-1 against a local FoodSdkServer. Before each test the
 * server is seeded with two images, one with qcStatus reshoot and one approved, each with a
 * reshoot comment. One test checks how the comments are split into lines and that the reshoot
 * controls show. The other taps reshoot, picks the second image in SelectImagesFragment and checks
 * that SelectedImagesHelper keeps it. openProcessedImages relies on waitFor's poll-and-idle loop
 * so that background loading reaches the main thread.
 */
package com.valdanix.foodsdk.processedimages

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.processedimages.ui.ProcessedImageActivity
import com.valdanix.foodsdk.reshoot.data.SelectedImagesHelper
import com.valdanix.foodsdk.reshoot.ui.SelectImagesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.foodsdk.FoodSdkServer

/** The processed images screen, opened for a SKU whose images the stand-in server holds. */
@RunWith(RobolectricTestRunner::class)
class ProcessedImagesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = FoodSdkServer()

    @Before
    fun seedTheSkusImages() {
        BaseApplication.context = context
        Utilities.savePrefrence(context, "BASE_URL", server.baseUrl())
        // The comments use both ',' and '#' as separators; the first image's comment splits into
        // three parts.
        server.seed("images", "s-1", """[
            {"uuid":"i-1","overlayId":"1","image_category":"Food","qcStatus":"reshoot",
             "input_image_hres_url":"${server.baseUrl()}in-1.jpg","output_image_hres_url":"${server.baseUrl()}out-1.jpg",
             "enterpriseReshootComment":"Blurry,Crop#Too dark"},
            {"uuid":"i-2","overlayId":"2","image_category":"Food","qcStatus":"approved",
             "input_image_hres_url":"${server.baseUrl()}in-2.jpg","output_image_hres_url":"${server.baseUrl()}out-2.jpg",
             "enterpriseReshootComment":"Plate cut off"}]""")
    }

    @After
    fun stopServer() = server.close()

    private fun openProcessedImages(): ProcessedImageActivity {
        val intent = Intent(context, ProcessedImageActivity::class.java)
            .putExtra(AppConstants.SKU_ID, "s-1")
            .putExtra(AppConstants.SKU_NAME, "Paneer tikka")
            .putExtra(AppConstants.CATEGORY_NAME, "Food")
        val activity = Robolectric.buildActivity(ProcessedImageActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvImagesBackgroundRemoved)!!
        // The adapter must already be set after setup, or the !! throws on the first check.
        waitFor { list.adapter!!.itemCount == 2 }
        return activity
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // The condition is rechecked for up to ten seconds, after each 20 ms sleep and main-looper
        // idle. A timeout ends the loop without failing here.
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theSkusImagesAreListedWithTheirReshootComments() {
        val activity = openProcessedImages()

        // Each part ends in its own newline, whether it was split at a comma or a '#'. So
        // "Blurry,Crop#Too dark" gives three lines, and a comment with no separator still gets one
        // trailing newline.
        assertEquals("Blurry\nCrop\nToo dark\n", activity.findViewById<TextView>(R.id.tvReshootReason)!!.text.toString())
        assertEquals("Plate cut off\n", activity.findViewById<TextView>(R.id.tvReshootReasonTwo)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rlReshootComment)!!.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvReshoot)!!.visibility)
    }

    @Test
    fun reshootOpensThePickerAndAPickedImageIsKeptForTheReshoot() {
        val activity = openProcessedImages()

        activity.findViewById<View>(R.id.tvReshoot)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one SelectImagesFragment must have been added; single throws otherwise.
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<SelectImagesFragment>().single()
        val rows = picker.binding.rvSkuImages
        assertEquals(2, rows.adapter!!.itemCount)
        // The reshoot action stays hidden until an image is picked.
        assertEquals(View.GONE, picker.binding.flReshoot.visibility)
        // Measuring and laying out by hand makes the RecyclerView create its rows here. Without
        // it, findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        // Position 1 is the row the assertion below expects to be i-2.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The pick is read straight off SelectedImagesHelper, where the fragment records it.
        assertEquals(listOf("i-2"), SelectedImagesHelper.selectedReshootImageList.map { it.uuid })
        assertEquals(View.VISIBLE, picker.binding.flReshoot.visibility)
    }
}
