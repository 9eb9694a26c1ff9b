/*
 * Describes one keyed load job: a suspend block that yields a nullable concurrent map, plus a
 * timeout of 12000 ms and the IO dispatcher by default. Equality, hashing and the text form all
 * cover the same four properties, with block compared through its own equals.
 */
package com.calveria.android.cache

import java.util.concurrent.ConcurrentMap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class CacheLoadTask(

    val key: String,

    val timeoutMillis: Long = 12000L,

    val dispatcher: CoroutineDispatcher = Dispatchers.IO,

    val block: suspend () -> ConcurrentMap<String, Any>?

) {

    override fun toString(): String {
        // Joins decoded labels with each property in declaration order; block prints through the
        // function object's own toString.
        return StringBuilder(decode("")).append(key).append(decode("")).append(timeoutMillis).append(decode("")).append(dispatcher).append(decode("")).append(block).append(')').toString()
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // Folds the fields with the usual multiply-by-31 step, over exactly the fields equals
        // compares, so equal tasks hash alike.
        result = result * 31 + timeoutMillis.hashCode()
        result = result * 31 + dispatcher.hashCode()
        result = result * 31 + block.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CacheLoadTask

        if (key != other.key) return false
        if (timeoutMillis != other.timeoutMillis) return false
        if (dispatcher != other.dispatcher) return false
        if (block != other.block) return false

        return true
    }

    companion object {
        // Decodes an encoded string literal.
        @JvmStatic
        fun decode(s: String): String {
            val builder = StringBuilder()
            for (index in s.indices) {
                // Here each character is also XORed with its index modulo 65535, so the same
                // character decodes differently depending on its position.
                builder.append(((index % 65535) xor (s[index].code xor 1582)).toChar())
            }
            return builder.toString()
        }
    }

}
