/*
 * Talks to one remote controller over HTTP POST for rows of the RidangoWorkJiraTime table. Each of
 * the five suspend methods follows the same path. It encodes its argument to JSON, or sends an
 * empty string for null, and posts it to the controller path built by url() and then
 * webUtilsService.url(). A non-200 reply is printed and thrown. Otherwise the reply is decoded
 * into a WebServiceResult wrapper, checkResponse is run on it, and the inner result is returned.
 * The HTTP client, authorization value, JSON decoder and base address all come from the shared
 * webUtilsService, which is a var and can be replaced between calls.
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
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import webservice.client.WebServiceResult
import webservice.client.WebUtilsService

/**
 * RidangoWorkJiraTime Service
 * @property webUtilsService WebUtilsService
 */
class RidangoWorkJiraTimeService(var webUtilsService: WebUtilsService) {
    /**
     * Prefix for every endpoint path, e.g. url("/ridangoWorkJiraTimeTableAdd") yields
     * "RidangoWorkJiraTimeController/ridangoWorkJiraTimeTableAdd", which webUtilsService.url then
     * turns into the request address.
     */
    private val controllerName: String = "RidangoWorkJiraTimeController"

    /**
     * @param url need url
     * @return controller name + need url
     */
    fun url(url: String): String {
        // Plain concatenation with no separator added, so callers pass the leading slash
        // themselves.
        return controllerName + url
    }

    /**
     * Add row to db
     * @param obj row to add
     * @return an object representing a row(s) in db
     */
    @Suppress("unused")
    suspend fun ridangoWorkJiraTimeTableAdd(
        obj: RidangoWorkJiraTimeTable?
    ): RidangoWorkJiraTimeTable? {
        val url = url("/ridangoWorkJiraTimeTableAdd")
        // A null row is not rejected: the request still goes out with a JSON content type and an
        // empty body.
        val postBody = if (obj == null) {
            ""
        } else {
            // Encoding uses the default Json instance, while the reply is decoded with
            // webUtilsService.json().
            Json.encodeToString(RidangoWorkJiraTimeTable.serializer(), obj)
        }
        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            // The authorization value is read on each request, so a change to
            // webUtilsService.authorization applies to the next call.
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
        // The body is read before the status check so it can be printed and used as the exception
        // message.
        val body = response.bodyAsText()
        // Only exactly 200 counts as success; a 201 or 204 reply also takes the error path.
        if (response.status.value != 200) {
            println("Response code: ${response.status.value}")
            println("Body: $body")
            println("Url: ${webUtilsService.url(url)}")
            println("Post body: $postBody")
            // Diagnostics go to standard output, then a plain Exception carrying the raw server
            // body is thrown to the caller.
            throw Exception(body)
        }
        // The wrapper type is itself nullable, so a JSON null body gives checkResponse a null and
        // the method returns null. checkResponse runs before the result is handed back, so
        // anything it raises reaches the caller in place of a result.
        return webUtilsService.json().decodeFromString<WebServiceResult<RidangoWorkJiraTimeTable?>?>(body).let {
            webUtilsService.checkResponse(it)
            it?.result
        }
    }

    /**
     * Update row in db
     * @param obj row to update
     * @return updated object representing a row(s) in db
     */
    suspend fun ridangoWorkJiraTimeTableUpdate(
        obj: RidangoWorkJiraTimeTable?
    ): RidangoWorkJiraTimeTable? {
        // Same request, error and decode flow as the add call; only the endpoint differs.
        val url = url("/ridangoWorkJiraTimeTableUpdate")
        val postBody = if (obj == null) {
            ""
        } else {
            Json.encodeToString(RidangoWorkJiraTimeTable.serializer(), obj)
        }
        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
        val body = response.bodyAsText()
        if (response.status.value != 200) {
            println("Response code: ${response.status.value}")
            println("Body: $body")
            println("Url: ${webUtilsService.url(url)}")
            println("Post body: $postBody")
            throw Exception(body)
        }
        return webUtilsService.json().decodeFromString<WebServiceResult<RidangoWorkJiraTimeTable?>?>(body).let {
            webUtilsService.checkResponse(it)
            it?.result
        }
    }

