/*
 * Computes an HMAC-SHA256 of UTF-8 text under a UTF-8 key and returns it as 64 lowercase hex
 * characters. The private constructor leaves the companion's instance as the only object.
 */
package com.calveria.android.shieldsignature

import java.security.GeneralSecurityException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Signs text with a key: HMAC-SHA256, as lowercase hex. */
class SignatureCipher private constructor() {

    @Throws(GeneralSecurityException::class)
    fun sign(data: String, key: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        return mac.doFinal(data.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    companion object {
        val instance = SignatureCipher()
    }
}
