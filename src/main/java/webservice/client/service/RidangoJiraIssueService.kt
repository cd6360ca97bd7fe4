/*
 * Wraps the remote RidangoJiraIssueController endpoints as suspend functions that share one
 * request flow. Each builds a relative path, serializes its argument to JSON (or an empty body
 * when null) and POSTs it through the client and authorization value held by webUtilsService. A
 * 200 reply is decoded into a WebServiceResult envelope, handed to checkResponse, and its payload
 * returned. Any other status prints diagnostics and throws. Apart from the webUtilsService
 * reference, no state is kept between calls, so calls can be made in any order.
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
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import webservice.client.WebServiceResult
import webservice.client.WebUtilsService

class RidangoJiraIssueService (var webUtilsService: WebUtilsService) {

    /**
     * Prefix shared by every endpoint path in this class.
     */
    private var controllerName = "RidangoJiraIssueController"

    /**
     * Builds a relative path only: url("/ridangoJiraIssueTableAdd") gives
     * "RidangoJiraIssueController/ridangoJiraIssueTableAdd", which webUtilsService.url then turns
     * into the full request address.
     */
    fun url(url: String) = "$controllerName$url"

    suspend fun ridangoJiraIssueTableAdd(obj: RidangoJiraIssueTable?): RidangoJiraIssueTable? {
        val mURL = url(
            url = "/ridangoJiraIssueTableAdd"
        )

        // A null argument is sent as an empty body, not the JSON literal null. Encoding uses the
        // default Json instance while decoding uses webUtilsService.json(), so the two sides can
        // differ in settings.
        val mPostBody =
            if (obj == null) ""
            else Json.encodeToString(obj)

        // The Authorization value is read from webUtilsService on each call, so a changed value
        // takes effect on the next request.
        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(mURL)) {
            contentType(type = ContentType.Application.Json)
            header(key = HttpHeaders.ContentType, value = ContentType.Application.Json.toString())
            header(key = HttpHeaders.Authorization, value = webUtilsService.authorization)

            setBody(mPostBody)
        }

        // The body is read before the status check so that both the success and the error branch
        // can use it.
        val responseBody: String = response.bodyAsText()

        // Only exactly 200 counts as success; a 201 or 204, for example, takes the throwing
        // branch.
        if (response.status.value == 200) {
            // Both the envelope and its payload are nullable, so a body of null decodes to a null
            // envelope and the method returns null instead of failing.
            val result  = webUtilsService.json().decodeFromString(
                WebServiceResult.serializer(RidangoJiraIssueTable.serializer().nullable).nullable,
                responseBody
            )
            // Runs on the possibly null envelope before the payload is taken, so whatever
            // checkResponse does about a failed result happens before anything is returned.
            webUtilsService.checkResponse(result)

            return result?.result
        } else {
            // Diagnostics go to standard output, then a plain Exception carrying the raw response
            // body as its message is thrown, so callers must catch Exception to handle server
            // errors.
            println("Response code: ${response.status.value}")
            println("Body: $responseBody")
            println("Url: ${webUtilsService.url(mURL)}")
            println("Post body: $mPostBody")
            throw Exception(responseBody)
        }
    }

    /**
     * Same flow as the add call against the update endpoint; returns the table object from the
     * reply envelope, or null.
     */
    suspend fun ridangoJiraIssueTableUpdate(obj: RidangoJiraIssueTable?): RidangoJiraIssueTable? {
        val mURL = url(
            url = "/ridangoJiraIssueTableUpdate"
        )

        val mPostBody =
            if (obj == null) ""
            else Json.encodeToString(obj)

        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(mURL)) {
            contentType(type = ContentType.Application.Json)
            header(key = HttpHeaders.ContentType, value = ContentType.Application.Json.toString())
            header(key = HttpHeaders.Authorization, value = webUtilsService.authorization)

            setBody(mPostBody)
        }

        val responseBody: String = response.bodyAsText()

        if (response.status.value == 200) {
            val result  = webUtilsService.json().decodeFromString(
                WebServiceResult.serializer(RidangoJiraIssueTable.serializer().nullable).nullable,
                responseBody
            )
            webUtilsService.checkResponse(result)

            return result?.result
        } else {
            println("Response code: ${response.status.value}")
            println("Body: $responseBody")
            println("Url: ${webUtilsService.url(mURL)}")
            println("Post body: $mPostBody")
            throw Exception(responseBody)
        }
    }

    /**
     * Same flow against the remove endpoint; the returned value is whatever table the reply
     * envelope carries, possibly null.
     */
    suspend fun ridangoJiraIssueTableRemove(obj: RidangoJiraIssueTable?): RidangoJiraIssueTable? {
        val mURL = url(
            url = "/ridangoJiraIssueTableRemove"
        )

        val mPostBody =
            if (obj == null) ""
            else Json.encodeToString(obj)

        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(mURL)) {
            contentType(type = ContentType.Application.Json)
            header(key = HttpHeaders.ContentType, value = ContentType.Application.Json.toString())
            header(key = HttpHeaders.Authorization, value = webUtilsService.authorization)

            setBody(mPostBody)
        }

        val responseBody: String = response.bodyAsText()

        if (response.status.value == 200) {
            val result  = webUtilsService.json().decodeFromString(
                WebServiceResult.serializer(RidangoJiraIssueTable.serializer().nullable).nullable,
                responseBody
            )
            webUtilsService.checkResponse(result)

            return result?.result
        } else {
            println("Response code: ${response.status.value}")
            println("Body: $responseBody")
            println("Url: ${webUtilsService.url(mURL)}")
            println("Post body: $mPostBody")
            throw Exception(responseBody)
        }
    }

    /**
     * Sends a filter instead of a table. The reply is decoded as a list of non-null tables.
     */
    suspend fun ridangoJiraIssueTableGetAll(filter: RidangoJiraIssueFilter?): List<RidangoJiraIssueTable> {
        val mURL = url(
            url = "/ridangoJiraIssueTableGetAll"
        )

        val mPostBody =
            if (filter == null) ""
            else Json.encodeToString(filter)

        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(mURL)) {
            contentType(type = ContentType.Application.Json)
            header(key = HttpHeaders.ContentType, value = ContentType.Application.Json.toString())
            header(key = HttpHeaders.Authorization, value = webUtilsService.authorization)

            setBody(mPostBody)
        }

        val responseBody: String = response.bodyAsText()

        if (response.status.value == 200) {
            val result  = webUtilsService.json().decodeFromString(
                WebServiceResult.serializer(
                    ListSerializer(RidangoJiraIssueTable.serializer())
                ).nullable,
                responseBody
            )
            webUtilsService.checkResponse(result)

            // A null envelope or null payload becomes an empty list, so callers never receive null
            // from this method.
            return result?.result ?: emptyList()
        } else {
            println("Response code: ${response.status.value}")
            println("Body: $responseBody")
            println("Url: ${webUtilsService.url(mURL)}")
            println("Post body: $mPostBody")
            throw Exception(responseBody)
        }
    }

    /**
     * Takes a filter rather than a table and returns at most one table, decoded the same nullable
     * way as add, update and remove.
     */
    suspend fun ridangoJiraIssueTableCreate(filter: RidangoJiraIssueFilter?): RidangoJiraIssueTable? {
        val mURL = url(
            url = "/ridangoJiraIssueTableCreate"
        )

        val mPostBody =
            if (filter == null) ""
            else Json.encodeToString(filter)

        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(mURL)) {
            contentType(type = ContentType.Application.Json)
            header(key = HttpHeaders.ContentType, value = ContentType.Application.Json.toString())
            header(key = HttpHeaders.Authorization, value = webUtilsService.authorization)

            setBody(mPostBody)
        }

        val responseBody: String = response.bodyAsText()

        if (response.status.value == 200) {
            val result  = webUtilsService.json().decodeFromString(
                WebServiceResult.serializer(RidangoJiraIssueTable.serializer().nullable).nullable,
                responseBody
            )
            webUtilsService.checkResponse(result)

            return result?.result
        } else {
            println("Response code: ${response.status.value}")
            println("Body: $responseBody")
            println("Url: ${webUtilsService.url(mURL)}")
            println("Post body: $mPostBody")
            throw Exception(responseBody)
        }
    }


}
