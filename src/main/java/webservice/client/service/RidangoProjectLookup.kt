/*
 * Serializable project reference: an id and an optional title.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoProjectLookup(
    var id: Long = 0,
    var title: String? = null
)
