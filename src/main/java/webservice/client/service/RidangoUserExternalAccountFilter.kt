/*
 * Serializable data class with a single mutable id that defaults to zero.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoUserExternalAccountFilter(
    var id: Long = 0
)
