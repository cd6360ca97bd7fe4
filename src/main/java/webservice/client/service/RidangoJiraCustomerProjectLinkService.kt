/*
 * Sends create, read, update and delete requests for customer-project link records to a remote
 * controller over HTTP POST. Each method builds its path from the controller name, encodes its
 * argument as JSON with the default Json instance, and posts it with the authorization value held
 * by the shared webUtilsService. A response with status 200 is decoded with webUtilsService.json()
 * into a WebServiceResult wrapper, which is passed to checkResponse before its result field is
 * returned. Any other status prints diagnostics and throws an Exception whose message is the
 * response body.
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
 * Each public method opens a new request and keeps nothing between calls apart from the injected
 * webUtilsService and the controller name.
 */
class RidangoJiraCustomerProjectLinkService(
    var webUtilsService: WebUtilsService,
) {
    /**
     * Prefix of every endpoint path, so changing it redirects all five calls at once.
     */
    private var controllerName = "RidangoJiraCustomerProjectLinkController"

    /**
     * Joins the controller name and an endpoint suffix with no separator added, so every suffix
     * must start with a slash; for example, "/ridangoJiraCustomerProjectLinkTableAdd" becomes
     * "RidangoJiraCustomerProjectLinkController/ridangoJiraCustomerProjectLinkTableAdd", which
     * webService.url then turns into the address that is posted to.
     */
    fun url(url: String): String {
        return controllerName + url
    }

    /**
     * Posts one record to the add endpoint and returns the record that the service sends back, or
     * null when the wrapper or its result is null.
     */
    suspend fun ridangoJiraCustomerProjectLinkTableAdd(obj: RidangoJiraCustomerProjectLinkTable?): RidangoJiraCustomerProjectLinkTable? {
        val webService = webUtilsService
        val path = url("/ridangoJiraCustomerProjectLinkTableAdd")
        // a null object is sent as an empty body
        val post = if (obj == null) "" else Json.encodeToString(RidangoJiraCustomerProjectLinkTable.serializer(), obj)
        val response: HttpResponse = webService.client.post(webService.url(path)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webService.authorization)
            setBody(post)
        }
        // The body is read before the status is checked because both branches need it: the success
        // branch decodes it and the error branch prints it and throws it.
        val body = response.bodyAsText()
        // Only exactly 200 counts as success; any other code, including other 2xx codes, falls
        // through to the error path.
        if (response.status.value == 200) {
            // Both the wrapper and its payload are decoded as nullable, so a literal null body or
            // a null result field decodes without error and yields null.
            val result = webUtilsService.json().decodeFromString(
                WebServiceResult.serializer(RidangoJiraCustomerProjectLinkTable.serializer().nullable).nullable,
                body
            )
            // checkResponse receives the wrapper even when it is null, and it runs before anything
            // is returned.
            webUtilsService.checkResponse(result)
            return result?.result
        }
        val responseCode = response.status.value
        println("Response code: ${responseCode}")
        println("Body: ${body}")

        // The full URL is computed again here only so it can be printed.
        val url = webService.url(path)
        println("Url: ${url}")

        println("Post body: ${post}")
        // The exception message is the raw response body, so callers see the server's error text
        // rather than the status code.
        throw java.lang.Exception(body)
    }

    /**
     * Follows the same request and response steps as the add call, but posts to the update
     * endpoint.
     */
    suspend fun ridangoJiraCustomerProjectLinkTableUpdate(obj: RidangoJiraCustomerProjectLinkTable?): RidangoJiraCustomerProjectLinkTable? {
        val webService = webUtilsService
        val path = url("/ridangoJiraCustomerProjectLinkTableUpdate")
        // a null object is sent as an empty body
        val post = if (obj == null) "" else Json.encodeToString(RidangoJiraCustomerProjectLinkTable.serializer(), obj)
        val response: HttpResponse = webService.client.post(webService.url(path)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webService.authorization)
            setBody(post)
        }
        val body = response.bodyAsText()
        if (response.status.value == 200) {
            val result = webUtilsService.json().decodeFromString(
                WebServiceResult.serializer(RidangoJiraCustomerProjectLinkTable.serializer().nullable).nullable,
                body
            )
            webUtilsService.checkResponse(result)
            return result?.result
        }
        val responseCode = response.status.value
        println("Response code: ${responseCode}")
        println("Body: ${body}")

        val url = webService.url(path)
        println("Url: ${url}")

        println("Post body: ${post}")
        throw java.lang.Exception(body)
    }

    /**
     * Follows the same steps with the remove endpoint and returns whatever record the service
     * sends back, which may be null.
     */
    suspend fun ridangoJiraCustomerProjectLinkTableRemove(obj: RidangoJiraCustomerProjectLinkTable?): RidangoJiraCustomerProjectLinkTable? {
        val webService = webUtilsService
        val path = url("/ridangoJiraCustomerProjectLinkTableRemove")
        // a null object is sent as an empty body
        val post = if (obj == null) "" else Json.encodeToString(RidangoJiraCustomerProjectLinkTable.serializer(), obj)
        val response: HttpResponse = webService.client.post(webService.url(path)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webService.authorization)
            setBody(post)
        }
        val body = response.bodyAsText()
        if (response.status.value == 200) {
            val result = webUtilsService.json().decodeFromString(
                WebServiceResult.serializer(RidangoJiraCustomerProjectLinkTable.serializer().nullable).nullable,
                body
            )
            webUtilsService.checkResponse(result)
            return result?.result
        }
        val responseCode = response.status.value
        println("Response code: ${responseCode}")
        println("Body: ${body}")

        val url = webService.url(path)
        println("Url: ${url}")

        println("Post body: ${post}")
        throw java.lang.Exception(body)
    }

    /**
     * Sends a filter instead of a record and decodes a list whose elements are not nullable.
     */
    suspend fun ridangoJiraCustomerProjectLinkTableGetAll(filter: RidangoJiraCustomerProjectLinkFilter?): List<RidangoJiraCustomerProjectLinkTable> {
        val webService = webUtilsService
        val path = url("/ridangoJiraCustomerProjectLinkTableGetAll")
        // a null filter is sent as an empty body
        val post = if (filter == null) "" else Json.encodeToString(RidangoJiraCustomerProjectLinkFilter.serializer(), filter)
        val response: HttpResponse = webService.client.post(webService.url(path)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webService.authorization)
            setBody(post)
        }
        val body = response.bodyAsText()
        if (response.status.value == 200) {
            val result = webUtilsService.json().decodeFromString(
                WebServiceResult.serializer(ListSerializer(RidangoJiraCustomerProjectLinkTable.serializer())).nullable,
                body
            )
            webUtilsService.checkResponse(result)
            // A null wrapper or a null result becomes an empty list, so callers never receive
            // null; for example, a body whose result field is null returns size 0.
            return result?.result ?: emptyList()
        }
        val responseCode = response.status.value
        println("Response code: ${responseCode}")
        println("Body: ${body}")

        val url = webService.url(path)
        println("Url: ${url}")

        println("Post body: ${post}")
        throw java.lang.Exception(body)
    }

    /**
     * Sends a filter to the create endpoint and expects a single nullable record back, decoded the
     * same way as in add, update and remove.
     */
    suspend fun ridangoJiraCustomerProjectLinkTableCreate(filter: RidangoJiraCustomerProjectLinkFilter?): RidangoJiraCustomerProjectLinkTable? {
        val webService = webUtilsService
        val path = url("/ridangoJiraCustomerProjectLinkTableCreate")
        // a null filter is sent as an empty body
        val post = if (filter == null) "" else Json.encodeToString(RidangoJiraCustomerProjectLinkFilter.serializer(), filter)
        val response: HttpResponse = webService.client.post(webService.url(path)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webService.authorization)
            setBody(post)
        }
        val body = response.bodyAsText()
        if (response.status.value == 200) {
            val result = webUtilsService.json().decodeFromString(
                WebServiceResult.serializer(RidangoJiraCustomerProjectLinkTable.serializer().nullable).nullable,
                body
            )
            webUtilsService.checkResponse(result)
            return result?.result
        }
        val responseCode = response.status.value
        println("Response code: ${responseCode}")
        println("Body: ${body}")

        val url = webService.url(path)
        println("Url: ${url}")

        println("Post body: ${post}")
        throw java.lang.Exception(body)
    }

}
