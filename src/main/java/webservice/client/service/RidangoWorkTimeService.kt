/*
 * Wraps each endpoint of one remote controller as a suspend function that posts a JSON request
 * through the Ktor client held by webUtilsService and returns the decoded payload. Each endpoint
 * method builds a controller-relative path with url and serializes its argument with the default
 * kotlinx Json instance, sending an empty body when the argument is null or absent. It then posts
 * with a JSON content type and the authorization value from webUtilsService, reads the whole
 * response as text, and branches on the status. Only status 200 is decoded, into a nullable
 * WebServiceResult wrapper through webUtilsService.json(), and the wrapper passes through
 * checkResponse before its result is returned. Any other status prints diagnostics and throws a
 * plain Exception carrying the response text; nothing in this class requires one call to come
 * before another.
 */
package webservice.client.service

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.content.NullBody
import io.ktor.http.contentType
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.InternalAPI
import kotlin.reflect.typeOf
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import webservice.client.WebServiceResult
import webservice.client.WebUtilsService

/**
 * The InternalAPI opt-in applies to every method of the class, not only to the ones that assemble
 * requests by hand. The constructor property webUtilsService is a public var that every method
 * reads at call time, so replacing it changes the client, base address, authorization value and
 * JSON decoder used by all later requests.
 */
@Suppress("RegExpRedundantEscape","RemoveCurlyBracesFromTemplate","RemoveExplicitTypeArguments","UnnecessaryVariable")
@OptIn(InternalAPI::class)
class RidangoWorkTimeService(var webUtilsService: WebUtilsService) {

    /**
     * Private and read only by url, so every endpoint path in this class begins with this
     * controller segment; changing it moves all endpoints together.
     */
    private var controllerName = "RidangoWorkTimeController"

    /**
     * Plain concatenation with no separator added, which is why every caller passes a path that
     * starts with a slash: url("/ridangoWorkTimeTableAdd") gives
     * "RidangoWorkTimeController/ridangoWorkTimeTableAdd". The result is still relative and is
     * handed to webUtilsService.url to form the request address.
     */
    fun url(url: String): String {
        return controllerName + url
    }

    suspend fun ridangoWorkTimeActionSaveWorkTime(
        entity: RidangoWorkTimeTable?,
    ): RidangoWorkTimeTable? {
        // The relative path is kept in urlUrl rather than expanded once, because the error branch
        // calls webUtilsService.url on it again to print the same address it posted to.
        val urlUrl = url("/ridangoWorkTimeActionSaveWorkTime")
        // A null entity is posted as an empty string, not as the JSON literal null. Encoding uses
        // the default Json instance while decoding below uses webUtilsService.json(), so the two
        // directions can run with different configurations.
        val bodyString: String = if (entity != null) Json.encodeToString(entity) else ""
        // Both contentType and an explicit Content-Type header are set. The Authorization value is
        // read from webUtilsService when the request is built, so a changed value takes effect on
        // the next call.
        val client = webUtilsService.client.post(webUtilsService.url(urlUrl)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(bodyString)
        }

        // The body is read as text before the status check because both branches need it: the 200
        // branch decodes it, and the other branch prints it and uses it as the exception message.
        val stringResponse = client.bodyAsText()

        // Only exactly 200 counts as success; a 201 or 204 falls into the error branch and throws
        // even though it is a 2xx code.
        if (client.status.value == 200) {
            // Both the wrapper and its payload serializer are nullable. A body that is the JSON
            // literal null yields a null wrapper, and a null payload inside a wrapper is accepted.
            // An empty or malformed body throws from decodeFromString rather than returning null.
            val result = webUtilsService.json().decodeFromString(
                WebServiceResult.serializer(RidangoWorkTimeTable.serializer().nullable).nullable,
                stringResponse
            )

            // checkResponse receives the wrapper before the payload is taken out, so whatever it
            // does with the wrapper happens before any value reaches the caller; when the body was
            // JSON null it receives null.
            webUtilsService.checkResponse(result)

            // Null here means that either the wrapper or its payload was null, and the caller
            // cannot tell which.
            val value = result?.result

            return value
        } else {
            // The error branch prints four lines: status, raw response, full address and sent
            // body. It then throws a generic Exception whose message is the raw response text, so
            // a caller that catches it sees the server's text and not the status code.
            val responseCode = "Response code: ${client.status.value}"
            println(responseCode)
            val bodyResult = "Body: $stringResponse"
            println(bodyResult)
            val urlResult = "Url: ${webUtilsService.url(urlUrl)}"
            println(urlResult)
            val postBody = "Post body: $bodyString"
            println(postBody)
            throw Exception(stringResponse.toString())
        }
    }

    suspend fun ridangoWorkTimeActionTryToRepublishWorkTime(
        entity: RidangoWorkTimeTable?,
    ): RidangoWorkTimeTable? {
        // The request, decoding and error handling match ridangoWorkTimeActionSaveWorkTime, and
        // only the endpoint differs, so a change to one usually needs the same change here.
        val urlUrl = url("/ridangoWorkTimeActionTryToRepublishWorkTime")
        val bodyString: String = if (entity != null) Json.encodeToString(entity) else ""
        val client = webUtilsService.client.post(webUtilsService.url(urlUrl)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(bodyString)
        }

        val stringResponse = client.bodyAsText()

        if (client.status.value == 200) {
            val result = webUtilsService.json().decodeFromString(
                WebServiceResult.serializer(RidangoWorkTimeTable.serializer().nullable).nullable,
                stringResponse
            )

            webUtilsService.checkResponse(result)

            // The entity returned is the one the server put in the wrapper, not the argument that
            // was sent; the two can differ.
            val value = result?.result

            return value
        } else {
            val responseCode = "Response code: ${client.status.value}"
            println(responseCode)
            val bodyResult = "Body: $stringResponse"
            println(bodyResult)
            val urlResult = "Url: ${webUtilsService.url(urlUrl)}"
            println(urlResult)
            val postBody = "Post body: $bodyString"
            println(postBody)
            throw Exception(stringResponse.toString())
        }
    }

