/*
 * Serializable data class carrying a single mutable id, zero by default.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoTaskFilter(
    var id: Long = 0
)
