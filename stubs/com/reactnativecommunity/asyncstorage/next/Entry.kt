// Stand-in for async-storage's next.Entry (an npm module built with React Native, which can't run on
// the JVM): one key and its value in the "next" AsyncStorage store.
package com.reactnativecommunity.asyncstorage.next

/** A stored key and its value (null when the key holds none). */
data class Entry(val key: String, val value: String?)
