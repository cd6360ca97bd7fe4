/*
 * Serializable data class carrying only a mutable id, zero by default.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoWorkJiraFilter(
    var id: Long = 0
)
