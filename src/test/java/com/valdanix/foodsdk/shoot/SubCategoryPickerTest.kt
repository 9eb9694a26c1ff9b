/*
 * Tests SubCategoryAndAngleFragment in a bare FragmentActivity with no network, leaving it only
 * the subcategories cached in Room. openPicker inits the SDK, caches two rows, cuts connectivity
 * and adds the fragment, with a preset SUB_CAT_ID if given. The tests then read the picker's state
 * through the activity-scoped FoodShootViewModel. One test taps a row and checks the view model's
 * choice and the tutorial dialog. It then checks that the dialog survives a recreate and that its
 * continue button works. The other test checks that a preset missing from the cache still leaves
 * the list shown.
 */
package com.valdanix.foodsdk.shoot

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.room.AppDatabase
import com.valdanix.foodsdk.model.NewSubCatResponse
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.sdk.Spyne
import com.valdanix.foodsdk.shoot.ui.SubCategoryAndAngleFragment
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel
import com.valdanix.foodsdk.swiggyshoot.ui.dialogs.GifDialogLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.foodsdk.FoodSdkServer
import java.time.Duration

/** The subcategory picker of the shoot screens. */
@RunWith(RobolectricTestRunner::class)
class SubCategoryPickerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = FoodSdkServer()
    /**
     * Kept as a field so the first test can recreate the activity through it.
     */
    private lateinit var controller: ActivityController<FragmentActivity>

    @After
    fun tearDown() {
        server.close()
        AppDatabase.getInstance(context).close()
        // Clears the AppDatabase singleton by reflection, so the next test gets a new database
        // instead of this closed one.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // idleFor also moves the main looper's clock forward 100 ms, so delayed posts fire as
            // well as due tasks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Unlike the other waitFor helpers in these tests, a timeout fails right here.
        assertTrue(condition())
    }

    /** Caches two subcategories, goes offline and adds the picker, with a preset subcategory if given. */
    private fun openPicker(preset: String? = null): Pair<FragmentActivity, SubCategoryAndAngleFragment> {
        Spyne.init(context, "api-key", AppConstants.FOOD_AND_BEV_CATEGORY_ID)
        Utilities.savePrefrence(context, "BASE_URL", server.baseUrl())
        Utilities.savePrefrence(context, AppConstants.LOCALE, "en")
        // The row's thumbnail and the tutorial GIF point at the stand-in server.
        val thumbnail = server.baseUrl() + "thumb/https://static-assets.example/plate.png"
        // Builds a cached food-category row; only the id and name differ between the two rows.
        fun subcategory(id: String, name: String) = NewSubCatResponse.Subcategory(1, "", thumbnail, "", 0, 0,
            AppConstants.FOOD_AND_BEV_CATEGORY_ID, id, name, "", server.baseUrl() + "guide.gif")
        runBlocking(Dispatchers.IO) {
            // Caches two subcategory rows and leaves the other five lists empty.
            AppDatabase.getInstance(context).shootDao().saveSubcategoriesData(
                listOf(subcategory("prod_foodplate", "Plate"), subcategory("prod_foodbowl", "Bowl")),
                emptyList(), emptyList(), emptyList(), emptyList(), emptyList()
            )
        }
        // A null active network reads as offline, so the picker has no server to load from.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val picker = SubCategoryAndAngleFragment().apply {
            if (preset != null) arguments = Bundle().apply { putString(AppConstants.SUB_CAT_ID, preset) }
        }
        // commitNow attaches the fragment at once, so its view exists when this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, picker).commitNow()
        return activity to picker
    }

    @Test
    fun offlineThePickerListsTheCachedSubcategoriesAndATapPicksOne() {
        val (activity, picker) = openPicker()
        // This view model is scoped to the activity, and the checks below read the picker's choice
        // from it.
        val viewModel = ViewModelProvider(activity)[FoodShootViewModel::class.java]
        // Rows are awaited only after getSubCategories is set to true.
        viewModel.getSubCategories.value = true

        val rows = picker.requireView().requireViewById<RecyclerView>(R.id.rv)
        waitFor { rows.childCount == 2 }
        // The names are read from the two rows in whatever order they were laid out.
        val names = (0 until 2).map { rows.getChildAt(it).requireViewById<TextView>(R.id.tvSubcategories).text.toString() }
        assertEquals(setOf("Plate", "Bowl"), names.toSet())
        // Confirms that no subcategories request reached the server while offline.
        assertTrue(server.received.none { it.path.endsWith("/subcategories") })

        // The row is found by name, because the list order is not relied on.
        rows.getChildAt(names.indexOf("Bowl")).requireViewById<android.view.View>(R.id.llSubCategories).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("prod_foodbowl", viewModel.subCategory.value?.prod_sub_cat_id)
        assertEquals("Bowl", viewModel.subCatName.value)
        assertEquals(true, viewModel.isSubCategoryConfirmed.value)
        // The subcategory's tutorial shows, and a rotation rebuilds it; continuing from it lets the
        // shoot show its VIN step.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("gifLoader") is GifDialogLoader)
        // recreate rebuilds the activity as a configuration change would, and the fragment manager
        // restores the dialog under the same tag.
        controller.recreate()
        val guide = controller.get().supportFragmentManager.findFragmentByTag("gifLoader") as GifDialogLoader
        guide.requireView().requireViewById<android.view.View>(R.id.btContinue).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The ViewModelStore keeps this view model across recreate, so the instance taken earlier
        // still sees showVin.
        assertEquals(true, viewModel.showVin.value)
    }

    @Test
    fun aPresetSubcategoryThatIsNotCachedLeavesTheChoiceToTheUser() {
        // prod_foodtray is not among the cached ids.
        val (_, picker) = openPicker(preset = "prod_foodtray")

        val rows = picker.requireView().requireViewById<RecyclerView>(R.id.rv)
        waitFor { rows.childCount == 2 }
        // The list stays visible so the user can choose.
        assertEquals(View.VISIBLE, rows.visibility)
    }
}
