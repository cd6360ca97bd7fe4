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

class RidangoWorkTimeService {
    private lateinit var webUtilsService: WebUtilsService
    suspend fun ridangoWorkTimeActionAddAppBuild(param: RidangoAppBuildTable?): RidangoAppBuildTable? {
        val url = this.url("/ridangoWorkTimeActionAddAppBuild")
        val post = if (param == null) "" else Json.encodeToString<RidangoAppBuildTable>(param)
        val response = webUtilsService.client.post(webUtilsService.url(url)){
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType,ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization,this@RidangoWorkTimeService.webUtilsService.getAuthorization())
            setBody(post)
        }
        val responseText = response.bodyAsText()
        return if (response.status.value == 200){
            val json = webUtilsService.json()
            val result = json.decodeFromString<WebServiceResult<RidangoAppBuildTable?>?>(responseText)
            webUtilsService.checkResponse(result)
            result?.result
        }else{
            println("Response code: ${response.status.value}")
            println("Body: ${responseText}")
            println("Url: ${this@RidangoWorkTimeService.webUtilsService.url(url)}")
            println("Post body: $post")
            throw Exception(responseText)
        }
    }

    suspend fun ridangoWorkTimeActionLastAppBuild(): RidangoAppBuildTable? {
        val url = this.url("/ridangoWorkTimeActionLastAppBuild")
        val post = ""
        val response = webUtilsService.client.post(webUtilsService.url(url)){
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType,ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization,this@RidangoWorkTimeService.webUtilsService.getAuthorization())
            setBody(post)
        }
        val responseText = response.bodyAsText()
        return if (response.status.value == 200){
            val json = webUtilsService.json()
            val result = json.decodeFromString<WebServiceResult<RidangoAppBuildTable?>?>(responseText)
            webUtilsService.checkResponse(result)
            result?.result
        }else{
            println("Response code: ${response.status.value}")
            println("Body: ${responseText}")
            println("Url: ${this@RidangoWorkTimeService.webUtilsService.url(url)}")
            println("Post body: $post")
            throw Exception(responseText)
        }
    }

    suspend fun ridangoWorkTimeActionPasswordRecoverSendEmail(param: RidangoUserTable?): RidangoUserTable? {
        val url = this.url("/ridangoWorkTimeActionPasswordRecoverSendEmail")
        val post = if (param == null) "" else Json.encodeToString<RidangoUserTable>(param)
        val response = webUtilsService.client.post(webUtilsService.url(url)){
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType,ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization,this@RidangoWorkTimeService.webUtilsService.getAuthorization())
            setBody(post)
        }
        val responseText = response.bodyAsText()
        return if (response.status.value == 200){
            val json = webUtilsService.json()
            val result = json.decodeFromString<WebServiceResult<RidangoUserTable?>?>(responseText)
            webUtilsService.checkResponse(result)
            result?.result
        }else{
            println("Response code: ${response.status.value}")
            println("Body: ${responseText}")
            println("Url: ${this@RidangoWorkTimeService.webUtilsService.url(url)}")
            println("Post body: $post")
            throw Exception(responseText)
        }
    }

}
