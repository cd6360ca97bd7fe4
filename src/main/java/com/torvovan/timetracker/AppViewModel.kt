/*
 * Exposes date conversions by forwarding to DateTimeConverter's companion helpers, so callers
 * convert millis and dates without building a view model.
 */
package com.torvovan.timetracker

import com.torvovan.timetracker.time.DateTimeConverter
import com.torvovan.timetracker.Navigator
import kotlinx.datetime.LocalDate

class AppViewModel(
    private val repository: AppService,
    private var navigator: Navigator
) : DateTimeConverter() {
    companion object {
        fun millisToDateTime(millis: Long) = DateTimeConverter.dateTimeFromMillis(millis)

        fun toEpochMillis(date: LocalDate) = DateTimeConverter.startOfDayMillis(date)
    }
}
