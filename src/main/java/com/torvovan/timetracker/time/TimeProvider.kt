/*
 * Reads the system default time zone again on every call.
 */
package com.torvovan.timetracker.time

import kotlinx.datetime.TimeZone

object TimeProvider {
    fun systemZone(): TimeZone = TimeZone.currentSystemDefault()
}
