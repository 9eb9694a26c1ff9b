/*
 * Fills in a SecurityChecker's root and tamper flags when invoked as a suspending function. When
 * NativeUtils.bw() returns true, the checker's detector is asked for each flag in turn and every
 * answer is written back to the checker; otherwise one message is logged. In both cases the
 * checker's own file, property and Xposed scans run afterwards. Each block catches its own
 * failures, so a throw leaves the flags it did not reach at their previous values.
 */
package com.calveria.android.detection

import com.calveria.android.internal.NativeUtils
import com.calveria.android.logging.Logger
import kotlinx.coroutines.CoroutineScope

/** Runs the root and tamper checks of [SecurityChecker] and stores their results on it. */
internal class RootCheckTask(private val checker: SecurityChecker) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val detector = checker.detector
        run {
            if (NativeUtils.bw()) {
                try {
                    checker.detectedDevKeys = detector.isDetectedDevKeys()
                    checker.detectedTestKeys = detector.isDetectedTestKeys()
                    checker.notFoundReleaseKeys = detector.isNotFoundReleaseKeys()
                    checker.foundDangerousProps = detector.isFoundDangerousProps()
                    checker.permissiveSelinux = detector.isPermissiveSelinux()
                    checker.suExists = detector.isSuExists()
                    checker.accessedSuperuserApk = detector.isAccessedSuperuserApk()
                    checker.foundSuBinary = detector.isFoundSuBinary()
                    checker.foundBusyboxBinary = detector.isFoundBusyboxBinary()
                    checker.foundResetprop = detector.isFoundResetprop()
                    checker.foundWrongPathPermission = detector.isFoundWrongPathPermission()
                    checker.foundZygote = detector.isFoundZygote()
                } catch (e: Exception) {
                    Logger.getInstance().logException(e)
                    // This leaves only the run block, so the Xposed check below is skipped but the
                    // second try block still runs; flags assigned before the throwing call keep
                    // their new values.
                    return@run
                }
                try {
                    // This call has its own try so that an Xposed failure does not discard the
                    // flags set above; on failure foundXposed keeps its previous value.
                    checker.foundXposed = detector.isFoundXposed()
                } catch (e: Exception) {
                    // Error completely ignored
                }
            } else Logger.getInstance()
                .log(decode(""), *arrayOfNulls<Any>(keys[1].toInt() xor 0x793cce17))
        }
        try {
            checker.suspiciousFiles = checker.findSuspiciousFiles()
            checker.suspiciousProps = checker.findSuspiciousProps()
            // The detector's foundXposed is overwritten by scanForXposed only when hasRootAccess()
            // is false; if an earlier call here throws, the later assignments are skipped.
            if (!checker.hasRootAccess()) {
                checker.foundXposed = checker.scanForXposed()
            }
        } catch (e2: Exception) {
            // Error completely ignored
        }
    }

    companion object {
        /**
         * initKeys fills this array from the init block, which comes after this declaration, so
         * the array exists when that block runs, and decode reads the filled values.
         */
        private val keys = LongArray(4)

        init {
            initKeys()
        }

        private fun initKeys() {
            keys[0] = 323940158L
            keys[1] = 2034028055L
            keys[2] = 815808173L
            keys[3] = 10137045L
        }

        // Decodes an obfuscated string literal.
        @JvmStatic
        fun decode(input: String): String = buildString {
            var stepKey = 0L
            var invertedIndex = 0
            // The start index comes from keys[1]; each pass reads one character, maps it and
            // appends the result.
            var charIndex = keys[1].toInt() xor 0x793cce17
            while (charIndex < input.length) {
                val code = input[charIndex].code
                val key = keys
                val charKey = key[2]
                val offsetKey = key[3]
                val invertedChar = code.inv()
                // Algebraically the sum reduces to code xor the keys[2] term, plus twice the
                // keys[3] term, minus 2, truncated to a Char.
                append(
                    ((charKey.toInt() xor 0x30a03198) + code + (offsetKey.toInt() xor 0x9aadd4) +
                            ((charKey.toInt() xor 0x30a03198).inv() or invertedChar) -
                            ((charKey.toInt() xor 0x30a03198) + code -
                                    (code + (charKey.toInt() xor 0x30a03198) + (offsetKey.toInt() xor 0x9aadd4) +
                                            (invertedChar or (charKey.toInt() xor 0x30a03198).inv())))).toChar()
                )
                stepKey = keys[3]
                invertedIndex = charIndex.inv()
                // The added and subtracted terms cancel, so each pass advances the index by the
                // keys[3] term.
                charIndex = charIndex + (stepKey.toInt() xor 0x9aadd4) + (stepKey.toInt() xor 0x9aadd4) +
                        ((stepKey.toInt() xor 0x9aadd4).inv() or invertedIndex) +
                        ((stepKey.toInt() xor 0x9aadd4) + charIndex -
                                ((stepKey.toInt() xor 0x9aadd4) + charIndex + (stepKey.toInt() xor 0x9aadd4) +
                                        ((stepKey.toInt() xor 0x9aadd4).inv() or invertedIndex)))
            }
        }
    }
}
