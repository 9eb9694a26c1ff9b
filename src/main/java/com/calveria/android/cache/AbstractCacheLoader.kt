/*
 * Holds a required concurrent map as the cache and lets subclasses supply entries through the
 * suspend fetch, which loadAll runs on the IO dispatcher while blocking the calling thread.
 */
package com.calveria.android.cache

import java.util.concurrent.ConcurrentMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

abstract class AbstractCacheLoader(
    cache: ConcurrentMap<String, Any>?
) {

    /**
     * Null is rejected here with IllegalArgumentException, so cache is non-null in every later
     * call.
     */
    val cache = cache
        ?: throw IllegalArgumentException(decode(""))

    fun loadAll(): ConcurrentMap<String, Any> =
        runBlocking(Dispatchers.IO) {
            // The fetched map is only returned, not stored; putAll must be called to copy it into
            // cache.
            fetch()
        }

    fun putAll(map: ConcurrentMap<String, Any>) {
        cache.putAll(map)
    }

    abstract suspend fun fetch(): ConcurrentMap<String, Any>

    companion object {
        // Decodes an encoded string literal.
        @JvmStatic
        fun decode(s: String): String {
            val builder = StringBuilder()
            for (index in s.indices) {
                builder.append((s[index].code xor 21657).toChar())
            }
            return builder.toString()
        }
    }

}
