/*
 * Reads stored values for a list of keys on an IO-dispatcher coroutine and hands the result to a
 * callback, either as data or as an error message.
 */
package kotlinx.coroutines

import android.content.Context
import com.reactnativecommunity.asyncstorage.next.StorageModule
import `in`.swiggy.partnerapp.asyncStorage.AsyncStorageCallback

class AsyncStorageHelper {

    fun getDataByKeys(
        ctx: Context,
        keys: List<String?>,
        asyncStorageCallback: AsyncStorageCallback
    ): Job {
        // Each call builds a fresh scope tied to no lifecycle, so the returned Job is the caller's
        // only way to cancel it.
        return CoroutineScope(Dispatchers.IO).launch {
            try {
                processData(ctx, keys, asyncStorageCallback)
            } catch (e: Exception) {
                // Rethrowing cancellation keeps a cancelled Job from being reported through
                // onError.
                if (e is CancellationException) throw e
                asyncStorageCallback.onError(e.message)
            }
        }
    }

    private suspend fun processData(
        ctx: Context,
        keys: List<String?>,
        asyncStorageCallback: AsyncStorageCallback
    ) {
        val storageModule = StorageModule.getStorageInstance(ctx)
        val response = storageModule.getValues(keys)
        // An empty result goes to onError rather than being delivered as empty data.
        if (response.isNotEmpty()) {
            asyncStorageCallback.onDataReceived(response)
        } else {
            asyncStorageCallback.onError("Entry list is empty")
        }
    }

}
