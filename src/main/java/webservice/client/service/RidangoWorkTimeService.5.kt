package webservice.client.service

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import webservice.client.WebServiceResult
import webservice.client.WebUtilsService

class RidangoWorkTimeService {

    private var webUtilsService: WebUtilsService

    public suspend fun ridangoWorkTimeActionEndUserWorkJiraTime(obj: RidangoWorkJiraTable?):RidangoWorkJiraTable? {
        val webUtilsService = this.webUtilsService
        val path = url("/ridangoWorkTimeActionEndUserWorkJiraTime")
        val json = if (obj == null) "" else Json.encodeToString(RidangoWorkJiraTable.serializer(), obj)
        val client = webUtilsService.client
        val builder = HttpRequestBuilder()
        builder.url(webUtilsService.url(path))
        builder.contentType(ContentType.Application.Json)
        builder.header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        builder.header(HttpHeaders.Authorization, webUtilsService.authorization)
        builder.setBody(json)
        builder.method = HttpMethod.Post
        val statement: HttpStatement = HttpStatement(builder, client)
        val httpResponse: HttpResponse = statement.execute()
        val body = httpResponse.bodyAsText()
        if (httpResponse.status.value == 200) {
            val result: WebServiceResult<RidangoWorkJiraTable?>? = this.webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoWorkJiraTable.serializer().nullable).nullable, body)
            this.webUtilsService.checkResponse(result)
            return result?.result
        }  else {
            println("Response code: ${httpResponse.status.value}")
            println("Body: ${body}")
            println("Url: ${webUtilsService.url(path)}")
            println("Post body: $json")
            throw Exception(body)
        }
    }

    public suspend fun ridangoWorkTimeActionUserWorkJiraTodayList():List<RidangoWorkJiraTable> {
        val webUtilsService = this.webUtilsService
        val path = url("/ridangoWorkTimeActionUserWorkJiraTodayList")
        val json = ""
        val client = webUtilsService.client
        val builder = HttpRequestBuilder()
        builder.url(webUtilsService.url(path))
        builder.contentType(ContentType.Application.Json)
        builder.header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        builder.header(HttpHeaders.Authorization, webUtilsService.authorization)
        builder.setBody(json)
        builder.method = HttpMethod.Post
        val statement: HttpStatement = HttpStatement(builder, client)
        val httpResponse: HttpResponse = statement.execute()
        val body = httpResponse.bodyAsText()
        if (httpResponse.status.value == 200) {
            val result: WebServiceResult<List<RidangoWorkJiraTable>>? = this.webUtilsService.json().decodeFromString(WebServiceResult.serializer(ListSerializer(RidangoWorkJiraTable.serializer())).nullable, body)
            this.webUtilsService.checkResponse(result)
            return result?.result ?: emptyList()
        }  else {
            println("Response code: ${httpResponse.status.value}")
            println("Body: ${body}")
            println("Url: ${webUtilsService.url(path)}")
            println("Post body: $json")
            throw Exception(body)
        }
    }


    public suspend fun ridangoWorkTimeActionRefreshUserJiraIssuesForToday(): Unit? {
        val webUtilsService = this.webUtilsService
        val path = url("/ridangoWorkTimeActionRefreshUserJiraIssuesForToday")
        val json = ""
        val client = webUtilsService.client
        val builder = HttpRequestBuilder()
        builder.url(webUtilsService.url(path))
        builder.contentType(ContentType.Application.Json)
        builder.header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        builder.header(HttpHeaders.Authorization, webUtilsService.authorization)
        builder.setBody(json)
        builder.method = HttpMethod.Post
        val statement: HttpStatement = HttpStatement(builder, client)
        val httpResponse: HttpResponse = statement.execute()
        val body = httpResponse.bodyAsText()
        if (httpResponse.status.value == 200) {
            val result: WebServiceResult<Unit?>? = this.webUtilsService.json().decodeFromString(WebServiceResult.serializer(Unit.serializer().nullable).nullable, body)
            this.webUtilsService.checkResponse(result)
            return result?.result
        }  else {
            println("Response code: ${httpResponse.status.value}")
            println("Body: ${body}")
            println("Url: ${webUtilsService.url(path)}")
            println("Post body: $json")
            throw Exception(body)
        }
    }

}
