/*
 * Serializable filter that carries just an id, zero when not set.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoJiraCustomerProjectLinkFilter(
    var id: Long = 0
)
