/*
 * Immutable UI snapshot whose page checks are substring tests on currentUrl.
 */
package com.torvovan.timetracker.h

data class AppUiState(
    val title: String = "",
    val darkTheme: Boolean = false,
    val count: Int = 0,
    val currentUrl: String = "",
    val fullscreen: Boolean = false,
    val showDivider: Boolean = false,
) {
    val isLoginPage get(): Boolean {
        // An empty URL, as in the default state, also counts as the login page.
        return currentUrl.contains("Login") || currentUrl.length == 0
    }

    fun hidesSettings() = currentUrl.contains("Settings")
}
