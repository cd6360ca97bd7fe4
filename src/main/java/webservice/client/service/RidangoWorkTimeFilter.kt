/*
 * Serializable holder of a single mutable id defaulting to zero.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoWorkTimeFilter(
    var id: Long = 0
)
