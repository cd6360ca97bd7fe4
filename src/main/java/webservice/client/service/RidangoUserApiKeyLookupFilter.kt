/*
 * Serializable data class holding just a mutable id, defaulting to zero.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoUserApiKeyLookupFilter(
    var id: Long = 0
)
