package com.valdanix.foodsdk.posthog

import android.content.Context
import com.posthog.android.PostHog
import com.posthog.android.Properties
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities

/**
 * The PostHog client that Spyne.init builds and sets as the singleton (POSTHOG_INIT is 1 once it
 * has); null while none was built, so events are dropped.
 */
private fun Context.postHog(): PostHog? =
    if (Utilities.getInt(this, AppConstants.POSTHOG_INIT) == 1) PostHog.with(this) else null

private fun Map<out Any, Any?>.toProperties() =
    Properties().also { p -> forEach { (k, v) -> p.putValue(k.toString(), v) } }

fun Context.captureEvent(eventName: String, properties: Map<out Any, Any?>, isError: Boolean = false) {
    postHog()?.capture(eventName, properties.toProperties().putValue("is_error", isError))
}

@JvmName("captureEventFor")
fun captureEvent(context: Context, name: String, params: Map<out Any, Any?>, isError: Boolean = false) =
    context.captureEvent(name, params, isError)

fun Context.captureFailureEvent(eventName: String, posthogMap: Map<out Any, Any?>, text: String?) {
    postHog()?.capture(eventName, posthogMap.toProperties().putValue("error_message", text))
}

@JvmName("captureFailureEventFor")
fun captureFailureEvent(context: Context, eventName: String, posthogMap: Map<out Any, Any?>, errorMessage: String?) =
    context.captureFailureEvent(eventName, posthogMap, errorMessage)

fun captureIdentity(context: Context, distinctId: String, properties: Map<out Any, Any?>) {
    context.postHog()?.identify(distinctId, properties.toProperties())
}
