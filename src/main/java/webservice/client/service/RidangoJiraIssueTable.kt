/*
 * Serializable row of issue data: a numeric id defaulting to 0 and nullable text fields, all
 * mutable.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoJiraIssueTable(
	var id: Long = 0L,
	var issueId: String? = null,
	var issueKey: String? = null,
	var issueTitle: String? = null,
	var customer: String? = null,
	var labels: String? = null,
)
