/*
 * Per-run app state: each instance gets a fresh random session token, and userData stays mutable
 * so login checks can replace it.
 */
package com.torvovan.timetracker.h

import com.torvovan.timetracker.g.WebUtils
import webservice.client.service.RidangoUserApiKeyTable

data class AppState(
    val sessionId: String = WebUtils.randomToken(30),
    var userData: RidangoUserApiKeyTable = RidangoUserApiKeyTable(),
    val albumTitle: String = "",
) {
}
