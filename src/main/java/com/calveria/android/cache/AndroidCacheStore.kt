/*
 * Specializes CacheStore by passing the context, optional namespace, native utilities and cache
 * settings straight to the superclass constructor, adding nothing but its own decoder.
 */
package com.calveria.android.cache

import android.content.Context

import com.calveria.android.internal.NativeUtils

class AndroidCacheStore(
    context: Context,
    namespace: String?,
    nativeUtils: NativeUtils,
    cacheSettings: CacheSettings
) : CacheStore(
    context,
    namespace,
    nativeUtils,
    cacheSettings
) {

    companion object {
        // Decodes an encoded string literal.
        @JvmStatic
        fun decode(s: String): String {
            val builder = StringBuilder()
            for (index in s.indices) {
                // Each character code is XORed with one fixed constant, so applying decode twice
                // gives back the input.
                builder.append((s[index].code xor 17623).toChar())
            }
            return builder.toString()
        }
    }
}
