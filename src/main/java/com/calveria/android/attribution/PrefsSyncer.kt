/*
 * Fetches a remote configuration through the ConfigRequester using the shared Session, then
 * reports it to the caller as a map of strings. After a SUCCESS result with no session error, each
 * config field is stored in SharedPreferences and the same fields are passed to the callback as
 * text. A session error or a thrown Throwable instead yields a map of fixed values, and in those
 * cases no preferences are written. clearParams removes the same preference keys that the success
 * path writes.
 */
package com.calveria.android.attribution

import android.content.SharedPreferences
import com.calveria.android.ShieldCallback
import com.calveria.android.logging.Logger
import com.calveria.android.net.ConfigRequester
import com.calveria.android.net.Session

/**
 * Implements ParamsProvider. Both prefs and the callback may be null, so every preference write,
 * removal and callback invocation goes through a safe call and is skipped when its target is null.
 */
class PrefsSyncer(
    private val session: Session,
    private val fetcher: ConfigRequester,
    private val prefs: SharedPreferences?
) : ParamsProvider {

    companion object {
        /**
         * keys[1] feeds the character mask in decode, and keys[0] sets the size of the argument
         * arrays passed to the logger.
         */
        private val keys = longArrayOf(1013005385L, 247951405L, 167339156L)
        /**
         * Each output character is the input character's code XORed with one fixed mask, so the
         * output has the same length as the input. Applying decode twice gives back the original
         * text.
         */
        fun decode(enc: String): String {
            val sb = StringBuilder()
            for (i in enc.indices) {
                // each char is XORed with a key derived from keys[1]
                sb.append((enc[i].code xor (keys[1].toInt() xor 0xec77d06)).toChar())
            }
            return sb.toString()
        }
    }

    /**
     * These names are decoded once per instance, at construction. fetchParams writes under these
     * values and clearParams removes the same values, so the two methods stay aligned.
     */
    private val keyEnabled = decode("")
    private val keyVersion = decode("")
    private val keyDebugMode = decode("")
    private val keyStrictMode = decode("")
    private val keyRetryCount = decode("")
    private val keyTimeoutMillis = decode("")
    private val keyHosts = decode("")
    private val keyCacheEnabled = decode("")
    private val keyBatchSize = decode("")
    private val keyMaxEntries = decode("")
    private val keyEndpoint = decode("")
    private val keyEventsEnabled = decode("")

    override fun fetchParams(callback: ShieldCallback<Map<String, String>>?) {
        fetcher.request(session) { result ->
            // keys[0] xor 0x3c613c49 evaluates to 0
            Logger.instance().log(decode(""), arrayOfNulls<Any>(
                keys[0].toInt() xor 0x3c613c49))
            try {
                // Entering this block depends on the fetch result, but the stored config is
                // trusted only after the session-error check that follows.
                if (result == ConfigRequester.Result.SUCCESS) {
                    Logger.instance().log(decode(""), arrayOfNulls<Any>(
                        keys[0].toInt() xor 0x3c613c49))
                    if (session.error == null) {
                        val cfg = session.config
                        // Each value gets its own edit() and apply(), so the twelve writes are
                        // queued one by one rather than committed as a single batch.
                        prefs?.edit()?.putBoolean(keyEnabled, cfg.isEnabled)?.apply()
                        prefs?.edit()?.putInt(keyVersion, cfg.version)?.apply()
                        prefs?.edit()?.putBoolean(keyDebugMode, cfg.isDebugMode)?.apply()
                        prefs?.edit()?.putBoolean(keyStrictMode, cfg.isStrictMode)?.apply()
                        prefs?.edit()?.putLong(keyTimeoutMillis, cfg.timeoutMillis)?.apply()
                        prefs?.edit()?.putInt(keyRetryCount, cfg.retryCount)?.apply()
                        prefs?.edit()?.putStringSet(keyHosts, cfg.hosts.toSet())?.apply()
                        prefs?.edit()?.putBoolean(keyCacheEnabled, cfg.isCacheEnabled)?.apply()
                        prefs?.edit()?.putInt(keyBatchSize, cfg.batchSize)?.apply()
                        prefs?.edit()?.putInt(keyMaxEntries, cfg.maxEntries)?.apply()
                        prefs?.edit()?.putString(keyEndpoint, cfg.endpoint)?.apply()
                        prefs?.edit()?.putBoolean(keyEventsEnabled, cfg.isEventsEnabled)?.apply()
                        // Values are converted with toString, so booleans become "true" or "false"
                        // and numbers become their decimal text. The first three keys are decoded
                        // inline rather than taken from the key fields.
                        val resultMap = HashMap<String, String>().apply {
                            put(decode(""), cfg.isDebugMode.toString())
                            put(decode(""), cfg.isEnabled.toString())
                            put(decode(""), cfg.version.toString())
                            put(keyStrictMode, cfg.isStrictMode.toString())
                            put(keyRetryCount, cfg.retryCount.toString())
                            put(keyTimeoutMillis, cfg.timeoutMillis.toString())
                            put(keyHosts, cfg.hosts.toString())
                            put(keyCacheEnabled, cfg.isCacheEnabled.toString())
                            put(keyBatchSize, cfg.batchSize.toString())
                            put(keyMaxEntries, cfg.maxEntries.toString())
                            put(keyEndpoint, cfg.endpoint)
                            put(keyEventsEnabled, cfg.isEventsEnabled.toString())
                        }
                        callback?.onSuccess(resultMap)
                        // Exits the request lambda so that the error map below is not also sent.
                        return@request
                    }
                    // When the session reports an error, the callback still receives onSuccess,
                    // but with fixed values. Preferences are left untouched, so any earlier stored
                    // config remains.
                    val safeMap = HashMap<String, String>().apply {
                        put(decode(""), decode(""))
                        put(decode(""), decode(""))
                        put(decode(""), decode(""))
                        put(keyStrictMode, decode(""))
                        put(keyRetryCount, decode(""))
                        put(keyTimeoutMillis, decode(""))
                        // An empty list's toString gives "[]", which is the text used for the
                        // hosts entry.
                        put(keyHosts, emptyList<String>().toString())
                        put(keyCacheEnabled, decode(""))
                        put(keyBatchSize, decode(""))
                        put(keyMaxEntries, decode(""))
                        put(keyEndpoint, decode(""))
                        put(keyEventsEnabled, decode(""))
                    }
                    callback?.onSuccess(safeMap)
                    // The session error is logged only after the callback has run.
                    Logger.instance().log(session.error)
                    return@request
                }
            } catch (e: Throwable) {
                // Catching Throwable covers failures from config access, the preference writes and
                // the callback itself.
                Logger.instance().log(e)
                // This map has the same keys as the session-error map. The order of the put calls
                // differs, but a HashMap does not keep insertion order anyway.
                val fallback = HashMap<String, String>().apply {
                    put(decode(""), decode(""))
                    put(decode(""), decode(""))
                    put(decode(""), decode(""))
                    put(keyStrictMode, decode(""))
                    put(keyRetryCount, decode(""))
                    put(keyTimeoutMillis, decode(""))
                    put(keyCacheEnabled, decode(""))
                    put(keyHosts, emptyList<String>().toString())
                    put(keyBatchSize, decode(""))
                    put(keyMaxEntries, decode(""))
                    put(keyEndpoint, decode(""))
                    put(keyEventsEnabled, decode(""))
                }
                callback?.onSuccess(fallback)
            }
        }
    }

    /**
     * Removes each key with its own editor. The method does nothing when prefs is null, and it
     * does not touch the session or the fetcher.
     */
    override fun clearParams() {
        prefs?.edit()?.remove(keyEnabled)?.apply()
        prefs?.edit()?.remove(keyVersion)?.apply()
        prefs?.edit()?.remove(keyDebugMode)?.apply()
        prefs?.edit()?.remove(keyStrictMode)?.apply()
        prefs?.edit()?.remove(keyRetryCount)?.apply()
        prefs?.edit()?.remove(keyTimeoutMillis)?.apply()
        prefs?.edit()?.remove(keyHosts)?.apply()
        prefs?.edit()?.remove(keyCacheEnabled)?.apply()
        prefs?.edit()?.remove(keyBatchSize)?.apply()
        prefs?.edit()?.remove(keyMaxEntries)?.apply()
        prefs?.edit()?.remove(keyEndpoint)?.apply()
        prefs?.edit()?.remove(keyEventsEnabled)?.apply()
    }
}
