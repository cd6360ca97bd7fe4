/*
 * Converts between the web-service DateTime, whose timeInNanos field carries epoch milliseconds,
 * and kotlinx-datetime local values. The companion helpers keep no state and use either the system
 * default zone or UTC. The instance methods read their zone from settings, which must be assigned
 * before any of them is called. Parsing accepts either a bare H:mm time, placed on today's date,
 * or a full ISO local date-time.
 */
@file:OptIn(ExperimentalTime::class)

package com.torvovan.timetracker.time

import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import webservice.client.service.DateTime

open class DateTimeConverter {

    companion object {

        fun currentLocalDateTime(): LocalDateTime {
            return Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        }

        /**
         * The hour is unpadded and the minute has two digits, so "9:05" parses as 09:05.
         */
        private fun configureTime(builder: DateTimeFormatBuilder.WithTime) {
            builder.hour(Padding.NONE)
            builder.char(':')
            builder.minute()
        }

        fun dateTimeFromMillis(date: Long): DateTime {
            return DateTime().apply { timeInNanos = date }
        }

        /**
         * Uses UTC rather than the settings zone, so the result marks midnight UTC of that date.
         */
        fun startOfDayMillis(date: LocalDate) = date.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds()

        private fun toEpochMillis(localDateTime: LocalDateTime, zone: TimeZone): Long =
            localDateTime
                .toInstant(zone)
                .toEpochMilliseconds()

        /**
         * Counts hours and minutes only: "9:30" gives 9*3600+30*60 = 34200. Any seconds field is
         * ignored, and input without a colon throws.
         */
        fun parseTimeSeconds(time: String): Int =
            time.split(":").run {
                first().toInt() * 3600 + get(1).toInt() * 60
            }
    }

    lateinit var settings: UserSettings

    // timeInNanos is read as epoch milliseconds
    fun toLocalDateTime(dateTime: DateTime): LocalDateTime {
        return Instant
            .fromEpochMilliseconds(dateTime.timeInNanos)
            .toLocalDateTime(settings.timeZone)
    }

    fun toDateTime(dateTime: LocalDateTime): DateTime {
        return DateTime().apply { timeInNanos = toEpochMillis(dateTime, settings.timeZone) }
    }

    fun now(zone: TimeZone): DateTime = DateTime().apply { timeInNanos = toEpochMillis(Clock.System.now().toLocalDateTime(zone), zone) }

    /**
     * If either side is null the result is 0. The result is negative when the end comes before the
     * start.
     */
    fun millisBetween(startDate: DateTime?, endDate: DateTime?): Long {
        return if (startDate != null && endDate != null) {
            val durationStart = toLocalDateTime(startDate).toInstant(settings.timeZone)
            val durationEnd = toLocalDateTime(endDate).toInstant(settings.timeZone)
            return durationEnd.toEpochMilliseconds() - durationStart.toEpochMilliseconds()
        } else 0
    }

    fun parseDateTime(dateTimeStr: String): DateTime? {

        // "/" stands for no value.
        if (dateTimeStr == "/") return null

        val format = LocalTime.Format { configureTime(this) }
        var dateTime: DateTime? = null
        try {
            val time = format.parse(input = dateTimeStr)
            // A bare time is set on today's date in the settings zone, so "9:05" becomes today at
            // 09:05.
            val date = Clock.System.now().toLocalDateTime(settings.timeZone).date
            dateTime = this.toDateTime(date.atTime(time))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Falls back to ISO LocalDateTime text. If both parses fail, both stack traces are printed
        // and null is returned.
        if (dateTime == null) {
            try {
                dateTime = toDateTime(LocalDateTime.parse(dateTimeStr))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return dateTime
    }

    /**
     * Does the same computation as millisBetween, but returns Duration.ZERO when either side is
     * null.
     */
    fun durationBetween(a: DateTime?, b: DateTime?): Duration {
        return if (a != null && b != null) {
            val durationStart = toLocalDateTime(a).toInstant(settings.timeZone)
            val durationEnd = toLocalDateTime(b).toInstant(settings.timeZone)

            durationEnd - durationStart
        } else {
            Duration.ZERO
        }
    }
}
