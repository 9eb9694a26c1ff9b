package com.calveria.android.sheildsignature.ntp

import android.content.Context
import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.KronosClock
import com.lyft.kronos.SyncListener
import com.calveria.android.shieldsignature.NTPTimestamp

object NtpClock {

    @JvmField
    var clock: KronosClock? = null

    /** The NTP servers to sync with. */
    @JvmField
    var hosts = listOf("time.apple.com", "time.google.com")

    /** Synchronize the time with the NTP servers*/
    @JvmStatic
    fun startSync(
        context: Context
    ) {
        clock = AndroidClockFactory.createKronosClock(context, object : SyncListener {
            override fun onError(host: String, throwable: Throwable) {}

            override fun onStartSync(host: String) {}

            override fun onSuccess(ticksDelta: Long, responseTimeMs: Long) {}
        }, hosts)
        clock?.syncInBackground()
    }

    /** Current timestamp from the NTP clock, or the system time if it is not available*/
    @JvmStatic
    fun currentTimestamp(): NTPTimestamp = clock?.let { clock ->
        clock.getCurrentNtpTimeMs()?.let {
            NTPTimestamp(true, it)
        } ?: kotlin.run {
            NTPTimestamp(false, System.currentTimeMillis())
        }
    } ?: kotlin.run {
        NTPTimestamp(false, System.currentTimeMillis())
    }
}
