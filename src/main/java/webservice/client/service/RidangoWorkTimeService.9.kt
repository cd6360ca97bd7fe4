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

    suspend fun ridangoWorkTimeActionGetExternalAccountLogs(body: RidangoUserExternalAccountTable?): RidangoExternalAccountLogTable? {
        val url = url("/ridangoWorkTimeActionGetExternalAccountLogs")
        val jsonBody : String? = if (body==null) "" else Json.encodeToString(RidangoUserExternalAccountTable.serializer(), body)
        val response = webUtilsService.client.post(webUtilsService.url(url)){
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            if (jsonBody==null) setBody(null as String?) else setBody(jsonBody)
        }
        val responseBody = response.bodyAsText()
        if (response.status.value==200) {
            val result = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoExternalAccountLogTable.serializer().nullable).nullable, responseBody)
            webUtilsService.checkResponse(result)
            return result?.result
        }
        println("Response code: " + response.status.value)
        println("Body: " + responseBody)

        println("Url: " + webUtilsService.url(url))
        println("Post body: " + jsonBody)
        throw Exception(responseBody)
    }
    suspend fun ridangoWorkTimeActionTestExternalAccountResponse(body: RidangoUserExternalAccountTable?): RidangoExternalAccountLogTable? {
        val url = url("/ridangoWorkTimeActionTestExternalAccountResponse")
        val jsonBody : String? = if (body==null) "" else Json.encodeToString(RidangoUserExternalAccountTable.serializer(), body)
        val response = webUtilsService.client.post(webUtilsService.url(url)){
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            if (jsonBody==null) setBody(null as String?) else setBody(jsonBody)
        }
        val responseBody = response.bodyAsText()
        if (response.status.value==200) {
            val result = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoExternalAccountLogTable.serializer().nullable).nullable, responseBody)
            webUtilsService.checkResponse(result)
            return result?.result
        }
        println("Response code: " + response.status.value)
        println("Body: " + responseBody)

        println("Url: " + webUtilsService.url(url))
        println("Post body: " + jsonBody)
        throw Exception(responseBody)
    }
    suspend fun ridangoWorkTimeActionAdminConfirmUserAccount(body: RidangoUserTable?): RidangoUserTable? {
        val url = url("/ridangoWorkTimeActionAdminConfirmUserAccount")
        val jsonBody : String? = if (body==null) "" else Json.encodeToString(RidangoUserTable.serializer(), body)
        val response = webUtilsService.client.post(webUtilsService.url(url)){
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            if (jsonBody==null) setBody(null as String?) else setBody(jsonBody)
        }
        val responseBody = response.bodyAsText()
        if (response.status.value==200) {
            val result = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoUserTable.serializer().nullable).nullable, responseBody)
            webUtilsService.checkResponse(result)
            return result?.result
        }
        println("Response code: " + response.status.value)
        println("Body: " + responseBody)

        println("Url: " + webUtilsService.url(url))
        println("Post body: " + jsonBody)
        throw Exception(responseBody)
    }

}
