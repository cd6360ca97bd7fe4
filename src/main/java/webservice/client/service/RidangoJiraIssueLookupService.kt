/*
 * Fetches issue lookups by posting an optional filter as JSON and decoding the list in the reply.
 * The path is the controller name plus an action, then resolved by webUtilsService, which also
 * supplies the client, the authorization header and the JSON decoder. Only status 200 is decoded
 * and passed to checkResponse; any other status prints diagnostics and throws with the body text.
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

class RidangoJiraIssueLookupService (
	var webUtilsService: WebUtilsService,
){

	private var controllerName = "RidangoJiraIssueLookupController"
	/**
	 * Plain concatenation with no separator added, so "/x" gives
	 * "RidangoJiraIssueLookupController/x".
	 */
	fun url(url: String) = controllerName + url


	suspend fun ridangoJiraIssueLookupGetAll(
		filter: RidangoJiraIssueLookupFilter?
	): List<RidangoJiraIssueLookup> {
		val url = url("/ridangoJiraIssueLookupGetAll")
		// A null filter sends an empty body, not the JSON text null.
		val postBody = if (filter == null) {
			""
		} else {
			Json.encodeToString(filter)
		}
		webUtilsService.client.post(webUtilsService.url(url)) {
			contentType(ContentType.Application.Json)
			this@post.header(
				HttpHeaders.ContentType,
				ContentType.Application.Json.toString()
			)
			this@post.header(
				HttpHeaders.Authorization,
				webUtilsService.authorization
			)
			setBody(postBody)
		}.apply {
			val text = this.bodyAsText()
			if (this.status.value == 200) {
				val result = webUtilsService.json().decodeFromString<WebServiceResult<MutableList<RidangoJiraIssueLookup>>?>(text)
				webUtilsService.checkResponse(result)
				// A null wrapper or a null result both yield an empty list.
				return result?.result ?: emptyList()
			} else {
				println("Response code: ${this.status.value}")
				println("Body: $text")
				println("Url: ${webUtilsService.url(url)}")
				println("Post body: $postBody")
				throw Exception(text)
			}
		}
	}

}
