/*
 * Top-level helpers shared across the SDK: connectivity checks and speed reporting, request header
 * data built from stored preferences, locale setup, image loading, starting the upload service,
 * server timestamp parsing, pending-sync checks and cleanup of captured image folders. Several
 * read shared preferences through Utilities or the Room database through AppDatabase. The JvmName
 * functions give some extensions a second form that takes the Context as an argument.
 * allDataSynced queries the database on the calling thread, while both deletion helpers switch to
 * Dispatchers.IO themselves, and deleteNonUploadImageFolders runs deleteSpyneTempDir as its last
 * step.
 */
package com.valdanix.foodsdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.google.gson.Gson
import com.valdanix.foodsdk.base.room.AppDatabase
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.service.Actions
import com.valdanix.foodsdk.service.ImageUploadingService
import com.valdanix.foodsdk.service.ServerSyncTypes
import com.valdanix.foodsdk.service.ServiceState
import com.valdanix.foodsdk.service.getServiceState
import com.valdanix.foodsdk.service.log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// Log tag used by the locale / timestamp helpers
var TAG: String = "Locale_Check"
    /**
     * Other files can read the tag but only this file can reassign it.
     */
    private set

/**
 * The operation runs only while the fragment is added and has a context; otherwise it is skipped
 * without notice, so callers get no signal that nothing ran.
 */
fun Fragment.checkIfFragmentAttached(operation: Context.() -> Unit) {
    if (isAdded && context != null) {
        operation(requireContext())
    }
}

/**
 * Only an Activity that is destroyed or finishing is rejected; any other Context, such as the
 * application context, always counts as valid.
 */
fun Context.isValidGlideContext(): Boolean {
    if (this is Activity) {
        if (isDestroyed || isFinishing) {
            return false
        }
    }

    return true
}

fun Any.objectToString(): String{
    return Gson().toJson(this)
}

/**
 * A distinct JVM name keeps this from clashing with the extension above, and unlike that one it
 * accepts a null object.
 */
@JvmName("objectToStringOf")
fun objectToString(obj: Any?): String = Gson().toJson(obj)

//To check Internet is there or not
//Return - Internet present --> True
//       - Internet is not present --> False
fun Context.isInternetActive(): Boolean {
    // From API 23 a network counts as active when its transport is Wi-Fi, cellular, Ethernet or
    // Bluetooth; any other transport returns false. Connectivity is judged by transport alone, not
    // by a check that the internet is reachable. Older versions use the deprecated
    // NetworkInfo.isConnected.
    val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val activeNetwork = cm.activeNetwork ?: return false
        val networkCapabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
            else -> false
        }
    } else {
        @Suppress("DEPRECATION") val networkInfo =
            cm.activeNetworkInfo ?: return false
        @Suppress("DEPRECATION")
        return networkInfo.isConnected
    }
}

/**
 * Gives Java callers a plain function that takes the Context as an argument.
 */
@JvmName("isInternetActiveIn")
fun isInternetActive(context: Context): Boolean = context.isInternetActive()

/**
 * Returns a JSON string, not an object. Below API 23 both speeds keep the placeholder text.
 */
fun Context.getInternetSpeed(): String {
    val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var uploadSpeed = "version below 23"
    var downloadSpeed = "version below 23"
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val nc = cm.getNetworkCapabilities(cm.activeNetwork)

        // Kbps is divided by 1024 with integer division, so 10240 Kbps gives 10 Mbps and 500 Kbps
        // gives 0 Mbps; with no capabilities the text becomes "null Mbps".
        downloadSpeed = "${nc?.linkDownstreamBandwidthKbps?.div(1024)} Mbps"
        uploadSpeed = "${nc?.linkUpstreamBandwidthKbps?.div(1024)} Mbps"
    }
    val networkData = JSONObject().apply {
        put("is_active", this@getInternetSpeed.isInternetActive())
        put("upload_speed", uploadSpeed)
        put("download_speed", downloadSpeed)
    }

    return networkData.toString()
}


/**
 * Every value comes from preferences stored earlier, so the header holds only what has already
 * been saved. If a value is null, org.json's put removes the mapping, so that key is left out.
 */
fun getRequestHeaderData(): JSONObject{
    return JSONObject().apply {
        put(
            "device_manufacturer",
            Utilities.getPreference(BaseApplication.context, AppConstants.DEVICE_MANUFACTURER)
        )
        put("model", Utilities.getPreference(BaseApplication.context, AppConstants.MODEL))
        put(
            "os_version",
            Utilities.getPreference(BaseApplication.context, AppConstants.OS_VERSION)
        )
        put(
            "app_version",
            Utilities.getPreference(BaseApplication.context, AppConstants.APP_VERSION)
        )
        put(
            "app_version_code",
            Utilities.getPreference(BaseApplication.context, AppConstants.APP_VERSION_CODE)
        )
        put(
            "network_type",
            Utilities.getPreference(BaseApplication.context, AppConstants.NETWORK_TYPE)
        )
        put(
            "device_id",
            Utilities.getPreference(BaseApplication.context, AppConstants.DEVICE_ID)
        )
    }
}

