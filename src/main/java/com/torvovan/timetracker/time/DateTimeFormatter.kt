/*
 * Turns second counts into signed or clock-style duration text, and turns DateTime values into
 * date, time, weekday and day-month text in the time zone held by settings. Every date method goes
 * through the DateTime.toLocalDateTime extension, so settings must be assigned before any of them
 * runs; the two duration methods never read it.
 */
@file:OptIn(ExperimentalTime::class)

package com.torvovan.timetracker.time

import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.toDuration
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import webservice.client.service.DateTime

class DateTimeFormatter {

    /**
     * Splits the absolute value into hours, minutes and seconds, prints the sign on its own and
     * drops any zero part; for example -3725 gives "-1h 2m 5s", 60 with includePlus gives "+1m",
     * and 0 gives an empty string.
     */
    fun formatDurationSigned(duration: Long?, includePlus: Boolean = false): String {
        if (duration == null) return ""
        val total = kotlin.math.abs(duration).toDuration(DurationUnit.SECONDS)
        val h = total.inWholeHours
        val m = (total - h.toDuration(DurationUnit.HOURS)).inWholeMinutes
        val s = (total - h.toDuration(DurationUnit.HOURS) - m.toDuration(DurationUnit.MINUTES)).inWholeSeconds

        val builder = StringBuilder()

        if (duration > 0 && includePlus) {
            builder.append("+")
        }
        if (duration < 0) builder.append("-")
        if (h > 0) {
            builder.append(h).append("h").append(" ")
        }
        if (m > 0) {
            builder.append(m).append("m").append(" ")
        }
        if (s > 0) {
            builder.append(s).append("s")
        }

        // Trimming removes the trailing space left when seconds is zero, so 3600 gives "1h" rather
        // than "1h ".
        return builder.toString().trim()
    }

    /**
     * Each part is zero-padded to two digits, but hours are not capped, so 3725 gives "01:02:05"
     * and 360000 gives "100:00:00".
     */
    fun formatDurationClock(duration: Long?): String {
        if (duration == null) return ""

        val duration = duration.toDuration(DurationUnit.SECONDS)
        val h = duration.inWholeHours
        val m = (duration - h.toDuration(DurationUnit.HOURS)).inWholeMinutes
        val s = (duration - h.toDuration(DurationUnit.HOURS) - m.toDuration(DurationUnit.MINUTES)).inWholeSeconds

        val builder = StringBuilder()

        if (h < 10) {
            builder.append("0")
        }
        builder.append(h).append(":")

        if (m < 10) {
            builder.append("0")
        }
        builder.append(m).append(":")

        if (s < 10) {
            builder.append("0")
        }
        builder.append(s)

        return builder.toString().trim()
    }

    /**
     * The hour is unpadded while the minute is zero-padded, so a time of 9:07 prints as "9:07"
     * after the date.
     */
    private fun configureDateAndTime(builder: DateTimeFormatBuilder.WithDateTimeComponents) {
        builder.dayOfMonth()
        builder.char('.')
        builder.monthNumber()
        builder.char('.')
        builder.year()
        builder.char(' ')
        builder.hour(Padding.NONE)
        builder.char(':')
        builder.minute(Padding.ZERO)
    }

    /**
     * padHour chooses between "9:07" and "09:07".
     */
    private fun configureTime(padHour: Boolean, builder: DateTimeFormatBuilder.WithDateTimeComponents) {
        builder.hour(if (padHour) Padding.ZERO else Padding.NONE)
        builder.char(':')
        builder.minute(Padding.ZERO)
    }

    private fun configureDate(builder: DateTimeFormatBuilder.WithDateTimeComponents) {
        builder.dayOfMonth()
        builder.char('.')
        builder.monthNumber()
        builder.char('.')
        builder.year()
    }

    /**
     * Any date method called before this is assigned makes Kotlin throw
     * UninitializedPropertyAccessException, because the toLocalDateTime extension reads its
     * timeZone.
     */
    lateinit var settings: UserSettings

    private val utcZone = TimeZone.UTC

    fun formatDateAndTime(date: DateTime?): String {
        if (date == null) return ""
        val localDateTime = date.toLocalDateTime()
        // The wall-clock time in the user's zone is treated as a UTC instant, and formatting an
        // Instant uses a UTC offset by default, so the printed fields are the user's local values.
        val format = DateTimeComponents.Format { configureDateAndTime(this) }
        return localDateTime.toInstant(utcZone).format(format)
    }

    /**
     * Prints only hour and minute, not the date, using the same UTC round trip as
     * formatDateAndTime.
     */
    fun formatDateAndTimePadded(date: DateTime?, padHour: Boolean = false): String {
        if (date == null) return ""
        val localDateTime = date.toLocalDateTime()
        val format = DateTimeComponents.Format { configureTime(padHour, this) }
        return localDateTime.toInstant(utcZone).format(format)
    }

    fun formatDateFromMillis(date: Long): String {
        // The millisecond value goes into timeInNanos because the extension below reads that field
        // as epoch milliseconds.
        return DateTime().apply { timeInNanos = date }.let { formatDate(it) }
    }

    fun formatDate(date: DateTime?): String {
        // A null date prints as "/" here, unlike the other date methods.
        if (date == null) return "/"
        val localDateTime = date.toLocalDateTime()
        val format = DateTimeComponents.Format { configureDate(this) }
        return localDateTime.toInstant(utcZone).format(format)
    }

    // timeInNanos is read as epoch milliseconds
    fun DateTime.toLocalDateTime(): LocalDateTime {
        // Declared as a member extension so it can reach settings.
        return Instant
            .fromEpochMilliseconds(timeInNanos)
            .toLocalDateTime(settings.timeZone)
    }

    fun formatDayOfWeek(date: DateTime?): String {
        if (date == null) return ""
        val dayOfWeek = date.toLocalDateTime().dayOfWeek
        return when (dayOfWeek) {
            DayOfWeek.MONDAY -> "Mon"
            DayOfWeek.TUESDAY -> "Tue"
            DayOfWeek.WEDNESDAY -> "Wed"
            DayOfWeek.THURSDAY -> "Thu"
            DayOfWeek.FRIDAY -> "Fri"
            DayOfWeek.SATURDAY -> "Sat"
            DayOfWeek.SUNDAY -> "Sun"
            else -> ""
        }
    }

    fun formatDayAndMonth(date: DateTime?): String {
        if (date == null) return ""
        val dateTime = date.toLocalDateTime()
        // No zero padding here, so day 5 of month 3 gives "5.3.".
        return "${dateTime.dayOfMonth}.${dateTime.monthNumber}."
    }
}
