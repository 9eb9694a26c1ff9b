package com.valdanix.foodsdk.swiggyshoot

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.valdanix.foodsdk.R
import com.valdanix.foodsdk.base.room.AppDatabase
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.sdk.Gyrometer
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.sdk.ShootType
import com.valdanix.foodsdk.sdk.SignupSDKActivity
import com.valdanix.foodsdk.sdk.Spyne
import com.valdanix.foodsdk.swiggyshoot.data.FoodShootViewModel
import com.valdanix.foodsdk.swiggyshoot.ui.ClassificationFailedFragment
import com.valdanix.foodsdk.swiggyshoot.ui.ProcessedImageFragment
import com.valdanix.foodsdk.swiggyshoot.ui.base.FoodCameraFragment
import com.valdanix.foodsdk.swiggyshoot.ui.base.FoodShootPortraitActivity
import `in`.swiggy.partnerapp.MainActivity
import `in`.swiggy.partnerapp.MainApplication
import `in`.swiggy.partnerapp.Spyne.SpyneModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.util.ReflectionHelpers
import standin.camera.StandInCamera
import standin.foodsdk.FoodSdkServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Duration
import javax.imageio.ImageIO

/** The camera shoot flow, from the host's shoot through the loader to a processed, submitted dish. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [StandInCamera.Provider::class, StandInCamera.Capture::class],
    instrumentedPackages = ["androidx.camera.lifecycle", "androidx.camera.core"]
)
class FoodShootFlowTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = FoodSdkServer()
    private val sensors = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private val listener = object : Spyne.SkuListener {
        override fun onShootCompleted(skuId: String, isReshoot: Boolean, imageCategory: String, outputImageUrl: String) {}
        override fun onSkuCreated(skuId: String) {}
        override fun onShootFailed(mssg: String, currentActivity: String, nextActivity: String) {}
        override fun onClassificationFailed(count: Int, data: String) {}
        override fun onExitShoot(skuId: String, isDraftAvailable: Boolean) {}
    }

    @Before
    fun setUp() {
        Utilities.savePrefrence(context, "BASE_URL", server.baseUrl())
        // A device has an Android id; Robolectric's has none.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val top = """[{"frame_angle": 0, "display_name": "Top"}]"""
        val side = """[{"frame_angle": 45, "display_name": "Side"}]"""
        // The host's food category, as the server holds it.
        server.seed("category", "cat_Ujt0kuFxF", """{"data": [{
                    "sub_categories": [
                        {"prod_sub_cat_id": "prod_foodplate", "sub_cat_name": "Plate", "overlays": $top},
                        {"prod_sub_cat_id": "prod_foodbowl", "sub_cat_name": "Bowl", "overlays": $side,
                         "camera_settings": {"pitch_var": 10}}],
                    "backgrounds": [
                        {"backgroundId": "bg-wood", "prodSubCatId": "prod_foodplate", "shoot_flow_active": 1, "shoot_flow_position": 2},
                        {"backgroundId": "bg-marble", "prodSubCatId": "prod_foodplate", "shoot_flow_active": 1, "shoot_flow_position": 1}]
                    }]}""")
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
    }

    @After
    fun tearDown() {
        server.close()
        AppDatabase.getInstance(context).close()
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun scene(brightness: Int): ByteArray {
        val picture = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 48) picture.setRGB(x, y, brightness * 0x010101)
        return ByteArrayOutputStream().also { ImageIO.write(picture, "jpg", it) }.toByteArray()
    }

    /** Starts a shoot as JavaScript does, through the host's module. */
    private fun startFromHost(): FoodShootPortraitActivity {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (context as MainApplication).reactNativeHost.reactContext.getNativeModule(SpyneModule::class.java)!!
            .start("SKU1", "Paneer Tikka", "prod_foodplate", false, false, "r1", "m1", "cook-1", "Rest", "Area")
        return followLoader(host)
    }

    /**
     * Starts a shoot through the SDK's builder, with the subcategory change (and so the restrictive
     * level and classification) that the host leaves off.
     */
    private fun startWithBuilder(): FoodShootPortraitActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        Spyne.init(caller, "api-key", "cat_Ujt0kuFxF")
        Spyne.ShootBuilder(caller, "cook-1", listener).uniqueId("SKU1").projectName("Rest")
            .skuName("Paneer Tikka").subcategoryId("prod_foodplate").shootType(ShootType.SHOOT)
            .gyroMeter(Gyrometer.ON).changeSubcategory(true).build().start()
        return followLoader(caller)
    }

    /** Runs the loader that the caller's start opened, and the shoot screen that it opens. */
    private fun followLoader(caller: Activity): FoodShootPortraitActivity {
        val loader = Robolectric.buildActivity(SignupSDKActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        var next: Intent? = null
        waitFor(loader) {
            next = shadowOf(loader).nextStartedActivity ?: next
            next?.component?.className == FoodShootPortraitActivity::class.java.name
        }
        val activity = Robolectric.buildActivity(FoodShootPortraitActivity::class.java, next).setup().get()
        // Robolectric's activity context is not tied to a display; the camera screen reads it.
        ReflectionHelpers.setField(activity.baseContext, "mContextType",
            ReflectionHelpers.getStaticField<Int>(activity.baseContext.javaClass, "CONTEXT_TYPE_DISPLAY_CONTEXT"))
        waitFor(activity) { screen(activity)?.view?.findViewById<View>(R.id.cameraCaptureButton) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity
    }

    /** Holds the phone flat (level for a top shot) or upright. */
    private fun hold(level: Boolean) {
        fun send(type: Int, vararg values: Float) = shadowOf(sensors)
            .sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(type), values).build())
        send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 22f, -40f)
        if (level) send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f) else send(Sensor.TYPE_ACCELEROMETER, 0f, 9.81f, 0f)
    }

    private fun shoot(activity: FoodShootPortraitActivity, brightness: Int) {
        StandInCamera.setScene(scene(brightness))
        val camera = screen(activity)!!.requireView()
        camera.findViewById<View>(R.id.btOkay)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        camera.findViewById<View>(R.id.cameraCaptureButton)!!.performClick()
    }

    private fun viewModel(activity: FoodShootPortraitActivity) =
        ViewModelProvider(activity)[FoodShootViewModel::class.java]

    private fun screen(activity: FoodShootPortraitActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.flShootContainer)

    private fun waitFor(activity: Activity, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("timed out on ${(activity as? FoodShootPortraitActivity)?.let(::screen) ?: activity}", condition())
    }

    @Test
    fun aLevelCaptureIsProcessedAndItsSubmitCompletesTheShoot() {
        val completed = ArrayList<Any>()
        (context as MainApplication).reactNativeHost.reactContext.addDeviceEventListener("onShootCompleted") { completed.add(it) }
        val activity = startFromHost()
        hold(level = true)
        shoot(activity, brightness = 200)

        waitFor(activity) { screen(activity) is ProcessedImageFragment }
        assertEquals("prod_foodplate", viewModel(activity).subCategory.value?.prod_sub_cat_id)
        val submit = screen(activity)!!.requireView().findViewById<View>(R.id.btSubmit)!!
        waitFor(activity) { submit.isEnabled }
        submit.performClick()
        assertFalse(submit.isEnabled)
        waitFor(activity) { completed.isNotEmpty() }

        assertTrue("${completed[0]}", "${completed[0]}".matches(Regex("http://127.0.0.1:\\d+/storage/processed/bg-marble/.*")))
        assertTrue(server.isSkuDone("sku-1"))
        waitFor(activity) { activity.isFinishing }
    }

    @Test
    fun aDarkCaptureFailsClassificationAndShowsItsReasons() {
        val activity = startWithBuilder()
        hold(level = true)
        shoot(activity, brightness = 20)

        waitFor(activity) { screen(activity) is ClassificationFailedFragment }
        val reasons = screen(activity)!!.requireView().findViewById<RecyclerView>(R.id.rvClassificationResult)!!
        reasons.measure(0, 0)
        reasons.layout(0, 0, 1000, 1000)
        assertEquals(1, reasons.adapter!!.itemCount)
        assertEquals("Lighting", reasons.getChildAt(0).findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        waitFor(activity) { server.failureDumps.isNotEmpty() }
        assertEquals("sku-1", server.failureDumps[0].get("sku_id").asString)
    }

    @Test
    fun anOffLevelCaptureIsRefusedInRestrictiveGyroMode() {
        val activity = startWithBuilder()
        val requests = server.received.size
        hold(level = false)
        shoot(activity, brightness = 200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(screen(activity) is FoodCameraFragment)
        assertEquals(context.getString(R.string.level_gryometer), ShadowToast.getTextOfLatestToast())
        assertEquals(null, viewModel(activity).shootList.value)
        assertEquals(true, viewModel(activity).enableCameraButton.value)
        assertEquals(requests, server.received.size)
    }

    @Test
    fun aChangedSubcategoryTakesItsAngleAndLevelTolerance() {
        val activity = startWithBuilder()
        screen(activity)!!.requireView().findViewById<View>(R.id.llChangeSubCat)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ChangeSubcatDialogFragment") as DialogFragment
        val choices = dialog.requireView().findViewById<RecyclerView>(R.id.rvSubcat)!!
        choices.measure(0, 0)
        choices.layout(0, 0, 1000, 1000)
        choices.getChildAt(1).findViewById<View>(R.id.clItem)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("prod_foodbowl", SdkHolder.spyne?.subcategoryId)
        assertEquals("prod_foodbowl", viewModel(activity).subCategory.value?.prod_sub_cat_id)
        assertEquals("Bowl", viewModel(activity).subCatName.value)
        assertEquals(45, viewModel(activity).desiredAngle)
        assertEquals(10, viewModel(activity).gyroDelta)
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}
