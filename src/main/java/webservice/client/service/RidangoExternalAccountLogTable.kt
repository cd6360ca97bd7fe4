/*
 * Serializable log record: an id and the log text, empty by default.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoExternalAccountLogTable(
    var id: Long = 0,
    var log: String = ""
)
