/*
 * Serializable record linking a user and a company to an external account, with type, mode and
 * confirmation lookups, credentials, cookie JSON, an enabled flag and a timestamp.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx decoding treats each one as optional: a missing id
 * becomes 0, enabled becomes false, and the rest become null.
 */
@Serializable
data class RidangoUserExternalAccountTable(
    var id: Long = 0,
    var company: RidangoCompanyLookup? = null,
    var user: RidangoUserLookup? = null,
    var apiUsername: String? = null,
    var apiPassword: String? = null,
    var cookiesJson: String? = null,
    var type: RidangoExternalAccountTypeLookup? = null,
    var typeMode: RidangoExternalAccountTypeModeLookup? = null,
    var confirmation: RidangoUserExternalAccountConfirmationLookup? = null,
    var enabled: Boolean = false,
    var dateTime: DateTime? = null,
)
