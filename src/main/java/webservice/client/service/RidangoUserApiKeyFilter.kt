/*
 * Serializable holder of one mutable Long id that starts at zero.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoUserApiKeyFilter(
    var id: Long = 0
)
