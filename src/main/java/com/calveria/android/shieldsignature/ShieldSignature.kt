/*
 * Immutable signing result: the signed timestamp, whether it came from NTP, and the signature
 * text.
 */
package com.calveria.android.shieldsignature

public data class ShieldSignature(
    val timestamp: Long,
    val isNTP: Boolean,
    val signature: String,
) {
    override fun toString(): String =
        "ShieldSignature(timestamp=" + timestamp + ", isNTP=" + isNTP + ", signature=" + signature + ")"
}
