/*
 * Holds one mutable, serializable work time record: lookups for user, company, location, project
 * and task, start, end and lunch break times, publish flags with matching timestamps, free text,
 * and work time differences in seconds.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that omits a field fills it with 0, false or
 * null; each lookup and DateTime type must itself be serializable for this to compile.
 */
@Serializable
data class RidangoWorkTimeTable(
    var id: Long = 0,
    var user: RidangoUserLookup? = null,
    var company: RidangoCompanyLookup? = null,
    var date: DateTime? = null,
    var start: DateTime? = null,
    var end: DateTime? = null,
    var lunchBreakStart: DateTime? = null,
    var lunchBreakEnd: DateTime? = null,
    var location: RidangoWorkLocationLookup? = null,
    var project: RidangoProjectLookup? = null,
    var task: RidangoTaskLookup? = null,
    var ridangoHrEntryDateTime: DateTime? = null,
    var litTimeTrackerEntryDateTime: DateTime? = null,
    var jiraEntriesDateTime: DateTime? = null,
    var dateTime: DateTime? = null,
    var customPublish: Boolean = false,
    var publishRidangoHrEntry: Boolean = false,
    var publishLitTimeTrackerEntry: Boolean = false,
    var publishJiraEntries: Boolean = false,
    var text: String? = null,
    var publishExpectedWorkTime: Boolean = false,
    var expectedActualWorkTimeDiffSec: Long = 0,
    var cumulativeExpectedActualWorkTimeDiffSec: Long = 0,
    var publishInProgressDateTime: DateTime? = null,
)
