/*
 * Resolves the advertising ID for an AdvertisingIdProvider, returning the ERROR or DISABLED
 * markers instead of throwing.
 */
package com.calveria.android.identifier

import androidx.ads.identifier.AdvertisingIdClient
import com.calveria.android.ShieldPreferences
import com.calveria.android.internal.SystemUtils
import com.calveria.android.reporting.ErrorReporter
import java.util.concurrent.TimeUnit

internal class AdvertisingIdLookup(private val owner: AdvertisingIdProvider) {

  companion object {
    const val ERROR = "error"
    const val DISABLED = "disabled"
    const val GET_TIMEOUT = 3000L
  }

  /**
   * With Play services available the stored ID is used; otherwise AdvertisingIdClient is queried,
   * blocking up to GET_TIMEOUT milliseconds. An empty result gives ERROR, and any exception is
   * reported and gives ERROR.
   */
  suspend fun lookup(): String {
    var id = ERROR
    try {
      val result: String
      if (SystemUtils.isPlayServicesAvailable(owner.context)) {
        result = ShieldPreferences.getInstance(owner.context).getAdvertisingId()
        if (result.isEmpty()) {
          return id
        }
      }
      else {
        if (!SystemUtils.isClassPresent() || !AdvertisingIdClient.isAdvertisingIdProviderAvailable(owner.context)) {
          // A failing preferences read in this fallback yields DISABLED rather than ERROR.
          return try {
            ShieldPreferences.getInstance(owner.context).getAdvertisingId()
          } catch (e: Exception) {
            DISABLED
          }
        }
        result = AdvertisingIdClient.getAdvertisingIdInfo(owner.context).get(GET_TIMEOUT, TimeUnit.MILLISECONDS).id
        if (result.isEmpty()) {
          return id
        }
      }
      id = result
    } catch (e: Exception) {
      ErrorReporter.getInstance().report(e)
    }
    return id
  }
}
