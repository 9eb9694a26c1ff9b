/*
 * Wraps a result as Success with a value, Failure with error details, or Loading.
 */
package com.valdanix.foodsdk.base.network

sealed class Resource<out T> {
    data class Success<out T>(val value: T) : Resource<T>()

    data class Failure(
        val isNetworkError: Boolean,
        val errorCode: Int?,
        val errorMessage: String?,
        val throwable: String?
    ) : Resource<Nothing>()

    object Loading : Resource<Nothing>()
}
