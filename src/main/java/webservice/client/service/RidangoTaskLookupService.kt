/*
 * Fetches a list of RidangoTaskLookup records by POSTing an optional filter as JSON to a
 * controller path on a remote web service. The URL, authorization header, HTTP client and JSON
 * decoder all come from the shared WebUtilsService. A 200 response is decoded and passed to
 * checkResponse before the list is returned; any other status is printed and thrown.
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

class RidangoTaskLookupService(var webUtilsService: WebUtilsService) {
	private var controllerName: String = "RidangoTaskLookupController"
	/**
	 * Prefixes the controller name, so "/ridangoTaskLookupGetAll" becomes
	 * "RidangoTaskLookupController/ridangoTaskLookupGetAll", which is then passed to service.url.
	 */
	fun url(url: String) = controllerName + url
	suspend fun ridangoTaskLookupGetAll(filter: RidangoTaskLookupFilter?): List<RidangoTaskLookup> {
		val service = webUtilsService
		val path = url("/ridangoTaskLookupGetAll")
		// A missing filter is sent as an empty body
		val postBody: String =
			if (filter == null) "" else Json.encodeToString(RidangoTaskLookupFilter.serializer(), filter)
		val builder = HttpRequestBuilder().apply {
			url(service.url(path))
			contentType(ContentType.Application.Json)
			header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
			header(HttpHeaders.Authorization, service.authorization)
			setBody(postBody)
			method = HttpMethod.Post
		}
		val response = HttpStatement(builder, service.client).execute()
		val responseBody = response.bodyAsText()
		if (response.status.value == 200) {
			val result = webUtilsService.json().decodeFromString(
				WebServiceResult.serializer(ListSerializer(RidangoTaskLookup.serializer())).nullable,
				responseBody
			)
			webUtilsService.checkResponse(result)
			// A null decoded body or a null result field yields an empty list rather than an
			// error.
			return result?.result ?: emptyList()
		}
		println("Response code: ${response.status.value}")
		println("Body: $responseBody")
		println("Url: ${service.url(path)}")
		println("Post body: $postBody")
		// Non-200 statuses throw with the raw response body as the message.
		throw Exception(responseBody)
	}
}
