/*
 * Keeps one user's API key record as JSON under a single preferences key. The password is cleared
 * before saving. Loading decodes with the API client's JSON setup and fills missing email or
 * password with empty strings, base64-encoding present values only when asked.
 */
package com.torvovan.timetracker

import com.torvovan.timetracker.api.ApiClient
import com.torvovan.timetracker.g.WebUtils
import com.zalneren.prefs.KeyValueStore
import com.zalneren.prefs.PreferencesStore
import java.util.prefs.Preferences
import kotlinx.serialization.encodeToString
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import webservice.client.service.RidangoUserApiKeyTable

class UserDataStore {
    /**
     * Per-OS-user Java preferences node, so saved data persists across app runs for the same
     * system account.
     */
    private val store: KeyValueStore = PreferencesStore(Preferences.userRoot())

    fun saveUserData(ridangoUserApiKeyTable: RidangoUserApiKeyTable) {
        // the password is never kept: the stored key logs in again
        val jsonData = Json.encodeToString(ridangoUserApiKeyTable.copy(password = null))
        return store.put("userData", jsonData)
    }

    /**
     * Fills fields in place on the decoded object. With encoded = true, a stored email "a@b" is
     * returned base64-encoded. Records written by saveUserData load with password "".
     */
    fun loadUserData(encoded: Boolean = false): RidangoUserApiKeyTable? {
        // Returns null when no record has been saved yet.
        val data = store.get("userData") ?: return null
        val json = ApiClient.getService().json()
        val ridangoUserApiKeyTable = json.decodeFromString<RidangoUserApiKeyTable>(data)
        // Missing values become empty strings; present ones are converted only on request
        val email = ridangoUserApiKeyTable.email
        if (email == null) {
            ridangoUserApiKeyTable.email = ""
        } else if (encoded) {
            ridangoUserApiKeyTable.email = WebUtils.base64Encode(email)
        }
        val password = ridangoUserApiKeyTable.password
        if (password == null) {
            ridangoUserApiKeyTable.password = ""
        } else if (encoded) {
            ridangoUserApiKeyTable.password = WebUtils.base64Encode(password)
        }
        return ridangoUserApiKeyTable
    }
}
