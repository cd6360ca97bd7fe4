/*
 * Serializable company lookup filter that holds just an id, defaulting to zero.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoCompanyLookupFilter(
    var id: Long = 0
)
