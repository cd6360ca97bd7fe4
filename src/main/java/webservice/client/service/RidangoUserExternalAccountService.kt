/*
 * Wraps five POST endpoints of a remote controller for external account records: add, update,
 * remove, list by filter, and create from a filter. Each method builds a path with url, serializes
 * its argument to JSON, posts it through the client held by webUtilsService with that service's
 * authorization header, and reads the whole body as text. A non-200 status prints diagnostics and
 * throws. Otherwise the body is decoded as a WebServiceResult envelope and passed to
 * webUtilsService.checkResponse before its result field is returned. The client, base address,
 * credentials and decoding settings all come from webUtilsService.
 */
package webservice.client.service

import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import webservice.client.WebServiceResult
import webservice.client.WebUtilsService

/**
 * webUtilsService is a var, so replacing it changes the client, base address and credentials used
 * by later calls.
 */
class RidangoUserExternalAccountService(
    var webUtilsService: WebUtilsService
) {

    /**
     * This prefix is joined to each endpoint path, so changing it redirects every method at once.
     */
    private var controllerName = "RidangoUserExternalAccountController"

    /**
     * Plain concatenation adds no separator, so callers pass a path that starts with a slash. For
     * example, "/ridangoUserExternalAccountTableAdd" gives
     * "RidangoUserExternalAccountController/ridangoUserExternalAccountTableAdd", which is then
     * passed through webUtilsService.url before posting.
     */
    fun url(url: String): String =
        "${controllerName}${url}"

    suspend fun ridangoUserExternalAccountTableAdd(obj: RidangoUserExternalAccountTable?): RidangoUserExternalAccountTable? {
        val url = "${url("/ridangoUserExternalAccountTableAdd")}"
        // A null argument sends an empty body rather than the JSON literal null. Encoding uses the
        // default Json instance, while decoding below uses webUtilsService.json(), so the two may
        // use different settings.
        val content = if (obj == null) "" else Json.encodeToString(RidangoUserExternalAccountTable.serializer(), obj)
        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(content)
        }
        // The body is read before the status check so that the error text can be printed and used
        // as the exception message.
        val rawResult: String = response.bodyAsText()
        // Only exactly 200 counts as success. Any other code, including other 2xx codes, prints
        // the status, body and full URL to standard output and throws a plain Exception carrying
        // the raw body.
        if (response.status.value != 200) {
            println("Response code: ${response.status.value}")
            println("Body: $rawResult")
            println("Url: ${webUtilsService.url(url)}")
            throw Exception(rawResult)
        }
        // Both the envelope and its payload are nullable, so a body of null decodes to a null
        // envelope and the method returns null instead of failing.
        val result = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoUserExternalAccountTable.serializer().nullable).nullable, rawResult)
        // This is called with the decoded envelope, which may be null, before the payload is
        // returned.
        webUtilsService.checkResponse(result)
        return result?.result
    }

    /**
     * Uses the same request, error and decoding flow as the add call, against the update endpoint.
     * It returns whatever record the server sends back, or null.
     */
    suspend fun ridangoUserExternalAccountTableUpdate(obj: RidangoUserExternalAccountTable?): RidangoUserExternalAccountTable? {
        val url = "${url("/ridangoUserExternalAccountTableUpdate")}"
        val content = if (obj == null) "" else Json.encodeToString(RidangoUserExternalAccountTable.serializer(), obj)
        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(content)
        }
        val rawResult: String = response.bodyAsText()
        if (response.status.value != 200) {
            println("Response code: ${response.status.value}")
            println("Body: $rawResult")
            println("Url: ${webUtilsService.url(url)}")
            throw Exception(rawResult)
        }
        val result = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoUserExternalAccountTable.serializer().nullable).nullable, rawResult)
        webUtilsService.checkResponse(result)
        return result?.result
    }

    /**
     * Same flow as add and update, against the remove endpoint. The whole record is sent, not just
     * an identifier.
     */
    suspend fun ridangoUserExternalAccountTableRemove(obj: RidangoUserExternalAccountTable?): RidangoUserExternalAccountTable? {
        val url = "${url("/ridangoUserExternalAccountTableRemove")}"
        val content = if (obj == null) "" else Json.encodeToString(RidangoUserExternalAccountTable.serializer(), obj)
        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(content)
        }
        val rawResult: String = response.bodyAsText()
        if (response.status.value != 200) {
            println("Response code: ${response.status.value}")
            println("Body: $rawResult")
            println("Url: ${webUtilsService.url(url)}")
            throw Exception(rawResult)
        }
        val result = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoUserExternalAccountTable.serializer().nullable).nullable, rawResult)
        webUtilsService.checkResponse(result)
        return result?.result
    }

    /**
     * Sends a filter and expects a JSON list. The list elements are not nullable, unlike the
     * payload of the single-record calls.
     */
    suspend fun ridangoUserExternalAccountTableGetAll(filter: RidangoUserExternalAccountFilter?): List<RidangoUserExternalAccountTable> {
        val url = "${url("/ridangoUserExternalAccountTableGetAll")}"
        val content = if (filter == null) "" else Json.encodeToString(RidangoUserExternalAccountFilter.serializer(), filter)
        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(content)
        }
        val rawResult: String = response.bodyAsText()
        if (response.status.value != 200) {
            println("Response code: ${response.status.value}")
            println("Body: $rawResult")
            println("Url: ${webUtilsService.url(url)}")
            throw Exception(rawResult)
        }
        val result = webUtilsService.json().decodeFromString(WebServiceResult.serializer(ListSerializer(RidangoUserExternalAccountTable.serializer())).nullable, rawResult)
        webUtilsService.checkResponse(result)
        // A null envelope or a null list becomes an empty list, so callers never receive null from
        // this method.
        return result?.result ?: listOf()
    }

    /**
     * Posts a filter rather than a record, and decodes the reply as a single nullable record using
     * the same envelope type as add.
     */
    suspend fun ridangoUserExternalAccountTableCreate(filter: RidangoUserExternalAccountFilter?): RidangoUserExternalAccountTable? {
        val url = "${url("/ridangoUserExternalAccountTableCreate")}"
        val content = if (filter == null) "" else Json.encodeToString(RidangoUserExternalAccountFilter.serializer(), filter)
        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(content)
        }
        val rawResult: String = response.bodyAsText()
        if (response.status.value != 200) {
            println("Response code: ${response.status.value}")
            println("Body: $rawResult")
            println("Url: ${webUtilsService.url(url)}")
            throw Exception(rawResult)
        }
        val result = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoUserExternalAccountTable.serializer().nullable).nullable, rawResult)
        webUtilsService.checkResponse(result)
        return result?.result
    }

}
