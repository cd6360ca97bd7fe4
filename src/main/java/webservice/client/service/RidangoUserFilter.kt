/*
 * Serializable holder of one mutable Long id, zero unless set.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoUserFilter(
    var id: Long = 0
)
