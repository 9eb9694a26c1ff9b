/*
 * Builds ShieldSignature values: initialize starts NTP sync and stores the secret, then
 * getShieldSignature takes the current timestamp and signs it twice.
 */
package com.calveria.android.shieldsignature

import android.content.Context
import com.calveria.android.sheildsignature.ntp.NtpClock
import java.security.GeneralSecurityException

object ShieldSignatureGenerator {

    lateinit var secretKey: String

     @JvmStatic
    fun initialize(context: Context, secretKey: String) {
        try {
            NtpClock.startSync(context = context)
            // This is set only after startSync returns; if sync setup throws, secretKey stays
            // uninitialized and later signing throws, because that error is not a
            // GeneralSecurityException.
            this.secretKey = secretKey
        } catch (e: Exception) {
            // Initialization failures are ignored
        }
    }

    @JvmStatic
    fun getNTPTime() : NTPTimestamp {
        return NtpClock.currentTimestamp()
    }

    @JvmStatic
    fun getShieldSignature(salt: String): ShieldSignature {
        // isNTP is false when NtpClock has no clock or no NTP time yet and the system clock is
        // used instead.
        val ntpTimestamp = getNTPTime();
        val ntp = ntpTimestamp.isNTP;
        val timestamp = ntpTimestamp.timestamp;
        var signature = "";
        try {
            // The timestamp is signed with secretKey first, and that result is the key for signing
            // salt.
            signature = SignatureCipher.instance.sign(salt, SignatureCipher.instance.sign(timestamp.toString(), secretKey))
        } catch (e: GeneralSecurityException) {
            // Signature stays empty on failure
        }
        return ShieldSignature(timestamp = timestamp, isNTP = ntp, signature = signature)

    }


}
