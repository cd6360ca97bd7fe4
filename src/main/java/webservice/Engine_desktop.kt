package webservice

import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttp

actual val engine: HttpClientEngineFactory<*> = OkHttp
