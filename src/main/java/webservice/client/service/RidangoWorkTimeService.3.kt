package webservice.client.service

import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import webservice.client.WebServiceResult
import webservice.client.WebUtilsService

// Each call posts JSON to its endpoint and decodes the wrapped result; a non-200 status
// prints the request details and throws with the response body.
class RidangoWorkTimeService {

    private lateinit var webUtilsService: WebUtilsService

    suspend fun ridangoWorkTimeActionGetUserExternalAccounts(): List<RidangoUserExternalAccountTable> {
        val url = url("/ridangoWorkTimeActionGetUserExternalAccounts")

        val data = ""

        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            val jsonContentType = ContentType.Application.Json.toString()
            header(HttpHeaders.ContentType, jsonContentType)
            header(HttpHeaders.Authorization, webUtilsService.authorization)

            setBody(data)
        }
        val jsonResponse: String = response.bodyAsText()
        if (response.status.value == 200) {
            val result = webUtilsService.json().decodeFromString(
                WebServiceResult.serializer(ListSerializer(RidangoUserExternalAccountTable.serializer())).nullable,
                jsonResponse
            )
            webUtilsService.checkResponse(result)
            return result?.result ?: emptyList()
        } else {
            println("Response code: ${response.status.value}")
            println("Body: $jsonResponse")
            println("Url: ${webUtilsService.url(url)}")
            println("Post body: $data")
            throw Exception(jsonResponse)
        }
    }

    suspend fun ridangoWorkTimeActionGetUserWorkJiraList(obj: RidangoWorkJiraTable?): List<RidangoWorkJiraTable> {
        val url = url("/ridangoWorkTimeActionGetUserWorkJiraList")

        val data = if (obj == null) {
            ""
        } else {
            Json.encodeToString(RidangoWorkJiraTable.serializer(), obj)
        }

        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            val jsonContentType = ContentType.Application.Json.toString()
            header(HttpHeaders.ContentType, jsonContentType)
            header(HttpHeaders.Authorization, webUtilsService.authorization)

            setBody(data)
        }
        val jsonResponse: String = response.bodyAsText()
        if (response.status.value == 200) {
            val result = webUtilsService.json().decodeFromString(
                WebServiceResult.serializer(ListSerializer(RidangoWorkJiraTable.serializer())).nullable,
                jsonResponse
            )
            webUtilsService.checkResponse(result)
            return result?.result ?: emptyList()
        } else {
            println("Response code: ${response.status.value}")
            println("Body: $jsonResponse")
            println("Url: ${webUtilsService.url(url)}")
            println("Post body: $data")
            throw Exception(jsonResponse)
        }
    }

    suspend fun ridangoWorkTimeActionSaveUserWorkJiraList(obj: List<RidangoWorkJiraTable>?): RidangoWorkJiraTable? {
        val url = url("/ridangoWorkTimeActionSaveUserWorkJiraList")

        val data = if (obj == null) {
            ""
        } else {
            Json.encodeToString(ListSerializer(RidangoWorkJiraTable.serializer()), obj)
        }

        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            val jsonContentType = ContentType.Application.Json.toString()
            header(HttpHeaders.ContentType, jsonContentType)
            header(HttpHeaders.Authorization, webUtilsService.authorization)

            setBody(data)
        }
        val jsonResponse: String = response.bodyAsText()
        if (response.status.value == 200) {
            val result = webUtilsService.json().decodeFromString(
                WebServiceResult.serializer(RidangoWorkJiraTable.serializer().nullable).nullable,
                jsonResponse
            )
            webUtilsService.checkResponse(result)
            return result?.result
        } else {
            println("Response code: ${response.status.value}")
            println("Body: $jsonResponse")
            println("Url: ${webUtilsService.url(url)}")
            println("Post body: $data")
            throw Exception(jsonResponse)
        }
    }

}
