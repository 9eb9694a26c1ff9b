/*
 * Adds four headers to each outgoing request: device details, the SDK version, and the enterprise
 * and session ids. The two ids are read from stored preferences on every request, so changes apply
 * without rebuilding the client. The request is copied through newBuilder and the copy is passed
 * down the chain.
 */
package com.valdanix.foodsdk.base.network

import com.newrelic.agent.android.instrumentation.Instrumented
import com.valdanix.foodsdk.BaseApplication
import com.valdanix.foodsdk.getRequestHeaderData
import com.valdanix.foodsdk.needs.AppConstants
import com.valdanix.foodsdk.needs.Utilities
import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        // addHeader appends rather than replaces, so a header of the same name that is already set
        // is kept next to the new one.
        val requestHeader =
            builder.addHeader("device_details", getRequestHeaderData().toString()).addHeader(
                "sdk_version", AppConstants.SDK_VERSION
            ).addHeader(
                "enterprise_id", "${
                    Utilities.getPreference(
                        BaseApplication.context,
                        AppConstants.ENTERPRISE_ID
                    )
                }"
            ).addHeader(
                "session_id", "${
                    Utilities.getPreference(
                        BaseApplication.context,
                        AppConstants.SESSION_ID
                    )
                }"
            )

        // Later interceptors and the server see these headers only because the rebuilt request is
        // passed on here.
        return chain.proceed(requestHeader.build())
    }
}
