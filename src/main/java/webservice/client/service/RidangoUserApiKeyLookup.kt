/*
 * Serializable pair of a mutable id, default zero, and nullable name.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoUserApiKeyLookup(
    var id: Long = 0,
    var name: String? = null
)
