package webservice.client.service

import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import webservice.client.WebServiceResult
import webservice.client.WebUtilsService

// Suspend calls that send ridango work time requests to the web service and read back their results.
class RidangoWorkTimeService {
    private lateinit var webUtilsService: WebUtilsService

    suspend fun ridangoWorkTimeActionGetUserWorkTimes(
        filters: RidangoWorkTimeTable?
    ): List<RidangoWorkTimeTable>? {
        val url = url(
            url = "/ridangoWorkTimeActionGetUserWorkTimes"
        )
        val body: String = if (filters == null) {
            ""
        } else {
            Json.encodeToString(
                RidangoWorkTimeTable.serializer(),
                filters
            )
        }
        val response = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(body)
        }

        val responseBody: String = response.bodyAsText()

        if (response.status.value == 200) {
            val returnResult: WebServiceResult<List<RidangoWorkTimeTable>>? =
                webUtilsService.json().decodeFromString<WebServiceResult<List<RidangoWorkTimeTable>>?>(responseBody)
            webUtilsService.checkResponse(returnResult)
            return returnResult?.result ?: emptyList()
        } else {
            println("Response code: ${response.status.value}")
            println("Body: $responseBody")
            println("Url: ${webUtilsService.url(url)}")
            println("Post body: $body")
            throw Exception(responseBody)

        }
    }

    suspend fun ridangoWorkTimeActionRemoveWorkTime(
        ridangoWorkTimeTable: RidangoWorkTimeTable?
    ): RidangoWorkTimeTable? {
        val url = url(
            url = "/ridangoWorkTimeActionRemoveWorkTime"
        )
        val body: String = if (ridangoWorkTimeTable == null) {
            ""
        } else {
            Json.encodeToString(
                RidangoWorkTimeTable.serializer(),
                ridangoWorkTimeTable
            )
        }
        val response = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(body)
        }

        val responseBody: String = response.bodyAsText()

        if (response.status.value == 200) {
            val returnResult: WebServiceResult<RidangoWorkTimeTable?>? =
                webUtilsService.json().decodeFromString<WebServiceResult<RidangoWorkTimeTable?>?>(responseBody)
            webUtilsService.checkResponse(returnResult)
            return returnResult?.result
        } else {
            println("Response code: ${response.status.value}")
            println("Body: $responseBody")
            println("Url: ${webUtilsService.url(url)}")
            println("Post body: $body")
            throw Exception(responseBody)

        }
    }

    suspend fun ridangoWorkTimeActionSaveUserExternalAccount(
        ridangoUserExternalAccountTableList: List<RidangoUserExternalAccountTable>?
    ): Unit? {
        val url = url(
            url = "/ridangoWorkTimeActionSaveUserExternalAccount"
        )
        val body: String = if (ridangoUserExternalAccountTableList == null) {
            ""
        } else {
            Json.encodeToString(
                ListSerializer(
                    RidangoUserExternalAccountTable.serializer()
                ),
                ridangoUserExternalAccountTableList
            )
        }
        val response = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(body)
        }

        val responseBody: String = response.bodyAsText()

        if (response.status.value == 200) {
            val returnResult: WebServiceResult<Unit?>? =
                webUtilsService.json().decodeFromString<WebServiceResult<Unit?>?>(responseBody)
            webUtilsService.checkResponse(returnResult)
            return returnResult?.result
        } else {
            println("Response code: ${response.status.value}")
            println("Body: $responseBody")
            println("Url: ${webUtilsService.url(url)}")
            println("Post body: $body")
            throw Exception(responseBody)

        }
    }
}
