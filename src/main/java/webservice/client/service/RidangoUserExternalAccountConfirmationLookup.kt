/*
 * Serializable pair of a mutable id, zero by default, and nullable name.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoUserExternalAccountConfirmationLookup(
    var id: Long = 0,
    var name: String? = null
)
