package com.valdanix.foodsdk.base

import com.valdanix.foodsdk.base.network.Resource
import com.valdanix.foodsdk.base.network.ServerException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException

/**
 * Runs each API call on the IO dispatcher and hands its result, or what went wrong, as a Resource.
 */
abstract class BaseRepository {

    suspend fun <T> safeApiCall(apiCall: suspend () -> T): Resource<T> =
        withContext(Dispatchers.IO) {
            try {
                Resource.Success(apiCall.invoke())
            } catch (throwable: Throwable) {
                when (throwable) {
                    // A ServerException is an IOException too, so it is told apart first.
                    is ServerException ->
                        Resource.Failure(false, throwable.status, throwable.message, throwable.toString())
                    is HttpException ->
                        Resource.Failure(
                            false,
                            throwable.code(),
                            throwable.response()?.errorBody()?.string() ?: throwable.message(),
                            throwable.toString()
                        )
                    is IOException ->
                        Resource.Failure(true, null, throwable.message ?: throwable.toString(), throwable.toString())
                    else -> Resource.Failure(false, null, throwable.message, throwable.toString())
                }
            }
        }
}
