/*
 * Serializable issue lookup filter that holds only an id.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoJiraIssueLookupFilter(
    var id: Long = 0
)
