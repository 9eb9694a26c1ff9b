/*
 * Sets up and launches a photo-shoot session. ShootBuilder collects the settings; build() copies
 * them into a Spyne and stores it in SdkHolder.spyne, and the failure callbacks and
 * enableUnrestrictiveFlow read the instance from there. The companion's init() has to run first:
 * it stores the api key and category, creates the PostHog client at most once, and saves device
 * details to preferences. start() and reshoot() check their inputs in order, show a Toast and stop
 * at the first failure, then open SignupSDKActivity. uploadPendingData() checks sync state on a
 * background coroutine and starts the upload service when needed.
 */
package com.valdanix.foodsdk.sdk

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.Toast

import androidx.annotation.Keep
import androidx.core.content.pm.PackageInfoCompat

import com.posthog.android.PostHog
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.allDataSynced
import com.valdanix.foodsdk.getInternetSpeed
import com.valdanix.foodsdk.isValidSubcategoryId
import com.valdanix.foodsdk.objectToString
import com.valdanix.foodsdk.startUploadingService
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.service.ServerSyncTypes

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Holds one shoot's settings, copied from the builder. gyroMeter, classifier and subcategoryId can
 * still change after build(); every other setting stays fixed.
 */
@Keep
class Spyne private constructor(shootBuilder: ShootBuilder) {

    private val context = shootBuilder.context
    val userId = shootBuilder.userId
    private val uniqueId = shootBuilder.uniqueId
    private val projectName = shootBuilder.projectName
    private val skuName = shootBuilder.skuName
    val metaData = shootBuilder.metaData
    val skuListener = shootBuilder.skuListener
    val shootType = shootBuilder.shootType
    var subcategoryId = shootBuilder.subcategoryId
        private set
    val environment = shootBuilder.environment
    val spyneSkuId = shootBuilder.spyneSkuId
    private val imageLocation = shootBuilder.imageLocation
    private val skuLocation = shootBuilder.skuLocation
    /**
     * Any value other than OFF counts as active, and only ON counts as restrictive.
     */
    private var gyroMeter = shootBuilder.gyrometer
    private val gyroMeterRollDelta = shootBuilder.gyroMeterRollDelta
    private val minNoOfUpload = shootBuilder.minNoOfUpload
    private val maxNoOfUpload = shootBuilder.maxNoOfUpload
    /**
     * OFF turns classification off, RESTRICTIVE makes it restrictive, and NON_RESTRICTIVE leaves
     * it active but not restrictive.
     */
    private var classifier = shootBuilder.classifier
    private val syncProject = shootBuilder.syncProject
    private val processData = shootBuilder.processData
    private val resumeDraft = shootBuilder.resumeDraft
    private val changeSubcategory = shootBuilder.changeSubcategory

    /**
     * Returns uniqueId under the public name that start()'s error message uses.
     */
    @get:Keep
    val foreignSkuId: String?
        get() = uniqueId

    @Keep
    fun isGyroMeterActive(): Boolean {
        return gyroMeter != Gyrometer.OFF
    }

    @Keep
    fun updateGyroMeterActive(active: Boolean) {
        // Maps the flag onto ON or OFF only, so any other gyrometer value set on the builder is
        // replaced.
        this.gyroMeter = if (active) Gyrometer.ON else Gyrometer.OFF
    }

    @Keep
    fun isGyroMeterRestrictive(): Boolean {
        return gyroMeter == Gyrometer.ON
    }

    @Keep
    fun isClassifierActive(): Boolean {
        return classifier != Classifier.OFF
    }

    @Keep
    fun isClassifierRestrictive(): Boolean {
        return classifier == Classifier.RESTRICTIVE
    }

