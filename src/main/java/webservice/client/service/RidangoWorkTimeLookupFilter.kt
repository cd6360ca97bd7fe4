/*
 * Serializable data class whose one field is a mutable id, default zero.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoWorkTimeLookupFilter(
    var id: Long = 0
)
