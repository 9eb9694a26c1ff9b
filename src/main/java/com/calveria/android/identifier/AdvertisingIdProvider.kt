/*
 * Runs AdvertisingIdLookup on the IO dispatcher under a TIMEOUT-millisecond limit, returning
 * DEFAULT_VALUE when the lookup throws or the limit expires.
 */
package com.calveria.android.identifier

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class AdvertisingIdProvider(val context: Context) {
  suspend fun fetchAdvertisingId() : String =
    withContext(Dispatchers.IO) {
      return@withContext try {
        withTimeout(TIMEOUT) {
          AdvertisingIdLookup(this@AdvertisingIdProvider).lookup()
        }
      } catch (e: Exception) {
        DEFAULT_VALUE
      }
    }


  companion object {
    const val TIMEOUT = 3000L
    const val DEFAULT_VALUE = "error"
  }
}