    /**
     * Runs the checks in this order: api key, roll delta, environment, unique id, project name,
     * sku name, subcategory. Each failure shows a long Toast and returns before the session id is
     * saved or the analytics event is sent.
     */
    @Keep
    fun start() {

        //Validating api key
        if (apiKey.isNullOrEmpty()) {
            Toast.makeText(
                context,
                "SDK not initialized api key empty",
                Toast.LENGTH_LONG
            ).show()

            return
        }

        // Validating gyrometer roll delta 5 to 20
        if (gyroMeterRollDelta !in 5..20) {

            Toast.makeText(
                context,
                "Gyrometer roll delta should be between 5 to 20",
                Toast.LENGTH_LONG
            ).show()
            return
        }

        //validating environment
        if (environment != null && environment != "PRODUCTION" && environment != "STAGING" && environment != "TESTING") {
            Toast.makeText(
                context,
                "Environment should be PRODUCTION, TESTING or STAGING",
                Toast.LENGTH_LONG
            ).show()

            return
        } else if (environment != null) {

            // This is saved before the later checks run, so it persists even if the unique id or a
            // name is rejected next.
            Utilities.savePrefrence(context, AppConstants.ENVIRONMENT, environment)
        }

        //Unique id
        if (uniqueId.isNullOrEmpty()) {
            Toast.makeText(
                context,
                "Foreign Sku id can't be null or empty",
                Toast.LENGTH_LONG
            ).show()

            return
        } else if (Regex("[!\"#\$%&'()*+,-./:;\\\\<=>?@\\[\\]^_`{|}~]")
                .containsMatchIn(uniqueId)
        ) {
            Toast.makeText(
                context,
                "Special characters not allowed in sku id",
                Toast.LENGTH_LONG
            ).show()

            return
        }

        //project name
        if (projectName.isNullOrEmpty()) {
            Toast.makeText(
                context,
                "Please enter project name",
                Toast.LENGTH_LONG
            ).show()

            return
        } else if (Regex("[!\"#\$%&'()*+,-./:;\\\\<=>?@\\[\\]^_`{|}~]")
                .containsMatchIn(projectName)
        ) {
            Toast.makeText(
                context,
                "Special characters not allowed in project name",
                Toast.LENGTH_LONG
            ).show()

            return
        }

        //Sku name
        if (skuName.isNullOrEmpty()) {
            Toast.makeText(context, "Please enter sku name", Toast.LENGTH_LONG).show()

            return
        } else if (Regex("[!\"#\$%&'()*+,-./:;\\\\<=>?@\\[\\]^_`{|}~]").containsMatchIn(skuName)
        ) {
            Toast.makeText(context, "Special characters not allowed in sku name", Toast.LENGTH_LONG)
                .show()
            return
        }

        // A null subcategory skips validation, so the shoot starts without one.
        if (subcategoryId != null) {
            if (!subcategoryId!!.isValidSubcategoryId()) {
                Toast.makeText(context, "Please set valid subcategory", Toast.LENGTH_LONG)
                    .show()
                return
            }
        }

        // The session id is the current time in milliseconds followed by the unique id. For
        // example, a time of 1234 and id "abc" give "1234abc", so repeated starts for the same SKU
        // get different ids.
        Utilities.savePrefrence(
            context,
            AppConstants.SESSION_ID,
            "${System.currentTimeMillis()}$uniqueId"
        )

        //Capturing Analytics Event

        context.captureEvent(
            Events.SDK_SHOOT_START,
            hashMapOf<String, Any?>().apply {
                // Every key is added even when its value is null; the enum fields are put in as
                // enum objects.
                put("enterpriseUserId", userId)
                put("enterpriseSkuId", uniqueId)
                put("listener", skuListener)
                put("subcategory_id", subcategoryId)
                put("sku_location", skuLocation)
                put("image_location", imageLocation)
                put("gyrometer", gyroMeter)
                put("gyrometer_var", gyroMeterRollDelta)
                put("classifier", classifier)
                put("meta_data", metaData)
                // The minimum upload count goes under the key "mix_images", next to "max_images".
                put("shoot_type", JSONObject().apply {
                    put("type", shootType)
                    put("mix_images", minNoOfUpload)
                    put("max_images", maxNoOfUpload)
                })
                put("platform", "mobile")
                put("event", "click")
            }
        )

        // This check runs after the analytics event has been sent. The failure goes to the
        // listener of SdkHolder.spyne, which is the most recently built instance rather than
        // necessarily this one.
        if (!BaseApplication.isInitialized()) {
            SdkHolder.spyne?.skuListener?.onShootFailed(
                "SDK not initialized. Call Spyne.init() first.",
                "Spyne builder", "SignuoSDKActivity"
            )
        } else {

            // No extras are passed here, unlike reshoot().
            val intent = Intent(context, SignupSDKActivity::class.java)
            context.startActivity(intent)
        }

    }

