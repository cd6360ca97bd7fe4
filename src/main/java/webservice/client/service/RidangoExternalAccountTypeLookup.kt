/*
 * Serializable id and optional name of an external account type.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoExternalAccountTypeLookup(
    var id: Long = 0,
    var name: String? = null
)
