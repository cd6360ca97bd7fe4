/*
 * Posts an optional lookup filter as JSON to a controller endpoint and decodes the reply into a
 * list of RidangoProjectLookup records. The path is built from a fixed controller prefix, and
 * WebUtilsService supplies the full address, the HTTP client, the authorization header and the
 * JSON settings. Decoded results go through its checkResponse before they are returned. Non-200
 * replies are printed to stdout and raised as exceptions.
 */
package webservice.client.service

import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import webservice.client.WebServiceResult
import webservice.client.WebUtilsService

class RidangoProjectLookupService(var webUtilsService: WebUtilsService) {

    private val controllerName = "RidangoProjectLookupController"
    /**
     * Prefixes the relative path with the controller name without adding a separator, e.g.
     * "/ridangoProjectLookupGetAll" becomes
     * "RidangoProjectLookupController/ridangoProjectLookupGetAll".
     */
    fun url(url: String) = "$controllerName$url"



    /**
     * Liste der RidangoProjectLookups liefern
     */
    suspend fun ridangoProjectLookupGetAll(filter: RidangoProjectLookupFilter?): List<RidangoProjectLookup> {
        val url = url("/ridangoProjectLookupGetAll")
        // A null filter is not encoded as JSON null; the request is sent with a blank body
        // instead.
        val postBody = if (filter != null) Json.encodeToString(filter) else ""

        val response: HttpResponse = webUtilsService.client.request(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
            method = HttpMethod.Post
        }
        val text = response.bodyAsText()
        when {
            (response.status.value == 200) -> {
                // Decoding as nullable means a literal null reply yields null, and the method then
                // returns an empty list.
                val result = webUtilsService.json().decodeFromString(
                    WebServiceResult.serializer(
                        ListSerializer(RidangoProjectLookup.serializer())
                    ).nullable,
                    text
                )
                webUtilsService.checkResponse(result)
                return result?.result ?: listOf()
            }
            else -> {
                println("Response code: ${response.status.value}")
                println("Body: $text")
                println("Url: ${webUtilsService.url(url)}")
                println("Post body: $postBody")
                // The exception message carries the raw response body.
                throw Exception(text)
            }
        }
    }
}
