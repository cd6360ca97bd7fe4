/*
 * Calls a remote controller over HTTP to add, update, remove, list and create RidangoUserTable
 * records. Every method follows the same path. It serializes the argument to JSON, POSTs it with
 * the Authorization value from webUtilsService to the address built by url() and
 * webUtilsService.url(), and fails on any status other than 200. It then decodes the body as a
 * nullable WebServiceResult, passes that to checkResponse and unwraps result. The only shared
 * state is the webUtilsService reference, whose client, authorization and json() are read on every
 * call.
 */
package webservice.client.service

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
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

/**
 * webUtilsService is a var, so assigning a new one changes the client, base address and
 * authorization used by every later call, while controllerName stays fixed.
 */
class RidangoUserService(var webUtilsService: WebUtilsService) {
    private val controllerName = "RidangoUserController"

    /**
     * Prefixes the controller name without adding a separator, so the path passed in must start
     * with a slash: "/ridangoUserTableAdd" gives "RidangoUserController/ridangoUserTableAdd",
     * which webUtilsService.url then turns into the full address.
     */
    fun url(url: String): String {
        return "$controllerName$url"
    }

    /**
     * Sends the record to the add endpoint and returns the record from the server's result field,
     * or null when either the wrapper or its result is null.
     */
    suspend fun ridangoUserTableAdd(obj: RidangoUserTable?): RidangoUserTable? {
        val webUtils = webUtilsService
        val url = url("/ridangoUserTableAdd")
        // A null argument is sent as an empty string rather than the JSON literal null, so the
        // server receives an empty POST body.
        val post: String? =
            if (obj == null) ""
            else {
                // Requests are encoded with the default Json instance, while responses below are
                // decoded with whatever instance webUtilsService.json() returns.
                Json.encodeToString(RidangoUserTable.serializer(), obj)
            }
        val builder = HttpRequestBuilder()
        builder.url(webUtils.url(url))
        builder.contentType(ContentType.Application.Json)
        builder.header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        builder.header(HttpHeaders.Authorization, webUtils.authorization)
        builder.setBody(post)
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, webUtils.client).execute()
        val body = response.bodyAsText()
        // Only exactly 200 counts as success, so a 201 or 204 also reaches the throw. Before
        // throwing, the status, body, full address and request body are printed to standard
        // output, and the response body becomes the exception message.
        if (response.status.value != 200) {
            println("Response code: ${response.status.value}")
            println("Body: $body")
            println("Url: ${webUtils.url(url)}")
            println("Post body: $post")
            throw Exception(body)
        }
        // The outer nullable lets a body of JSON null decode to a null wrapper instead of failing,
        // and the inner nullable lets result itself be null; checkResponse sees the wrapper before
        // anything is returned.
        val result = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoUserTable.serializer().nullable).nullable, body)
        webUtilsService.checkResponse(result)

        return result?.result
    }

    /**
     * Same request sequence as add, aimed at the update endpoint; the returned record is decoded
     * from the response, so it is a separate instance from the argument.
     */
    suspend fun ridangoUserTableUpdate(obj: RidangoUserTable?): RidangoUserTable? {
        val webUtils = webUtilsService
        val url = url("/ridangoUserTableUpdate")
        val post: String? =
            if (obj == null) ""
            else {
                Json.encodeToString(RidangoUserTable.serializer(), obj)
            }
        val builder = HttpRequestBuilder()
        builder.url(webUtils.url(url))
        builder.contentType(ContentType.Application.Json)
        builder.header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        builder.header(HttpHeaders.Authorization, webUtils.authorization)
        builder.setBody(post)
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, webUtils.client).execute()
        val body = response.bodyAsText()
        if (response.status.value != 200) {
            println("Response code: ${response.status.value}")
            println("Body: $body")
            println("Url: ${webUtils.url(url)}")
            println("Post body: $post")
            throw Exception(body)
        }
        val result = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoUserTable.serializer().nullable).nullable, body)
        webUtilsService.checkResponse(result)

        return result?.result
    }

    /**
     * Same request sequence as add, aimed at the remove endpoint, returning whatever record the
     * server puts in result.
     */
    suspend fun ridangoUserTableRemove(obj: RidangoUserTable?): RidangoUserTable? {
        val webUtils = webUtilsService
        val url = url("/ridangoUserTableRemove")
        val post: String? =
            if (obj == null) ""
            else {
                Json.encodeToString(RidangoUserTable.serializer(), obj)
            }
        val builder = HttpRequestBuilder()
        builder.url(webUtils.url(url))
        builder.contentType(ContentType.Application.Json)
        builder.header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        builder.header(HttpHeaders.Authorization, webUtils.authorization)
        builder.setBody(post)
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, webUtils.client).execute()
        val body = response.bodyAsText()
        if (response.status.value != 200) {
            println("Response code: ${response.status.value}")
            println("Body: $body")
            println("Url: ${webUtils.url(url)}")
            println("Post body: $post")
            throw Exception(body)
        }
        val result = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoUserTable.serializer().nullable).nullable, body)
        webUtilsService.checkResponse(result)

        return result?.result
    }

    /**
     * Here the filter, not a record, is the request body, and the result is decoded as a non-null
     * list of records inside a nullable wrapper.
     */
    suspend fun ridangoUserTableGetAll(filter: RidangoUserFilter?): List<RidangoUserTable> {
        val webUtils = webUtilsService
        val url = url("/ridangoUserTableGetAll")
        val post: String? =
            if (filter == null) ""
            else {
                Json.encodeToString(RidangoUserFilter.serializer(), filter)
            }
        val builder = HttpRequestBuilder()
        builder.url(webUtils.url(url))
        builder.contentType(ContentType.Application.Json)
        builder.header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        builder.header(HttpHeaders.Authorization, webUtils.authorization)
        builder.setBody(post)
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, webUtils.client).execute()
        val body = response.bodyAsText()
        if (response.status.value != 200) {
            println("Response code: ${response.status.value}")
            println("Body: $body")
            println("Url: ${webUtils.url(url)}")
            println("Post body: $post")
            throw Exception(body)
        }
        // The list serializer has no nullable element type, so a null entry inside the result
        // array makes decoding throw.
        val result = webUtilsService.json().decodeFromString(WebServiceResult.serializer(ListSerializer(RidangoUserTable.serializer())).nullable, body)
        webUtilsService.checkResponse(result)

        // A null wrapper and a null result both become an empty list, so callers see the same
        // value as when nothing matched.
        return result?.result ?: emptyList()
    }

    /**
     * Posts a filter rather than a record to the create endpoint and decodes a single nullable
     * record, in the same way as add.
     */
    suspend fun ridangoUserTableCreate(filter: RidangoUserFilter?): RidangoUserTable? {
        val webUtils = webUtilsService
        val url = url("/ridangoUserTableCreate")
        val post: String? =
            if (filter == null) ""
            else {
                Json.encodeToString(RidangoUserFilter.serializer(), filter)
            }
        val builder = HttpRequestBuilder()
        builder.url(webUtils.url(url))
        builder.contentType(ContentType.Application.Json)
        builder.header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        builder.header(HttpHeaders.Authorization, webUtils.authorization)
        builder.setBody(post)
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, webUtils.client).execute()
        val body = response.bodyAsText()
        if (response.status.value != 200) {
            println("Response code: ${response.status.value}")
            println("Body: $body")
            println("Url: ${webUtils.url(url)}")
            println("Post body: $post")
            throw Exception(body)
        }
        val result = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoUserTable.serializer().nullable).nullable, body)
        webUtilsService.checkResponse(result)

        return result?.result
    }
}
