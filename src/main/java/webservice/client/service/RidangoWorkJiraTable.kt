/*
 * Serializable record tying user, company, work-time and issue lookups to a work log text, a
 * duration in seconds and several date-time stamps.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each as optional and decodes input
 * that omits it.
 */
@Serializable
data class RidangoWorkJiraTable(
    var id: Long = 0,
    var user: RidangoUserLookup? = null,
    var company: RidangoCompanyLookup? = null,
    var workTime: RidangoWorkTimeLookup? = null,
    var issue: RidangoJiraIssueLookup? = null,
    var workLog: String? = null,
    var workSeconds: Int = 0,
    var lastTimeWatchStart: DateTime? = null,
    var lastTimeWatchEnd: DateTime? = null,
    var jiraEntryDateTime: DateTime? = null,
    var dateTime: DateTime? = null
)
