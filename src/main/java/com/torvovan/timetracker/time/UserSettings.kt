/*
 * Holds a user's language and the time zone used for date formatting.
 */
package com.torvovan.timetracker.time

import kotlinx.datetime.TimeZone

data class UserSettings(
    val language: String,
    val timeZone: TimeZone,
)
