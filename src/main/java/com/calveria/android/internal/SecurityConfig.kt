/*
 * Holds mutable settings with their starting values, plus a host list and an endpoint string that
 * the companion's decode produces when an instance is constructed.
 */
package com.calveria.android.internal

class SecurityConfig {
    var isEnabled: Boolean = true
    var isDebugMode: Boolean = false
    var isStrictMode: Boolean = false

    var retryCount: Int =
        300000
    var timeoutMillis: Long =
        -1

    var batchSize: Int =
        60000
    var maxEntries: Int = 10000

    var version: Int =
        -1

    var isCacheEnabled: Boolean = false

    var isEventsEnabled: Boolean = false

    companion object {
        /**
         * initKeys fills this array when the companion is initialized, which happens before any
         * instance exists, so the endpoint initializer below sees filled keys.
         */
        private val keys = LongArray(6) { 0L }

        init {
            initKeys()
        }

        private fun initKeys() {
            keys[0] = 677118876L
            keys[1] = 889655146L
            keys[2] = -55080766L
            keys[3] = 1562663002L
            keys[4] = 1998064165L
            keys[5] = 461458944L
        }

        // Decodes an obfuscated string literal.
        @JvmStatic
        fun decode(input: String): String = buildString {
            var stepKey = 0L
            var invertedIndex = 0
            // This uses the same scheme as RootCheckTask's decode with its own keys: the start
            // index comes from keys[4], the character term from keys[5], and both the offset and
            // the step from keys[0].
            var charIndex = keys[4].toInt() xor 0x77180a25
            while (charIndex < input.length) {
                val code = input[charIndex].code
                val key = keys
                val charKey = key[5]
                val offsetKey = key[0]
                val invertedChar = code.inv()
                // This reduces to code xor the keys[5] term, plus twice the keys[0] term, minus 2.
                append(
                    ((charKey.toInt() xor 0x1b81fdbc) + code + (offsetKey.toInt() xor 0x285c039d) +
                            ((charKey.toInt() xor 0x1b81fdbc).inv() or invertedChar) -
                            ((charKey.toInt() xor 0x1b81fdbc) + code -
                                    (code + (charKey.toInt() xor 0x1b81fdbc) + (offsetKey.toInt() xor 0x285c039d) +
                                            (invertedChar or (charKey.toInt() xor 0x1b81fdbc).inv())))).toChar()
                )
                stepKey = keys[0]
                invertedIndex = charIndex.inv()
                // The extra terms cancel, so each pass advances the index by the keys[0] term.
                charIndex = charIndex + (stepKey.toInt() xor 0x285c039d) + (stepKey.toInt() xor 0x285c039d) +
                        ((stepKey.toInt() xor 0x285c039d).inv() or invertedIndex) +
                        ((stepKey.toInt() xor 0x285c039d) + charIndex -
                                ((stepKey.toInt() xor 0x285c039d) + charIndex + (stepKey.toInt() xor 0x285c039d) +
                                        ((stepKey.toInt() xor 0x285c039d).inv() or invertedIndex)))
            }
        }
    }


    var hosts: List<String> = emptyList()

    /**
     * This runs once for each new SecurityConfig, and the value can be reassigned afterwards.
     */
    var endpoint: String =
        decode("")
}
