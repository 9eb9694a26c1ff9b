/*
 * Recomputes the signature by hand. The signature's own timestamp is HMAC-SHA256-signed with the
 * secret, that hex is used as the key to sign the salt, and the result must equal getSignature.
 */
package com.calveria.android.shieldsignature;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.calveria.android.sheildsignature.ntp.NtpClock;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// A library: its tests run in a plain Application.
@RunWith(RobolectricTestRunner.class)
public class ShieldSignatureGeneratorTest {
    @Test
    public void signsTheSaltWithTheTimestampSignedByTheSecret() throws Exception {
        // Points the NTP clock at the loopback host, so no outside network is contacted. The
        // expected value uses the signature's own timestamp, so the clock's reading does not
        // matter.
        NtpClock.hosts = List.of("127.0.0.1");
        ShieldSignatureGenerator.initialize(RuntimeEnvironment.getApplication(), "secret");

        ShieldSignature signature = ShieldSignatureGenerator.getShieldSignature("salt");

        String timestampKey = hmacSha256Hex(String.valueOf(signature.getTimestamp()), "secret");
        assertEquals(hmacSha256Hex("salt", timestampKey), signature.getSignature());
    }

    private static String hmacSha256Hex(String data, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // %064x pads the 32-byte MAC to 64 hex digits, restoring the leading zeros that BigInteger
        // drops.
        return String.format("%064x", new BigInteger(1, mac.doFinal(data.getBytes(StandardCharsets.UTF_8))));
    }
}
