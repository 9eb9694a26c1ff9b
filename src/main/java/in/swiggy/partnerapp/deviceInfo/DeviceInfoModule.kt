/*
 * Exposes device and build details, the Android ID, the advertising ID and the device's first
 * non-loopback IPv4 address to React Native JavaScript. Simple values are returned at once through
 * a Callback or Promise. The advertising ID is fetched on an IO coroutine, and the promise is
 * resolved back on the main dispatcher. Either the ID or the failure message is passed to
 * sendAnalytics, which adds the build display, fingerprint and current IP address to a
 * "fraud_detection_signal" event.
 */
package `in`.swiggy.partnerapp.deviceInfo

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import `in`.swiggy.partnerapp.logger.AnalyticsUtils
import java.net.NetworkInterface
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceInfoModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    /**
     * Returned by getName, so JavaScript reaches this module under this name; changing it changes
     * the JS-side module name.
     */
    var tag = "DeviceInfoModule"

    @ReactMethod
    fun getDeviceModel(callback: Callback) {
        callback.invoke(Build.MODEL)
    }

    @ReactMethod
    fun getVersion(callback: Callback) {
        callback.invoke("6.5.2")
    }

    @ReactMethod
    fun getDeviceManufacturer(callback: Callback) {
        callback.invoke(Build.MANUFACTURER)
    }


    @ReactMethod
    fun getUniqueID(callback : Callback) {
        // Fallback passed to the callback when no application context is available.
        val uniID = ""
        reactApplicationContext?.let {
           callback.invoke(Settings.Secure.getString(it.contentResolver, "android_id"))
        } ?: callback.invoke(uniID)
    }

    @ReactMethod
    fun getBuildDisplayId(promise: Promise){
        promise.resolve(Build.DISPLAY)
    }

    @ReactMethod
    fun getBuildFingerprint(promise: Promise){
        promise.resolve(Build.FINGERPRINT)
    }

    @ReactMethod
    fun getGoogleAdvertiserId(promise: Promise) {
        val advertisingId = reactApplicationContext
        var advertisingIDInfo = ""
        // Runs off the main thread because getAdvertisingIdInfo blocks. The promise is resolved
        // after either branch, with "" when the lookup throws.
        kotlinx.coroutines.CoroutineScope(Dispatchers.IO).launch {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(advertisingId)
                advertisingIDInfo = adInfo.id.orEmpty()
                sendAnalytics(advertisingIDInfo)
            } catch (e: Throwable) {
                sendAnalytics(e.message)
            }
            withContext(Dispatchers.Main) {
                promise.resolve(advertisingIDInfo)
            }
        }
    }

    @ReactMethod
    fun getIPAddress(promise: Promise) {
        promise.resolve(fetchIpAddress())
    }

    // Returns the first non-loopback IPv4 address, or "" if none is found
    private fun fetchIpAddress(): String {
        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())

            for (networkInterface in interfaces) {
                val addresses = Collections.list(networkInterface.inetAddresses)

                for (address in addresses) {
                    if (!address.isLoopbackAddress) {
                        val hostAddress = address.hostAddress

                        if (hostAddress.indexOf(':') == -1) {
                            return address.hostAddress
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        return ""
    }

    /**
     * Also called from the IO coroutine, so the interface scan in fetchIpAddress runs off the main
     * thread there; a null value is stored as "" under "context".
     */
    fun sendAnalytics(value : String? = null) {
        val bundle =  Bundle()
        bundle.putString("event", "impression")
        bundle.putString("object_name", Build.DISPLAY)
        bundle.putString("object_value", Build.FINGERPRINT)
        bundle.putString("context", value ?: "")
        bundle.putString("field1", fetchIpAddress())
        AnalyticsUtils.getInstance()
            .logGTMEventFromNative("fraud_detection_signal", bundle)
    }

    override fun getName(): String {
        return tag
    }
}
