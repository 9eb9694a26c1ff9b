/*
 * Resolves hostnames with the system resolver first. After a system lookup fails with an unknown
 * host or a null pointer, this instance switches for good to the DNS-over-HTTPS resolvers of
 * SwiggyBaseDns. Each successful system resolution and each custom resolution is logged as a
 * "custom_dns" analytics event.
 */
package `in`.swiggy.partnerapp.util

import android.os.Bundle
import `in`.swiggy.partnerapp.logger.AnalyticsUtils
import `in`.swiggy.partnerapp.logger.Log
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

class CustomDns : SwiggyBaseDns() {
    /**
     * Set only in lookup's catch and never cleared, so once true every later lookup on this
     * instance skips the system resolver.
     */
    private var hasDefaultDnsLookupFailed = false

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        // Use the custom resolvers once the default lookup has failed
        if (hasDefaultDnsLookupFailed) {
            return super.lookup(hostname)
        }

        var defaultDnsLookup: List<InetAddress>
        try {
            defaultDnsLookup = Dns.SYSTEM.lookup(hostname)
            val bundle = Bundle()
            bundle.putString("field1", "custom_dns")
            bundle.putString("field2", "custom-client-event")
            bundle.putString("field3", "default_dns_resolved")
            bundle.putString("field4", hostname)
            AnalyticsUtils.getInstance().logGTMEventFromNative("custom_dns", bundle)
        } catch (exception: Exception) {
            Log.e(TAG, exception.message)
            // Only these two exception types trigger the fallback; any other exception propagates
            // unchanged and leaves the flag false.
            when (exception) {
                is NullPointerException, is UnknownHostException -> {
                    hasDefaultDnsLookupFailed = true
                    defaultDnsLookup = super.lookup(hostname)
                }
                else -> {
                    throw exception
                }
            }
        }
        return defaultDnsLookup
    }

    /**
     * Overrides the base hook and receives the resolver label chosen in SwiggyBaseDns.lookup.
     */
    override fun onCustomResolution(resolver: String) {
        val bundle = Bundle()
        bundle.putString("field1", "custom_dns")
        bundle.putString("field2", "custom-client-event")
        bundle.putString("field3", "custom_dns_resolution")
        bundle.putString("field4", resolver)
        AnalyticsUtils.getInstance().logGTMEventFromNative("custom_dns", bundle)
    }

    companion object {
        private val TAG = CustomDns::class.java.simpleName
    }
}
