package com.valdanix.foodsdk

import android.content.Context

/**
 * The SDK's hold on the host's application context. Spyne.init sets it; nothing else does.
 */
object BaseApplication {

    lateinit var context: Context

    fun isInitialized(): Boolean = ::context.isInitialized
}
