/*
 * Sends create, list, update and remove requests for RidangoAppBuildTable records to one remote
 * controller as JSON POSTs and returns the decoded reply. Each method follows the same path. It
 * builds a controller-relative path with url and serializes its argument, or sends an empty body
 * for null. It then attaches the Authorization value held by webUtilsService and executes the
 * request on that service's shared client. A 200 reply is decoded into a WebServiceResult and
 * passed to checkResponse before its result is returned, and any other status is printed and
 * thrown.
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
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import webservice.client.WebServiceResult
import webservice.client.WebUtilsService

/**
 * The WebUtilsService supplies the HTTP client, the base address, the Authorization value and the
 * JSON decoder. It is a public var, so replacing it changes where and how every later call is
 * sent.
 */
class RidangoAppBuildService(var webUtilsService: WebUtilsService) {

    private var controllerName = "RidangoAppBuildController"

    /**
     * Joins the controller name and an action path with no separator, so the action must start
     * with a slash: url("/ridangoAppBuildTableAdd") gives
     * "RidangoAppBuildController/ridangoAppBuildTableAdd", which webUtilsService.url then turns
     * into the request address.
     */
    fun url(url: String) = "$controllerName$url"

	suspend fun ridangoAppBuildTableAdd(obj: RidangoAppBuildTable?): RidangoAppBuildTable? {

		val path = url("/ridangoAppBuildTableAdd")

		var postBody: String
		// A null record is sent as an empty body, not the JSON literal null. Encoding uses the
		// default Json instance, while the reply is decoded with webUtilsService.json(), so the
		// two directions need not share settings.
		if (obj == null)
			postBody = ""
		else
			postBody = Json.encodeToString(obj)

		val client = webUtilsService.client
		val response = HttpStatement(HttpRequestBuilder().apply {
						url(webUtilsService.url(path))
						contentType(ContentType.Application.Json)
						header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
						// The Authorization value is read on every call, so a value changed on
						// webUtilsService applies to the next request.
						header(HttpHeaders.Authorization, webUtilsService.authorization)
						setBody(postBody)
						this.method = HttpMethod.Post
					}, client).execute()

		// The body is read before the status check because both the success decode and the thrown
		// error message need it.
		val character = response.bodyAsText()

		// Only exactly 200 counts as success; a 201 or 204 reply takes the error branch and
		// throws.
		if (response.status.value == 200) {
            // The outer type is nullable, so a reply body of JSON null decodes to null and the
            // method returns null instead of failing.
            val result = webUtilsService.json().decodeFromString<WebServiceResult<RidangoAppBuildTable?>?>(character)
            // checkResponse runs before the result is handed back, so anything it throws reaches
            // the caller in place of a result.
            webUtilsService.checkResponse(result)
            return result?.result
		} else {
			println("Response code: ${response.status.value}")
			println("Body: $character")
			println("Url: ${webUtilsService.url(path)}")
			println("Post body: $postBody")
			// The diagnostics go to standard output, and the plain Exception carries the server's
			// body as its message.
			throw Exception(character)
		}

	}

	/**
	 * Same request and error handling as the add call; only the action path differs.
	 */
	suspend fun ridangoAppBuildTableUpdate(obj: RidangoAppBuildTable?): RidangoAppBuildTable? {

		val path = url("/ridangoAppBuildTableUpdate")

		var postBody: String
		if (obj == null)
			postBody = ""
		else
			postBody = Json.encodeToString(obj)

		val client = webUtilsService.client
		val response = HttpStatement(HttpRequestBuilder().apply {
						url(webUtilsService.url(path))
						contentType(ContentType.Application.Json)
						header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
						header(HttpHeaders.Authorization, webUtilsService.authorization)
						setBody(postBody)
						this.method = HttpMethod.Post
					}, client).execute()

		val character = response.bodyAsText()

		if (response.status.value == 200) {
            val result = webUtilsService.json().decodeFromString<WebServiceResult<RidangoAppBuildTable?>?>(character)
            webUtilsService.checkResponse(result)
            return result?.result
		} else {
			println("Response code: ${response.status.value}")
			println("Body: $character")
			println("Url: ${webUtilsService.url(path)}")
			println("Post body: $postBody")
			throw Exception(character)
		}

	}

