/*
 * Serializable export report record with an e-mail, a date range, a report type, a user and the
 * report text. Every field except id may be null.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class RidangoExportReportTable(
    var id: Long = 0,
    var email: String? = null,
    var fromDate: DateTime? = null,
    var toDate: DateTime? = null,
    var type: RidangoExportReportTypeLookup? = null,
    var user: RidangoUserLookup? = null,
    var reportText: String? = null
)
