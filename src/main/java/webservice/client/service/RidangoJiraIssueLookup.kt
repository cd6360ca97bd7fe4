/*
 * Serializable issue reference: an id plus an optional key and title.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoJiraIssueLookup(
    var id: Long = 0,
    var issueKey: String? = null,
    var issueTitle: String? = null
)
