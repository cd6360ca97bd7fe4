package webservice.client.service

import kotlinx.serialization.Serializable

/**
 * Serializable Jira issue filter.
 *
 * @property id identifier of the filter
 * @constructor creates a new serializable Jira issue filter
 */
@Serializable
data class RidangoJiraIssueFilter(
    var id: Long = 0L
)
