/*
 * Serializable holder of one id, which defaults to 0 when absent.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoWorkJiraTimeFilter (
     var id: Long = 0
)
