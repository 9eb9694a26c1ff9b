/*
 * Broadcast receiver whose onReceive ignores both the context and the intent, so a delivered
 * broadcast has no effect.
 */
package com.valdanix.foodsdk.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ExplicitConnectionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Intentionally does nothing.
    }
}