    /**
     * Remove row from db
     * @param obj row to remove
     * @return an object representing a row(s) in db
     */
    @Suppress("unused")
    suspend fun ridangoWorkJiraTimeTableRemove(
        obj: RidangoWorkJiraTimeTable?
    ): RidangoWorkJiraTimeTable? {
        // Same flow again, posting the row to the remove endpoint and returning whatever row the
        // server sends back.
        val url = url("/ridangoWorkJiraTimeTableRemove")
        val postBody = if (obj == null) {
            ""
        } else {
            Json.encodeToString(RidangoWorkJiraTimeTable.serializer(), obj)
        }
        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
        val body = response.bodyAsText()
        if (response.status.value != 200) {
            println("Response code: ${response.status.value}")
            println("Body: $body")
            println("Url: ${webUtilsService.url(url)}")
            println("Post body: $postBody")
            throw Exception(body)
        }
        return webUtilsService.json().decodeFromString<WebServiceResult<RidangoWorkJiraTimeTable?>?>(body).let {
            webUtilsService.checkResponse(it)
            it?.result
        }
    }

    /**
     * Get all rows in the table
     * @param filter filter for the rows
     * @return list of rows, empty if none
     */
    suspend fun ridangoWorkJiraTimeTableGetAll(
        filter: RidangoWorkJiraTimeFilter?
    ): List<RidangoWorkJiraTimeTable> {
        // Takes a filter instead of a row; a null filter is sent as an empty body, just as a null
        // row is elsewhere.
        val url = url("/ridangoWorkJiraTimeTableGetAll")
        val postBody = if (filter == null) {
            ""
        } else {
            // The filter uses its own serializer, so its JSON shape follows
            // RidangoWorkJiraTimeFilter, not the table row.
            Json.encodeToString(RidangoWorkJiraTimeFilter.serializer(), filter)
        }
        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
        val body = response.bodyAsText()
        if (response.status.value != 200) {
            println("Response code: ${response.status.value}")
            println("Body: $body")
            println("Url: ${webUtilsService.url(url)}")
            println("Post body: $postBody")
            throw Exception(body)
        }
        // The list is declared non-null, and a null wrapper or null result becomes an empty list,
        // so callers get a list and not null.
        return webUtilsService.json().decodeFromString<WebServiceResult<List<RidangoWorkJiraTimeTable>>?>(body).let {
            webUtilsService.checkResponse(it)
            (it?.result) ?: listOf()
        }
    }

    /**
     * Create a row from the filter
     * @param filter filter describing the row
     * @return object representing a row(s) in db
     */
    suspend fun ridangoWorkJiraTimeTableCreate(
        filter: RidangoWorkJiraTimeFilter?
    ): RidangoWorkJiraTimeTable? {
        // Create also posts a filter rather than a row, but decodes a single row, or null, from
        // the reply.
        val url = url("/ridangoWorkJiraTimeTableCreate")
        val postBody = if (filter == null) {
            ""
        } else {
            Json.encodeToString(RidangoWorkJiraTimeFilter.serializer(), filter)
        }
        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
        val body = response.bodyAsText()
        if (response.status.value != 200) {
            println("Response code: ${response.status.value}")
            println("Body: $body")
            println("Url: ${webUtilsService.url(url)}")
            println("Post body: $postBody")
            throw Exception(body)
        }
        // Decoded the same way as the add, update and remove replies.
        return webUtilsService.json().decodeFromString<WebServiceResult<RidangoWorkJiraTimeTable?>?>(body).let {
            webUtilsService.checkResponse(it)
            it?.result
        }
    }
}
