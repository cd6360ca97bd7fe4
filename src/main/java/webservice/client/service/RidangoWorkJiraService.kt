/*
 * Client wrapper for five POST endpoints of a remote controller that add, update, remove, list and
 * create RidangoWorkJiraTable records. Each method builds its path from the fixed controller name,
 * turns its argument into a JSON body, and sends it with the authorization value held by the
 * shared WebUtilsService. The reply body is read as text. On status 200 it is decoded as a
 * WebServiceResult envelope and passed to checkResponse, then its payload is returned. Any other
 * status prints diagnostics and throws. The methods share only the injected WebUtilsService and do
 * not depend on one another, so they can be called in any order.
 */
package webservice.client.service

import io.ktor.client.request.header
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import webservice.client.WebServiceResult
import webservice.client.WebUtilsService

/**
 * The HTTP client, base-address building, authorization value, JSON settings and result checking
 * all come from the injected webUtilsService; this class adds only the endpoint paths and the
 * request and response handling.
 */
class RidangoWorkJiraService(
    var webUtilsService: WebUtilsService
) {
    /**
     * Every endpoint path in this class is prefixed with this name.
     */
    private var controllerName = "RidangoWorkJiraController"

    /**
     * Plain concatenation with no separator added, so the suffix must start with a slash:
     * url("/ridangoWorkJiraTableAdd") gives "RidangoWorkJiraController/ridangoWorkJiraTableAdd".
     */
    fun url(url: String): String = "${controllerName}$url"

    suspend fun ridangoWorkJiraTableAdd(obj: RidangoWorkJiraTable?): RidangoWorkJiraTable? {
        val methodUrl = url("/ridangoWorkJiraTableAdd")
        // A null argument turns into an empty string, so the request goes out with an empty body
        // instead of JSON null.
        val postValue = obj ?: "";
        // Only a real object is serialized; the empty-string case is sent unchanged. The body is
        // encoded with the default Json instance, while replies are decoded with
        // webUtilsService.json().
        val postBody = if (postValue is String) {
            postValue
        } else {
            Json.encodeToString(postValue as RidangoWorkJiraTable)
        }
        // The relative method path is turned into the full request address by webUtilsService.url,
        // and the same call is repeated below in the error output.
        val statement = webUtilsService.client.prepareRequest(webUtilsService.url(methodUrl)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
            method = HttpMethod.Post
        }
        // The body is read as text before the status is checked, so the same text can feed either
        // the decoder or the error path.
        val response: HttpResponse = statement.execute()
        val responseValue = response.bodyAsText()
        // Only an exact 200 counts as success; every other code, including other 2xx codes, goes
        // to the else branch and throws.
        when (response.status.value) {
            200 -> {
                // Both the envelope and its payload are decoded as nullable, so a JSON null reply
                // or a null result field yields null here instead of a decoding failure.
                val result = webUtilsService.json()
                    .decodeFromString(
                        WebServiceResult.serializer(serializer<RidangoWorkJiraTable>().nullable).nullable,
                        responseValue
                    )
                // The envelope is handed to checkResponse before its payload is used, so anything
                // that call does with the result happens before the caller sees a value.
                webUtilsService.checkResponse(result)
                // This returns null when either the envelope or its result is null.
                return result?.result;
            }
            else -> {
                // The status, body, full address and sent body are printed to standard output, so
                // a failed call can be traced from the console.
                println("Response code: ${response.status.value}")
                println("Body: ${responseValue}")
                println("Url: ${webUtilsService.url(methodUrl)}")
                println("Post body: $postBody")
                // The exception message is the raw reply body, so callers see the server's text
                // rather than the status code.
                throw Exception(responseValue)
            }
        }
    }

    /**
     * This follows the same request and decode steps as the add call, aimed at the update
     * endpoint, and returns the record from the reply envelope.
     */
    suspend fun ridangoWorkJiraTableUpdate(obj: RidangoWorkJiraTable?): RidangoWorkJiraTable? {
        val methodUrl = url("/ridangoWorkJiraTableUpdate")
        val postValue = obj ?: "";
        val postBody = if (postValue is String) {
            postValue
        } else {
            Json.encodeToString(postValue as RidangoWorkJiraTable)
        }
        val statement = webUtilsService.client.prepareRequest(webUtilsService.url(methodUrl)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
            method = HttpMethod.Post
        }
        val response: HttpResponse = statement.execute()
        val responseValue = response.bodyAsText()
        when (response.status.value) {
            200 -> {
                val result = webUtilsService.json()
                    .decodeFromString(
                        WebServiceResult.serializer(serializer<RidangoWorkJiraTable>().nullable).nullable,
                        responseValue
                    )
                webUtilsService.checkResponse(result)
                return result?.result;
            }
            else -> {
                println("Response code: ${response.status.value}")
                println("Body: ${responseValue}")
                println("Url: ${webUtilsService.url(methodUrl)}")
                println("Post body: $postBody")
                throw Exception(responseValue)
            }
        }
    }

    /**
     * This follows the same steps against the remove endpoint. Whatever record the server puts in
     * the envelope is returned, or null.
     */
    suspend fun ridangoWorkJiraTableRemove(obj: RidangoWorkJiraTable?): RidangoWorkJiraTable? {
        val methodUrl = url("/ridangoWorkJiraTableRemove")
        val postValue = obj ?: "";
        val postBody = if (postValue is String) {
            postValue
        } else {
            Json.encodeToString(postValue as RidangoWorkJiraTable)
        }
        val statement = webUtilsService.client.prepareRequest(webUtilsService.url(methodUrl)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
            method = HttpMethod.Post
        }
        val response: HttpResponse = statement.execute()
        val responseValue = response.bodyAsText()
        when (response.status.value) {
            200 -> {
                val result = webUtilsService.json()
                    .decodeFromString(
                        WebServiceResult.serializer(serializer<RidangoWorkJiraTable>().nullable).nullable,
                        responseValue
                    )
                webUtilsService.checkResponse(result)
                return result?.result;
            }
            else -> {
                println("Response code: ${response.status.value}")
                println("Body: ${responseValue}")
                println("Url: ${webUtilsService.url(methodUrl)}")
                println("Post body: $postBody")
                throw Exception(responseValue)
            }
        }
    }

    /**
     * This takes a filter instead of a record and decodes the reply payload as a list of records.
     */
    suspend fun ridangoWorkJiraTableGetAll(filter: RidangoWorkJiraFilter?): List<RidangoWorkJiraTable> {
        val methodUrl = url("/ridangoWorkJiraTableGetAll")
        val postValue = filter ?: "";
        val postBody = if (postValue is String) {
            postValue
        } else {
            Json.encodeToString(postValue as RidangoWorkJiraFilter)
        }
        val statement = webUtilsService.client.prepareRequest(webUtilsService.url(methodUrl)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
            method = HttpMethod.Post
        }
        val response: HttpResponse = statement.execute()
        val responseValue = response.bodyAsText()
        when (response.status.value) {
            200 -> {
                val result = webUtilsService.json()
                    .decodeFromString(
                        WebServiceResult.serializer(serializer<List<RidangoWorkJiraTable>>()).nullable,
                        responseValue
                    )
                webUtilsService.checkResponse(result)
                // A null envelope or result becomes an empty list, so this method never returns
                // null.
                return result?.result ?: listOf();
            }
            else -> {
                println("Response code: ${response.status.value}")
                println("Body: ${responseValue}")
                println("Url: ${webUtilsService.url(methodUrl)}")
                println("Post body: $postBody")
                throw Exception(responseValue)
            }
        }
    }

    /**
     * This sends a filter but decodes a single nullable record, so whatever record the server
     * builds from the filter comes back, or null.
     */
    suspend fun ridangoWorkJiraTableCreate(filter: RidangoWorkJiraFilter?): RidangoWorkJiraTable? {
        val methodUrl = url("/ridangoWorkJiraTableCreate")
        val postValue = filter ?: "";
        val postBody = if (postValue is String) {
            postValue
        } else {
            Json.encodeToString(postValue as RidangoWorkJiraFilter)
        }
        val statement = webUtilsService.client.prepareRequest(webUtilsService.url(methodUrl)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
            method = HttpMethod.Post
        }
        val response: HttpResponse = statement.execute()
        val responseValue = response.bodyAsText()
        when (response.status.value) {
            200 -> {
                val result = webUtilsService.json()
                    .decodeFromString(
                        WebServiceResult.serializer(serializer<RidangoWorkJiraTable>().nullable).nullable,
                        responseValue
                    )
                webUtilsService.checkResponse(result)
                return result?.result;
            }
            else -> {
                println("Response code: ${response.status.value}")
                println("Body: ${responseValue}")
                println("Url: ${webUtilsService.url(methodUrl)}")
                println("Post body: $postBody")
                // Like the other methods, any non-200 reply ends here with the reply body as the
                // exception message.
                throw Exception(responseValue)
            }
        }
    }


}
