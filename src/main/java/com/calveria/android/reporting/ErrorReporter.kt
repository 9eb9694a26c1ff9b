package com.calveria.android.reporting

import android.util.Log
import com.calveria.android.Shield
import com.calveria.android.net.ErrorReport

/** Sends caught exceptions to the server as [ErrorReport]s, once [Shield] is set up. */
class ErrorReporter private constructor() {

    fun report(e: Exception) {
        val shield = Shield.getInstance() ?: return
        val report = ErrorReport(shield.baseUrl, shield.secret, shield.appId)
        report.setParams(mapOf("error" to Log.getStackTraceString(e)))
        shield.requester.dispatch(report)
    }

    companion object {
        private val INSTANCE = ErrorReporter()

        @JvmStatic
        fun getInstance(): ErrorReporter = INSTANCE
    }
}
