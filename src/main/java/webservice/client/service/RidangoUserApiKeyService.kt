/*
 * Turns five remote operations on user API key records into authorized JSON POST calls and returns
 * their decoded results. Each public suspend method builds a path from controllerName and
 * serializes its argument. It sends the request through createRequest using the shared client from
 * webUtilsService. On status 200 it decodes a WebServiceResult envelope, passes it to
 * checkResponse and returns its result. Any other status prints diagnostics and throws the
 * response text, and every failure surfaces to the caller through getOrThrow.
 */
package webservice.client.service

import io.ktor.client.HttpClient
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
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import webservice.client.WebServiceResult
import webservice.client.WebUtilsService

class RidangoUserApiKeyService(
    var webUtilsService: WebUtilsService
) {

    /**
     * Prefixes a relative path with the controller name, so "/ridangoUserApiKeyTableAdd" becomes
     * "RidangoUserApiKeyController/ridangoUserApiKeyTableAdd". webUtilsService.url then turns this
     * into the full request address.
     */
    fun url(url: String): String = controllerName + url

    private var controllerName = "RidangoUserApiKeyController"

    // Builds a JSON POST request carrying the service's authorization header.
    private fun HttpClient.createRequest(url: String, bodyToSend: String): HttpStatement {
        // Building the statement sends nothing yet; the network call happens only when a caller
        // invokes execute on the returned HttpStatement.
        val builder = HttpRequestBuilder()
        builder.url(url)
        builder.contentType(ContentType.Application.Json)
        builder.header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        // The authorization value is read on every call, so a change to
        // webUtilsService.authorization applies to the next request built.
        builder.header(HttpHeaders.Authorization, webUtilsService.authorization)
        builder.setBody(bodyToSend)
        builder.method = HttpMethod.Post
        return HttpStatement(builder, this)
    }

    suspend fun ridangoUserApiKeyTableAdd(obj: RidangoUserApiKeyTable?): RidangoUserApiKeyTable? {
        val name = url("/ridangoUserApiKeyTableAdd")
        // A null argument sends an empty body rather than the JSON literal null.
        val body = obj?.let { Json.encodeToString(it) } ?: ""
        // runCatching captures failures from execute, such as connection errors. mapCatching
        // captures decode errors, checkResponse errors and the Exception thrown below. getOrThrow
        // rethrows whichever came first, unwrapped.
        return webUtilsService.client.runCatching {
            createRequest(url = webUtilsService.url(name), bodyToSend = body).execute()
        }.mapCatching { response ->
            val text = response.bodyAsText()
            // Only exactly 200 counts as success; any other code, including other 2xx codes, takes
            // the error branch.
            if (response.status.value == 200) {
                // Both the envelope and its payload are decoded as nullable, so a body of "null"
                // yields null without an error. checkResponse sees the envelope, possibly null,
                // before result is read.
                webUtilsService.json().decodeFromString(
                    deserializer = WebServiceResult.serializer(RidangoUserApiKeyTable.serializer().nullable).nullable,
                    string = text
                ).also { webUtilsService.checkResponse(it) }?.result
            } else {
                // These lines print the status, the response text, the full URL and the body that
                // was posted, in that order, before the throw.
                println("Response code: ${response.status.value}")
                println("Body: ${text}")
                println("Url: ${webUtilsService.url(name)}")
                println("Post body: $body")

                // The exception message is the raw response body, so callers can inspect the
                // server's error text.
                throw Exception(text)
            }
        }.getOrThrow()
    }

    /**
     * Same request, decode and error flow as the add call; only the path differs.
     */
    suspend fun ridangoUserApiKeyTableUpdate(obj: RidangoUserApiKeyTable?): RidangoUserApiKeyTable? {
        val name = url("/ridangoUserApiKeyTableUpdate")
        val body = obj?.let { Json.encodeToString(it) } ?: ""
        return webUtilsService.client.runCatching {
            createRequest(url = webUtilsService.url(name), bodyToSend = body).execute()
        }.mapCatching { response ->
            val text = response.bodyAsText()
            if (response.status.value == 200) {
                webUtilsService.json().decodeFromString(
                    deserializer = WebServiceResult.serializer(RidangoUserApiKeyTable.serializer().nullable).nullable,
                    string = text
                ).also { webUtilsService.checkResponse(it) }?.result
            } else {
                println("Response code: ${response.status.value}")
                println("Body: ${text}")
                println("Url: ${webUtilsService.url(name)}")
                println("Post body: $body")

                throw Exception(text)
            }
        }.getOrThrow()
    }

    /**
     * Same flow as the add call with the remove path. The returned value is whatever record the
     * server puts in result, or null.
     */
    suspend fun ridangoUserApiKeyTableRemove(obj: RidangoUserApiKeyTable?): RidangoUserApiKeyTable? {
        val name = url("/ridangoUserApiKeyTableRemove")
        val body = obj?.let { Json.encodeToString(it) } ?: ""
        return webUtilsService.client.runCatching {
            createRequest(url = webUtilsService.url(name), bodyToSend = body).execute()
        }.mapCatching { response ->
            val text = response.bodyAsText()
            if (response.status.value == 200) {
                webUtilsService.json().decodeFromString(
                    deserializer = WebServiceResult.serializer(RidangoUserApiKeyTable.serializer().nullable).nullable,
                    string = text
                ).also { webUtilsService.checkResponse(it) }?.result
            } else {
                println("Response code: ${response.status.value}")
                println("Body: ${text}")
                println("Url: ${webUtilsService.url(name)}")
                println("Post body: $body")

                throw Exception(text)
            }
        }.getOrThrow()
    }

    /**
     * Returns an empty list rather than null when the decoded envelope or its result is null.
     */
    suspend fun ridangoUserApiKeyTableGetAll(filter: RidangoUserApiKeyFilter?): List<RidangoUserApiKeyTable> {
        val name = url("/ridangoUserApiKeyTableGetAll")
        val body = filter?.let { Json.encodeToString(it) } ?: ""
        return webUtilsService.client.runCatching {
            createRequest(url = webUtilsService.url(name), bodyToSend = body).execute()
        }.mapCatching { response ->
            val text = response.bodyAsText()
            if (response.status.value == 200) {
                // Elements are decoded with a non-nullable serializer, so a null entry inside the
                // list fails decoding and is rethrown by getOrThrow.
                webUtilsService.json().decodeFromString(
                    deserializer = WebServiceResult.serializer(ListSerializer(RidangoUserApiKeyTable.serializer())).nullable,
                    string = text
                ).also { webUtilsService.checkResponse(it) }?.result ?: listOf()
            } else {
                println("Response code: ${response.status.value}")
                println("Body: ${text}")
                println("Url: ${webUtilsService.url(name)}")
                println("Post body: $body")

                throw Exception(text)
            }
        }.getOrThrow()
    }

    /**
     * Sends a filter but decodes a single nullable record, unlike GetAll, which decodes a list for
     * the same filter type.
     */
    suspend fun ridangoUserApiKeyTableCreate(filter: RidangoUserApiKeyFilter?): RidangoUserApiKeyTable? {
        val name = url("/ridangoUserApiKeyTableCreate")
        val body = filter?.let { Json.encodeToString(it) } ?: ""
        return webUtilsService.client.runCatching {
            createRequest(url = webUtilsService.url(name), bodyToSend = body).execute()
        }.mapCatching { response ->
            val text = response.bodyAsText()
            if (response.status.value == 200) {
                webUtilsService.json().decodeFromString(
                    deserializer = WebServiceResult.serializer(RidangoUserApiKeyTable.serializer().nullable).nullable,
                    string = text
                ).also { webUtilsService.checkResponse(it) }?.result
            } else {
                println("Response code: ${response.status.value}")
                println("Body: ${text}")
                println("Url: ${webUtilsService.url(name)}")
                println("Post body: $body")

                throw Exception(text)
            }
        }.getOrThrow()
    }
}