    /**
     * Skips the name and unique-id checks. It needs only a non-null api key and a non-empty
     * spyneSkuId, which it passes to the activity together with a "reshoot" flag set to true.
     */
    @Keep
    fun reshoot() {
        // Only null is rejected here, so an empty api key gets past this check.
        if (apiKey == null) {
            Toast.makeText(
                context,
                "SDK not initialized api key empty",
                Toast.LENGTH_LONG
            ).show()

            return
        }


        if (spyneSkuId.isNullOrEmpty()) {
            Toast.makeText(
                context,
                "Sku id can't be null or empty",
                Toast.LENGTH_LONG
            ).show()

            return
        }
        if (!BaseApplication.isInitialized()) {
            SdkHolder.spyne?.skuListener?.onShootFailed(
                "SDK not initialized. Call Spyne.init() first.",
                "SignUpSdkFragment", "SignUpSDKActivity"
            )
        } else {
            val intent = Intent(context, SignupSDKActivity::class.java)
            intent.putExtra("reshoot", true)
            intent.putExtra(AppConstants.SKU_ID, spyneSkuId)
            context.startActivity(intent)
        }
    }

    @Keep
    fun changeSubcategory(): Boolean {
        return changeSubcategory
    }

    @Keep
    fun classifier(): Classifier {
        return classifier
    }

    @Keep
    fun gyroMeter(): Gyrometer {
        return gyroMeter
    }

    @Keep
    fun gyroMetreRollDelta(): Int {
        return gyroMeterRollDelta
    }

    @Keep
    fun maxNoOfUpload(): Int {
        return maxNoOfUpload
    }

    @Keep
    fun minNoOfUpload(): Int {
        return minNoOfUpload
    }

    /**
     * Returns the map the builder held, not a copy, so changes made by the caller show up here.
     */
    @Keep
    fun processData(): HashMap<String, Any>? {
        return processData
    }

    @Keep
    fun projectName(): String? {
        return projectName
    }

    @Keep
    fun resumeDraft(): Boolean {
        return resumeDraft
    }

    @Keep
    fun sendImageLocation(): Boolean {
        return imageLocation
    }

    @Keep
    fun sendSkuLocation(): Boolean {
        return skuLocation
    }

    @Keep
    fun skuName(): String? {
        return skuName
    }

    @Keep
    fun syncProject(): Boolean {
        return syncProject
    }

    /**
     * Sets the id without the isValidSubcategoryId check; that check runs only inside start().
     */
    @Keep
    fun updateSubcategoryId(id: String) {
        this.subcategoryId = id
    }

