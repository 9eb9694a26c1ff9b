package com.calveria.android.cache

/** What a [CacheStore] loads: each task's values, within its time limit. */
class CacheSettings(val tasks: List<CacheLoadTask> = emptyList())
