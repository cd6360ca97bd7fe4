/*
 * Fetches work-time lookup records matching an optional filter by posting JSON to a remote
 * controller and decoding a wrapped list reply. The shared WebUtilsService supplies the HTTP
 * client, base URL, authorization header, JSON settings and result check.
 */
package webservice.client.service

import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import webservice.client.WebServiceResult
import webservice.client.WebUtilsService

class RidangoWorkTimeLookupService(var webUtilsService: WebUtilsService) {

    private var controllerName = "RidangoWorkTimeLookupController"

    /**
     * Adds the controller name before the suffix, so "/ridangoWorkTimeLookupGetAll" becomes
     * "RidangoWorkTimeLookupController/ridangoWorkTimeLookupGetAll", which webUtilsService.url
     * then completes.
     */
    fun url(url: String): String {
        return controllerName + url
    }

    suspend fun ridangoWorkTimeLookupGetAll(filter: RidangoWorkTimeLookupFilter?): List<RidangoWorkTimeLookup> {
        val urlSuffix = "/ridangoWorkTimeLookupGetAll"
        // A null filter sends an empty body rather than the JSON literal null.
        val strPostBody = if (filter == null) "" else Json.encodeToString<RidangoWorkTimeLookupFilter>(filter)
        val response = webUtilsService.client
                    .post(webUtilsService.url(url(urlSuffix))) {
                        contentType(ContentType.Application.Json)
                        header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                        header(HttpHeaders.Authorization, webUtilsService.authorization)
                        setBody(strPostBody)
                    }
        val strResult = response.bodyAsText()
        // Only status 200 is decoded; any other status, including other 2xx codes, prints the
        // request details and throws with the raw body as the message.
        if (response.status.value == HttpStatusCode.OK.value) {
            val resultObject: WebServiceResult<List<RidangoWorkTimeLookup>>? =
                webUtilsService.json().decodeFromString(
                    WebServiceResult.serializer(ListSerializer(RidangoWorkTimeLookup.serializer())).nullable,
                    strResult
                )
            webUtilsService.checkResponse(resultObject)
            // A null wrapper or null result gives an empty list instead of null.
            return resultObject?.result ?: listOf()
        } else {
            println("Response code: ${response.status.value}")
            println("Body: $strResult")
            println("Url: ${webUtilsService.url(url(urlSuffix))}")
            println("Post body: $strPostBody")
            throw Exception(strResult)
        }
    }

}