    /**
     * Sends one nullable RidangoWorkTimeTable and gets a list back; a null argument is posted as
     * an empty body, exactly as in the single-entity methods.
     */
    suspend fun ridangoWorkTimeActionBulkSaveWorkTime(
        entities: RidangoWorkTimeTable?,
    ): List<RidangoWorkTimeTable> {
        val urlUrl = url("/ridangoWorkTimeActionBulkSaveWorkTime")
        val bodyString: String = if (entities != null) Json.encodeToString(entities) else ""
        val client = webUtilsService.client.post(webUtilsService.url(urlUrl)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(bodyString)
        }

        val stringResponse = client.bodyAsText()

        if (client.status.value == 200) {
            // The payload serializer is ListSerializer over RidangoWorkTimeTable, so each element
            // of the returned array must decode as a full RidangoWorkTimeTable or the whole call
            // throws.
            val result = webUtilsService.json().decodeFromString(
                WebServiceResult.serializer(ListSerializer(RidangoWorkTimeTable.serializer())).nullable,
                stringResponse
            )

            webUtilsService.checkResponse(result)

            // The elvis turns a null wrapper into an empty list, so this method does not return
            // null. For example, a 200 response whose body is null returns listOf().
            val value = result?.result ?: listOf()

            return value
        } else {
            val responseCode = "Response code: ${client.status.value}"
            println(responseCode)
            val bodyResult = "Body: $stringResponse"
            println(bodyResult)
            val urlResult = "Url: ${webUtilsService.url(urlUrl)}"
            println(urlResult)
            val postBody = "Post body: $bodyString"
            println(postBody)
            throw Exception(stringResponse.toString())
        }
    }

