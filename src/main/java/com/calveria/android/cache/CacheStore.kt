package com.calveria.android.cache

import android.content.Context
import com.calveria.android.internal.NativeUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A cache kept in the SharedPreferences of its namespace: loading reads what is stored, then runs
 * the settings' tasks (a task that times out leaves the stored values) and stores what they bring.
 */
open class CacheStore(
    context: Context,
    namespace: String?,
    nativeUtils: NativeUtils,
    private val settings: CacheSettings
) : AbstractCacheLoader(ConcurrentHashMap()) {

    private val prefs = context.getSharedPreferences(namespace ?: "shield_cache", Context.MODE_PRIVATE)

    override suspend fun fetch(): ConcurrentMap<String, Any> {
        prefs.all.forEach { (key, value) -> if (value != null) cache[key] = value }
        for (task in settings.tasks) {
            val values = withTimeoutOrNull(task.timeoutMillis) { withContext(task.dispatcher) { task.block() } } ?: continue
            cache.putAll(values)
            val editor = prefs.edit()
            values.forEach { (key, value) -> editor.putString(key, value.toString()) }
            editor.apply()
        }
        return cache
    }
}
