/*
 * Requests the app set ID from Google Play services and hands it back as a JSON string. The
 * request starts once in the constructor; each getAppSetId call attaches a listener to that task
 * and blocks up to TIMEOUT milliseconds on a latch the listener releases.
 */
package com.calveria.android.identifier

import android.content.Context
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdClient
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Task
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import com.calveria.android.Shield
import com.calveria.android.internal.Logger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONObject

@Instrumented
class AppSetIdProvider(context: Context) {
    private var client: AppSetIdClient
    private var task: Task<AppSetIdInfo>
    /**
     * JSON key names for the scope and ID, computed once by decodeString so every call reuses
     * them.
     */
    private val scopeKey: String
    private val idKey: String

    init {
        this.scopeKey = decodeString("")
        this.idKey = decodeString("")

        client = AppSet.getClient(context.applicationContext)
        // Reading appSetIdInfo starts the request here, so the task may already be complete when
        // getAppSetId runs.
        task = client.appSetIdInfo
    }

    fun getAppSetId(): Any? {
        val returnObject = JSONObject()
        try {
            val countDownLatch = CountDownLatch(1)
            task.addOnCompleteListener { it: Task<AppSetIdInfo> ->
                onAppSetIdComplete(returnObject, this, countDownLatch, it)
            }
            try {
                // The result of await is ignored: after a timeout the object is serialized with
                // whatever the listener has put so far, possibly nothing.
                countDownLatch.await(TIMEOUT, TimeUnit.MILLISECONDS)
            } catch (e: Exception) {
                Logger.withLevel(Shield.LOG_LEVEL)
                    .log(
                        e,
                        decodeString(""),
                        *arrayOfNulls<Any>(0))
            }
        } catch (e: Exception) {
        }
        return JSONObjectInstrumentation.toString(returnObject)
    }

    companion object {
        const val TIMEOUT = 500L

        private fun onAppSetIdComplete(
            returnObject: JSONObject,
            provider: AppSetIdProvider,
            countDownLatch: CountDownLatch,
            it: Task<*>) {
            try {
                val result = it.result as AppSetIdInfo
                val scope = result.scope
                val id = result.id
                returnObject.put(provider.scopeKey, scope)
                returnObject.put(provider.idKey, id)
                // Counting down in both branches lets a failed task end the wait at once instead
                // of after the full timeout.
                countDownLatch.countDown()
            } catch (e: Exception) {
                countDownLatch.countDown()
            }
        }

        /** Decodes a string obfuscated with a position-dependent XOR key. */
        @JvmStatic
        fun decodeString(s: String): String {
            val builder = StringBuilder()
            for (i in s.indices) {
                builder.append((s[i].code xor 0xAD46 xor (i % 0xFFFF)).toChar())
            }
            return builder.toString()
        }
    }
}
