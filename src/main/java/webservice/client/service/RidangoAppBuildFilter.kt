/*
 * Serializable filter that carries only an id, zero unless set.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoAppBuildFilter(
    var id: Long = 0
)
