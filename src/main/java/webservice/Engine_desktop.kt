/*
 * Exposes OkHttp as the Ktor HTTP client engine factory for this build.
 */
package webservice

import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttp

val engine: HttpClientEngineFactory<*> = OkHttp