/**
 * Function to Updates the locale of the application context.
 *
 */
fun Context.setLocale() {
    // The stored preference is used as the language code (nothing stores one yet, so the device's
    // language stands in). Locale.setDefault changes the process-wide default before this
    // context's resources are updated.
    val locale = Locale(Utilities.getPreference(this, AppConstants.LOCALE) ?: Locale.getDefault().language)
    Locale.setDefault(locale)
    // The new Configuration starts empty and only its locale is set before it is applied to this
    // context's resources.
    val configuration = Configuration()
    configuration.locale = locale
    resources.updateConfiguration(configuration, resources.displayMetrics)
}

@JvmName("setLocaleOf")
fun setLocale(context: Context) = context.setLocale()

/**
 * Function to return the "Food" keyword
 *
 */
fun getImageCategory(catId: String = AppConstants.FOOD_AND_BEV_CATEGORY_ID): String = "Food"


/**
 * A null path does nothing. A path containing "http" (which also covers https) is shown unrotated,
 * and anything else is rotated 90 degrees. With disk and memory caching turned off, every call
 * loads the image again.
 */
fun Context.loadSmartly(path: String?, imageView: ImageView) {
    path?.let {
        if (it.contains("http") || it.contains("https")) {
            imageView.rotation = 0F
        } else {
            imageView.rotation = 90F
        }

        Glide.with(this)
            .load(it)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(imageView)
    }
}

/**
 * Removing the dashes leaves the 32 hex digits of a random UUID.
 */
fun getUuid(): String{
    return UUID.randomUUID().toString().replace("-", "")
}

fun Context.startUploadingService(startedBy: String, syncTypes: ServerSyncTypes) {

    val properties = HashMap<String, Any?>()
    properties["email"] = Utilities.getPreference(this, AppConstants.EMAIL_ID).toString()
    properties["medium"] = startedBy
    // The action is always START, and its name is set as the intent action.
    var action: Actions = Actions.START

    if (getServiceState(this) == ServiceState.STOPPED && action == Actions.STOP) return

    //starting the service
    val intent = Intent(this, ImageUploadingService::class.java).also {
        it.putExtra(AppConstants.SERVICE_STARTED_BY, startedBy)
        it.putExtra(AppConstants.SYNC_TYPE, syncTypes)

        it.action = action.name

        // From API 26 the service is started in the foreground, and a refused start is caught and
        // reported as an event instead of crashing. The return means the SERVICE_STARTED event and
        // the properties map are used only on the older path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                log("Starting the service in >=26 Mode")
                ContextCompat.startForegroundService(this, it)
            } catch (e: Exception) {
                this.applicationContext.captureEvent(
                    Events.FORGROUND_SERVICE_START_NOT_ALLOWED_EXCEPTION, hashMapOf<String, Any?>(
                        "startedBy" to startedBy,
                        "exception" to e.localizedMessage,
                        "cause" to e.cause,
                        "message" to e.message,
                        "method" to "startUploadingService"
                    ))
            }
            return
        }
        log("Starting the service in < 26 Mode")
        startService(it)
        properties["state"] = "Started"
        this.captureEvent(Events.SERVICE_STARTED, properties)
    }
}

/**
 * The keys are the ids accepted by isValidSubcategoryId; lookups are exact and case-sensitive.
 */
private val subcategoryMap: HashMap<String, String> = hashMapOf(
    "prod_foodplate" to "plate",
    "prod_foodbowl" to "bowl",
    "prod_fodpizza" to "pizza",
    "prod_foodburger" to "burger",
    "prod_foodglass" to "glass",
    "prod_foodcake" to "cake",
    "prod_foodothers" to "others"
)

/**
 * To convert time from server into actual time
 *
 */
fun getTimeStamp(date: String): Long {
    // The calendar is used only to log the device's time zone name.
    val calendar = Calendar.getInstance()
    val tz = calendar.timeZone
    Log.d(TAG, "getTimeStamp: ${tz.displayName}")
    // The date before "T" is joined by a space to the time up to the first ".", so fractional
    // seconds are dropped. Input with no "T" becomes the whole string twice and fails to parse.
    val finalStringedDate = "${date.substringBefore("T")} ${date.substringAfter("T").substringBefore(".")}"
    // This parses the text as UTC, in the device's default locale.
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    // parse reads from the start and ignores trailing text, such as a zone suffix left when there
    // is no "."; text that cannot be parsed at all throws ParseException.
    val fnlTime = simpleDateFormat.parse(finalStringedDate)
    Log.d(TAG, "getTimeStamp: ${fnlTime!!.time}");
    // The parsed value is already the UTC instant, whatever the device's time zone is.
    return fnlTime.time
}

fun String.isValidSubcategoryId(): Boolean = subcategoryMap.keys.contains(this)

/**
 * Room queries run on the calling thread. The checks stop at the first non-zero count: projects,
 * then SKUs, then images still to upload.
 */
