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

// Suspending calls that post a user table or user API key table to the work time
// web service, read the response, and decode or report the result.
@Suppress("RegExpRedundantEscape","RemoveCurlyBracesFromTemplate","RemoveExplicitTypeArguments","UnnecessaryVariable")
class RidangoWorkTimeService {

    private lateinit var webUtilsService: WebUtilsService

    suspend fun ridangoWorkTimeActionCreateUserAccount(obj: RidangoUserTable?): RidangoUserTable? {
        val url = this.url("/ridangoWorkTimeActionCreateUserAccount")
        val postBody: String = obj?.let {
            Json.encodeToString<RidangoUserTable>(obj)
        } ?: ""

        val response = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
        val body = response.bodyAsText()

        if (response.status.value == 200) {
            val deserializedObject = webUtilsService.json().decodeFromString<WebServiceResult<RidangoUserTable?>?>(body)
            webUtilsService.checkResponse(deserializedObject)
            return deserializedObject?.result
        }
        println("Response code: ${response.status.value}")
        println("Body: $body")
        println("Url: ${webUtilsService.url(url)}")
        println("Post body: $postBody")
        throw Exception(body)
    }

    suspend fun ridangoWorkTimeActionCheckUserLogin(obj: RidangoUserApiKeyTable?): RidangoUserApiKeyTable? {
        val url = this.url("/ridangoWorkTimeActionCheckUserLogin")
        val postBody: String = obj?.let {
            Json.encodeToString<RidangoUserApiKeyTable>(obj)
        } ?: ""

        val response = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
        val body = response.bodyAsText()

        if (response.status.value == 200) {
            val deserializedObject = webUtilsService.json().decodeFromString<WebServiceResult<RidangoUserApiKeyTable?>?>(body)
            webUtilsService.checkResponse(deserializedObject)
            return deserializedObject?.result
        }
        println("Response code: ${response.status.value}")
        println("Body: $body")
        println("Url: ${webUtilsService.url(url)}")
        println("Post body: $postBody")
        throw Exception(body)
    }

    suspend fun ridangoWorkTimeActionConfirmUser(obj: RidangoUserTable?): RidangoUserTable? {
        val url = this.url("/ridangoWorkTimeActionConfirmUser")
        val postBody: String = obj?.let {
            Json.encodeToString<RidangoUserTable>(obj)
        } ?: ""

        val response = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
        val body = response.bodyAsText()

        if (response.status.value == 200) {
            val deserializedObject = webUtilsService.json().decodeFromString<WebServiceResult<RidangoUserTable?>?>(body)
            webUtilsService.checkResponse(deserializedObject)
            return deserializedObject?.result
        }
        println("Response code: ${response.status.value}")
        println("Body: $body")
        println("Url: ${webUtilsService.url(url)}")
        println("Post body: $postBody")
        throw Exception(body)
    }

}
