/*
 * Holds one shared web service client built against a fixed base URL, exposed via static getters.
 */
package com.torvovan.timetracker.api

import webservice.client.WebUtilsService

object ApiClient {
    private const val BASE_URL = "https://service.example/api/"

    /**
     * Built once when the object first loads, so callers share this instance.
     */
    private val service = WebUtilsService(BASE_URL)

    @JvmStatic
    fun getService(): WebUtilsService = service

    @JvmStatic
    fun getBaseUrl(): String = BASE_URL
}
