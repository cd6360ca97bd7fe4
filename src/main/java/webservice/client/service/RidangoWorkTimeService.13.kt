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

 suspend fun ridangoWorkTimeActionPasswordResetCheckConfirmationCode(_post: RidangoUserTable?): RidangoUserTable? {
  val _route = url("/ridangoWorkTimeActionPasswordResetCheckConfirmationCode")
  val _body = if(_post == null) "" else Json.encodeToString(_post)
  val _response = webUtilsService.client.post(webUtilsService.url(_route)) {
   contentType(ContentType.Application.Json)
   header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
   header(HttpHeaders.Authorization, webUtilsService.authorization)
   setBody(_body)
  }
		val _responseBody = _response.bodyAsText()
		if(_response.status.value == 200) {
   val _result = webUtilsService.json().decodeFromString<WebServiceResult<RidangoUserTable?>?>(_responseBody)
   webUtilsService.checkResponse(_result)
   return _result?.result
  } else {
   println("Response code: ${_response.status.value}")
   println("Body: $_responseBody")
   println("Url: ${webUtilsService.url(_route)}")
   println("Post body: $_body")
			throw Exception(_responseBody)
  }
 }

 suspend fun ridangoWorkTimeActionConfirmAccountEmail(_post: RidangoUserTable?): RidangoUserTable? {
  val _route = url("/ridangoWorkTimeActionConfirmAccountEmail")
  val _body = if(_post == null) "" else Json.encodeToString(_post)
  val _response = webUtilsService.client.post(webUtilsService.url(_route)) {
   contentType(ContentType.Application.Json)
   header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
   header(HttpHeaders.Authorization, webUtilsService.authorization)
   setBody(_body)
  }
		val _responseBody = _response.bodyAsText()
		if(_response.status.value == 200) {
   val _result = webUtilsService.json().decodeFromString<WebServiceResult<RidangoUserTable?>?>(_responseBody)
   webUtilsService.checkResponse(_result)
   return _result?.result
  } else {
   println("Response code: ${_response.status.value}")
   println("Body: $_responseBody")
   println("Url: ${webUtilsService.url(_route)}")
   println("Post body: $_body")
			throw Exception(_responseBody)
  }
 }

 suspend fun ridangoWorkTimeActionSendBambooHrConfirmationCode(_post: RidangoUserExternalAccountTable?): RidangoUserExternalAccountTable? {
  val _route = url("/ridangoWorkTimeActionSendBambooHrConfirmationCode")
  val _body = if(_post == null) "" else Json.encodeToString(_post)
  val _response = webUtilsService.client.post(webUtilsService.url(_route)) {
   contentType(ContentType.Application.Json)
   header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
   header(HttpHeaders.Authorization, webUtilsService.authorization)
   setBody(_body)
  }
		val _responseBody = _response.bodyAsText()
		if(_response.status.value == 200) {
   val _result = webUtilsService.json().decodeFromString<WebServiceResult<RidangoUserExternalAccountTable?>?>(_responseBody)
   webUtilsService.checkResponse(_result)
   return _result?.result
  } else {
   println("Response code: ${_response.status.value}")
   println("Body: $_responseBody")
   println("Url: ${webUtilsService.url(_route)}")
   println("Post body: $_body")
			throw Exception(_responseBody)
  }
 }

}
