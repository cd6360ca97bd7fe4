package webservice.client.service

import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import webservice.client.WebServiceResult
import webservice.client.WebUtilsService

class RidangoWorkTimeService {
    private lateinit var webUtilsService: WebUtilsService
    /**
     * suspend ridangoWorkTimeActionWorkIssueToPlayState - webservice funkce
     */
    suspend fun ridangoWorkTimeActionWorkIssueToPlayState(obj: RidangoWorkJiraTable?): RidangoWorkJiraTable? {
        val path = url("/ridangoWorkTimeActionWorkIssueToPlayState")
        val postBody = if (obj == null) "" else Json.encodeToString(RidangoWorkJiraTable.serializer(), obj)
        val result = webUtilsService.client.post(webUtilsService.url(path)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
        val body = result.bodyAsText()
        if (result.status.value == 200) {
            val data = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoWorkJiraTable.serializer().nullable).nullable, body)
            webUtilsService.checkResponse(data)
            return data?.result
        }
        println("Response code: ${result.status.value}")
        println("Body: ${body}")
        println("Url: ${webUtilsService.url(path)}")
        println("Post body: ${postBody}")
        throw Exception(body)
    }
    /**
     * suspend ridangoWorkTimeActionWorkIssueToPauseState - webservice funkce
     */
    suspend fun ridangoWorkTimeActionWorkIssueToPauseState(obj: RidangoWorkJiraTable?): RidangoWorkJiraTable? {
        val path = url("/ridangoWorkTimeActionWorkIssueToPauseState")
        val postBody = if (obj == null) "" else Json.encodeToString(RidangoWorkJiraTable.serializer(), obj)
        val result = webUtilsService.client.post(webUtilsService.url(path)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
        val body = result.bodyAsText()
        if (result.status.value == 200) {
            val data = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoWorkJiraTable.serializer().nullable).nullable, body)
            webUtilsService.checkResponse(data)
            return data?.result
        }
        println("Response code: ${result.status.value}")
        println("Body: ${body}")
        println("Url: ${webUtilsService.url(path)}")
        println("Post body: ${postBody}")
        throw Exception(body)
    }
    /**
     * suspend ridangoWorkTimeActionWorkIssueSetWorkSeconds - webservice funkce
     */
    suspend fun ridangoWorkTimeActionWorkIssueSetWorkSeconds(obj: RidangoWorkJiraTable?): RidangoWorkJiraTable? {
        val path = url("/ridangoWorkTimeActionWorkIssueSetWorkSeconds")
        val postBody = if (obj == null) "" else Json.encodeToString(RidangoWorkJiraTable.serializer(), obj)
        val result = webUtilsService.client.post(webUtilsService.url(path)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
        val body = result.bodyAsText()
        if (result.status.value == 200) {
            val data = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoWorkJiraTable.serializer().nullable).nullable, body)
            webUtilsService.checkResponse(data)
            return data?.result
        }
        println("Response code: ${result.status.value}")
        println("Body: ${body}")
        println("Url: ${webUtilsService.url(path)}")
        println("Post body: ${postBody}")
        throw Exception(body)
    }
}
