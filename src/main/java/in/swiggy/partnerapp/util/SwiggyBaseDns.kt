/*
 * Resolves hostnames through two DNS-over-HTTPS resolvers that are built on first use, alternating
 * between them after each successful lookup. Subclasses learn which resolver answered through
 * onCustomResolution. Any failure is logged and rethrown as UnknownHostException for the hostname.
 */
package `in`.swiggy.partnerapp.util

import `in`.swiggy.partnerapp.logger.Log
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps

open class SwiggyBaseDns : Dns {
    private lateinit var dnsResolvers: Array<Dns?>

    /**
     * Lets the synchronized init build the resolvers and their shared bootstrap client only once.
     */
    private var initialized = false;
    private var currentVal = 0;
    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        try {
            init();
            val result = (dnsResolvers[currentVal] ?: Dns.SYSTEM).lookup(hostname);
            // The label relies on index 0 being the Google resolver and index 1 the Cloudflare
            // one, as ordered in init.
            onCustomResolution(if(currentVal == 0) "google" else "cloudflare");
            // Alternate between the resolvers after each successful lookup
            currentVal = (currentVal +1) % dnsResolvers.size
            return result;
        } catch (e : Throwable) {
            Log.e(TAG, e.message);
            throw UnknownHostException(hostname);
        }
    }

    @Synchronized
    private fun init() {
        if(initialized) {
            return;
        }
        initialized = true;
        val bootstrapClient: OkHttpClient = OkHttpClient.Builder().build()
        val googleDns: Dns = DnsOverHttps.Builder().client(bootstrapClient)
            .url("https://dns.google/dns-query".toHttpUrl())
            .bootstrapDnsHosts(InetAddress.getByName("8.8.8.8"), InetAddress.getByName("8.8.4.4"))
            .build()
        val cloudflareDns: Dns = DnsOverHttps.Builder().client(bootstrapClient)
            .url("https://cloudflare-dns.com/dns-query".toHttpUrl())
            .bootstrapDnsHosts(InetAddress.getByName("1.1.1.1"))
            .build()

        dnsResolvers = arrayOf(googleDns, cloudflareDns);
    }

    /**
     * Empty hook called after each successful lookup; CustomDns overrides it to log analytics.
     */
    open fun onCustomResolution(resolver : String) {

    }

    companion object {
        private val TAG : String = SwiggyBaseDns::class.java.name
    }
}