    /**
     * Process-wide state that every Spyne instance shares. It stays null until init() runs.
     */
    companion object {

        @Keep
        val version = "1.1.2.debug";

        /**
         * Only init() can set these two values.
         */
        @Keep
        var apiKey: String? = null
            private set

        @Keep
        var categoryId: String? = null
            private set

        /**
         * Once created, the client is kept, so later init() calls reuse it instead of building
         * another.
         */
        @Keep
        var postHogClient: PostHog? = null

        @Keep
        var latitude: Double? = null

        @Keep
        var longitude: Double? = null

        /**
         * Can be called more than once: each call overwrites the api key, the category and the
         * device details, but creates no second PostHog client.
         */
        @Keep
        fun init(
            context: Context,
            apiKey: String,
            categoryId: String
        ) {

            // BaseApplication keeps the application context, not the passed context.
            val appContext = context.applicationContext
            BaseApplication.context = appContext
            Companion.categoryId = categoryId
            Utilities.savePrefrence(appContext, AppConstants.CATEGORY_ID, categoryId)
            Companion.apiKey = apiKey

            //Setting up posthog
            val posthogApiKey =
                Utilities.getPreference(appContext, AppConstants.POSTHOG_API_KEY)
            val posthogApiHost =
                Utilities.getPreference(appContext, AppConstants.POSTHOG_HOST)

            // A client is built only when none exists yet, both the key and the host are already
            // saved in preferences, and POSTHOG_STATE equals 1. Any other case leaves analytics
            // without a client.
            if (postHogClient == null && !posthogApiKey.isNullOrEmpty() && !posthogApiHost.isNullOrEmpty()) {
                if (Utilities.getInt(appContext, AppConstants.POSTHOG_STATE) == 1) {
                    postHogClient = PostHog.Builder(
                        context,
                        posthogApiKey,
                        posthogApiHost
                    )
                        .build()

                    PostHog.setSingletonInstance(postHogClient)
                    // POSTHOG_INIT set to 1 marks that a live client exists in this process.
                    Utilities.saveInt(appContext, AppConstants.POSTHOG_INIT, 1)
                }
            }
            // A flag saved by an earlier process names no client in this one.
            if (postHogClient == null) Utilities.saveInt(appContext, AppConstants.POSTHOG_INIT, 0)

            // The device details that every request's header reads back.
            Utilities.savePrefrence(appContext, AppConstants.DEVICE_MANUFACTURER, Build.MANUFACTURER)
            Utilities.savePrefrence(appContext, AppConstants.MODEL, Build.MODEL)
            Utilities.savePrefrence(appContext, AppConstants.OS_VERSION, Build.VERSION.RELEASE)
            val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
            Utilities.savePrefrence(appContext, AppConstants.APP_VERSION, packageInfo.versionName)
            // PackageInfoCompat returns the long version code on every API level, and it is stored
            // as a string.
            Utilities.savePrefrence(appContext, AppConstants.APP_VERSION_CODE, PackageInfoCompat.getLongVersionCode(packageInfo).toString())
            // The network type is read once here, so later changes in connectivity are not
            // reflected until init() runs again.
            Utilities.savePrefrence(appContext, AppConstants.NETWORK_TYPE, appContext.getInternetSpeed())
            // Stores the platform's per-device ANDROID_ID as the device id.
            Utilities.savePrefrence(appContext, AppConstants.DEVICE_ID, Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID))


        }

        /**
         * Returns at once. The work runs on GlobalScope, so it is not tied to any screen's
         * lifecycle and continues after the caller goes away.
         */
        @Keep
        fun uploadPendingData(
            context: Context
        ) {
            GlobalScope.launch {
                try {
                    val allDataSynced = context.allDataSynced(
                    )

                    context.captureEvent(
                        "Pending Upload Start",
                        hashMapOf<String, Any?>().apply {
                            put("allDataSynced", allDataSynced)
                        }
                    )

                    // Only a false result starts the service; any other result just leaves the
                    // start event recorded.
                    if (allDataSynced == false) {

                        // The class's simple name is passed as the starter, and the service runs
                        // in UPLOAD mode.
                        context.startUploadingService(
                            startedBy = Spyne::class.java.simpleName,
                            ServerSyncTypes.UPLOAD
                        )
                    }

                } catch (exception: Exception) {
                    context.captureEvent("Pending Upload Start Exception", hashMapOf<String, Any?>().apply {
                        put("error", exception.objectToString())
                    })
                }
            }
        }

