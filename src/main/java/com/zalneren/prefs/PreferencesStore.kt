/*
 * Stores KeyValueStore strings in a java.util.prefs node.
 */
package com.zalneren.prefs

import java.util.prefs.Preferences

class PreferencesStore(private val preferences: Preferences) : KeyValueStore {
    override fun put(key: String, value: String) {
        preferences.put(key, value)
    }

    override fun get(key: String): String? {
        val keys = preferences.keys()
        // Checking the key list returns null for absent keys rather than the empty default.
        return if (keys.contains(key)) {
            preferences.get(key, "")
        } else {
            null
        }
    }
}
