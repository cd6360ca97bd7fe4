package webservice.client.service

import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import webservice.client.WebServiceResult
import webservice.client.WebUtilsService

class RidangoWorkTimeService(var webUtilsService: WebUtilsService) {

    private var controllerName = "RidangoWorkTimeController"

    fun url(url: String): String {
        return controllerName + url
    }

    suspend fun ridangoWorkTimeActionSaveWorkTime(
        entity: RidangoWorkTimeTable?,
    ): RidangoWorkTimeTable? {
        val urlUrl = url("/ridangoWorkTimeActionSaveWorkTime")
        val bodyString: String = if (entity != null) Json.encodeToString(entity) else ""
        val client = webUtilsService.client.post(webUtilsService.url(urlUrl)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(bodyString)
        }

        val stringResponse = client.bodyAsText()

        if (client.status.value == 200) {
            val result = webUtilsService.json().decodeFromString(
                WebServiceResult.serializer(RidangoWorkTimeTable.serializer().nullable).nullable,
                stringResponse
            )

            webUtilsService.checkResponse(result)

            val value = result?.result

            return value
        } else {
            val responseCode = "Response code: ${client.status.value}"
            println(responseCode)
            val bodyResult = "Body: $stringResponse"
            println(bodyResult)
            val urlResult = "Url: ${webUtilsService.url(urlUrl)}"
            println(urlResult)
            val postBody = "Post body: $bodyString"
            println(postBody)
            throw Exception(stringResponse.toString())
        }
    }

    suspend fun ridangoWorkTimeActionTryToRepublishWorkTime(
        entity: RidangoWorkTimeTable?,
    ): RidangoWorkTimeTable? {
        val urlUrl = url("/ridangoWorkTimeActionTryToRepublishWorkTime")
        val bodyString: String = if (entity != null) Json.encodeToString(entity) else ""
        val client = webUtilsService.client.post(webUtilsService.url(urlUrl)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(bodyString)
        }

        val stringResponse = client.bodyAsText()

        if (client.status.value == 200) {
            val result = webUtilsService.json().decodeFromString(
                WebServiceResult.serializer(RidangoWorkTimeTable.serializer().nullable).nullable,
                stringResponse
            )

            webUtilsService.checkResponse(result)

            val value = result?.result

            return value
        } else {
            val responseCode = "Response code: ${client.status.value}"
            println(responseCode)
            val bodyResult = "Body: $stringResponse"
            println(bodyResult)
            val urlResult = "Url: ${webUtilsService.url(urlUrl)}"
            println(urlResult)
            val postBody = "Post body: $bodyString"
            println(postBody)
            throw Exception(stringResponse.toString())
        }
    }

    suspend fun ridangoWorkTimeActionBulkSaveWorkTime(
        entities: RidangoWorkTimeTable?,
    ): List<RidangoWorkTimeTable> {
        val urlUrl = url("/ridangoWorkTimeActionBulkSaveWorkTime")
        val bodyString: String = if (entities != null) Json.encodeToString(entities) else ""
        val client = webUtilsService.client.post(webUtilsService.url(urlUrl)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(bodyString)
        }

        val stringResponse = client.bodyAsText()

        if (client.status.value == 200) {
            val result = webUtilsService.json().decodeFromString(
                WebServiceResult.serializer(ListSerializer(RidangoWorkTimeTable.serializer())).nullable,
                stringResponse
            )

            webUtilsService.checkResponse(result)

            val value = result?.result ?: listOf()

            return value
        } else {
            val responseCode = "Response code: ${client.status.value}"
            println(responseCode)
            val bodyResult = "Body: $stringResponse"
            println(bodyResult)
            val urlResult = "Url: ${webUtilsService.url(urlUrl)}"
            println(urlResult)
            val postBody = "Post body: $bodyString"
            println(postBody)
            throw Exception(stringResponse.toString())
        }
    }

}
