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

public class RidangoWorkTimeService {

  private lateinit var webUtilsService: WebUtilsService

    public suspend fun ridangoWorkTimeActionAdminGetUsers(obj: RidangoUserTable?): List<RidangoUserTable> 
    {
        val endpoint = url("/ridangoWorkTimeActionAdminGetUsers")

		val body = obj?.let{Json.encodeToString(obj)} ?: ""

		val response = webUtilsService.client.post(webUtilsService.url(endpoint)) {
		    contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(body)
        }

        val responseBody = response.bodyAsText()
        if(response.status.value == 200) {
            val result = webUtilsService.json().decodeFromString(WebServiceResult.serializer(ListSerializer(RidangoUserTable.serializer())).nullable, responseBody)
            webUtilsService.checkResponse(result)
            return result?.result ?: emptyList()
        }
        else {
            println("Response code: ${response.status.value}")
            println("Body: $responseBody")
            println("Url: ${webUtilsService.url(endpoint)}")
            println("Post body: $body")
            throw Exception(responseBody)
        }
    }

    public suspend fun ridangoWorkTimeActionGetProjectsList(obj: RidangoProjectTable?): List<RidangoProjectTable> 
    {
        val endpoint = url("/ridangoWorkTimeActionGetProjectsList")

		val body = obj?.let{Json.encodeToString(obj)} ?: ""

		val response = webUtilsService.client.post(webUtilsService.url(endpoint)) {
		    contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(body)
        }

        val responseBody = response.bodyAsText()
        if(response.status.value == 200) {
            val result = webUtilsService.json().decodeFromString(WebServiceResult.serializer(ListSerializer(RidangoProjectTable.serializer())).nullable, responseBody)
            webUtilsService.checkResponse(result)
            return result?.result ?: emptyList()
        }
        else {
            println("Response code: ${response.status.value}")
            println("Body: $responseBody")
            println("Url: ${webUtilsService.url(endpoint)}")
            println("Post body: $body")
            throw Exception(responseBody)
        }
    }

    public suspend fun ridangoWorkTimeActionGetTasksList(obj: RidangoTaskTable?): List<RidangoTaskTable> 
    {
        val endpoint = url("/ridangoWorkTimeActionGetTasksList")

		val body = obj?.let{Json.encodeToString(obj)} ?: ""

		val response = webUtilsService.client.post(webUtilsService.url(endpoint)) {
		    contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(body)
        }

        val responseBody = response.bodyAsText()
        if(response.status.value == 200) {
            val result = webUtilsService.json().decodeFromString(WebServiceResult.serializer(ListSerializer(RidangoTaskTable.serializer())).nullable, responseBody)
            webUtilsService.checkResponse(result)
            return result?.result ?: emptyList()
        }
        else {
            println("Response code: ${response.status.value}")
            println("Body: $responseBody")
            println("Url: ${webUtilsService.url(endpoint)}")
            println("Post body: $body")
            throw Exception(responseBody)
        }
    }
}