	/**
	 * Same request and error handling as the add call; only the action path differs.
	 */
	suspend fun ridangoAppBuildTableRemove(obj: RidangoAppBuildTable?): RidangoAppBuildTable? {

		val path = url("/ridangoAppBuildTableRemove")

		var postBody: String
		if (obj == null)
			postBody = ""
		else
			postBody = Json.encodeToString(obj)

		val client = webUtilsService.client
		val response = HttpStatement(HttpRequestBuilder().apply {
						url(webUtilsService.url(path))
						contentType(ContentType.Application.Json)
						header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
						header(HttpHeaders.Authorization, webUtilsService.authorization)
						setBody(postBody)
						this.method = HttpMethod.Post
					}, client).execute()

		val character = response.bodyAsText()

		if (response.status.value == 200) {
            val result = webUtilsService.json().decodeFromString<WebServiceResult<RidangoAppBuildTable?>?>(character)
            webUtilsService.checkResponse(result)
            return result?.result
		} else {
			println("Response code: ${response.status.value}")
			println("Body: $character")
			println("Url: ${webUtilsService.url(path)}")
			println("Post body: $postBody")
			throw Exception(character)
		}

	}

	/**
	 * Posts a filter instead of a record and expects a list of records back.
	 */
	suspend fun ridangoAppBuildTableGetAll(filter: RidangoAppBuildFilter?): List<RidangoAppBuildTable> {

		val path = url("/ridangoAppBuildTableGetAll")

		var postBody: String
		if (filter == null)
			postBody = ""
		else
			postBody = Json.encodeToString(filter)

		val client = webUtilsService.client
		val response = HttpStatement(HttpRequestBuilder().apply {
						url(webUtilsService.url(path))
						contentType(ContentType.Application.Json)
						header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
						header(HttpHeaders.Authorization, webUtilsService.authorization)
						setBody(postBody)
						this.method = HttpMethod.Post
					}, client).execute()

		val character = response.bodyAsText()

		if (response.status.value == 200) {
            val result = webUtilsService.json().decodeFromString<WebServiceResult<ArrayList<RidangoAppBuildTable>>?>(character)
            webUtilsService.checkResponse(result)
            // A null envelope or a null result becomes an empty list, so callers never receive
            // null from this method.
            return result?.result ?: emptyList()
		} else {
			println("Response code: ${response.status.value}")
			println("Body: $character")
			println("Url: ${webUtilsService.url(path)}")
			println("Post body: $postBody")
			throw Exception(character)
		}

	}

	/**
	 * Posts a filter, not a record, and decodes a single record from the reply.
	 */
	suspend fun ridangoAppBuildTableCreate(filter: RidangoAppBuildFilter?): RidangoAppBuildTable? {

		val path = url("/ridangoAppBuildTableCreate")

		var postBody: String
		if (filter == null)
			postBody = ""
		else
			postBody = Json.encodeToString(filter)

		val client = webUtilsService.client
		val response = HttpStatement(HttpRequestBuilder().apply {
						url(webUtilsService.url(path))
						contentType(ContentType.Application.Json)
						header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
						header(HttpHeaders.Authorization, webUtilsService.authorization)
						setBody(postBody)
						this.method = HttpMethod.Post
					}, client).execute()

		val character = response.bodyAsText()

		if (response.status.value == 200) {
            val result = webUtilsService.json().decodeFromString<WebServiceResult<RidangoAppBuildTable?>?>(character)
            webUtilsService.checkResponse(result)
            return result?.result
		} else {
			println("Response code: ${response.status.value}")
			println("Body: $character")
			println("Url: ${webUtilsService.url(path)}")
			println("Post body: $postBody")
			throw Exception(character)
		}

	}

}
