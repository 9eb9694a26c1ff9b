/*
 * Gives each subclass a network-state hook. A default-network callback is registered when the
 * activity is created and removed when it is destroyed, and each change is passed to
 * onConnectionChange on the main thread.
 */
package com.valdanix.foodsdk.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * An activity told when the device goes on or off line, while it exists.
 */
abstract class BaseActivity : AppCompatActivity() {

    val TAG: String = javaClass.simpleName

    /**
     * One instance per activity, because unregisterNetworkCallback must receive the same object
     * that was registered.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // ConnectivityManager calls back off the main thread, so the change is posted to the
            // UI thread.
            runOnUiThread { onConnectionChange(true) }
        }

        override fun onLost(network: Network) {
            runOnUiThread { onConnectionChange(false) }
        }
    }

    abstract fun onConnectionChange(isConnected: Boolean)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .registerDefaultNetworkCallback(networkCallback)
    }

    override fun onDestroy() {
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }
}
