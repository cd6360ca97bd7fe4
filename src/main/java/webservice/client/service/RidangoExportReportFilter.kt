/*
 * Serializable filter holding one id, which defaults to 0 when omitted.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoExportReportFilter (
    var id: Long = 0
) {
    companion object {
    }
}
