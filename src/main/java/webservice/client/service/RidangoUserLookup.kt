/*
 * Serializable pair of a mutable id, default zero, and nullable email.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoUserLookup(
    var id: Long = 0,
    var email: String? = null
)
