package webservice.client.service

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.content.NullBody
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf
import kotlinx.serialization.decodeFromString
import webservice.client.WebServiceResult
import webservice.client.WebUtilsService

// Web calls for the Bamboo HR confirmation check and the work time table add and update.
public class RidangoWorkTimeService() {
    private var webUtilsService: WebUtilsService = WebUtilsService()

    public suspend fun ridangoWorkTimeActionCheckBambooHrConfirmationCode(obj: RidangoUserExternalAccountTable?): RidangoUserExternalAccountTable? {
        val url = this.url("/ridangoWorkTimeActionCheckBambooHrConfirmationCode")
        val post = if (obj == null) ""
            else kotlinx.serialization.json.Json.encodeToString(
                RidangoUserExternalAccountTable.serializer(),
                obj
            )
        val httpClient = webUtilsService.getClient()
        val httpRequestBuilder = HttpRequestBuilder()
        httpRequestBuilder.url(webUtilsService.url(url))
        httpRequestBuilder.contentType(ContentType.Application.Json)
        httpRequestBuilder.header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        httpRequestBuilder.header(HttpHeaders.Authorization, webUtilsService.getAuthorization())
        if (post == null) {
            httpRequestBuilder.setBody(NullBody)
            httpRequestBuilder.bodyType = TypeInfo(String::class, typeOf<String>())
        } else
            httpRequestBuilder.setBody(post)
        httpRequestBuilder.method = HttpMethod.Post
        val statement = io.ktor.client.statement.HttpStatement(
            builder = httpRequestBuilder,
            client = httpClient
        )
        val response = statement.execute()
        val result = response.bodyAsText()
        if (response.status.value == 200) {
            val result = webUtilsService.json()
                .decodeFromString<WebServiceResult<RidangoUserExternalAccountTable?>?>(
                    result
                )
            webUtilsService.checkResponse(result)
            return result?.result
        } else {
            println("Response code: ${response.status.value}")
            println("Body: $result")
            println("Url: ${webUtilsService.url(url)}")
            println("Post body: $post")
            throw Exception(result)
        }
    }

    public suspend fun ridangoWorkTimeTableAdd(obj: RidangoWorkTimeTable?): RidangoWorkTimeTable? {
        val url = this.url("/ridangoWorkTimeTableAdd")
        val post = if (obj == null) ""
            else kotlinx.serialization.json.Json.encodeToString(
                RidangoWorkTimeTable.serializer(),
                obj
            )
        val httpClient = webUtilsService.getClient()
        val httpRequestBuilder = HttpRequestBuilder()
        httpRequestBuilder.url(webUtilsService.url(url))
        httpRequestBuilder.contentType(ContentType.Application.Json)
        httpRequestBuilder.header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        httpRequestBuilder.header(HttpHeaders.Authorization, webUtilsService.getAuthorization())
        if (post == null) {
            httpRequestBuilder.setBody(NullBody)
            httpRequestBuilder.bodyType = TypeInfo(String::class, typeOf<String>())
        } else
            httpRequestBuilder.setBody(post)
        httpRequestBuilder.method = HttpMethod.Post
        val statement = io.ktor.client.statement.HttpStatement(
            builder = httpRequestBuilder,
            client = httpClient
        )
        val response = statement.execute()
        val result = response.bodyAsText()
        if (response.status.value == 200) {
            val result = webUtilsService.json()
                .decodeFromString<WebServiceResult<RidangoWorkTimeTable?>?>(
                    result
                )
            webUtilsService.checkResponse(result)
            return result?.result
        } else {
            println("Response code: ${response.status.value}")
            println("Body: $result")
            println("Url: ${webUtilsService.url(url)}")
            println("Post body: $post")
            throw Exception(result)
        }
    }

    public suspend fun ridangoWorkTimeTableUpdate(obj: RidangoWorkTimeTable?): RidangoWorkTimeTable? {
        val url = this.url("/ridangoWorkTimeTableUpdate")
        val post = if (obj == null) ""
            else kotlinx.serialization.json.Json.encodeToString(
                RidangoWorkTimeTable.serializer(),
                obj
            )
        val httpClient = webUtilsService.getClient()
        val httpRequestBuilder = HttpRequestBuilder()
        httpRequestBuilder.url(webUtilsService.url(url))
        httpRequestBuilder.contentType(ContentType.Application.Json)
        httpRequestBuilder.header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        httpRequestBuilder.header(HttpHeaders.Authorization, webUtilsService.getAuthorization())
        if (post == null) {
            httpRequestBuilder.setBody(NullBody)
            httpRequestBuilder.bodyType = TypeInfo(String::class, typeOf<String>())
        } else
            httpRequestBuilder.setBody(post)
        httpRequestBuilder.method = HttpMethod.Post
        val statement = io.ktor.client.statement.HttpStatement(
            builder = httpRequestBuilder,
            client = httpClient
        )
        val response = statement.execute()
        val result = response.bodyAsText()
        if (response.status.value == 200) {
            val result = webUtilsService.json()
                .decodeFromString<WebServiceResult<RidangoWorkTimeTable?>?>(
                    result
                )
            webUtilsService.checkResponse(result)
            return result?.result
        } else {
            println("Response code: ${response.status.value}")
            println("Body: $result")
            println("Url: ${webUtilsService.url(url)}")
            println("Post body: $post")
            throw Exception(result)
        }
    }

}