    // Suspend calls that send ridango work time requests to the web service and read back their results.
    suspend fun ridangoWorkTimeActionGetUserWorkTimes(
        filters: RidangoWorkTimeTable?
    ): List<RidangoWorkTimeTable> {
        // The local val url holds the relative path, and it is passed to webUtilsService.url both
        // for the request and for the error log.
        val url = url(
            url = "/ridangoWorkTimeActionGetUserWorkTimes"
        )
        // An explicit serializer is passed here instead of the reified form; the JSON output is
        // the same. A null filter produces an empty body.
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
            // The reified decodeFromString finds the serializer for
            // WebServiceResult<List<RidangoWorkTimeTable>>? from the type argument, which matches
            // building it by hand as the methods above do.
            val returnResult: WebServiceResult<List<RidangoWorkTimeTable>>? =
                webUtilsService.json().decodeFromString<WebServiceResult<List<RidangoWorkTimeTable>>?>(responseBody)
            webUtilsService.checkResponse(returnResult)
            // A null wrapper becomes an empty list, so callers handle exceptions but not null.
            return returnResult?.result ?: emptyList()
        } else {
            println("Response code: ${response.status.value}")
            println("Body: $responseBody")
            println("Url: ${webUtilsService.url(url)}")
            println("Post body: $body")
            throw Exception(responseBody)

        }
    }

    /**
     * Returns whatever entity the server wraps in its result. It returns null when the wrapper or
     * its payload is null, and throws on any status other than 200.
     */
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
            // The type WebServiceResult<RidangoWorkTimeTable?>? allows a null payload on success
            // as well as a body that is JSON null as a whole.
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

    /**
     * Posts a whole list of RidangoUserExternalAccountTable. A null list is sent as an empty body
     * and an empty list as [], so these two cases reach the server differently.
     */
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
            // The payload type is Unit?, so a successful call returns only Unit or null and
            // carries no data. Callers learn no more than that the call did not throw.
            val returnResult: WebServiceResult<Unit?>? =
                webUtilsService.json().decodeFromString<WebServiceResult<Unit?>?>(responseBody)
            webUtilsService.checkResponse(returnResult)
            return returnResult?.result
        } else {
            // The error output here lists the status, the body and the address but leaves out the
            // post body.
            println("Response code: ${response.status.value}")
            println("Body: $responseBody")
            println("Url: ${webUtilsService.url(url)}")
            throw Exception(responseBody)

        }
    }

    // Each call posts JSON to its endpoint and decodes the wrapped result; a non-200 status
    // prints the request details and throws with the response body.
    suspend fun ridangoWorkTimeActionGetUserExternalAccounts(): List<RidangoUserExternalAccountTable> {
        // Takes no argument and always posts an empty body, so the request carries only its
        // headers, including Authorization.
        val url = url("/ridangoWorkTimeActionGetUserExternalAccounts")

        val data = ""

        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            // The Content-Type string is computed inside the builder block; it is the same value
            // that contentType has just set.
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
            // Both a null wrapper and a null result from the decoded JSON end up as an empty list.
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

        // A null obj sends an empty body; otherwise the RidangoWorkJiraTable is encoded with its
        // explicit serializer.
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
            // Each array element must decode as a RidangoWorkJiraTable; one element that does not
            // fit makes the whole decode throw before checkResponse runs.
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

    /**
     * Sends a list but expects a single nullable RidangoWorkJiraTable back, decoded with a
     * nullable payload serializer.
     */
    suspend fun ridangoWorkTimeActionSaveUserWorkJiraList(obj: List<RidangoWorkJiraTable>?): RidangoWorkJiraTable? {
        val url = url("/ridangoWorkTimeActionSaveUserWorkJiraList")

        val data = if (obj == null) {
            ""
        } else {
            // A null list becomes an empty body and an empty list becomes []. Every element is
            // encoded with the same RidangoWorkJiraTable serializer.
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

    /**
     * Written with an early throw: the non-200 check comes first and the decode runs only after
     * it. The behaviour is the same as the if/else form used by the methods above.
     */
    suspend fun ridangoWorkTimeActionPublishUserWorkToJira(
        obj: RidangoWorkJiraTable?
    ): RidangoWorkJiraTable? {
        val path = url("/ridangoWorkTimeActionPublishUserWorkToJira")
        // A missing object is posted as an empty body
        val postBody = if (obj == null) {
            ""
        } else {
            Json.encodeToString(
                RidangoWorkJiraTable.serializer(),
                obj
            )
        }
        // result here is the HttpResponse and not the decoded value; the decoded wrapper is held
        // in r further down.
        val result = webUtilsService.client.post(
            webUtilsService.url(path)
        ) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
        val body = result.bodyAsText()
        // The check uses != 200, so any other code, including other 2xx codes, prints and throws
        // before decoding is attempted.
        if (result.status.value != 200) {
            println("Response code: " + result.status.value)
            println("Body: " + body)
            println("Url: " + webUtilsService.url(path))
            println("Post body: " + postBody)
            throw Exception(body)
        }
        // Reached only for status 200. A decoding failure propagates as a serialization exception,
        // not as the plain Exception thrown above, so callers that tell them apart see two kinds
        // of failure.
        val r = webUtilsService.json().decodeFromString(
            WebServiceResult.serializer(RidangoWorkJiraTable.serializer().nullable).nullable,
            body
        )
        webUtilsService.checkResponse(r)
        return r?.result
    }

    /**
     * Has the same early-throw structure as ridangoWorkTimeActionPublishUserWorkToJira but its own
     * endpoint; the argument and the return value are both RidangoWorkJiraTable.
     */
    suspend fun ridangoWorkTimeActionStartUserWorkJiraTime(
        obj: RidangoWorkJiraTable?
    ): RidangoWorkJiraTable? {
        val path = url("/ridangoWorkTimeActionStartUserWorkJiraTime")
        // A missing object is posted as an empty body
        val postBody = if (obj == null) {
            ""
        } else {
            Json.encodeToString(
                RidangoWorkJiraTable.serializer(),
                obj
            )
        }
        val result = webUtilsService.client.post(
            webUtilsService.url(path)
        ) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
        val body = result.bodyAsText()
        if (result.status.value != 200) {
            println("Response code: " + result.status.value)
            println("Body: " + body)
            println("Url: " + webUtilsService.url(path))
            println("Post body: " + postBody)
            throw Exception(body)
        }
        // The wrapper is decoded from the same text that would have been printed on failure, so a
        // body that is valid but empty of data returns null.
        val r = webUtilsService.json().decodeFromString(
            WebServiceResult.serializer(RidangoWorkJiraTable.serializer().nullable).nullable,
            body
        )
        webUtilsService.checkResponse(r)
        return r?.result
    }

    /**
     * Sends a RidangoJiraIssueTable but decodes the response as a RidangoWorkJiraTable, so the
     * request and result types differ.
     */
    suspend fun ridangoWorkTimeActionAddNewWorkIssueByIssueKey(
        obj: RidangoJiraIssueTable?
    ): RidangoWorkJiraTable? {
        val path = url("/ridangoWorkTimeActionAddNewWorkIssueByIssueKey")
        // A missing object is posted as an empty body
        val postBody = if (obj == null) {
            ""
        } else {
            // The serializer must match the argument type RidangoJiraIssueTable; the result
            // serializer in the decode below is chosen separately.
            Json.encodeToString(
                RidangoJiraIssueTable.serializer(),
                obj
            )
        }
        val result = webUtilsService.client.post(
            webUtilsService.url(path)
        ) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
        val body = result.bodyAsText()
        if (result.status.value != 200) {
            println("Response code: " + result.status.value)
            println("Body: " + body)
            println("Url: " + webUtilsService.url(path))
            println("Post body: " + postBody)
            throw Exception(body)
        }
        val r = webUtilsService.json().decodeFromString(
            WebServiceResult.serializer(RidangoWorkJiraTable.serializer().nullable).nullable,
            body
        )
        webUtilsService.checkResponse(r)
        return r?.result
    }

    public suspend fun ridangoWorkTimeActionEndUserWorkJiraTime(obj: RidangoWorkJiraTable?):RidangoWorkJiraTable? {
        // The local copy fixes webUtilsService for building and sending the request and for the
        // error log. The decode and checkResponse lines read this.webUtilsService again, so if the
        // property is replaced while the call is suspended, those two steps can use a different
        // service.
        val webUtilsService = this.webUtilsService
        val path = url("/ridangoWorkTimeActionEndUserWorkJiraTime")
        val json = if (obj == null) "" else Json.encodeToString(RidangoWorkJiraTable.serializer(), obj)
        val client = webUtilsService.client
        // The request is assembled on a standalone HttpRequestBuilder instead of inside the post
        // builder lambda. Every setting that post would apply, including the method, has to be set
        // here by hand.
        val builder = HttpRequestBuilder()
        builder.url(webUtilsService.url(path))
        builder.contentType(ContentType.Application.Json)
        builder.header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        builder.header(HttpHeaders.Authorization, webUtilsService.authorization)
        builder.setBody(json)
        // HttpRequestBuilder starts out with GET, so without this assignment the request would not
        // be a POST; it must be set before the statement is created and executed.
        builder.method = HttpMethod.Post
        // HttpStatement ties the builder to the shared client. execute() sends the request and
        // returns the downloaded response, whose body is then read as text.
        val statement: HttpStatement = HttpStatement(builder, client)
        val httpResponse: HttpResponse = statement.execute()
        val body = httpResponse.bodyAsText()
        if (httpResponse.status.value == 200) {
            // The decode uses the explicit nullable serializers rather than the reified form; the
            // result is the same wrapper type that is declared on the val.
            val result: WebServiceResult<RidangoWorkJiraTable?>? = this.webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoWorkJiraTable.serializer().nullable).nullable, body)
            this.webUtilsService.checkResponse(result)
            return result?.result
        }  else {
            println("Response code: ${httpResponse.status.value}")
            println("Body: ${body}")
            println("Url: ${webUtilsService.url(path)}")
            println("Post body: $json")
            throw Exception(body)
        }
    }

    /**
     * Takes no argument, posts an empty body through a hand-built HttpStatement, and returns a
     * list that is empty when the body is JSON null.
     */
    public suspend fun ridangoWorkTimeActionUserWorkJiraTodayList():List<RidangoWorkJiraTable> {
        val webUtilsService = this.webUtilsService
        val path = url("/ridangoWorkTimeActionUserWorkJiraTodayList")
        // json is always empty here, so the Post body log line prints only its label.
        val json = ""
        val client = webUtilsService.client
        val builder = HttpRequestBuilder()
        builder.url(webUtilsService.url(path))
        builder.contentType(ContentType.Application.Json)
        builder.header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        builder.header(HttpHeaders.Authorization, webUtilsService.authorization)
        builder.setBody(json)
        builder.method = HttpMethod.Post
        val statement: HttpStatement = HttpStatement(builder, client)
        val httpResponse: HttpResponse = statement.execute()
        val body = httpResponse.bodyAsText()
        if (httpResponse.status.value == 200) {
            val result: WebServiceResult<List<RidangoWorkJiraTable>>? = this.webUtilsService.json().decodeFromString(WebServiceResult.serializer(ListSerializer(RidangoWorkJiraTable.serializer())).nullable, body)
            this.webUtilsService.checkResponse(result)
            return result?.result ?: emptyList()
        }  else {
            println("Response code: ${httpResponse.status.value}")
            println("Body: ${body}")
            println("Url: ${webUtilsService.url(path)}")
            println("Post body: $json")
            throw Exception(body)
        }
    }


    /**
     * Returns Unit or null on success, so callers learn only that the call did not throw; the
     * payload is decoded with Unit.serializer().nullable.
     */
    public suspend fun ridangoWorkTimeActionRefreshUserJiraIssuesForToday(): Unit? {
        val webUtilsService = this.webUtilsService
        val path = url("/ridangoWorkTimeActionRefreshUserJiraIssuesForToday")
        val json = ""
        val client = webUtilsService.client
        val builder = HttpRequestBuilder()
        builder.url(webUtilsService.url(path))
        builder.contentType(ContentType.Application.Json)
        builder.header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        builder.header(HttpHeaders.Authorization, webUtilsService.authorization)
        builder.setBody(json)
        builder.method = HttpMethod.Post
        val statement: HttpStatement = HttpStatement(builder, client)
        val httpResponse: HttpResponse = statement.execute()
        val body = httpResponse.bodyAsText()
        if (httpResponse.status.value == 200) {
            // The Unit serializer is built by hand here, while
            // ridangoWorkTimeActionSaveUserExternalAccount gets the same wrapper type through the
            // reified decode.
            val result: WebServiceResult<Unit?>? = this.webUtilsService.json().decodeFromString(WebServiceResult.serializer(Unit.serializer().nullable).nullable, body)
            this.webUtilsService.checkResponse(result)
            return result?.result
        }  else {
            println("Response code: ${httpResponse.status.value}")
            println("Body: ${body}")
            println("Url: ${webUtilsService.url(path)}")
            println("Post body: $json")
            throw Exception(body)
        }
    }

    /**
     * suspend ridangoWorkTimeActionWorkIssueToPlayState - webservice funkce
     */
    suspend fun ridangoWorkTimeActionWorkIssueToPlayState(obj: RidangoWorkJiraTable?): RidangoWorkJiraTable? {
        // A null obj posts an empty body. Success returns the decoded RidangoWorkJiraTable, and
        // the lines after the if block handle every status other than 200.
        val path = url("/ridangoWorkTimeActionWorkIssueToPlayState")
        val postBody = if (obj == null) "" else Json.encodeToString(RidangoWorkJiraTable.serializer(), obj)
        val result = webUtilsService.client.post(webUtilsService.url(path)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
        val body = result.bodyAsText()
        // The success branch returns from inside the if, so the log and throw after the block run
        // only when the status is not 200.
        if (result.status.value == 200) {
            val data = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoWorkJiraTable.serializer().nullable).nullable, body)
            webUtilsService.checkResponse(data)
            return data?.result
        }
        println("Response code: ${result.status.value}")
        println("Body: ${body}")
        println("Url: ${webUtilsService.url(path)}")
        println("Post body: ${postBody}")
        throw Exception(body)
    }
    /**
     * suspend ridangoWorkTimeActionWorkIssueToPauseState - webservice funkce
     */
    suspend fun ridangoWorkTimeActionWorkIssueToPauseState(obj: RidangoWorkJiraTable?): RidangoWorkJiraTable? {
        // Identical to ridangoWorkTimeActionWorkIssueToPlayState except for the endpoint name;
        // both expect the same result type.
        val path = url("/ridangoWorkTimeActionWorkIssueToPauseState")
        val postBody = if (obj == null) "" else Json.encodeToString(RidangoWorkJiraTable.serializer(), obj)
        val result = webUtilsService.client.post(webUtilsService.url(path)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
        val body = result.bodyAsText()
        if (result.status.value == 200) {
            val data = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoWorkJiraTable.serializer().nullable).nullable, body)
            webUtilsService.checkResponse(data)
            return data?.result
        }
        println("Response code: ${result.status.value}")
        println("Body: ${body}")
        println("Url: ${webUtilsService.url(path)}")
        println("Post body: ${postBody}")
        throw Exception(body)
    }
    /**
     * suspend ridangoWorkTimeActionWorkIssueSetWorkSeconds - webservice funkce
     */
    suspend fun ridangoWorkTimeActionWorkIssueSetWorkSeconds(obj: RidangoWorkJiraTable?): RidangoWorkJiraTable? {
        // The only input is the encoded RidangoWorkJiraTable; this method adds no value of its own
        // to the request.
        val path = url("/ridangoWorkTimeActionWorkIssueSetWorkSeconds")
        val postBody = if (obj == null) "" else Json.encodeToString(RidangoWorkJiraTable.serializer(), obj)
        val result = webUtilsService.client.post(webUtilsService.url(path)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
        val body = result.bodyAsText()
        if (result.status.value == 200) {
            val data = webUtilsService.json().decodeFromString(WebServiceResult.serializer(RidangoWorkJiraTable.serializer().nullable).nullable, body)
            webUtilsService.checkResponse(data)
            return data?.result
        }
        println("Response code: ${result.status.value}")
        println("Body: ${body}")
        println("Url: ${webUtilsService.url(path)}")
        println("Post body: ${postBody}")
        throw Exception(body)
    }

    // Suspending calls that post a user table or user API key table to the work time
    // web service, read the response, and decode or report the result.
    suspend fun ridangoWorkTimeActionCreateUserAccount(obj: RidangoUserTable?): RidangoUserTable? {
        // this.url is the class's url function; the local val url then holds the relative path
        // used for both the request and the log.
        val url = this.url("/ridangoWorkTimeActionCreateUserAccount")
        // obj?.let with an elvis gives the encoded user when obj is non-null and an empty string
        // otherwise. The reified encodeToString picks RidangoUserTable's serializer from the type
        // argument.
        val postBody: String = obj?.let {
            Json.encodeToString<RidangoUserTable>(obj)
        } ?: ""

        val response = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            // The Authorization header is sent even for account creation, with whatever value
            // webUtilsService holds at the moment of the call.
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
        val body = response.bodyAsText()

        if (response.status.value == 200) {
            // Reified decode of WebServiceResult<RidangoUserTable?>?. A JSON null body returns
            // null to the caller after checkResponse has seen it.
            val deserializedObject = webUtilsService.json().decodeFromString<WebServiceResult<RidangoUserTable?>?>(body)
            webUtilsService.checkResponse(deserializedObject)
            return deserializedObject?.result
        }
        println("Response code: ${response.status.value}")
        println("Body: $body")
        println("Url: ${webUtilsService.url(url)}")
        println("Post body: $postBody")
        throw Exception(body)
    }

    /**
     * Sends and receives RidangoUserApiKeyTable. A null return only means that the wrapper or its
     * payload was null, while any status other than 200 throws.
     */
    suspend fun ridangoWorkTimeActionCheckUserLogin(obj: RidangoUserApiKeyTable?): RidangoUserApiKeyTable? {
        val url = this.url("/ridangoWorkTimeActionCheckUserLogin")
        val postBody: String = obj?.let {
            Json.encodeToString<RidangoUserApiKeyTable>(obj)
        } ?: ""

        val response = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
        val body = response.bodyAsText()

        if (response.status.value == 200) {
            val deserializedObject = webUtilsService.json().decodeFromString<WebServiceResult<RidangoUserApiKeyTable?>?>(body)
            webUtilsService.checkResponse(deserializedObject)
            return deserializedObject?.result
        }
        println("Response code: ${response.status.value}")
        println("Body: $body")
        println("Url: ${webUtilsService.url(url)}")
        println("Post body: $postBody")
        throw Exception(body)
    }

    /**
     * Follows the same flow as ridangoWorkTimeActionCreateUserAccount with its own endpoint,
     * taking a RidangoUserTable in and returning one.
     */
    suspend fun ridangoWorkTimeActionConfirmUser(obj: RidangoUserTable?): RidangoUserTable? {
        val url = this.url("/ridangoWorkTimeActionConfirmUser")
        val postBody: String = obj?.let {
            Json.encodeToString<RidangoUserTable>(obj)
        } ?: ""

        val response = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
        val body = response.bodyAsText()

        if (response.status.value == 200) {
            val deserializedObject = webUtilsService.json().decodeFromString<WebServiceResult<RidangoUserTable?>?>(body)
            webUtilsService.checkResponse(deserializedObject)
            return deserializedObject?.result
        }
        println("Response code: ${response.status.value}")
        println("Body: $body")
        println("Url: ${webUtilsService.url(url)}")
        println("Post body: $postBody")
        throw Exception(body)
    }

    // Suspend requests that save and read user settings and export a report; each posts its
    // body as JSON.
    suspend fun ridangoWorkTimeActionSaveUserSettings(obj: RidangoUserTable?): RidangoUserTable?
    {
        // The relative path and the encoded body are computed once and reused by the request and
        // by the error log.
        val url=url("/ridangoWorkTimeActionSaveUserSettings")
        val jsonContent=if(obj==null)""else Json.encodeToString<RidangoUserTable>(obj)
        val client = webUtilsService.client
        // The authorization value is copied into a local before the request is built, so the
        // header uses the value present at that moment.
        val accessToken = webUtilsService.authorization
        // urlString is passed by name; it is the full address built by webUtilsService.url.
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
    /**
     * Takes a RidangoUserTable as input and returns one; a null obj sends an empty body, with the
     * same decode and log as the save call above.
     */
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
    /**
     * Input and output are both RidangoExportReportTable; the response is decoded with the reified
     * WebServiceResult<RidangoExportReportTable?>? type.
     */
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

    /**
     * Sends a RidangoUserExternalAccountTable and returns a single nullable
     * RidangoExternalAccountLogTable, not a list.
     */
    suspend fun ridangoWorkTimeActionGetExternalAccountLogs(body: RidangoUserExternalAccountTable?): RidangoExternalAccountLogTable? {
        val url = url("/ridangoWorkTimeActionGetExternalAccountLogs")
        // A null account gives an empty body; otherwise the account is encoded with its explicit
        // serializer.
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
        // This error output has no post body line; it prints the status, the body and the address,
        // then throws the response text.
        println("Response code: " + response.status.value)
        println("Body: " + responseBody)

        println("Url: " + webUtilsService.url(url))
        throw Exception(responseBody)
    }
    /**
     * Uses the same request and decode as ridangoWorkTimeActionGetExternalAccountLogs against its
     * own endpoint, returning one RidangoExternalAccountLogTable or null.
     */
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
        throw Exception(responseBody)
    }
    /**
     * Unlike the two external-account calls above, its error output also prints the post body
     * before throwing.
     */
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

    /**
     * Uses a when with a single status condition instead of if/else. Both branches end the
     * function, one by returning and one by throwing.
     */
    suspend fun ridangoWorkTimeActionAdminDeleteUserAccount(
        obj: RidangoUserTable?
    ): RidangoUserTable? {
        val path = url("/ridangoWorkTimeActionAdminDeleteUserAccount")

        // Inside let, it is the non-null obj, encoded with the explicit RidangoUserTable
        // serializer; a null obj gives an empty body.
        val postBody = obj?.let {
            Json.encodeToString(RidangoUserTable.serializer(), it)
        } ?: ""

        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(path)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }

        val responseAsText = response.bodyAsText()

        when {
            response.status.value == 200 -> {
                val d = webUtilsService.json().decodeFromString(
                    WebServiceResult.serializer(RidangoUserTable.serializer().nullable).nullable,
                    responseAsText
                )
                webUtilsService.checkResponse(d)
                return d?.result
            }
            else -> {
                // The error output omits the post body and prints the status, the raw response and
                // the address.
                println("Response code: ${response.status.value}")
                println("Body: $responseAsText")
                println("Url: ${webUtilsService.url(path)}")
                throw Exception(responseAsText)
            }
        }
    }

    /**
     * Follows the same when-based flow as ridangoWorkTimeActionAdminDeleteUserAccount with its own
     * endpoint; its error output also omits the post body.
     */
    suspend fun ridangoWorkTimeActionAdminChangeUserEmailPassword(
        obj: RidangoUserTable?
    ): RidangoUserTable? {
        val path = url("/ridangoWorkTimeActionAdminChangeUserEmailPassword")

        val postBody = obj?.let {
            Json.encodeToString(RidangoUserTable.serializer(), it)
        } ?: ""

        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(path)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }

        val responseAsText = response.bodyAsText()

        when {
            response.status.value == 200 -> {
                val d = webUtilsService.json().decodeFromString(
                    WebServiceResult.serializer(RidangoUserTable.serializer().nullable).nullable,
                    responseAsText
                )
                webUtilsService.checkResponse(d)
                return d?.result
            }
            else -> {
                println("Response code: ${response.status.value}")
                println("Body: $responseAsText")
                println("Url: ${webUtilsService.url(path)}")
                throw Exception(responseAsText)
            }
        }
    }

    /**
     * Same shape again: the whole RidangoUserTable is posted, and a non-200 status logs three
     * lines and throws the response text.
     */
    suspend fun ridangoWorkTimeActionChangeUserPassword(
        obj: RidangoUserTable?
    ): RidangoUserTable? {
        val path = url("/ridangoWorkTimeActionChangeUserPassword")

        val postBody = obj?.let {
            Json.encodeToString(RidangoUserTable.serializer(), it)
        } ?: ""

        val response: HttpResponse = webUtilsService.client.post(webUtilsService.url(path)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }

        val responseAsText = response.bodyAsText()

        when {
            response.status.value == 200 -> {
                val d = webUtilsService.json().decodeFromString(
                    WebServiceResult.serializer(RidangoUserTable.serializer().nullable).nullable,
                    responseAsText
                )
                webUtilsService.checkResponse(d)
                return d?.result
            }
            else -> {
                println("Response code: ${response.status.value}")
                println("Body: $responseAsText")
                println("Url: ${webUtilsService.url(path)}")
                throw Exception(responseAsText)
            }
        }
    }

    /**
     * Takes an optional RidangoUserTable as request input and returns a list, which is empty when
     * the body is JSON null.
     */
    public suspend fun ridangoWorkTimeActionAdminGetUsers(obj: RidangoUserTable?): List<RidangoUserTable> 
    {
        val endpoint = url("/ridangoWorkTimeActionAdminGetUsers")

		// obj is a val parameter, so it is smart-cast inside let and the reified encodeToString
		// uses RidangoUserTable's serializer.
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

    /**
     * Same pattern as ridangoWorkTimeActionAdminGetUsers, with RidangoProjectTable as both the
     * optional input and the list element type.
     */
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

    /**
     * Same pattern with RidangoTaskTable; an empty list and a body that is JSON null reach the
     * caller the same way.
     */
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

    /**
     * A null param is posted as an empty body; otherwise the build record is encoded with the
     * reified serializer.
     */
    suspend fun ridangoWorkTimeActionAddAppBuild(param: RidangoAppBuildTable?): RidangoAppBuildTable? {
        val url = this.url("/ridangoWorkTimeActionAddAppBuild")
        val post = if (param == null) "" else Json.encodeToString<RidangoAppBuildTable>(param)
        val response = webUtilsService.client.post(webUtilsService.url(url)){
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType,ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization,this@RidangoWorkTimeService.webUtilsService.authorization)
            setBody(post)
        }
        val responseText = response.bodyAsText()
        // The if/else is an expression: the last line of the 200 branch is the returned value and
        // the else branch throws, so no separate return is needed.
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

    /**
     * Takes no argument, posts an empty body, and returns the RidangoAppBuildTable from the
     * wrapper, or null.
     */
    suspend fun ridangoWorkTimeActionLastAppBuild(): RidangoAppBuildTable? {
        val url = this.url("/ridangoWorkTimeActionLastAppBuild")
        val post = ""
        val response = webUtilsService.client.post(webUtilsService.url(url)){
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType,ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization,this@RidangoWorkTimeService.webUtilsService.authorization)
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

    /**
     * Returns the RidangoUserTable from the wrapper. The caller gets null when the body is JSON
     * null or the payload is null.
     */
    suspend fun ridangoWorkTimeActionPasswordRecoverSendEmail(param: RidangoUserTable?): RidangoUserTable? {
        val url = this.url("/ridangoWorkTimeActionPasswordRecoverSendEmail")
        val post = if (param == null) "" else Json.encodeToString<RidangoUserTable>(param)
        val response = webUtilsService.client.post(webUtilsService.url(url)){
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType,ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization,this@RidangoWorkTimeService.webUtilsService.authorization)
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

 suspend fun ridangoWorkTimeActionPasswordResetCheckConfirmationCode(_post: RidangoUserTable?): RidangoUserTable? {
  val _route = url("/ridangoWorkTimeActionPasswordResetCheckConfirmationCode")
  // _post is a val parameter, so it smart-casts to non-null in the else branch and the reified
  // encodeToString uses RidangoUserTable's serializer.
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

 /**
  * Same flow as ridangoWorkTimeActionPasswordResetCheckConfirmationCode with its own endpoint;
  * RidangoUserTable goes in and comes back.
  */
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

 /**
  * Works with RidangoUserExternalAccountTable in both directions; its error output prints the
  * status, body and address but no post body.
  */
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
			throw Exception(_responseBody)
  }
 }

    // Web calls for the Bamboo HR confirmation check and the work time table add and update.
    public suspend fun ridangoWorkTimeActionCheckBambooHrConfirmationCode(obj: RidangoUserExternalAccountTable?): RidangoUserExternalAccountTable? {
        val url = this.url("/ridangoWorkTimeActionCheckBambooHrConfirmationCode")
        // The fully qualified Json is the same kotlinx.serialization Json object that is imported
        // at the top of the file.
        val post = if (obj == null) ""
            else kotlinx.serialization.json.Json.encodeToString(
                RidangoUserExternalAccountTable.serializer(),
                obj
            )
        val httpClient = webUtilsService.client
        // Assembled on a hand-built HttpRequestBuilder and sent through an HttpStatement, as in
        // ridangoWorkTimeActionEndUserWorkJiraTime.
        val httpRequestBuilder = HttpRequestBuilder()
        httpRequestBuilder.url(webUtilsService.url(url))
        httpRequestBuilder.contentType(ContentType.Application.Json)
        httpRequestBuilder.header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        httpRequestBuilder.header(HttpHeaders.Authorization, webUtilsService.authorization)
        if (post == null) {
            httpRequestBuilder.setBody(NullBody)
            httpRequestBuilder.bodyType = TypeInfo(String::class, typeOf<String>())
        } else
            httpRequestBuilder.setBody(post)
        // The method is set after the body; it only has to be in place before the statement
        // executes.
        httpRequestBuilder.method = HttpMethod.Post
        val statement = io.ktor.client.statement.HttpStatement(
            builder = httpRequestBuilder,
            client = httpClient
        )
        val response = statement.execute()
        // result first holds the raw response text. Inside the 200 branch a new result shadows it
        // with the decoded wrapper, while the else branch still sees the text.
        val result = response.bodyAsText()
        if (response.status.value == 200) {
            val result = webUtilsService.json()
                .decodeFromString<WebServiceResult<RidangoUserExternalAccountTable?>?>(
                    result
                )
            webUtilsService.checkResponse(result)
            return result?.result
        } else {
            println("Response code: ${response.status.value}")
            println("Body: $result")
            println("Url: ${webUtilsService.url(url)}")
            // Throws with the raw text, because the shadowing result from the 200 branch is out of
            // scope here.
            throw Exception(result)
        }
    }

    /**
     * Posts a RidangoWorkTimeTable through the hand-built statement path and returns the table
     * from the wrapper, or null.
     */
    public suspend fun ridangoWorkTimeTableAdd(obj: RidangoWorkTimeTable?): RidangoWorkTimeTable? {
        val url = this.url("/ridangoWorkTimeTableAdd")
        val post = if (obj == null) ""
            else kotlinx.serialization.json.Json.encodeToString(
                RidangoWorkTimeTable.serializer(),
                obj
            )
        val httpClient = webUtilsService.client
        val httpRequestBuilder = HttpRequestBuilder()
        httpRequestBuilder.url(webUtilsService.url(url))
        httpRequestBuilder.contentType(ContentType.Application.Json)
        httpRequestBuilder.header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        httpRequestBuilder.header(HttpHeaders.Authorization, webUtilsService.authorization)
        if (post == null) {
            httpRequestBuilder.setBody(NullBody)
            httpRequestBuilder.bodyType = TypeInfo(String::class, typeOf<String>())
        } else
            httpRequestBuilder.setBody(post)
        httpRequestBuilder.method = HttpMethod.Post
        val statement = io.ktor.client.statement.HttpStatement(
            builder = httpRequestBuilder,
            client = httpClient
        )
        val response = statement.execute()
        val result = response.bodyAsText()
        if (response.status.value == 200) {
            val result = webUtilsService.json()
                .decodeFromString<WebServiceResult<RidangoWorkTimeTable?>?>(
                    result
                )
            webUtilsService.checkResponse(result)
            return result?.result
        } else {
            println("Response code: ${response.status.value}")
            println("Body: $result")
            println("Url: ${webUtilsService.url(url)}")
            // Unlike ridangoWorkTimeActionCheckBambooHrConfirmationCode, this error output also
            // prints the post body.
            println("Post body: $post")
            throw Exception(result)
        }
    }

    /**
     * Same as ridangoWorkTimeTableAdd except for the endpoint. Both share the shadowed result
     * name, which is the text outside the 200 branch and the wrapper inside it.
     */
    public suspend fun ridangoWorkTimeTableUpdate(obj: RidangoWorkTimeTable?): RidangoWorkTimeTable? {
        val url = this.url("/ridangoWorkTimeTableUpdate")
        val post = if (obj == null) ""
            else kotlinx.serialization.json.Json.encodeToString(
                RidangoWorkTimeTable.serializer(),
                obj
            )
        val httpClient = webUtilsService.client
        val httpRequestBuilder = HttpRequestBuilder()
        httpRequestBuilder.url(webUtilsService.url(url))
        httpRequestBuilder.contentType(ContentType.Application.Json)
        httpRequestBuilder.header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        httpRequestBuilder.header(HttpHeaders.Authorization, webUtilsService.authorization)
        if (post == null) {
            httpRequestBuilder.setBody(NullBody)
            httpRequestBuilder.bodyType = TypeInfo(String::class, typeOf<String>())
        } else
            httpRequestBuilder.setBody(post)
        httpRequestBuilder.method = HttpMethod.Post
        val statement = io.ktor.client.statement.HttpStatement(
            builder = httpRequestBuilder,
            client = httpClient
        )
        val response = statement.execute()
        val result = response.bodyAsText()
        if (response.status.value == 200) {
            val result = webUtilsService.json()
                .decodeFromString<WebServiceResult<RidangoWorkTimeTable?>?>(
                    result
                )
            webUtilsService.checkResponse(result)
            return result?.result
        } else {
            println("Response code: ${response.status.value}")
            println("Body: $result")
            println("Url: ${webUtilsService.url(url)}")
            println("Post body: $post")
            throw Exception(result)
        }
    }

    /**
     * The locals are declared with var but are not reassigned in the method.
     */
    suspend fun ridangoWorkTimeTableRemove(obj: RidangoWorkTimeTable?): RidangoWorkTimeTable? {
        var url = this.url("/ridangoWorkTimeTableRemove")
        var postBody = if(obj == null) {""} else {Json.encodeToString(obj)}
        var response = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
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

    /**
     * Takes a RidangoWorkTimeFilter rather than a table and returns a list, or an empty list when
     * the body is JSON null.
     */
    suspend fun ridangoWorkTimeTableGetAll(filter: RidangoWorkTimeFilter?): List<RidangoWorkTimeTable> {
        var url = this.url("/ridangoWorkTimeTableGetAll")
        // The reified encodeToString on the smart-cast filter uses RidangoWorkTimeFilter's
        // serializer; a null filter gives an empty body.
        var postBody = if(filter == null) {""} else {Json.encodeToString(filter)}
        var response = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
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

    /**
     * Also takes a RidangoWorkTimeFilter, but decodes a single nullable RidangoWorkTimeTable
     * instead of a list.
     */
    suspend fun ridangoWorkTimeTableCreate(filter: RidangoWorkTimeFilter?): RidangoWorkTimeTable? {
        var url = this.url("/ridangoWorkTimeTableCreate")
        var postBody = if(filter == null) {""} else {Json.encodeToString(filter)}
        var response = webUtilsService.client.post(webUtilsService.url(url)) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header(HttpHeaders.Authorization, webUtilsService.authorization)
            setBody(postBody)
        }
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