        /**
         * Changes only the instance most recently built. If nothing has been built yet, the safe
         * call makes this a no-op.
         */
        @Keep
        fun enableUnrestrictiveFlow(){
            SdkHolder.spyne?.classifier = Classifier.NON_RESTRICTIVE
        }
    }

    /**
     * The host app receives shoot results through this interface. In start() and reshoot(),
     * onShootFailed gets a message plus names for the current and next screens.
     */
    @Keep
    interface SkuListener {

        @Keep
        fun onShootCompleted(
            skuId: String,
            isReshoot: Boolean,
            imageCategory: String,
            outputImageUrl: String
        )

        @Keep
        fun onSkuCreated(skuId: String)

        @Keep
        fun onShootFailed(mssg: String, currentActivity: String, nextActivity: String)

        @Keep
        fun onClassificationFailed(
            count: Int,
            data: String
        )

        @Keep
        fun onExitShoot(
            skuId: String,
            isDraftAvailable: Boolean
        )
    }

    @Keep
    data class Angle(
        val name: String,
        val value: Int
    )

    @Keep
    data class Overlay(
        val tagId: String,
        val mandatory: Boolean
    )

    /**
     * Holds mutable settings with defaults and no validation; start() does the checking later.
     * Each setter returns the builder so calls can be chained.
     */
    @Keep
    class ShootBuilder(
        val context: Context,
        uniqueUserId: String,
        val skuListener: SkuListener
    ) {

        val userId = uniqueUserId
        var uniqueId: String? = null
        var changeSubcategory = false
        var projectName: String? = null
        var skuName: String? = null
        var metaData: HashMap<String, Any>? = null
        var shootType = ShootType.UPLOAD
        var subcategoryId: String? = null
        var environment: String? = null
        var spyneSkuId: String? = null
        var imageLocation = false
        var skuLocation = false
        /**
         * By default the gyrometer is on and the classifier restrictive, so both act as
         * restrictive until changed.
         */
        var gyrometer = Gyrometer.ON
        /**
         * This default is the lowest value start() accepts.
         */
        var gyroMeterRollDelta = 5
        /**
         * These bounds are reported to analytics; nothing here checks that the minimum is at most
         * the maximum.
         */
        var minNoOfUpload = 10
        var maxNoOfUpload = 25
        var classifier = Classifier.RESTRICTIVE
        var syncProject = true
        var processData: HashMap<String, Any>? = null
        var resumeDraft = false

        /**
         * Removes only trailing whitespace. For example, "abc  " becomes "abc", while leading
         * spaces are kept and are not rejected by start()'s punctuation check.
         */
        @Keep
        fun uniqueId(uniqueId: String): ShootBuilder {
            this.uniqueId = uniqueId.trimEnd()
            return this
        }

        /**
         * Each build replaces SdkHolder.spyne, so the last Spyne built becomes the one the
         * callbacks and enableUnrestrictiveFlow use.
         */
        @Keep
        fun build(): Spyne {
            return Spyne(this).also { SdkHolder.spyne = it }
        }

        @Keep
        fun changeSubcategory(value: Boolean): ShootBuilder {
            this.changeSubcategory = value
            return this
        }

        @Keep
        fun classifier(classifier: Classifier): ShootBuilder {
            this.classifier = classifier
            return this
        }

        @Keep
        fun environment(environment: String): ShootBuilder {
            this.environment = environment
            return this
        }

        @Keep
        fun gyroMeter(gyroMeter: Gyrometer): ShootBuilder {
            this.gyrometer = gyroMeter
            return this
        }

        @Keep
        fun gyroMeterVar(gyroMeterRollDelta: Int): ShootBuilder {
            this.gyroMeterRollDelta = gyroMeterRollDelta
            return this
        }

        @Keep
        fun imageLocation(imageLocation: Boolean): ShootBuilder {
            this.imageLocation = imageLocation
            return this
        }

        @Keep
        fun maxNoOfUpload(maxNoOfUpload: Int): ShootBuilder {
            this.maxNoOfUpload = maxNoOfUpload
            return this
        }

        @Keep
        fun metaData(metaData: HashMap<String, Any>): ShootBuilder {
            this.metaData = metaData
            return this
        }

        @Keep
        fun minNoOfUpload(minNoOfUpload: Int): ShootBuilder {
            this.minNoOfUpload = minNoOfUpload
            return this
        }

        @Keep
        fun projectName(projectName: String): ShootBuilder {
            this.projectName = projectName
            return this
        }

        @Keep
        fun resumeDraft(value: Boolean): ShootBuilder {
            this.resumeDraft = value
            return this
        }

        /**
         * This flag is stored as skuLocation, exposed by sendSkuLocation(), and reported as
         * "sku_location".
         */
        @Keep
        fun shootLocation(shootLocation: Boolean): ShootBuilder {
            this.skuLocation = shootLocation
            return this
        }

        @Keep
        fun shootType(shootType: ShootType): ShootBuilder {
            this.shootType = shootType
            return this
        }

        @Keep
        fun skuName(skuName: String): ShootBuilder {
            this.skuName = skuName
            return this
        }

        @Keep
        fun spyneSkuId(spyneSkuId: String): ShootBuilder {
            this.spyneSkuId = spyneSkuId
            return this
        }

        @Keep
        fun subcategoryId(subcategoryId: String): ShootBuilder {
            this.subcategoryId = subcategoryId
            return this
        }
    }
}
