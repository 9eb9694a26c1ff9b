package com.calveria.android.attribution

import android.content.SharedPreferences
import com.calveria.android.ShieldCallback
import com.calveria.android.logging.Logger
import com.calveria.android.net.ConfigRequester
import com.calveria.android.net.Session

class PrefsSyncer(
    private val session: Session,
    private val fetcher: ConfigRequester,
    private val prefs: SharedPreferences?
) : ParamsProvider {

    companion object {
        private val keys = longArrayOf(1013005385L, 247951405L, 167339156L)
        fun decode(enc: String): String {
            val sb = StringBuilder()
            for (i in enc.indices) {
                // each char is XORed with a key derived from keys[1]
                sb.append((enc[i].code xor (keys[1].toInt() xor 0xec77d06)).toChar())
            }
            return sb.toString()
        }
    }

    private val keyEnabled = decode("")
    private val keyVersion = decode("")
    private val keyFlagB = decode("")
    private val keyFlagC = decode("")
    private val keyCountA = decode("")
    private val keyTimestamp = decode("")
    private val keyList = decode("")
    private val keyFlagD = decode("")
    private val keyCountB = decode("")
    private val keyCountC = decode("")
    private val keyText = decode("")
    private val keyFlagE = decode("")

    override fun fetchParams(callback: ShieldCallback<Map<String, String>>?) {
        fetcher.request(session) { result ->
            // keys[0] xor 0x3c613c49 evaluates to 0
            Logger.instance().log(decode(""), arrayOfNulls<Any>(
                keys[0].toInt() xor 0x3c613c49))
            try {
                if (result == ConfigRequester.Result.SUCCESS) {
                    Logger.instance().log(decode(""), arrayOfNulls<Any>(
                        keys[0].toInt() xor 0x3c613c49))
                    if (session.error == null) {
                        val cfg = session.config
                        prefs?.edit()?.putBoolean(keyEnabled, cfg.isEnabled)?.apply()
                        prefs?.edit()?.putInt(keyVersion, cfg.version)?.apply()
                        prefs?.edit()?.putBoolean(keyFlagB, cfg.isDebugMode)?.apply()
                        prefs?.edit()?.putBoolean(keyFlagC, cfg.isStrictMode)?.apply()
                        prefs?.edit()?.putLong(keyTimestamp, cfg.timeoutMillis)?.apply()
                        prefs?.edit()?.putInt(keyCountA, cfg.retryCount)?.apply()
                        prefs?.edit()?.putStringSet(keyList, cfg.hosts.toSet())?.apply()
                        prefs?.edit()?.putBoolean(keyFlagD, cfg.isCacheEnabled)?.apply()
                        prefs?.edit()?.putInt(keyCountB, cfg.batchSize)?.apply()
                        prefs?.edit()?.putInt(keyCountC, cfg.maxEntries)?.apply()
                        prefs?.edit()?.putString(keyText, cfg.endpoint)?.apply()
                        prefs?.edit()?.putBoolean(keyFlagE, cfg.isEventsEnabled)?.apply()
                        val resultMap = HashMap<String, String>().apply {
                            put(decode(""), cfg.isDebugMode.toString())
                            put(decode(""), cfg.isEnabled.toString())
                            put(decode(""), cfg.version.toString())
                            put(keyFlagC, cfg.isStrictMode.toString())
                            put(keyCountA, cfg.retryCount.toString())
                            put(keyTimestamp, cfg.timeoutMillis.toString())
                            put(keyList, cfg.hosts.toString())
                            put(keyFlagD, cfg.isCacheEnabled.toString())
                            put(keyCountB, cfg.batchSize.toString())
                            put(keyCountC, cfg.maxEntries.toString())
                            put(keyText, cfg.endpoint)
                            put(keyFlagE, cfg.isEventsEnabled.toString())
                        }
                        callback?.onSuccess(resultMap)
                        return@request
                    }
                    val safeMap = HashMap<String, String>().apply {
                        put(decode(""), decode(""))
                        put(decode(""), decode(""))
                        put(decode(""), decode(""))
                        put(keyFlagC, decode(""))
                        put(keyCountA, decode(""))
                        put(keyTimestamp, decode(""))
                        put(keyList, emptyList<String>().toString())
                        put(keyFlagD, decode(""))
                        put(keyCountB, decode(""))
                        put(keyCountC, decode(""))
                        put(keyText, decode(""))
                        put(keyFlagE, decode(""))
                    }
                    callback?.onSuccess(safeMap)
                    Logger.instance().log(session.error)
                    return@request
                }
            } catch (e: Throwable) {
                Logger.instance().log(e)
                val fb = HashMap<String, String>().apply {
                    put(decode(""), decode(""))
                    put(decode(""), decode(""))
                    put(decode(""), decode(""))
                    put(keyFlagC, decode(""))
                    put(keyCountA, decode(""))
                    put(keyTimestamp, decode(""))
                    put(keyFlagD, decode(""))
                    put(keyList, emptyList<String>().toString())
                    put(keyCountB, decode(""))
                    put(keyCountC, decode(""))
                    put(keyText, decode(""))
                    put(keyFlagE, decode(""))
                }
                callback?.onSuccess(fb)
            }
        }
    }

    override fun clearParams() {
        prefs?.edit()?.remove(keyEnabled)?.apply()
        prefs?.edit()?.remove(keyVersion)?.apply()
        prefs?.edit()?.remove(keyFlagB)?.apply()
        prefs?.edit()?.remove(keyFlagC)?.apply()
        prefs?.edit()?.remove(keyCountA)?.apply()
        prefs?.edit()?.remove(keyTimestamp)?.apply()
        prefs?.edit()?.remove(keyList)?.apply()
        prefs?.edit()?.remove(keyFlagD)?.apply()
        prefs?.edit()?.remove(keyCountB)?.apply()
        prefs?.edit()?.remove(keyCountC)?.apply()
        prefs?.edit()?.remove(keyText)?.apply()
        prefs?.edit()?.remove(keyFlagE)?.apply()
    }
}
