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

// Suspend requests that save and read user settings and export a report; each posts its
// body as JSON.
class RidangoWorkTimeService {
    private lateinit var webUtilsService: WebUtilsService

    suspend fun ridangoWorkTimeActionSaveUserSettings(obj: RidangoUserTable?): RidangoUserTable?
    {
        val url=url("/ridangoWorkTimeActionSaveUserSettings")
        val jsonContent=if(obj==null)""else Json.encodeToString<RidangoUserTable>(obj)
        val client = webUtilsService.client
        val accessToken = webUtilsService.authorization
        val httpResponse = client.post(urlString = webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, accessToken)
            setBody(jsonContent)
        }
        val stringResult= httpResponse.bodyAsText()
        if (httpResponse.status.value == 200) {
            val result =
                webUtilsService.json().decodeFromString<WebServiceResult<RidangoUserTable?>?>(stringResult)
            webUtilsService.checkResponse(result)
            return result?.result
        } else {
            println("Response code: ${httpResponse.status.value}")
            println("Body: $stringResult")
            println("Url: ${webUtilsService.url(url)}")
            println("Post body: $jsonContent")
            throw Exception(stringResult)
        }
    }
    suspend fun ridangoWorkTimeActionGetUserSettings(obj: RidangoUserTable?): RidangoUserTable?
    {
        val url=url("/ridangoWorkTimeActionGetUserSettings")
        val jsonContent=if(obj==null)""else Json.encodeToString<RidangoUserTable>(obj)
        val client = webUtilsService.client
        val accessToken = webUtilsService.authorization
        val httpResponse = client.post(urlString = webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, accessToken)
            setBody(jsonContent)
        }
        val stringResult= httpResponse.bodyAsText()
        if (httpResponse.status.value == 200) {
            val result =
                webUtilsService.json().decodeFromString<WebServiceResult<RidangoUserTable?>?>(stringResult)
            webUtilsService.checkResponse(result)
            return result?.result
        } else {
            println("Response code: ${httpResponse.status.value}")
            println("Body: $stringResult")
            println("Url: ${webUtilsService.url(url)}")
            println("Post body: $jsonContent")
            throw Exception(stringResult)
        }
    }
    suspend fun ridangoWorkTimeActionExportReport(obj: RidangoExportReportTable?): RidangoExportReportTable?
    {
        val url=url("/ridangoWorkTimeActionExportReport")
        val jsonContent=if(obj==null)""else Json.encodeToString<RidangoExportReportTable>(obj)
        val client = webUtilsService.client
        val accessToken = webUtilsService.authorization
        val httpResponse = client.post(urlString = webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, accessToken)
            setBody(jsonContent)
        }
        val stringResult= httpResponse.bodyAsText()
        if (httpResponse.status.value == 200) {
            val result =
                webUtilsService.json().decodeFromString<WebServiceResult<RidangoExportReportTable?>?>(stringResult)
            webUtilsService.checkResponse(result)
            return result?.result
        } else {
            println("Response code: ${httpResponse.status.value}")
            println("Body: $stringResult")
            println("Url: ${webUtilsService.url(url)}")
            println("Post body: $jsonContent")
            throw Exception(stringResult)
        }
    }
}
