/*
 * Carries a status with a message so server errors travel as IOExceptions; hashCode is the status
 * alone.
 */
package com.valdanix.foodsdk.base.network

import java.io.IOException

class ServerException(
    val status: Int, private val errorMessage: String,
    private val response: String?
) : IOException() {

    override val message: String
        get() = errorMessage

    override fun hashCode(): Int {
        return status
    }
}
