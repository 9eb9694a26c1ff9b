// Stand-in for async-storage's next.AsyncStorageAccess (an npm module built with React Native, which
// can't run on the JVM): reads and writes of the "next" AsyncStorage store, as suspend functions.
package com.reactnativecommunity.asyncstorage.next

/** The "next" key-value store. */
interface AsyncStorageAccess {

    /** The entries of the keys that are stored, in the order asked; null keys match nothing. */
    suspend fun getValues(keys: List<String?>): List<Entry>

    /** Stores each entry, replacing the value a key had (the JavaScript side's write). */
    suspend fun setValues(entries: List<Entry>)

    /** Removes every entry. */
    suspend fun clear()
}
