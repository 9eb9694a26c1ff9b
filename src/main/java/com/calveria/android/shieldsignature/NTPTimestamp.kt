package com.calveria.android.shieldsignature

/** A time in milliseconds, and whether it came from the NTP clock rather than the system's. */
data class NTPTimestamp(val isNTP: Boolean, val timestamp: Long)
