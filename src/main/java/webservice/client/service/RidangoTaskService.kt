/*
 * Sends task-table requests as JSON POSTs to a remote controller and decodes the wrapped replies.
 * Each of the five suspend methods builds its path through url, then relies on webUtilsService for
 * the full address, the HTTP client, the Authorization value and the Json used for decoding. A 200
 * reply is decoded as a WebServiceResult, passed to checkResponse, and its result is returned. Any
 * other status prints diagnostics to standard output and throws an Exception carrying the response
 * text.
 */
package webservice.client.service

import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import webservice.client.WebServiceResult
import webservice.client.WebUtilsService

class RidangoTaskService(
    var webUtilsService: WebUtilsService,
) {
    private val controllerName = "RidangoTaskController"

    /**
     * Prefixes the controller name, so url("/ridangoTaskTableAdd") gives
     * "RidangoTaskController/ridangoTaskTableAdd", which webUtilsService.url then turns into the
     * full address.
     */
    fun url(url: String) = "$controllerName$url"

    /**
     * Posts one task table to the add path and returns the table from the reply, or null if the
     * reply carries no result.
     */
    suspend fun ridangoTaskTableAdd(obj: RidangoTaskTable?): RidangoTaskTable? {
        val u = "/ridangoTaskTableAdd"
        // A null argument sends an empty body, not the text "null". Encoding uses the default Json
        // instance, while the reply is decoded with webUtilsService.json(), so settings on that
        // instance do not shape the request.
        val _body = if (obj == null) "" else Json.encodeToString(obj)

        val _response = webUtilsService.client.post(webUtilsService.url(url(u))) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            // The authorization value is read on every call, so a change on webUtilsService
            // applies to the next request.
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(_body)
        }

        // The body is read before the status check because both branches need it, one to decode
        // and one for the error message.
        val _text = _response.bodyAsText()

        // Only exactly 200 counts as success; any other status, including other 2xx codes, goes to
        // the error branch.
        if (_response.status.value == 200) {
            val _s: WebServiceResult<RidangoTaskTable?>? = webUtilsService.json().decodeFromString(_text)
            // The result is returned only if checkResponse returns normally.
            webUtilsService.checkResponse(_s)
            // Returns null when either the decoded wrapper or its result is null.
            return _s?.result as RidangoTaskTable?
        }
        else {
            println("Response code: ${_response.status.value}")
            println("Body: $_text")
            println("Url: ${webUtilsService.url(url(u))}")
            println("Post body: $_body")
            // The thrown message is the raw response body; the status, URL and sent body appear
            // only in the printed lines above.
            throw Exception(_text)
        }
    }

    /**
     * Same request and reply handling as the add call, sent to the update path.
     */
    suspend fun ridangoTaskTableUpdate(obj: RidangoTaskTable?): RidangoTaskTable? {
        val u = "/ridangoTaskTableUpdate"
        val _body = if (obj == null) "" else Json.encodeToString(obj)

        val _response = webUtilsService.client.post(webUtilsService.url(url(u))) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(_body)
        }

        val _text = _response.bodyAsText()

        if (_response.status.value == 200) {
            val _s: WebServiceResult<RidangoTaskTable?>? = webUtilsService.json().decodeFromString(_text)
            webUtilsService.checkResponse(_s)
            return _s?.result as RidangoTaskTable?
        }
        else {
            println("Response code: ${_response.status.value}")
            println("Body: $_text")
            println("Url: ${webUtilsService.url(url(u))}")
            println("Post body: $_body")
            throw Exception(_text)
        }
    }

    /**
     * Same request and reply handling as the add call, sent to the remove path, and the reply's
     * table is returned.
     */
    suspend fun ridangoTaskTableRemove(obj: RidangoTaskTable?): RidangoTaskTable? {
        val u = "/ridangoTaskTableRemove"
        val _body = if (obj == null) "" else Json.encodeToString(obj)

        val _response = webUtilsService.client.post(webUtilsService.url(url(u))) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(_body)
        }

        val _text = _response.bodyAsText()

        if (_response.status.value == 200) {
            val _s: WebServiceResult<RidangoTaskTable?>? = webUtilsService.json().decodeFromString(_text)
            webUtilsService.checkResponse(_s)
            return _s?.result as RidangoTaskTable?
        }
        else {
            println("Response code: ${_response.status.value}")
            println("Body: $_text")
            println("Url: ${webUtilsService.url(url(u))}")
            println("Post body: $_body")
            throw Exception(_text)
        }
    }

    /**
     * Sends an optional filter and returns the matching tables as a list.
     */
    suspend fun ridangoTaskTableGetAll(filter: RidangoTaskFilter?): List<RidangoTaskTable> {
        val u = "/ridangoTaskTableGetAll"
        val _body = if (filter == null) "" else Json.encodeToString(filter)

        val _response = webUtilsService.client.post(webUtilsService.url(url(u))) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(_body)
        }

        val _text = _response.bodyAsText()

        if (_response.status.value == 200) {
            val _s: WebServiceResult<List<RidangoTaskTable>>? = webUtilsService.json().decodeFromString(_text)
            webUtilsService.checkResponse(_s)
            // A null wrapper or null result becomes an empty list, so callers never receive null
            // from this method.
            val _s2: List<RidangoTaskTable> = _s?.result ?: listOf()
            return _s2
        }
        else {
            println("Response code: ${_response.status.value}")
            println("Body: $_text")
            println("Url: ${webUtilsService.url(url(u))}")
            println("Post body: $_body")
            throw Exception(_text)
        }
    }

    /**
     * Unlike add, this sends a filter rather than a table and returns the single table from the
     * reply, or null.
     */
    suspend fun ridangoTaskTableCreate(filter: RidangoTaskFilter?): RidangoTaskTable? {
        val u = "/ridangoTaskTableCreate"
        val _body = if (filter == null) "" else Json.encodeToString(filter)

        val _response = webUtilsService.client.post(webUtilsService.url(url(u))) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(_body)
        }

        val _text = _response.bodyAsText()

        if (_response.status.value == 200) {
            val _s: WebServiceResult<RidangoTaskTable?>? = webUtilsService.json().decodeFromString(_text)
            webUtilsService.checkResponse(_s)
            return _s?.result as RidangoTaskTable?
        }
        else {
            println("Response code: ${_response.status.value}")
            println("Body: $_text")
            println("Url: ${webUtilsService.url(url(u))}")
            println("Post body: $_body")
            throw Exception(_text)
        }
    }
}
