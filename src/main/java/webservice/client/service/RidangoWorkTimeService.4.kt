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

class RidangoWorkTimeService(
    private val webUtilsService: WebUtilsService
) {

    suspend fun ridangoWorkTimeActionPublishUserWorkToJira(
        obj: RidangoWorkJiraTable?
    ): RidangoWorkJiraTable? {
        val path = url("/ridangoWorkTimeActionPublishUserWorkToJira")
        // A missing object is posted as an empty body
        val postBody = if (obj == null) {
            ""
        } else {
            Json.encodeToString(
                RidangoWorkJiraTable.serializer(),
                obj
            )
        }
        val result = webUtilsService.client.post(
            webUtilsService.url(path)
        ) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.getAuthorization())
            setBody(postBody)
        }
        val body = result.bodyAsText()
        if (result.status.value != 200) {
            println("Response code: " + result.status.value)
            println("Body: " + body)
            println("Url: " + webUtilsService.url(path))
            println("Post body: " + postBody)
            throw Exception(body)
        }
        val r = webUtilsService.json().decodeFromString(
            WebServiceResult.serializer(RidangoWorkJiraTable.serializer().nullable).nullable,
            body
        )
        webUtilsService.checkResponse(r)
        return r?.result
    }

    suspend fun ridangoWorkTimeActionStartUserWorkJiraTime(
        obj: RidangoWorkJiraTable?
    ): RidangoWorkJiraTable? {
        val path = url("/ridangoWorkTimeActionStartUserWorkJiraTime")
        // A missing object is posted as an empty body
        val postBody = if (obj == null) {
            ""
        } else {
            Json.encodeToString(
                RidangoWorkJiraTable.serializer(),
                obj
            )
        }
        val result = webUtilsService.client.post(
            webUtilsService.url(path)
        ) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.getAuthorization())
            setBody(postBody)
        }
        val body = result.bodyAsText()
        if (result.status.value != 200) {
            println("Response code: " + result.status.value)
            println("Body: " + body)
            println("Url: " + webUtilsService.url(path))
            println("Post body: " + postBody)
            throw Exception(body)
        }
        val r = webUtilsService.json().decodeFromString(
            WebServiceResult.serializer(RidangoWorkJiraTable.serializer().nullable).nullable,
            body
        )
        webUtilsService.checkResponse(r)
        return r?.result
    }

    suspend fun ridangoWorkTimeActionAddNewWorkIssueByIssueKey(
        obj: RidangoJiraIssueTable?
    ): RidangoWorkJiraTable? {
        val path = url("/ridangoWorkTimeActionAddNewWorkIssueByIssueKey")
        // A missing object is posted as an empty body
        val postBody = if (obj == null) {
            ""
        } else {
            Json.encodeToString(
                RidangoJiraIssueTable.serializer(),
                obj
            )
        }
        val result = webUtilsService.client.post(
            webUtilsService.url(path)
        ) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.getAuthorization())
            setBody(postBody)
        }
        val body = result.bodyAsText()
        if (result.status.value != 200) {
            println("Response code: " + result.status.value)
            println("Body: " + body)
            println("Url: " + webUtilsService.url(path))
            println("Post body: " + postBody)
            throw Exception(body)
        }
        val r = webUtilsService.json().decodeFromString(
            WebServiceResult.serializer(RidangoWorkJiraTable.serializer().nullable).nullable,
            body
        )
        webUtilsService.checkResponse(r)
        return r?.result
    }
}
