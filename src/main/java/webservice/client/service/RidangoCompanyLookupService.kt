/*
 * Fetches a list of company lookup records by POSTing an optional filter as JSON to one controller
 * endpoint and decoding the wrapped reply. The url method prefixes each path with the controller
 * name, and webUtilsService supplies the HTTP client, base URL, authorization header, JSON
 * settings and a response check. A non-200 status prints diagnostics and throws with the reply
 * body.
 */
package webservice.client.service

import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import webservice.client.WebServiceResult
import webservice.client.WebUtilsService

class RidangoCompanyLookupService (var webUtilsService: WebUtilsService) {
    private var controllerName = "RidangoCompanyLookupController"
    fun url(url: String): String {
        return "$controllerName$url"
    }

    suspend fun ridangoCompanyLookupGetAll(filter: RidangoCompanyLookupFilter?): List<RidangoCompanyLookup> {
        val url = this.url("/ridangoCompanyLookupGetAll")
        val postBody: String =
            if (filter == null) "" else Json.encodeToString(RidangoCompanyLookupFilter.serializer(), filter)
        val response = webUtilsService.client.request(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            headers.append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
            method = HttpMethod.Post
        }
        val bodyText = response.bodyAsText()
        // Only exactly 200 counts as success, so a 201 or 204 also throws here.
        if (response.status.value != 200) {
            println("Response code: ${response.status.value}")
            println("Body: $bodyText")
            println("Url: ${webUtilsService.url(url)}")
            println("Post body: $postBody")
            throw Exception(bodyText)
        }
        // The nullable serializer lets a JSON null body decode to null instead of failing.
        val result = webUtilsService.json().decodeFromString(
            WebServiceResult.serializer(ListSerializer(RidangoCompanyLookup.serializer())).nullable,
            bodyText
        )
        webUtilsService.checkResponse(result)
        // A null wrapper or a null result list both yield an empty list.
        return result?.result ?: listOf()
    }
}
