/*
 * Serializable record pairing a numeric id with an optional title and anukoId.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoProjectTable(
    var id: Long = 0,
    var title: String? = null,
    var anukoId: String? = null
)
