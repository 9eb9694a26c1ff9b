/*
 * Shared Android helpers for checking connectivity, greying out views, reading the device id and
 * showing API errors to the user. Fragments and activities pass a Resource.Failure to
 * handleApiError, which takes one of three paths: a snackbar for network errors, a token refresh
 * for HTTP 401, or a snackbar with the failure message for anything else. On the 401 path it logs
 * analytics events and launches a coroutine on the caller's lifecycle scope. That coroutine signs
 * up into the SDK again through ShootRepository, saves the returned enterprise id, user id and
 * secret key as preferences, and then invokes the retry callback. The Fragment and Activity
 * versions follow the same steps and differ only in the view and scope they use.
 */
package com.valdanix.foodsdk.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import com.valdanix.foodsdk.posthog.Events
import com.valdanix.foodsdk.posthog.captureEvent
import com.valdanix.foodsdk.sdk.SdkHolder
import com.valdanix.foodsdk.swiggyshoot.data.ShootRepository
import kotlinx.coroutines.launch

/**
 * Returns true only when the active network offers Wi-Fi, cellular or Ethernet transport; any
 * other transport returns false.
 */
fun isInternetAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // The Network and NetworkCapabilities lookups need API 23, so older devices fall back to the
    // deprecated NetworkInfo check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // No active network, or no capabilities for it, counts as offline.
        val activeNetwork =
            connectivityManager.activeNetwork ?: return false
        val capabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }

    } else {
        // run makes the possibly null NetworkInfo this, so a null value returns false before
        // isConnected is read.
        connectivityManager.activeNetworkInfo.run {
            return this != null && isConnected
        }
    }
}

/**
 * A disabled view drops to half opacity so the state is visible, and enabling restores full
 * opacity.
 */
fun View.enable(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}

fun getDeviceId(context: Context): String {
    val android_id: String = Settings.Secure.getString(
        context.contentResolver,
        Settings.Secure.ANDROID_ID
    )

    return android_id
}

/**
 * Without an action the snackbar hides after the long timeout; with an action it stays until
 * dismissed, so the user can tap Retry to run the action.
 */
fun View.snackbar(message: String, action: (() -> Unit)? = null) {
    val snackbar = if(action == null)
    { Snackbar.make(this,message, Snackbar.LENGTH_LONG)}
    else Snackbar.make(this,message,Snackbar.LENGTH_INDEFINITE)
    action?.let {
        snackbar.setAction("Retry"){
            it()
        }
    }
    snackbar.show()
}

/**
 * The checks run in order: a network error wins even if an error code is also set, then 401 starts
 * a token refresh, and everything else shows the failure message. The retry callback goes to the
 * snackbar or to the refresh, so the failed call can be repeated.
 */
fun Fragment.handleApiError(
    failure: Resource.Failure,
    retry: (() -> Unit)? = null
) {
    when {
        // requireView needs the fragment's view to exist when this runs.
        failure.isNetworkError -> requireView().snackbar(
            failure.errorMessage!!,
            retry
        )

        failure.errorCode == 401 -> {
            // The expiry is recorded with the failing message and code before the refresh starts;
            // external_id is the user id converted to a string.
            BaseApplication.context.captureEvent(
                Events.TOKEN_EXPIRED,
                HashMap<String, Any?>().apply {
                    put("error_message", failure.errorMessage)
                    put("error_code", failure.errorCode)
                    put(
                        "external_id",
                        SdkHolder.spyne?.userId.toString()
                    )
                    put("user_id", SdkHolder.spyne?.userId)
                }
            )
            refreshTokenAndRetry(retry)
        }

        else -> {
            val error = failure.errorMessage
            requireView().snackbar(error!!, retry)
        }
    }

}

/**
 * Without JvmName, this plain function and the Fragment extension would compile to the same static
 * JVM signature. The distinct name lets callers pass the fragment explicitly, and the function
 * simply delegates.
 */
@JvmName("handleApiErrorIn")
fun handleApiError(fragment: Fragment, failure: Resource.Failure, retry: (() -> Unit)? = null) =
    fragment.handleApiError(failure, retry)

