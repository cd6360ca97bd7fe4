/*
 * Fetches RidangoUserApiKeyLookup records by posting an optional filter as JSON to a controller
 * endpoint and decoding a wrapped list result. webUtilsService supplies the HTTP client, the full
 * address, the authorization header and the JSON decoder. Any status other than 200 is printed to
 * standard output and raised as an exception.
 */
package webservice.client.service

import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import webservice.client.WebServiceResult
import webservice.client.WebUtilsService

class RidangoUserApiKeyLookupService(var webUtilsService: WebUtilsService) {
    private val controllerName = "RidangoUserApiKeyLookupController"
    /**
     * Prefixes the controller name with no separator, so "/x" becomes
     * "RidangoUserApiKeyLookupController/x".
     */
    fun url(url: String): String {
        return controllerName + url
    }

    suspend fun ridangoUserApiKeyLookupGetAll(
        filter: RidangoUserApiKeyLookupFilter?,
    ): List<RidangoUserApiKeyLookup> {
        val url = url("/ridangoUserApiKeyLookupGetAll")
        // A null filter sends an empty body rather than a JSON null.
        val postBody = if (filter == null) "" else Json.encodeToString(RidangoUserApiKeyLookupFilter.serializer(), filter)
        val response = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
        val body = response.bodyAsText()
        if (response.status.value == 200) {
            val ret = webUtilsService.json()
                .decodeFromString(
                    WebServiceResult.serializer(ListSerializer(RidangoUserApiKeyLookup.serializer())).nullable,
                    body
                )
            // checkResponse is given the decoded wrapper even when it is null.
            webUtilsService.checkResponse(ret)
            // A null wrapper or null result yields an empty list.
            return ret?.result ?: emptyList()
        }
        println("Response code: ${response.status.value}")
        println("Body: $body")
        println("Url: ${webUtilsService.url(url)}")
        println("Post body: $postBody")
        // The exception message is the raw response body.
        throw Exception(body)
    }

}
