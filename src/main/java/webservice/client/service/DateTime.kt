/*
 * Serializable date with a time in nanoseconds; every field defaults to zero.
 */
package webservice.client.service

import kotlinx.serialization.Serializable

@Serializable
data class DateTime(
    var timeInNanos: Long = 0,
    var day: Int = 0,
    var month: Int = 0,
    var year: Int = 0
)