// Signs the user into the SDK again to get a fresh key, then retries the failed call.
private fun Fragment.refreshTokenAndRetry(retry: (() -> Unit)?) {
    // Using viewLifecycleOwner cancels the coroutine when the fragment's view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        val repository = ShootRepository()

        // signupIntoSDK suspends until the sign-up result arrives, and only external_id is sent.
        val signupResponse = repository.signupIntoSDK(
            HashMap<String,Any>().apply {
                put("external_id",SdkHolder.spyne?.userId.toString())
            }
        )

        // This event is logged after the sign-up has already returned, whatever the outcome.
        BaseApplication.context.captureEvent(Events.REFRESH_TOKEN_CALL,
            HashMap<String, Any?>().apply {
                put(
                    "external_id",
                    SdkHolder.spyne?.userId.toString()
                )
                put("user_id", SdkHolder.spyne?.userId)
            }
        )

        when (signupResponse) {
            is Resource.Success -> {
                BaseApplication.context.captureEvent(Events.TOKEN_REFRESH_SUCCESS,
                    HashMap<String, Any?>().apply {
                        put(
                            "external_id",
                            signupResponse.value.data.enterpriseId
                        )
                        put("user_id", SdkHolder.spyne?.userId)
                    }
                )

                // All three preferences are written before retry runs, so anything that reads them
                // during the retry sees the new values.
                Utilities.savePrefrence(BaseApplication.context,
                    AppConstants.ENTERPRISE_ID, signupResponse.value.data.enterpriseId)
                Utilities.savePrefrence(BaseApplication.context, AppConstants.USER_ID,
                    SdkHolder.spyne?.userId)
                Utilities.savePrefrence(BaseApplication.context, AppConstants.AUTH_KEY,
                    signupResponse.value.data.secretKey)

                Log.d("refreshTokenAndRetry", "success: ")
                // With no retry callback, the refresh only stores the new values.
                retry?.invoke()
            }
            is Resource.Failure -> {
                Log.d("refreshTokenAndRetry", "failed: ")

                BaseApplication.context.captureEvent(Events.TOKEN_REFRESH_FAIL,
                    HashMap<String, Any?>().apply {
                        put("error_message", signupResponse.errorMessage)
                        put("error_code", signupResponse.errorCode)
                        put("is_network_error", signupResponse.isNetworkError)
                        put("user_id", SdkHolder.spyne?.userId)
                    }
                )

                // A failed refresh is not attempted again automatically. Tapping Retry on this
                // snackbar repeats the original call, not the sign-up.
                requireView().snackbar("Authentication Error. Please login again.", retry)
            }
            else -> Unit
        }
    }
}


/**
 * The decision order matches the Fragment version, but snackbars attach to the window's root decor
 * view, so no fragment view is needed.
 */
fun AppCompatActivity.handleApiError(
    failure: Resource.Failure,
    retry: (() -> Unit)? = null
) {
    when {
        failure.isNetworkError -> window.decorView.rootView.snackbar(
            failure.errorMessage!!,
            retry
        )

        failure.errorCode == 401 -> {
            // The activity itself is the Context that captureEvent is called on.
            captureEvent(
                Events.TOKEN_EXPIRED,
                HashMap<String, Any?>().apply {
                    put("error_message", failure.errorMessage)
                    put("error_code", failure.errorCode)
                    put(
                        "external_id",
                        SdkHolder.spyne?.userId.toString()
                    )
                    put("user_id", SdkHolder.spyne?.userId)
                }
            )
            refreshTokenAndRetry(retry)
        }

        else -> {
            val error = failure.errorMessage
            window.decorView.rootView.snackbar(error!!, retry)
        }
    }

}

// Signs the user into the SDK again to get a fresh key, then retries the failed call.
private fun AppCompatActivity.refreshTokenAndRetry(retry: (() -> Unit)?) {
    // The activity's lifecycleScope cancels this coroutine when the activity is destroyed. Inside
    // launch, this is the CoroutineScope, so the labelled this@refreshTokenAndRetry below refers
    // to the activity.
    lifecycleScope.launch {
        val repository = ShootRepository()

        val signupResponse = repository.signupIntoSDK(
            HashMap<String,Any>().apply {
                put("external_id",SdkHolder.spyne?.userId.toString())
            }
        )

        this@refreshTokenAndRetry.captureEvent(Events.REFRESH_TOKEN_CALL,
            HashMap<String, Any?>().apply {
                put(
                    "external_id",
                    SdkHolder.spyne?.userId.toString()
                )
                put("user_id", SdkHolder.spyne?.userId)
            }
        )

        when (signupResponse) {
            is Resource.Success -> {
                this@refreshTokenAndRetry.captureEvent(Events.TOKEN_REFRESH_SUCCESS,
                    HashMap<String, Any?>().apply {
                        put(
                            "external_id",
                            signupResponse.value.data.enterpriseId
                        )
                        put("user_id", SdkHolder.spyne?.userId)
                    }
                )

                // Preferences are written through the application context, not the activity.
                Utilities.savePrefrence(BaseApplication.context,
                    AppConstants.ENTERPRISE_ID, signupResponse.value.data.enterpriseId)
                Utilities.savePrefrence(BaseApplication.context, AppConstants.USER_ID,
                    SdkHolder.spyne?.userId)
                Utilities.savePrefrence(BaseApplication.context, AppConstants.AUTH_KEY,
                    signupResponse.value.data.secretKey)


                Log.d("refreshTokenAndRetry", "success: ")
                retry?.invoke()
            }
            is Resource.Failure -> {
                Log.d("refreshTokenAndRetry", "failed: ")

                this@refreshTokenAndRetry.captureEvent(Events.TOKEN_REFRESH_FAIL,
                    HashMap<String, Any?>().apply {
                        put("error_message", signupResponse.errorMessage)
                        put("error_code", signupResponse.errorCode)
                        put("is_network_error", signupResponse.isNetworkError)
                        put("user_id", SdkHolder.spyne?.userId)
                    }
                )

                window.decorView.rootView.snackbar("Authentication Error. Please login again.", retry)
            }
            else -> Unit
        }
    }
}
