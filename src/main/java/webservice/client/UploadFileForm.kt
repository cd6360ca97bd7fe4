/*
 * Fills a multipart form with two parts in order: the bytes as an octet-stream part named "file"
 * with a fixed filename, then the JSON string as a plain part named "obj".
 */
package webservice.client

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.append

/**
 * Being a (FormBuilder) -> Unit, an instance can be passed wherever a form-building function is
 * expected.
 */
class UploadFileForm(
    private val bytes: ByteArray,
    private val json: String) : (FormBuilder) -> Unit {

    override operator fun invoke(builder: FormBuilder) {
        builder.append("file", this@UploadFileForm.bytes, Headers.build {
            append(HttpHeaders.ContentType, ContentType.Application.OctetStream)
            append(HttpHeaders.ContentDisposition, "filename=a.bin")
        })
        builder.append("obj", this@UploadFileForm.json)
    }
}
