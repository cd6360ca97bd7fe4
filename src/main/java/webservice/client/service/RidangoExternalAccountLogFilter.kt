/*
 * Serializable filter for external account logs that carries only an id.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoExternalAccountLogFilter(
    var id: Long = 0
)
