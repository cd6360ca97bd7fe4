/*
 * String key-value contract; its empty companion lets extensions attach to the type.
 */
package com.zalneren.prefs

interface KeyValueStore {
    fun put(key: String, value: String)
    fun get(key: String): String?

    companion object
}
