/*
 * Wraps an AppService in a private field without exposing it.
 */
package com.torvovan.timetracker

class ServiceHolder(
    private val service: AppService
)
