/*
 * Serializable route objects for typed NavHost navigation; WorkDaysRoute also carries
 * showAddWorkTime.
 */
package com.torvovan.timetracker.screen.routes

import kotlinx.serialization.Serializable

@Serializable
object LoginRoute

@Serializable
data class WorkDaysRoute(val showAddWorkTime: Boolean = false)

@Serializable
object SettingsRoute

@Serializable
object TasksRoute

@Serializable
object UsersOverviewRoute
