package webservice.client.service

import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import webservice.client.WebServiceResult
import webservice.client.WebUtilsService

class RidangoWorkTimeService(
    private var webUtilsService: WebUtilsService
) {

    suspend fun ridangoWorkTimeActionAdminDeleteUserAccount(
        obj: RidangoUserTable?
    ): RidangoUserTable? {
        val path = url("/ridangoWorkTimeActionAdminDeleteUserAccount")

        val postBody = obj?.let {
            Json.encodeToString(RidangoUserTable.serializer(), it)
        } ?: ""

        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(path)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }

        val responseAsText = response.bodyAsText()

        when {
            response.status.value == 200 -> {
                val d = webUtilsService.json().decodeFromString(
                    WebServiceResult.serializer(RidangoUserTable.serializer().nullable).nullable,
                    responseAsText
                )
                webUtilsService.checkResponse(d)
                return d?.result
            }
            else -> {
                println("Response code: ${response.status.value}")
                println("Body: $responseAsText")
                println("Url: ${webUtilsService.url(path)}")
                throw Exception(responseAsText)
            }
        }
    }

    suspend fun ridangoWorkTimeActionAdminChangeUserEmailPassword(
        obj: RidangoUserTable?
    ): RidangoUserTable? {
        val path = url("/ridangoWorkTimeActionAdminChangeUserEmailPassword")

        val postBody = obj?.let {
            Json.encodeToString(RidangoUserTable.serializer(), it)
        } ?: ""

        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(path)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }

        val responseAsText = response.bodyAsText()

        when {
            response.status.value == 200 -> {
                val d = webUtilsService.json().decodeFromString(
                    WebServiceResult.serializer(RidangoUserTable.serializer().nullable).nullable,
                    responseAsText
                )
                webUtilsService.checkResponse(d)
                return d?.result
            }
            else -> {
                println("Response code: ${response.status.value}")
                println("Body: $responseAsText")
                println("Url: ${webUtilsService.url(path)}")
                throw Exception(responseAsText)
            }
        }
    }

    suspend fun ridangoWorkTimeActionChangeUserPassword(
        obj: RidangoUserTable?
    ): RidangoUserTable? {
        val path = url("/ridangoWorkTimeActionChangeUserPassword")

        val postBody = obj?.let {
            Json.encodeToString(RidangoUserTable.serializer(), it)
        } ?: ""

        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(path)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }

        val responseAsText = response.bodyAsText()

        when {
            response.status.value == 200 -> {
                val d = webUtilsService.json().decodeFromString(
                    WebServiceResult.serializer(RidangoUserTable.serializer().nullable).nullable,
                    responseAsText
                )
                webUtilsService.checkResponse(d)
                return d?.result
            }
            else -> {
                println("Response code: ${response.status.value}")
                println("Body: $responseAsText")
                println("Url: ${webUtilsService.url(path)}")
                throw Exception(responseAsText)
            }
        }
    }
}
