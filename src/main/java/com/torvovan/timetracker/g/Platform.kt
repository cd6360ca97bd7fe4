/*
 * Platform kinds; type reads the current one from DesktopServices on every access.
 */
package com.torvovan.timetracker.g

enum class Platform {
    desktop,
    android;

    companion object {
        val type get() = DesktopServices.platform
    }
}
