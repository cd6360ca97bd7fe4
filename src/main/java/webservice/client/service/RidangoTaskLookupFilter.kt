/*
 * Serializable data class whose only field is a mutable id, default zero.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoTaskLookupFilter(
    var id: Long = 0
)
