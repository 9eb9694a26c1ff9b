package com.calveria.android.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Encodes what the SDK sends (request params, digests) as Base64 text. */
public class ByteEncoder {
    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public String encode(String text) {
        return encode(text.getBytes(StandardCharsets.UTF_8));
    }
}
