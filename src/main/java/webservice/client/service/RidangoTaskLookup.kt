/*
 * Serializable pair of a mutable id, zero by default, and nullable title.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoTaskLookup(
    var id: Long = 0,
    var title: String? = null
)