fun Context.allDataSynced(): Boolean {
    val appDatabase = AppDatabase.getInstance(this)

    with(appDatabase) {
        if (projectDao().getPendingProjects() > 0) {
            return false
        } else if (skuDao().getPendingSku() > 0) {
            return false
        } else if (imageDao().totalRemainingUpload(false, false) > 0) {
            return false
        }
    }

    return true
}

/**
 * Five or less, including zero and negatives, gives 10000; so 5 gives 10000 and 6 gives 60000.
 */
fun Int.getDelay(): Int {
    if (this <= 5) {
        return 10000
    }

    return 60000
}

/**
 * To show connection status view whenever connection changes
 *
 * @param isConnected --> To check the connection is available or not
 *
 */
fun Context.showConnectionChangeView(isConnected: Boolean, parent: View) {

    val inflater: LayoutInflater = LayoutInflater.from(this)
    // The empty text leaves the default content blank; the inflated layout is added in front of it
    // at index 0.
    val snackBar = Snackbar.make(parent, "", Snackbar.LENGTH_LONG)

    // Inflate our custom view
    val snackView = when (isConnected) {
        true -> {
            inflater.inflate(R.layout.online_snackbar_view, null)
        }
        false -> {
            inflater.inflate(R.layout.offline_snackbar_view, null)
        }
    }

    // Configure the view
    snackBar.view.setBackgroundColor(Color.TRANSPARENT)
    // The cast assumes Material's snackbar view is a SnackbarLayout. Its height is fixed at 25dp,
    // which is 50 px at a density of 2.0.
    val snackBarLayout = snackBar.view as SnackbarLayout
    with(snackBarLayout) {
        setPadding(0, 0, 0, 0)
        layoutParams.height = pxFromDp(this@showConnectionChangeView, 25F).toInt()
        addView(snackView, 0)
    }

    snackBar.show()
}

/**
 * At a density of 3.0, 25dp gives 75.0 px.
 */
fun pxFromDp(context: Context, dp: Float): Float {
    return dp * context.resources.displayMetrics.density
}

suspend fun Context.deleteNonUploadImageFolders(pathList: List<String>){
    withContext(Dispatchers.IO) {
        // Identify the parent Spyne directory
        val spyneDir = if (pathList.isNotEmpty() && pathList.first().indexOf("Spyne") != -1) {
            val spyneDirectoryEndIndex = pathList.first().indexOf("Spyne") + 5
            File(pathList.first().substring(0, spyneDirectoryEndIndex))
        } else null

        // If there are no paths or the root is missing, it returns early, and the temp folder is
        // not cleaned either.
        if (spyneDir == null || !spyneDir.exists() || !spyneDir.isDirectory) {
            println("Spyne directory does not exist or is not a directory.")
            return@withContext
        }

        println("Starting deletion process in Spyne directory: ${spyneDir.absolutePath}")

        val foldersToDelete = mutableSetOf<File>()

        for (path in pathList) {
            var folder: File? = File(path).parentFile
            // Traverse up to the Spyne directory
            while (folder != null && folder != spyneDir && folder.absolutePath.startsWith(spyneDir.absolutePath)) {
                println("Attempting to delete contents of folder: ${folder.path}")
                // listFiles returns null for a folder already removed, for example by an earlier
                // path in the same folder. The delete below then fails and the loop stops for that
                // path.
                folder.listFiles()?.forEach { file ->
                    if (file.isFile) {
                        println("Deleting file: ${file.path}")
                        file.delete()
                    } else {
                        println("Deleting subfolder: ${file.path}")
                        file.deleteRecursively() // Delete subfolder and its contents
                    }
                }
                if (folder.delete()) {
                    println("Deleted folder: ${folder.path}")
                    foldersToDelete.add(folder)
                } else {
                    println("Failed to delete folder: ${folder.path}")
                    break
                }
                folder = folder.parentFile
            }
        }

         // Delete Spyne temp images
        deleteSpyneTempDir()

        println("Deletion process completed.")
    }
}

suspend fun deleteSpyneTempDir(){
    withContext(Dispatchers.IO){
        // The folder sits in the public DCIM directory. Only the files directly inside it are
        // deleted, so any subfolder left there makes the final delete fail.
        val dcimDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Spynetemp")
        if (dcimDir.exists() && dcimDir.isDirectory) {
            val files = dcimDir.listFiles()
            println("SpyneTemp directory contains ${files?.size ?: 0} files")
            files?.forEach { file ->
                if (file.isFile) {
                    val deleted = file.delete()
                    println(if (deleted) "Deleted file: ${file.path}" else "Failed to delete file: ${file.path}")
                }
            }
            val deleted = dcimDir.delete()
            if (deleted) {
                println("Deleted SpyneTemp directory successfully.")
            } else {
                println("Failed to delete SpyneTemp directory. It may still contain files or be in use.")
            }
        } else {
            println("SpyneTemp directory does not exist or is not a directory.")
        }
    }
}
