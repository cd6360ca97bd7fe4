/*
 * Calls five remote operations on external account log records, each sent as an HTTP POST. Every
 * method builds a route by putting controllerName in front of a fixed path. It encodes its
 * argument as JSON, or sends an empty body when the argument is null, and posts it with a JSON
 * content type and the authorization value from webUtilsService. On status 200 it decodes a
 * WebServiceResult wrapper, passes it to checkResponse and returns the wrapped result. Any other
 * status prints diagnostics and throws. The calls share only webUtilsService and controllerName,
 * and they need no particular order.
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
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import webservice.client.WebServiceResult
import webservice.client.WebUtilsService

/**
 * webUtilsService is a var, and each call reads client, authorization and json() from it when it
 * runs, so replacing it changes where and how later requests go.
 */
class RidangoExternalAccountLogService(var webUtilsService: WebUtilsService) {
    /**
     * url() reads this field on every call, so changing it changes the prefix of all five routes
     * at once.
     */
    private var controllerName = "RidangoExternalAccountLogController"

    /** Returns 'controllerName{route}' */
    fun url(url: String) = controllerName + url

    /**
     * Sends a record and returns the record decoded from the reply, or null when the reply wrapper
     * or its result is null.
     */
    suspend fun ridangoExternalAccountLogTableAdd(obj: RidangoExternalAccountLogTable?): RidangoExternalAccountLogTable? {
        val url = url( "/ridangoExternalAccountLogTableAdd")
        // A null record gives an empty body rather than the text "null". Encoding uses the default
        // Json instance, while decoding below uses webUtilsService.json().
        val post: String = if (obj == null) "" else Json.encodeToString(RidangoExternalAccountLogTable.serializer(), obj)

        val client = webUtilsService.client
        // The route, for example
        // "RidangoExternalAccountLogController/ridangoExternalAccountLogTableAdd", goes through
        // webUtilsService.url before it is used as the request address.
        val response: HttpResponse = client.post(webUtilsService.url( url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(post)
        }

        // The body is read before the status is checked, so the same text serves both the decode
        // path and the exception message.
        val retBody: String = response.bodyAsText()
        // Only exactly 200 counts as success, so 201 or 204 take the error path and throw.
        if (response.status.value == 200) {
            // Both the wrapper and its payload use nullable serializers, so a body of JSON null
            // decodes to null and the method returns null instead of failing.
            val result: WebServiceResult<RidangoExternalAccountLogTable?>? = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoExternalAccountLogTable.serializer().nullable).nullable, retBody)
            // checkResponse runs on the decoded wrapper, possibly null, before any value reaches
            // the caller.
            webUtilsService.checkResponse(result)
            return result?.result
        }
        // Non-200 replies are printed to standard output with status, body, address and sent body,
        // and then the raw reply body becomes the exception message.
        println("Response code: ${response.status.value}")
        println("Body: $retBody")
        println("Url: ${webUtilsService.url(url)}")
        println("Post body: $post")
        throw Exception(retBody)
    }

    /**
     * Follows the same request, decode and error steps as the add call and differs only in its
     * route.
     */
    suspend fun ridangoExternalAccountLogTableUpdate(obj: RidangoExternalAccountLogTable?): RidangoExternalAccountLogTable? {
        val url = url( "/ridangoExternalAccountLogTableUpdate")
        val post: String = if (obj == null) "" else Json.encodeToString(RidangoExternalAccountLogTable.serializer(), obj)

        val client = webUtilsService.client
        val response: HttpResponse = client.post(webUtilsService.url( url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(post)
        }

        val retBody: String = response.bodyAsText()
        if (response.status.value == 200) {
            val result: WebServiceResult<RidangoExternalAccountLogTable?>? = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoExternalAccountLogTable.serializer().nullable).nullable, retBody)
            webUtilsService.checkResponse(result)
            return result?.result
        }
        println("Response code: ${response.status.value}")
        println("Body: $retBody")
        println("Url: ${webUtilsService.url(url)}")
        println("Post body: $post")
        throw Exception(retBody)
    }

    /**
     * Same flow as add and update with the remove route; it returns whatever record the reply
     * wraps, or null.
     */
    suspend fun ridangoExternalAccountLogTableRemove(obj: RidangoExternalAccountLogTable?): RidangoExternalAccountLogTable? {
        val url = url( "/ridangoExternalAccountLogTableRemove")
        val post: String = if (obj == null) "" else Json.encodeToString(RidangoExternalAccountLogTable.serializer(), obj)

        val client = webUtilsService.client
        val response: HttpResponse = client.post(webUtilsService.url( url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(post)
        }

        val retBody: String = response.bodyAsText()
        if (response.status.value == 200) {
            val result: WebServiceResult<RidangoExternalAccountLogTable?>? = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoExternalAccountLogTable.serializer().nullable).nullable, retBody)
            webUtilsService.checkResponse(result)
            return result?.result
        }
        println("Response code: ${response.status.value}")
        println("Body: $retBody")
        println("Url: ${webUtilsService.url(url)}")
        println("Post body: $post")
        throw Exception(retBody)
    }

    /**
     * Sends a filter instead of a record and returns a list that is never null.
     */
    suspend fun ridangoExternalAccountLogTableGetAll(filter: RidangoExternalAccountLogFilter?): List<RidangoExternalAccountLogTable> {
        val url = url( "/ridangoExternalAccountLogTableGetAll")
        val post: String = if (filter == null) "" else Json.encodeToString(RidangoExternalAccountLogFilter.serializer(), filter)

        val client = webUtilsService.client
        val response: HttpResponse = client.post(webUtilsService.url( url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(post)
        }

        val retBody: String = response.bodyAsText()
        if (response.status.value == 200) {
            // The list serializer is resolved from the reified type argument and, unlike the
            // single-record calls, is not wrapped in nullable.
            val result: WebServiceResult<List<RidangoExternalAccountLogTable>>? = webUtilsService.json().decodeFromString(WebServiceResult.serializer(serializer<List<RidangoExternalAccountLogTable>>()).nullable, retBody)
            webUtilsService.checkResponse(result)
            // A null wrapper, or a null result inside it, becomes an empty list, so callers can
            // iterate without a null check.
            return result?.result ?: emptyList()
        }
        println("Response code: ${response.status.value}")
        println("Body: $retBody")
        println("Url: ${webUtilsService.url(url)}")
        println("Post body: $post")
        throw Exception(retBody)
    }

    /**
     * Takes a filter, not a record, and decodes one nullable record from the reply, the same way
     * the add call does.
     */
    suspend fun ridangoExternalAccountLogTableCreate(filter: RidangoExternalAccountLogFilter?): RidangoExternalAccountLogTable? {
        val url = url( "/ridangoExternalAccountLogTableCreate")
        val post: String = if (filter == null) "" else Json.encodeToString(RidangoExternalAccountLogFilter.serializer(), filter)

        val client = webUtilsService.client
        val response: HttpResponse = client.post(webUtilsService.url( url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(post)
        }

        val retBody: String = response.bodyAsText()
        if (response.status.value == 200) {
            val result: WebServiceResult<RidangoExternalAccountLogTable?>? = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoExternalAccountLogTable.serializer().nullable).nullable, retBody)
            webUtilsService.checkResponse(result)
            return result?.result
        }
        println("Response code: ${response.status.value}")
        println("Body: $retBody")
        println("Url: ${webUtilsService.url(url)}")
        println("Post body: $post")
        // Any status other than 200 ends here, so callers must handle Exception for server-side
        // errors.
        throw Exception(retBody)
    }


}
