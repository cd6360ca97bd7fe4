/*
 * Wraps five POST endpoints of one remote controller. Each method sends an optional table or
 * filter as a JSON body and decodes the reply as a WebServiceResult envelope. Every call builds
 * its path from the controller name, turns it into the request address through
 * WebUtilsService.url, and sends the shared authorization header. A 200 reply is decoded with the
 * service's own Json setup and passed to checkResponse before its payload is returned. Any other
 * status prints the request and response details and throws.
 */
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
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import webservice.client.WebServiceResult
import webservice.client.WebUtilsService

/**
 * The client, base address, authorization and JSON settings all come from webUtilsService. Because
 * it is a var, reassigning it changes all of them for every later call.
 */
class RidangoExportReportService(var webUtilsService: WebUtilsService) {
    private val controllerName: String = "RidangoExportReportController"
    /**
     * Plain concatenation with no separator added, so "/x" becomes
     * "RidangoExportReportController/x". Callers must therefore pass a path that starts with a
     * slash.
     */
    fun url(url: String): String {
        return controllerName + url
    }
    public suspend fun ridangoExportReportTableAdd(obj:RidangoExportReportTable?):RidangoExportReportTable?{
        val requestUrl =url("/ridangoExportReportTableAdd")
        // A null argument sends an empty body, not the JSON literal null. Encoding uses the
        // default Json instance, while replies are decoded with webUtilsService.json(), so the two
        // settings can differ.
        val bodyRequest: String= obj?.let {
            Json.encodeToString(obj)
        } ?:""
        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(requestUrl)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(bodyRequest)
        }
        // The body is read before the status check so the same text can be decoded on success or
        // used as the error message on failure.
        val bodyResponse: String = response.bodyAsText()
        // Only exactly 200 counts as success; a 201 or 204 reply falls into the error branch and
        // throws.
        if(response.status.value == 200) {
            // Both the envelope and its result are nullable, so a body of "null" or an envelope
            // with a null result decodes without error and the method returns null.
            val result = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoExportReportTable.serializer().nullable).nullable,bodyResponse)
            // The envelope goes through checkResponse before its payload is handed back, so
            // anything that call raises reaches the caller instead of a value.
            webUtilsService.checkResponse(result)
            return result?.result
        }else{
            println("Response code: ${response.status.value}")
            println("Body: $bodyResponse")
            println("Url: ${webUtilsService.url(requestUrl)}")
            println("Post body: $bodyRequest")
            // The exception message is the raw response body; the status code, address and sent
            // body are printed to standard output just before it is thrown.
            throw Exception(bodyResponse)
        }
    }
    /**
     * Same request and decoding steps as the add call, differing only in the endpoint path.
     */
    public suspend fun ridangoExportReportTableUpdate(obj:RidangoExportReportTable?):RidangoExportReportTable?{
        val requestUrl =url("/ridangoExportReportTableUpdate")
        val bodyRequest: String= obj?.let {
            Json.encodeToString(obj)
        } ?:""
        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(requestUrl)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(bodyRequest)
        }
        val bodyResponse: String = response.bodyAsText()
        if(response.status.value == 200) {
            val result = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoExportReportTable.serializer().nullable).nullable,bodyResponse)
            webUtilsService.checkResponse(result)
            return result?.result
        }else{
            println("Response code: ${response.status.value}")
            println("Body: $bodyResponse")
            println("Url: ${webUtilsService.url(requestUrl)}")
            println("Post body: $bodyRequest")
            throw Exception(bodyResponse)
        }
    }
    /**
     * Returns whatever table the server puts in the envelope, or null.
     */
    public suspend fun ridangoExportReportTableRemove(obj:RidangoExportReportTable?):RidangoExportReportTable?{
        val requestUrl =url("/ridangoExportReportTableRemove")
        val bodyRequest: String= obj?.let {
            Json.encodeToString(obj)
        } ?:""
        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(requestUrl)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(bodyRequest)
        }
        val bodyResponse: String = response.bodyAsText()
        if(response.status.value == 200) {
            val result = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoExportReportTable.serializer().nullable).nullable,bodyResponse)
            webUtilsService.checkResponse(result)
            return result?.result
        }else{
            println("Response code: ${response.status.value}")
            println("Body: $bodyResponse")
            println("Url: ${webUtilsService.url(requestUrl)}")
            println("Post body: $bodyRequest")
            throw Exception(bodyResponse)
        }
    }
    /**
     * Posts an optional filter and expects a JSON array of tables in the envelope.
     */
    public suspend fun ridangoExportReportTableGetAll(filter:RidangoExportReportFilter?):List<RidangoExportReportTable>{
        val requestUrl =url("/ridangoExportReportTableGetAll")
        val bodyRequest: String= filter?.let {
            Json.encodeToString(filter)
        } ?:""
        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(requestUrl)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(bodyRequest)
        }
        val bodyResponse: String = response.bodyAsText()
        if(response.status.value == 200) {
            // List elements are non-nullable, so a null entry inside the array fails decoding
            // rather than yielding a null element.
            val result = webUtilsService.json().decodeFromString(WebServiceResult.serializer(ListSerializer(RidangoExportReportTable.serializer())).nullable,bodyResponse)
            webUtilsService.checkResponse(result)
            // A null envelope or a null list both become an empty list, so callers cannot tell
            // them apart from a genuinely empty result.
            return result?.result ?: listOf()
        }else{
            println("Response code: ${response.status.value}")
            println("Body: $bodyResponse")
            println("Url: ${webUtilsService.url(requestUrl)}")
            println("Post body: $bodyRequest")
            throw Exception(bodyResponse)
        }
    }
    /**
     * Takes a filter rather than a table and returns a single table or null, decoded the same way
     * as add.
     */
    public suspend fun ridangoExportReportTableCreate(filter:RidangoExportReportFilter?):RidangoExportReportTable?{
        val requestUrl =url("/ridangoExportReportTableCreate")
        val bodyRequest: String= filter?.let {
            Json.encodeToString(filter)
        } ?:""
        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(requestUrl)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(bodyRequest)
        }
        val bodyResponse: String = response.bodyAsText()
        if(response.status.value == 200) {
            val result = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoExportReportTable.serializer().nullable).nullable,bodyResponse)
            webUtilsService.checkResponse(result)
            return result?.result
        }else{
            println("Response code: ${response.status.value}")
            println("Body: $bodyResponse")
            println("Url: ${webUtilsService.url(requestUrl)}")
            println("Post body: $bodyRequest")
            throw Exception(bodyResponse)
        }
    }

}
