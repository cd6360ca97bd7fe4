/*
 * Serializable envelope holding a nullable typed result, an optional message and an error flag
 * that defaults to false.
 */
package webservice.client

import kotlinx.serialization.Serializable

@Serializable
class WebServiceResult<T> {
    var result: T? = null
    var message: String? = null
    var error: Boolean = false
}
