/*
 * Wraps a Ktor HTTP client for JSON calls to a service whose base address defaults to a local port
 * when none is given. Each request method appends a relative path to the base via url() and sends
 * JSON headers. It adds a Basic Authorization header built from authentication when that value is
 * set. Only status 200 returns the body, as text or bytes; any other status is printed to stdout
 * and thrown as an Exception carrying the response text. url and authentication are mutable and
 * read at request time, so changing them affects later calls.
 */
package webservice.client

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.content.NullBody
import io.ktor.utils.io.core.toByteArray
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.text.Charsets
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class WebUtilsService(var url: String? = null, var authentication: String? = "") {
    /**
     * Requests and socket reads may run up to ten minutes, while connecting is limited to thirty
     * seconds. The public inline request methods reference this client, so it must stay public.
     */
    var client =  HttpClient {
        install(HttpTimeout) {
            requestTimeoutMillis = 600000 // 10 mins
            connectTimeoutMillis = 30000 //30 seconds
            socketTimeoutMillis = 600000 // 10 mins
        }
    }

    init {
        if(url == null) {
            url = "http://localhost:9000/"
        }
    }

    /**
     * Builds a new Json on each call that skips unknown keys and falls back to property defaults
     * for nulls on non-nullable fields or unknown enum values; the encoding in this class uses the
     * default Json instead.
     */
    fun json(): Json {
        return Json {
            ignoreUnknownKeys = true
            coerceInputValues = true

        }
    }
    /**
     * Throws when result is null or its error flag is set, using its message as the exception
     * text; otherwise returns normally.
     */
    @Throws(Exception::class)
    fun checkResponse(result: WebServiceResult<*>?) {
        if(result== null) {
            throw Exception("reponse null")
        }
        if(result.error) {
            throw Exception(result.message)
        }
    }

    fun url(url: String): String {
        return this.url + url
    }

    @Throws(Exception::class)
    suspend fun get(url: String):String{
        val response = client.get(url(url)){
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType,  ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, authorization )
        }

        val result = response.bodyAsText()
        // Only exact status 200 counts as success; other 2xx codes such as 201 or 204 also take
        // the error path.
        if (response.status.value == 200) {
            return result
        }
        println("Response code: ${response.status.value}")
        println("Body: ${result}")
        println("Url: ${url(url)}")
        throw Exception(result)
    }

    /**
     * Recomputed on every access. Null or empty authentication yields null, and Ktor's header
     * helper then adds no Authorization header. "user:pw" yields "Basic dXNlcjpwdw==".
     */
    val authorization: String? get() {
        if(authentication == null) {
            return null
        }
        if(authentication == "") {
            return null
        }

        return "Basic " + btoa(authentication ?: "")
    }

    /**
     * Inline with reified T so encodeToString picks T's serializer at the call site; a null object
     * sends an empty body. Because this is public and inline, every member it uses must stay
     * public.
     */
    suspend inline fun <reified T> post(url: String, postObject: T?): String {
        val postBody = if (postObject != null) Json.encodeToString(postObject) else ""
        val response = client.post(url(url)){
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType,  ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, authorization )
            if(postBody == null){
                setBody(NullBody)
            } else {
                setBody(postBody)
            }

        }
        val result = response.bodyAsText()
        if (response.status.value == 200) {
            return result
        }
        println("Response code: ${response.status.value}")
        println("Body: ${result}")
        println("Url: ${url(url)}")
        println("Post body: ${postBody}")
        throw Exception(result)
    }


    /**
     * Sends an empty body with JSON headers, for endpoints that take no payload.
     */
    suspend inline fun post(url: String): String {
        val postBody =  ""
        val response = client.post(url(url)){
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType,  ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, authorization )
            setBody(postBody)
        }
        val result = response.bodyAsText()
        if (response.status.value == 200) {
            return result
        }
        println("Response code: ${response.status.value}")
        println("Body: ${result}")
        println("Url: ${url(url)}")
        println("Post body: ${postBody}")
        throw Exception(result)
    }


    /**
     * Sends the file bytes and the JSON-encoded object (an empty string when null) together in one
     * multipart form built from UploadFileForm.
     */
    suspend inline fun <reified T> uploadFile(url: String, postObject: T?, bytes: ByteArray): String {
        val postBody =  if(postObject != null) Json.encodeToString(postObject) else ""

        val response = client.post(url(url)){
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType,  ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, authorization )
            setBody(MultiPartFormDataContent(
                formData(UploadFileForm(bytes, postBody))
            ))

        }
        val result = response.bodyAsText()
        if (response.status.value == 200) {
            return result
        } else {
            println("Response code: ${response.status.value}")
            println("Body: ${result}")
            println("Url: ${url(url)}")
            println("Post body: ${postBody}")
            throw Exception(result)
        }

    }

    suspend inline fun <reified T> postGetByteArray(url: String, postObject: T?): ByteArray {
        val postBody = if (postObject != null) Json.encodeToString(postObject) else ""
        val response = client.post(url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, authorization)
            if (postBody == null) {
                setBody(NullBody)
            } else {
                setBody(postBody)
            }

        }
        // On success the raw response bytes are returned; the body is read as text only to build
        // the error message.
        if (response.status.value == 200) {
            return response.body<ByteArray>()
        }
        val result = response.bodyAsText()
        println("Response code: ${response.status.value}")
        println("Body: ${result}")
        println("Url: ${url(url)}")
        println("Post body: ${postBody}")
        throw Exception(result)
    }


    // Base64-encodes the UTF-8 bytes of the given string
    @OptIn(ExperimentalEncodingApi::class)
    fun btoa(value: String): String {
        return  Base64.encode(value.toByteArray(Charsets.UTF_8))
    }

    /**
     * Encodes with the default Json configuration and T's reified serializer, the same way the
     * post methods build their bodies.
     */
    inline fun <reified T> objectToJsonString(postObject: T): String {
        return Json.encodeToString(postObject)
    }
}
