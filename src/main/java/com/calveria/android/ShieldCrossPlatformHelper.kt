/*
 * Holds one process-wide ShieldCrossPlatformParams value; the getter returns null until the setter
 * is first called, and each later set replaces it.
 */
package com.calveria.android

object ShieldCrossPlatformHelper {
    @JvmStatic
    fun getCrossPlatformParameters(): ShieldCrossPlatformParams? {
        return parameters
    }

    @JvmStatic
    fun setCrossPlatformParameters(parameters: ShieldCrossPlatformParams) {
        this.parameters = parameters
    }

    private var parameters: ShieldCrossPlatformParams? = null
}
