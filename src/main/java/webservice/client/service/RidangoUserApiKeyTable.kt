/*
 * Serializable record linking an optional user lookup to an API key, activation flag, credential
 * fields and status text; all properties are mutable and defaulted.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, kotlinx.serialization can decode input that omits any
 * field.
 */
@Serializable
data class RidangoUserApiKeyTable(
    var id: Long = 0,
    var user: RidangoUserLookup? = null,
    var apiKey: String? = null,
    var active: Boolean = false,
    var dateTime: DateTime? = null,
    var newUserCreated: Boolean = false,
    var tokenId:String? = null,
    var email: String?=null,
    var password: String? = null,
    var salt: String? = null,
    var hashFunction: String? = null,
    var status: String? = null,
    var customStatusMessage: String?=null
)
