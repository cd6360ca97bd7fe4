package webservice.client.service

import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import webservice.client.WebServiceResult
import webservice.client.WebUtilsService

class RidangoWorkTimeService {
    private lateinit var webUtilsService: WebUtilsService

    suspend fun ridangoWorkTimeTableRemove(obj: RidangoWorkTimeTable?): RidangoWorkTimeTable? {
        var url = this.url("/ridangoWorkTimeTableRemove")
        var postBody = if(obj == null) {""} else {Json.encodeToString(obj)}
        var response = webUtilsService.post(url, postBody)
        val body = response.bodyAsText()
        if(response.status.value == 200)
        {
            val result = webUtilsService.json().decodeFromString<WebServiceResult<RidangoWorkTimeTable?>?>(body)
            webUtilsService.checkResponse(result)
            return result?.result
        }
        else
        {
            println("Response code: ${response.status.value}")
            println("Body: ${body}")
            println("Url: ${webUtilsService.url(url)}")
            println("Post body: ${postBody}")
            throw Exception(body)
        }
    }

    suspend fun ridangoWorkTimeTableGetAll(filter: RidangoWorkTimeFilter?): List<RidangoWorkTimeTable> {
        var url = this.url("/ridangoWorkTimeTableGetAll")
        var postBody = if(filter == null) {""} else {Json.encodeToString(filter)}
        var response = webUtilsService.post(url, postBody)
        val body = response.bodyAsText()
        if(response.status.value == 200)
        {
            val result = webUtilsService.json().decodeFromString<WebServiceResult<List<RidangoWorkTimeTable>>?>(body)
            webUtilsService.checkResponse(result)
            return result?.result ?: listOf()
        }
        else
        {
            println("Response code: ${response.status.value}")
            println("Body: ${body}")
            println("Url: ${webUtilsService.url(url)}")
            println("Post body: ${postBody}")
            throw Exception(body)
        }
    }

    suspend fun ridangoWorkTimeTableCreate(filter: RidangoWorkTimeFilter?): RidangoWorkTimeTable? {
        var url = this.url("/ridangoWorkTimeTableCreate")
        var postBody = if(filter == null) {""} else {Json.encodeToString(filter)}
        var response = webUtilsService.post(url, postBody)
        val body = response.bodyAsText()
        if(response.status.value == 200)
        {
            val result = webUtilsService.json().decodeFromString<WebServiceResult<RidangoWorkTimeTable?>?>(body)
            webUtilsService.checkResponse(result)
            return result?.result
        }
        else
        {
            println("Response code: ${response.status.value}")
            println("Body: ${body}")
            println("Url: ${webUtilsService.url(url)}")
            println("Post body: ${postBody}")
            throw Exception(body)
        }
    }
}
