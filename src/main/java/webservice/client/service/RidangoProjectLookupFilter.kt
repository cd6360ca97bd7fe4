/*
 * Serializable holder of one mutable id that defaults to zero.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoProjectLookupFilter(
    var id: Long = 0
)
